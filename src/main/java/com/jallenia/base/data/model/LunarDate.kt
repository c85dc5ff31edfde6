package com.jallenia.base.data.model

/**
 * A day of the calendar: its solar date as zero-padded texts, its weekday ("一".."日"), its lunar
 * day and whether it is today.
 */
class LunarDate {
    var year = ""
    var month = ""
    var day = ""
    var week = ""
    var lunarDay = ""
    var isCurrentDay = false
}
