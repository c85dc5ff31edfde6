/*
 * Builds the fixed list for the tools screen without any request: one group of in-app screens and
 * one of web pages. Each item holds an icon, a label and a schema. The schema is an activity's
 * fully qualified class name in the first group and a web address in the second, so whatever opens
 * an item must tell the two kinds apart.
 */
package com.jallenia.calendar.ui.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.calendar.ui.my.adapter.MyItemListModel
import com.jallenia.calendar.ui.my.adapter.MyItemModel

class MoreToolsViewModel : BaseViewModel<BaseRepository<*>>() {

    private val mutableToolList = MutableLiveData<List<MyItemListModel>>()

    fun toolListResult(): LiveData<List<MyItemListModel>> = mutableToolList

    /**
     * All the app's tools: the screens (schema = activity class name) and the web pages
     * (schema = address), in two groups.
     */
    fun loadTools() {
        // The class names are plain strings, so moving or renaming one of these activities does
        // not break the build; the entry must be changed by hand.
        val tools = arrayListOf(
            MyItemModel(R.drawable.icon_my_jrjq, "节日节气", "com.jallenia.calendar.ui.calendar.activity.FestivalAndSolarTermActivity"),
            MyItemModel(R.drawable.icon_my_scyj, "时辰宜忌", "com.jallenia.calendar.ui.almanac.activity.TimeAvoidDetailsActivity"),
            MyItemModel(R.drawable.icon_my_hdxlq, "黄大仙灵签", "com.jallenia.calendar.ui.calendar.activity.SmartLotActivity"),
            MyItemModel(R.drawable.icon_my_zqdk, "早起打卡", "com.jallenia.calendar.ui.calendar.activity.ClockInActivity"),
            MyItemModel(R.drawable.icon_my_xzpd, "星座配对", "com.jallenia.calendar.ui.calendar.activity.ConstellationPairingActivity"),
        )
        // Some icons here come from the base module's resources and some from the app's own.
        val pages = arrayListOf(
            MyItemModel(com.jallenia.base.R.drawable.icon_my_hnys, "虎年运势", "https://wf.siouc.cn/bdnewmllniunianyuncheng/index?channel=sw_fxqx_00002"),
            MyItemModel(com.jallenia.base.R.drawable.icon_my_bzhh, "八字合婚", "https://zx.tengzhibb.com/bazihehun/index?channel=sw_fxqx_00002"),
            MyItemModel(com.jallenia.base.R.drawable.icon_my_ysyy, "一生姻缘", "https://zx.tengzhibb.com/yishenghunyin/index?channel=sw_fxqx_00002"),
            MyItemModel(R.drawable.icon_my_qwphb, "气温排行榜", "https://waptianqi.2345.com/h5/rank/index.html?source=temperature"),
            MyItemModel(R.drawable.icon_my_tflj, "台风路径", "http://typhoon.nmc.cn/mobile.html"),
            MyItemModel(R.drawable.icon_my_lstq, "历史天气", "https://m.tianqi.com/lishi/"),
            MyItemModel(R.drawable.icon_my_kqphb, "空气排行榜", "https://waptianqi.2345.com/h5/rank/index.html?source=air")
        )
        // The second group has an empty title. Each call replaces the value with a new, equal
        // list.
        mutableToolList.value = listOf(
            MyItemListModel("我的工具", tools, false),
            MyItemListModel("", pages, false)
        )
    }
}
