/*
 * Covers profile editing while logged in against the stub server: the profile rows, the birthday
 * and sex pickers, and the birth-city chain of screens, plus the more-tools list and web search.
 * Profile tests log in through the API first. They read the server record through a getter that
 * fetches it afresh on each read, so waitUntil sees saves made by the screen. The city test
 * follows the chain by building each next screen from the intent the previous one started, until
 * the chain returns to the profile screen.
 */
package com.jallenia.calendar.ui.my.activity

import android.content.Intent
import com.jallenia.base.data.net.api
import com.jallenia.calendar.ui.web.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule
import testing.texts
import testing.waitUntil
import testing.loginThroughApi
import testing.settle
import testing.clickText
import testing.latestDialog
import testing.latestWheels

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @get:Rule
    val rule = StubServerRule()

    private val phone = "13800002222"
    private val profile get() = rule.server.userByMobile(phone)!!.profile

    private fun openEditProfile(): EditProfileActivity {
        return Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
    }

    @Test
    fun rowsShowTheProfileAndPickersSaveBirthdayAndSex() {
        loginThroughApi(rule.server, phone)
        // Sets the real name on the server before the screen opens, so that row must come from the
        // server.
        runBlocking { api.doUpdateUserInfo(hashMapOf("realName" to "李四")) }
        val activity = openEditProfile()
        waitUntil { activity.texts().contains("李四") }
        // The default nickname ends in the phone number's last four digits.
        assertTrue(activity.texts().containsAll(listOf("昵称", "用户2222", "真实姓名", "手机号", phone)))

        activity.settle()
        activity.window.decorView.clickText("生日")
        // The birthday picker has three wheels, destructured as year, month and day.
        val (year, month, day) = latestWheels()
        year.value = 1990
        month.value = 1
        day.value = 1
        latestDialog().clickText("确定")
        // Month 1 and day 1 are saved as 1990-01-01 on the server.
        waitUntil { profile["birthday"] == "1990-01-01" }

        activity.window.decorView.clickText("性别")
        // The sex picker has one wheel, and value 1 saves 男.
        latestWheels().single().value = 1
        latestDialog().clickText("确定")
        waitUntil { profile["sex"] == "男" }
        waitUntil { activity.texts().containsAll(listOf("1990-01-01", "男")) }
    }

    @Test
    fun aCityIsChosenLevelByLevel() {
        loginThroughApi(rule.server, phone)
        val activity = openEditProfile()
        waitUntil { activity.texts().contains("出生地") }
        activity.settle()
        activity.window.decorView.clickText("出生地")
        var next: Intent = shadowOf(activity).nextStartedActivity
        // -1 as the default tells a missing extra apart from a Type of 0.
        assertEquals(0, next.getIntExtra("Type", -1))

        // provinces, then the cities of one, then its districts
        for ((screen, name) in listOf(ChooseCityActivity::class.java to "浙江省",
            NormalCityActivity::class.java to "杭州市", NormalCityActivity::class.java to "西湖区")) {
            // Each step checks the started screen's class before building it.
            assertEquals(screen.name, next.component!!.className)
            // Built from the started intent, so any extras it carries reach the page.
            val page = Robolectric.buildActivity(screen, next).setup().get()
            waitUntil { page.texts().contains(name) }
            page.settle()
            page.window.decorView.clickText(name)
            next = shadowOf(page).nextStartedActivity
        }
        // Picking the district returns to the profile screen, and only the district name is saved
        // as the birth city.
        assertEquals(EditProfileActivity::class.java.name, next.component!!.className)
        waitUntil { profile["birthCity"] == "西湖区" }
        waitUntil { activity.texts().contains("西湖区") }
    }
}

@RunWith(RobolectricTestRunner::class)
class MoreToolsAndSearchTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun toolsAreListedAndOpen() {
        val activity = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().get()
        activity.settle()
        assertTrue(activity.texts().containsAll(listOf("我的工具", "节日节气", "黄大仙灵签", "台风路径", "空气排行榜")))
        // These two tools must not be listed.
        assertTrue(activity.texts().none { it == "择日查询" || it == "吉神罗盘" })

        activity.window.decorView.clickText("台风路径")
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The typhoon tool opens in the web screen, with its address passed as the url extra.
        assertEquals("http://typhoon.nmc.cn/mobile.html", web.getStringExtra("url"))

        // a screen of the app opens as a screen, never as a web address
        activity.window.decorView.clickText("节日节气")
        val tool = shadowOf(activity).nextStartedActivity
        // Either no activity is started or the one started is the festival screen; a
        // WebViewActivity here would fail the test.
        assertTrue(tool == null || tool.component!!.className.endsWith("FestivalAndSolarTermActivity"))
    }

    @Test
    fun searchOpensTheEncodedAddress() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(com.cstscalendar.fish.R.id.et_search).setText("a b&c 万年历")
        activity.findViewById<android.view.View>(com.cstscalendar.fish.R.id.btn_search).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The query is form-encoded: spaces become +, & becomes %26 so it cannot split the
        // parameters, and the Chinese characters become their UTF-8 bytes in percent form.
        assertEquals("https://www.baidu.com/s?ie=utf-8&wd=a+b%26c+%E4%B8%87%E5%B9%B4%E5%8E%86", web.getStringExtra("url"))
    }
}
