package com.jallenia.calendar.ui.city.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.calendar.ui.city.viewmodel.EditCityViewModel
import unnamed.TextConverter

/**
 * The kept cities with today's range and sky; in edit mode a row shows its delete action in
 * place of the weather. The reminder city is marked.
 */
class SelectWeatherAdapter(data: ArrayList<MyAddressBean.ItemAddressBean>) :
    BaseQuickAdapter<MyAddressBean.ItemAddressBean, BaseViewHolder>(R.layout.item_select_weather, data), DraggableModule {

    private var editMode = false

    fun setEditMode(edit: Boolean) {
        editMode = edit
    }

    override fun convert(holder: BaseViewHolder, item: MyAddressBean.ItemAddressBean) {
        holder.setText(R.id.tv_city, item.areaName)
        holder.setText(R.id.tv_temperature, "${item.minTemp}°~${item.maxTemp}°")
        TextConverter.setWeatherIcon(holder.getView(R.id.iv_status), item.skycon)
        holder.setText(R.id.tv_notice, if (item.areaId == EditCityViewModel.noticeAreaId()) "提醒城市" else "设为提醒")
        holder.setGone(R.id.tv_temperature, editMode)
        holder.setGone(R.id.iv_status, editMode)
        holder.setGone(R.id.ll_del, !editMode)
    }
}
