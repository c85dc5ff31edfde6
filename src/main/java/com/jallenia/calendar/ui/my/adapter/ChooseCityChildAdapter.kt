/*
 * Binds each Place's name into an item_choose_city_child row, and ChooseCityActivity fills it with
 * each level's places.
 */
package com.jallenia.calendar.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.model.Place
import com.jallenia.calendar.databinding.ItemChooseCityChildBinding

/**
 * The places of one level of the city choice, by name.
 */
class ChooseCityChildAdapter :
    BaseQuickAdapter<Place, BaseDataBindingHolder<ItemChooseCityChildBinding>>(R.layout.item_choose_city_child) {

    override fun convert(holder: BaseDataBindingHolder<ItemChooseCityChildBinding>, item: Place) {
        // dataBinding is null-checked, so a holder without a binding is left unbound.
        holder.dataBinding?.apply {
            // A null name gives an empty row.
            tvName.text = item.name ?: ""
        }
    }
}
