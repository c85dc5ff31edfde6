/*
 * Draws the wish tabs. Each model's select flag sets the view's selected state, its background and
 * its text color together.
 */
package com.jallenia.calendar.ui.calendar.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.calendar.databinding.ItemSmartLotTabBinding

/** The wish tabs: a selected tab is filled with the theme color, an unselected one is plain. */
class SmartLotTabAdapter : BaseQuickAdapter<SmartLotTabModel, BaseDataBindingHolder<ItemSmartLotTabBinding>>(R.layout.item_smart_lot_tab) {

    override fun convert(holder: BaseDataBindingHolder<ItemSmartLotTabBinding>, item: SmartLotTabModel) {
        holder.dataBinding?.tvName?.apply {
            text = item.name
            isSelected = item.select
            // Both branches assign colors, so a recycled view never keeps the other state's look.
            // Selected gets the orange fill with white text; unselected gets the beige fill with
            // gray text.
            setBackgroundColor(if (item.select) Color.parseColor("#FFEB5710") else Color.parseColor("#FFF3E3D3"))
            setTextColor(if (item.select) Color.WHITE else Color.parseColor("#FF666666"))
        }
    }
}
