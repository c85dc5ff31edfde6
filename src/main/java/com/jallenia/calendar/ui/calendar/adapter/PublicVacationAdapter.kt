/*
 * Shows the year's festivals grouped by month. Each card binds its month title ("M月") and a nested
 * list of that month's festivals with their dates and lunar dates. The grouping and the order come
 * from the FestivalMonthModel list handed in; the adapter only displays them.
 */
package com.jallenia.calendar.ui.calendar.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.calendar.databinding.ItemPublicVacationBinding
import com.jallenia.calendar.databinding.ItemPublicVacationChildBinding

/**
 * The festivals of the year, month by month: each month's title and its festivals with their
 * dates and lunar dates.
 */
class PublicVacationAdapter :
    BaseQuickAdapter<FestivalMonthModel, BaseDataBindingHolder<ItemPublicVacationBinding>>(R.layout.item_public_vacation) {

    override fun convert(holder: BaseDataBindingHolder<ItemPublicVacationBinding>, item: FestivalMonthModel) {
        holder.dataBinding?.apply {
            tvMonth.text = item.month
            // The nested list gets a new layout manager and ChildAdapter on every bind. setList
            // replaces the rows, so a recycled card shows only this month's festivals.
            rvChild.layoutManager = LinearLayoutManager(context)
            rvChild.adapter = ChildAdapter().apply { setList(item.list) }
        }
    }

    private class ChildAdapter :
        BaseQuickAdapter<FestivalModel, BaseDataBindingHolder<ItemPublicVacationChildBinding>>(R.layout.item_public_vacation_child) {

        /**
         * A row shows the festival name, its date as "M月d日 周X" and its lunar date, e.g. "正月初一".
         */
        override fun convert(holder: BaseDataBindingHolder<ItemPublicVacationChildBinding>, item: FestivalModel) {
            holder.dataBinding?.apply {
                tvName.text = item.name
                tvDate.text = item.date
                tvLunar.text = item.lunar
            }
        }
    }
}
