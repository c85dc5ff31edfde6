/*
 * Binds the sub-indices of one life index into rows of a layout the caller chooses; that layout
 * must contain tv_level and tv_name.
 */
package com.jallenia.calendar.ui.weatherdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.LifeIndexDetailBean

/** The sub-indices of a life index: level over name. */
class LifeItemAdapter(layoutResId: Int, data: MutableList<LifeIndexDetailBean.IndexItem>) :
    BaseQuickAdapter<LifeIndexDetailBean.IndexItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LifeIndexDetailBean.IndexItem) {
        // Only level and name are bound; no other field of an item is shown.
        holder.setText(R.id.tv_level, item.level)
        holder.setText(R.id.tv_name, item.name)
    }
}
