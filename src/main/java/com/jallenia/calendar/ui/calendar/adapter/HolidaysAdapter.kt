/*
 * Shows each statutory holiday of one year as a card with its name, its length and a nested
 * two-row list: the days off and the weekend days worked instead. Each date arrives as
 * "yyyy-MM-dd" and is formatted through FestivalAndSolarTermViewModel.dateText against [year]. Set
 * [year] before the rows are bound, or dates of the shown year also get a year prefix.
 */
package com.jallenia.calendar.ui.calendar.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.HolidayArrangement
import com.jallenia.calendar.databinding.ItemHolidaysBinding
import com.jallenia.calendar.databinding.ItemHolidaysChildBinding
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel
import com.nlf.calendar.Solar

/**
 * The statutory holidays of one year: each holiday's name and length, its days off, and the
 * weekend days worked in exchange. A date outside [year] shows its year.
 */
class HolidaysAdapter :
    BaseQuickAdapter<HolidayArrangement, BaseDataBindingHolder<ItemHolidaysBinding>>(R.layout.item_holidays) {

    /** The year of the arrangement shown. */
    var year = 0

    override fun convert(holder: BaseDataBindingHolder<ItemHolidaysBinding>, item: HolidayArrangement) {
        holder.dataBinding?.apply {
            tvName.text = item.name
            tvDays.text = "共${item.days}天"
            val start = date(item.startDate)
            // A one-day holiday shows a single date. A longer one shows the range, e.g. "10月1日 周X
            // 至 10月7日 周X".
            val daysOff = if (item.startDate == item.endDate) start else "$start 至 ${date(item.endDate)}"
            // No make-up work days shows "无"; several are joined with "、".
            val workDays = if (item.workDays.isEmpty()) "无" else item.workDays.joinToString("、") { date(it) }
            // Every bind gives the nested list a fresh layout manager and adapter, so a recycled
            // card never keeps another holiday's rows.
            rvChild.layoutManager = LinearLayoutManager(context)
            rvChild.adapter = ChildAdapter().apply {
                setList(listOf(HolidayRowModel("放假", daysOff), HolidayRowModel("调休上班", workDays)))
            }
        }
    }

    /** "yyyy-MM-dd" as "M月d日 周X". */
    private fun date(ymd: String): String {
        // The string must be exactly three numeric parts. Fewer parts or a non-number throws here.
        val (y, m, d) = ymd.split("-").map { it.toInt() }
        // A date outside [year] carries its year, e.g. work day "2023-12-31" in the 2024 list
        // shows "2023年12月31日 周日".
        return FestivalAndSolarTermViewModel.dateText(Solar.fromYmd(y, m, d), year)
    }

    private class ChildAdapter :
        BaseQuickAdapter<HolidayRowModel, BaseDataBindingHolder<ItemHolidaysChildBinding>>(R.layout.item_holidays_child) {

        override fun convert(holder: BaseDataBindingHolder<ItemHolidaysChildBinding>, item: HolidayRowModel) {
            holder.dataBinding?.apply {
                tvLabel.text = item.label
                tvDate.text = item.date
            }
        }
    }
}
