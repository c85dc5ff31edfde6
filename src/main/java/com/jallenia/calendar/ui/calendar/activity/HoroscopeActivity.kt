/*
 * Opens one constellation page: it reads the index from the intent, looks the constellation up,
 * and shows its name and date range through showTextPage.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.ConstellationHelper
import unnamed.showTextPage

/** The constellation at the extra "ConstellationIndex": its name and dates. */
class HoroscopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 0 is used when the extra is missing.
        val constellation = ConstellationHelper.getConstellation(intent.getIntExtra("ConstellationIndex", 0))
        showTextPage(constellation.name, constellation.dateRange())
    }
}
