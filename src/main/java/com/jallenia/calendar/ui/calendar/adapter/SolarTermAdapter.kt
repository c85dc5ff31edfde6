package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.calendar.databinding.ItemSolarTermBinding

/**
 * The solar terms of the year: name, date, the time it begins and the lunar date.
 */
class SolarTermAdapter :
    BaseQuickAdapter<SolarTermModel, BaseDataBindingHolder<ItemSolarTermBinding>>(R.layout.item_solar_term) {

    override fun convert(holder: BaseDataBindingHolder<ItemSolarTermBinding>, item: SolarTermModel) {
        holder.dataBinding?.apply {
            tvName.text = item.name
            tvDate.text = item.date
            tvTime.text = item.time
            tvLunar.text = item.lunar
        }
    }
}
