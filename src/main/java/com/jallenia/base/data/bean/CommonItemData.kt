package com.jallenia.base.data.bean

/** A titled list of the feed. */
data class CommonItemData<T>(val title: String, val list: List<T>)

/** One entry of a tools grid. */
data class WelfareData(val name: String = "")
