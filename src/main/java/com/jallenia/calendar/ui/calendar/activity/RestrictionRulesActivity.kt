/*
 * Turns the passed restriction result into a text page: one line per day, with a day label and
 * either no restriction or the barred plate endings.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.data.bean.TrafficRestrictionResult
import unnamed.DateTextUtil
import unnamed.showTextPage

/** The driving restrictions handed over as "trafficRestriction_data": the city, and day by day the plates barred. */
class RestrictionRulesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra("trafficRestriction_data") as TrafficRestrictionResult
        // For a day with plates [1, 6] the line reads the day label, "：限行尾号 1 6"; a day with no
        // plates reads "：不限行". The whole if-expression is the right-hand operand of the +.
        val body = data.limits.joinToString("\n") {
            DateTextUtil.toDayLabel(DateTextUtil.parse(it.date)) + "：" +
                if (it.plates.isEmpty()) "不限行" else "限行尾号 " + it.plates.joinToString(" ")
        }
        showTextPage("${data.city}车辆限行", body)
    }
}
