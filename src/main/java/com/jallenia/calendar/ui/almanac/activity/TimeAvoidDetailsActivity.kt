/*
 * Shows today's double hours as one text page. It reads the lunar date for the current moment,
 * turns each of its hours into a block of text, and passes the title and all blocks to
 * showTextPage.
 */
package com.jallenia.calendar.ui.almanac.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nlf.calendar.Lunar
import unnamed.showTextPage
import java.util.Date

/**
 * 时辰宜忌: today's double hours, each with its times, 吉/凶, 冲/煞, and what it is good and bad for.
 */
class TimeAvoidDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The date is taken once, on creation, so the page keeps that day's hours even if it stays
        // open past midnight.
        val lunar = Lunar.fromDate(Date())
        // Each hour becomes four lines: ganZhi with 时, the span minHm-maxHm and the luck, then 冲
        // and 煞, then 宜 and 忌 with their items split by spaces. Blocks are separated by a blank
        // line.
        val body = lunar.times.joinToString("\n\n") {
            "${it.ganZhi}时 ${it.minHm}-${it.maxHm} ${it.tianShenLuck}\n冲${it.chongShengXiao}煞${it.sha}\n" +
                "宜：${it.yi.joinToString(" ")}\n忌：${it.ji.joinToString(" ")}"
        }
        showTextPage("时辰宜忌 ${lunar.monthInChinese}月${lunar.dayInChinese}", body)
    }
}
