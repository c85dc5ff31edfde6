package com.jallenia.calendar.ui.my.activity

import com.jallenia.base.data.model.Place

/**
 * The place chosen at the last level of the city choice. type is the "Type" the choice was opened
 * with: 0 birthplace, 1 home city.
 */
data class ChooseCityEvent(val type: Int, val place: Place?)
