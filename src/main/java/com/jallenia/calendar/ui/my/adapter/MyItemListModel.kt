package com.jallenia.calendar.ui.my.adapter

/**
 * A group of tools under a title (empty for an untitled group). showMore adds the group's "more"
 * entry.
 */
data class MyItemListModel(
    val title: String,
    val list: ArrayList<MyItemModel>,
    val showMore: Boolean
)
