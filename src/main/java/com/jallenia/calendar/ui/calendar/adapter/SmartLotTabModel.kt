package com.jallenia.calendar.ui.calendar.adapter

/** A wish tab of the lot screen and whether it is selected. */
class SmartLotTabModel(val name: String, var select: Boolean)
