package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.calendar.databinding.ItemSmartLotContentBinding

/** The parts of a lot's details, each a heading (first) and its text (second). */
class SmartLotContentAdapter : BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ItemSmartLotContentBinding>>(R.layout.item_smart_lot_content) {

    override fun convert(holder: BaseDataBindingHolder<ItemSmartLotContentBinding>, item: Pair<String, String>) {
        holder.dataBinding?.apply {
            tvName.text = item.first
            tvContent.text = item.second
        }
    }
}
