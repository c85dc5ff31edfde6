/*
 * Tests the membership purchase screen against the stub server. Before each test a user is logged
 * in through the bind-login API. openVip waits until the packages from the server are rendered,
 * using the yearly package label as the signal. Pay requests create an order on the server. The
 * tests then either let payment fail, so the order stays unpaid, or mark the order paid themselves
 * and post PayEvent so the screen reloads the membership.
 */
package com.jallenia.calendar.ui.my.activity

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cstscalendar.fish.R
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.CommonManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.my.adapter.VipPayModel
import com.jallenia.calendar.ui.my.viewmodel.VipViewModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.StubServerRule
import testing.lastToast
import testing.texts
import testing.waitUntil
import unnamed.PayEvent

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    @get:Rule
    val server = StubServerRule()

    @Before
    fun logIn() {
        // runBlocking calls the suspend API synchronously. Passing its data to loginSuccess means
        // UserInfoManager holds the session before any activity is built.
        val response = runBlocking { api.doBindWechat(hashMapOf("code" to "vip-test-user")) }
        UserInfoManager.loginSuccess(response.data)
    }

    private fun openVip(): VipActivity {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        waitUntil { "年度会员" in activity.texts() }
        return activity
    }

    private fun VipActivity.text(id: Int): TextView = findViewById<TextView>(id)!!

    @Test
    fun showsTheServersPackagesAndNoMembershipForANewUser() {
        val texts = openVip().texts()
        assertTrue(texts.containsAll(listOf("月度会员", "季度会员", "年度会员", "永久会员", "支付宝支付")))
        // The pay button's label carries the price of the package selected when the screen opens.
        assertTrue("支付¥18元，立享特权" in texts)
        assertTrue("未开通" in texts)
    }

    @Test
    fun alipayLeavesTheOrderUnpaid() {
        val activity = openVip()
        activity.text(R.id.bt_pay).performClick()
        waitUntil { lastToast() == "支付未完成：本机无法使用支付宝" }
        // Placing the order and paying are separate steps: an order exists on the server but stays
        // unpaid, and membership is unchanged.
        assertFalse(server.server.lastOrder()!!.paid)
        assertEquals("未开通", activity.text(R.id.tv_vip_desc).text.toString())
        assertFalse(UserInfoManager.isMember())
        // Points the server URL at a local address the test expects to fail. The second pay
        // request then errors and shows the generic error toast.
        System.setProperty("calendar.server.url", "http://127.0.0.1:1/")
        activity.text(R.id.bt_pay).performClick()
        waitUntil { lastToast() == "数据出现点问题" }
    }

    @Test
    fun wechatPayWithoutWechatIsRefused() {
        val activity = openVip()
        // ViewModelProvider scoped to the activity returns the same VipViewModel instance the
        // screen uses. doPay is then called directly with a WeChat pay choice.
        val viewModel = ViewModelProvider(activity).get(VipViewModel::class.java)
        viewModel.doPay(activity, viewModel.comboList.value!!.first(), VipPayModel(0, "微信支付", 1))
        waitUntil { lastToast() == "未安装微信" }
        // lastOrder() is not null, so an order was created before the missing WeChat app stopped
        // the payment.
        assertFalse(server.server.lastOrder()!!.paid)
        assertFalse(UserInfoManager.isMember())
    }

    @Test
    fun aPaidOrderMakesTheUserAMember() {
        val activity = openVip()
        activity.text(R.id.bt_pay).performClick()
        // Waits for both the order and the toast, so markPaid below acts on the order this click
        // created.
        waitUntil { server.server.lastOrder() != null && lastToast() != null }
        server.server.markPaid(server.server.lastOrder()!!.id)
        // Posting PayEvent after the server marks the order paid is what makes the screen fetch
        // the membership again.
        EventBus.getDefault().post(PayEvent(3))
        waitUntil { activity.text(R.id.tv_vip_desc).text.endsWith("到期") }
        // The expected expiry is now plus 30 days (30 × 86,400,000 ms), formatted with the same
        // date format the screen uses.
        val end = CommonManager.SIMPLE_DATE_FORMAT_2.format(System.currentTimeMillis() + 30 * 86_400_000L)
        assertEquals("${end}到期", activity.text(R.id.tv_vip_desc).text.toString())
        assertTrue(UserInfoManager.isMember())
        // After payment a dialog appears, and its text states that there is no automatic renewal.
        assertTrue("到期后不自动续费" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
