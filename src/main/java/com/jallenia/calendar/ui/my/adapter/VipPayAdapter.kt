/*
 * Keeps one selected index. setSelectedPosition() stores it and redraws every row, and convert()
 * compares each row's layoutPosition with it to pick the checked or plain icon.
 */
package com.jallenia.calendar.ui.my.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.calendar.databinding.ItemVipPayBinding
import com.cstscalendar.fish.R

/**
 * The ways to pay on the VIP screen; one is selected, the first at the start.
 */
@SuppressLint("NotifyDataSetChanged")
class VipPayAdapter : BaseQuickAdapter<VipPayModel, BaseDataBindingHolder<ItemVipPayBinding>>(R.layout.item_vip_pay) {
    private var selectedPosition = 0

    fun getSelectedItem(): VipPayModel {
        // Needs an item at selectedPosition; with an empty list this index lookup throws.
        return data[selectedPosition]
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Redrawing all rows clears the mark on the old one without tracking which row it was.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipPayBinding>, item: VipPayModel) {
        holder.dataBinding?.apply {
            ivIcon.setImageResource(item.icon)
            tvName.text = item.name
            ivSelect.setImageResource(
                if (selectedPosition == holder.layoutPosition) R.drawable.icon_select else R.drawable.icon_select_default
            )
        }
    }
}
