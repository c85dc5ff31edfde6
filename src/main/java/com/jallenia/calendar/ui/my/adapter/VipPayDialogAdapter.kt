/*
 * Uses the same selection scheme as the VIP screen's list, but with the dialog layout, and the
 * choice is read through the selectedItem property.
 */
package com.jallenia.calendar.ui.my.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.calendar.databinding.ItemVipPayDialogBinding
import com.cstscalendar.fish.R

/**
 * The ways to pay in the ad-free VIP dialog; one is selected, the first at the start.
 */
@SuppressLint("NotifyDataSetChanged")
class VipPayDialogAdapter : BaseQuickAdapter<VipPayModel, BaseDataBindingHolder<ItemVipPayDialogBinding>>(R.layout.item_vip_pay_dialog) {
    private var selectedPosition = 0

    /**
     * Computed on each read from data and the stored index, so it needs an item at that index.
     */
    val selectedItem: VipPayModel get() = data[selectedPosition]

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // notifyDataSetChanged redraws every row, so the previous mark is cleared without
        // remembering which row held it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipPayDialogBinding>, item: VipPayModel) {
        holder.dataBinding?.apply {
            ivIcon.setImageResource(item.icon)
            tvName.text = item.name
            ivSelect.setImageResource(
                if (selectedPosition == holder.layoutPosition) R.drawable.icon_select else R.drawable.icon_select_default
            )
        }
    }
}
