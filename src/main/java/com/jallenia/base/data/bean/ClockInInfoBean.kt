package com.jallenia.base.data.bean

/**
 * The clock-in slot now: type 1 early rise, 2 early sleep. [access] 1: the slot may be clocked
 * now ([isOvertime] 1: as a make-up); otherwise [timeSlot] counts the seconds to the next slot.
 */
data class ClockInInfoBean(
    val nextClockInType: Int,
    val currentClockInType: Int,
    val isOvertime: Int,
    val access: Int,
    var timeSlot: Int
)
