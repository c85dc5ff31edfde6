package com.jallenia.base.data.bean

/** The calendar feed's row of festival, solar-term and holiday shortcuts. */
class Weather
