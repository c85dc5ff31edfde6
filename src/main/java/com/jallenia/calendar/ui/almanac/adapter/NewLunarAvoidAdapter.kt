/*
 * Fills each cell of the double hour strip with one line of text: the hour, then its 吉/凶.
 */
package com.jallenia.calendar.ui.almanac.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.TimeAvoidData

/** The strip of double hours: name and 吉/凶. */
class NewLunarAvoidAdapter(layoutRes: Int, data: MutableList<TimeAvoidData>?) :
    BaseQuickAdapter<TimeAvoidData, BaseViewHolder>(layoutRes, data) {
    override fun convert(holder: BaseViewHolder, item: TimeAvoidData) {
        // Joins with a single space; for example, time "子时" and jiXiong "吉" show as "子时 吉".
        holder.setText(R.id.tv_name, item.time + " " + item.jiXiong)
    }
}
