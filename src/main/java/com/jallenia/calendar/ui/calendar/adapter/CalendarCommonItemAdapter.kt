/*
 * Shows each tools entry by its name alone, in the platform's plain one-line list item.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WelfareData

/** The entries of a tools grid, by name. */
class CalendarCommonItemAdapter : BaseQuickAdapter<WelfareData, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: WelfareData) {
        // text1 is the single text view of the platform's simple_list_item_1 layout, the layout
        // this adapter passes to its base.
        holder.setText(android.R.id.text1, item.name)
    }
}
