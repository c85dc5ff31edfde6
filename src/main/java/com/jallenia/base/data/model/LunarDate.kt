/*
 * Mutable cell; all texts start empty and both flags start false until a caller fills them.
 */
package com.jallenia.base.data.model

/**
 * A day cell of the 40-day pages: the solar date (zero-padded parts), its weekday ("一".."日")
 * and lunar day name.
 */
class LunarDate {
    var year = ""
    var month = ""
    var day = ""
    var week = ""
    var lunarDay = ""
    var isCurrentDay = false
    var selected = false

    /**
     * Sets only selected.
     */
    fun setSelect(select: Boolean) {
        selected = select
    }
}
