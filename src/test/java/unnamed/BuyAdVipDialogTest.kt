/*
 * Exercises BuyAdVipDialog against a stub server. Each test opens it through its Launcher on a
 * MainActivity, waits for the packages to load, then drives login, the choice of payment and the
 * server marking an order paid. No payment succeeds on the device, since WeChat is not installed
 * and PayTask always reports the payment unfinished. Membership therefore comes only from the
 * server's markPaid followed by a WechatResultEvent.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.cstscalendar.fish.R
import com.cstscalendar.fish.wxapi.WXEntryActivity
import com.jallenia.base.manager.CommonManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.StubServerRule
import testing.clickText
import testing.lastToast
import testing.latestDialog
import testing.loginThroughApi
import testing.texts
import testing.waitUntil
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class BuyAdVipDialogTest {

    @get:Rule
    val server = StubServerRule()

    /**
     * lazy builds the activity only at first use inside a test, after the rule has started the
     * server and set its URL.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().visible().get() }

    /** Opened as a caller would; waits for the packages. */
    private fun openDialog(): View {
        BuyAdVipDialog.Launcher(main).show()
        // The monthly package label appearing is taken as the sign that the packages have come
        // from the server.
        return latestDialog().also { waitUntil { "月度\n会员" in texts(it) } }
    }

    private fun wechat() = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

    /** Open dialogs would get later tests' events. */
    @After
    fun closeDialogs() = ShadowDialog.getShownDialogs().forEach { it.dismiss() }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun showsPackagesAndDiscountToANonMember() {
        loginThroughApi(server.server)
        val texts = texts(openDialog())
        assertTrue(texts.containsAll(listOf("月度\n会员", "季度\n会员", "年度\n会员", "永久\n会员", "微信支付", "支付宝支付")))
        assertTrue(texts.containsAll(listOf("立即开通   ¥18   30", "已优惠12元", "看视频，临时免广告")))
        // For a logged-in non-member, tv_expire stays empty.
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
    fun wechatLoginForTheDialogGoesOnToPay() {
        openDialog()
        wechat().onResp(SendAuth.Resp().apply { errCode = 0; state = "AD_VIP_DIALOG_LOGIN"; code = "vip-dialog-01" })
        // Waiting on both ensures the order exists before its fields are read below.
        waitUntil { server.server.lastOrder() != null && lastToast() == "未安装微信" }
        assertTrue(UserInfoManager.isLogin())
        assertEquals(1, server.server.lastOrder()!!.memberType)
        assertFalse(server.server.lastOrder()!!.paid)
    }

    @Test
    fun alipayLeavesItUnpaidTillTheServerMarksItPaid() {
        loginThroughApi(server.server)
        val dialog = openDialog()
        dialog.clickText("支付宝支付")
        dialog.text(R.id.bt_pay).performClick()
        // This toast text is the memo that PayTask returns.
        waitUntil { lastToast() == "支付未完成：本机无法使用支付宝" }
        assertFalse(server.server.lastOrder()!!.paid)
        assertFalse(UserInfoManager.isMember())

        server.server.markPaid(server.server.lastOrder()!!.id)
        // Only after this event does the test expect the member text to appear and isMember to
        // turn true.
        EventBus.getDefault().post(WechatResultEvent(3, "", ""))
        // Advances the looper clock by one second, running delayed tasks that fall due in it.
        ShadowLooper.idleMainLooper(1, SECONDS)
        waitUntil { "免广告会员使用权" in texts(latestDialog()) }
        assertTrue(UserInfoManager.isMember())

        val renewal = texts(openDialog())
        // expireTime is in seconds, hence the factor of 1000 before formatting.
        val end = CommonManager.SIMPLE_DATE_FORMAT_2.format(UserInfoManager.expireTime * 1000)
        assertTrue("立即续费   ¥18   30" in renewal)
        // 30 days from the server's clock; the dialog counts whole days on its own.
        assertTrue(renewal.any { Regex("您的免广告VIP有效期至$end,(29|30)天后过期").matches(it) })
        assertFalse("看视频，临时免广告" in renewal)
    }
}
