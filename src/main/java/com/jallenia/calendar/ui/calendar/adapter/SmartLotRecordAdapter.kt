/*
 * Lists the lots drawn so far, one row each with the lot's title, its level (上签/中签/下签) and when it
 * was drawn.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.SpiritualSwaData
import com.jallenia.calendar.databinding.ItemSmartLotRecordBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The drawn lots: title, level and the time of the draw. */
class SmartLotRecordAdapter : BaseQuickAdapter<SpiritualSwaData, BaseDataBindingHolder<ItemSmartLotRecordBinding>>(R.layout.item_smart_lot_record) {

    /**
     * One formatter serves every row. It renders in the device's default time zone.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun convert(holder: BaseDataBindingHolder<ItemSmartLotRecordBinding>, item: SpiritualSwaData) {
        holder.dataBinding?.apply {
            tvTitle.text = item.sign.biaoti
            tvJixiong.text = item.sign.jixiong
            // createTime is epoch milliseconds, so 0 shows the epoch converted to local time. A
            // null title or level leaves its text empty.
            tvTime.text = format.format(Date(item.createTime))
        }
    }
}
