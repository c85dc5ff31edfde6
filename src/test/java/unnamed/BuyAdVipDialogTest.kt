package unnamed

import android.view.View
import android.widget.TextView
import com.cstscalendar.fish.R
import com.cstscalendar.fish.wxapi.WXEntryActivity
import com.jallenia.base.manager.CommonManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.StubServerRule
import testing.clickText
import testing.lastToast
import testing.latestDialog
import testing.loginThroughApi
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class BuyAdVipDialogTest {

    @get:Rule
    val server = StubServerRule()

    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().visible().get() }

    /** Opens the dialog as a caller would and waits for the server's packages. */
    private fun openDialog(): View {
        BuyAdVipDialog.Launcher(main).show()
        waitUntil { "月度\n会员" in texts(latestDialog()) }
        return latestDialog()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!

    @Test
    fun showsThePackagesAndTheDiscountToANonMember() {
        loginThroughApi(server.server)
        val texts = texts(openDialog())
        assertTrue(texts.containsAll(listOf("月度\n会员", "季度\n会员", "年度\n会员", "永久\n会员", "微信支付", "支付宝支付")))
        assertTrue(texts.containsAll(listOf("立即开通   ¥18   30", "已优惠12元", "看视频，临时免广告")))
        assertEquals("", latestDialog().text(R.id.tv_expire).text.toString())
    }

    @Test
    fun loggedOutItAsksWechatWhichIsNotInstalled() {
        val dialog = openDialog()
        assertEquals(View.INVISIBLE, dialog.text(R.id.bt_pay).visibility)
        assertFalse("已优惠12元" in texts(dialog))
        dialog.clickText("登录后开通")
        assertEquals("未安装微信", lastToast())
        assertFalse(UserInfoManager.isLogin())
    }

    @Test
    fun wechatsLoginAnswerForTheDialogLogsInAndGoesOnToPay() {
        openDialog()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; state = "AD_VIP_DIALOG_LOGIN"; code = "vip-dialog-01" })
        waitUntil { server.server.lastOrder() != null && lastToast() == "未安装微信" }
        assertTrue(UserInfoManager.isLogin())
        assertEquals(1, server.server.lastOrder()!!.memberType)
        assertFalse(server.server.lastOrder()!!.paid)
        assertFalse(UserInfoManager.isMember())
    }

    @Test
    fun alipayLeavesTheOrderUnpaidUntilTheServerMarksItPaid() {
        loginThroughApi(server.server)
        val dialog = openDialog()
        dialog.clickText("支付宝支付")
        dialog.text(R.id.bt_pay).performClick()
        waitUntil { lastToast() == "支付未完成：本机无法使用支付宝" }
        assertFalse(server.server.lastOrder()!!.paid)
        assertFalse(UserInfoManager.isMember())

        server.server.markPaid(server.server.lastOrder()!!.id)
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        waitUntil { "免广告会员使用权" in texts(latestDialog()) }
        assertTrue(UserInfoManager.isMember())

        val renewal = texts(openDialog())
        val end = CommonManager.SIMPLE_DATE_FORMAT_2.format(UserInfoManager.expireTime * 1000)
        assertTrue("立即续费   ¥18   30" in renewal)
        assertTrue("您的免广告VIP有效期至$end,29天后过期" in renewal)
        assertFalse("看视频，临时免广告" in renewal)
    }

    @Test
    fun watchingAnAdFindsNoneAndTheDialogStays() {
        loginThroughApi(server.server)
        openDialog().clickText("看视频，临时免广告")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0L, TempAdFreeManager.startedAt)
        assertFalse(UserInfoManager.isMember())
    }
}
