/*
 * Fills each settings row with the model's name and value, and rounds the row container's corners
 * from the model's radius array.
 */
package com.jallenia.calendar.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.calendar.databinding.ItemMySettingBinding
import com.cstscalendar.fish.R
import unnamed.dp

class SettingAdapter : BaseQuickAdapter<SettingModel, BaseDataBindingHolder<ItemMySettingBinding>>(R.layout.item_my_setting) {

    override fun convert(holder: BaseDataBindingHolder<ItemMySettingBinding>, item: SettingModel) {
        holder.dataBinding?.apply {
            tvName.text=item.name
            tvValue.text=item.value
            // radiusArray is read clockwise from the top-left (0 top-left, 1 top-right, 2
            // bottom-right, 3 bottom-left), so it needs at least four entries; each passes through
            // dp.
            itemContainer.shapeBuilder?.topLeftRadius(dp(item.radiusArray[0]))?.topRightRadius(dp(item.radiusArray[1]))?.bottomRightRadius(dp(item.radiusArray[2]))?.bottomLeftRadius(dp(item.radiusArray[3]))?.into(itemContainer)
        }
    }


}
