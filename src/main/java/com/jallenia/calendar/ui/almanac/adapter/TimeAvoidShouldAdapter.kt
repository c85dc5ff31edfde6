/*
 * Shows each string in its list as the whole text of one cell; the layout comes from the caller.
 */
package com.jallenia.calendar.ui.almanac.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R

/** The things a double hour is good (or bad) for. */
class TimeAvoidShouldAdapter(layoutRes: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The item is shown as it is, with no trimming or joining.
        holder.setText(R.id.tv_name, item)
    }
}
