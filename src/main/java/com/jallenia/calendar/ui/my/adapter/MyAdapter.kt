/*
 * Each group row holds its own nested four-column grid. A tap on "more" passes the group to
 * MyItemListener.onItemListClick, and a tap on a tool passes that tool to onItemClick.
 */
package com.jallenia.calendar.ui.my.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.calendar.databinding.ItemMyBinding
import com.jallenia.calendar.databinding.ItemMyChildBinding
import unnamed.MyItemListener

/**
 * The tool groups: each shows its title, its "more" entry when it has one, and its tools in a grid
 * of four columns. Taps go to the listener.
 */
class MyAdapter(private val listener: MyItemListener) :
    BaseQuickAdapter<MyItemListModel, BaseDataBindingHolder<ItemMyBinding>>(R.layout.item_my) {

    override fun convert(holder: BaseDataBindingHolder<ItemMyBinding>, item: MyItemListModel) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            // An empty title hides the header instead of leaving a blank line.
            tvTitle.visibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE
            tvMore.visibility = if (item.showMore) View.VISIBLE else View.GONE
            // The listener is set whether or not "more" shows, but a hidden view takes no taps.
            tvMore.setOnClickListener { listener.onItemListClick(item) }
            // A fresh ChildAdapter and layout manager are made on each bind, so a recycled row
            // never keeps the previous group's tools or click handler.
            val childAdapter = ChildAdapter()
            // getOrNull ignores a position outside the child list.
            childAdapter.setOnItemClickListener { _, _, position ->
                childAdapter.data.getOrNull(position)?.let { listener.onItemClick(it) }
            }
            rvChild.layoutManager = GridLayoutManager(context, 4)
            rvChild.adapter = childAdapter
            childAdapter.setList(item.list)
        }
    }

    /** One tool: its icon (a drawable id or an image address) and its name. */
    private class ChildAdapter :
        BaseQuickAdapter<MyItemModel, BaseDataBindingHolder<ItemMyChildBinding>>(R.layout.item_my_child) {

        override fun convert(holder: BaseDataBindingHolder<ItemMyChildBinding>, item: MyItemModel) {
            holder.dataBinding?.apply {
                tvName.text = item.name
                // Glide ties the load to the row's context and replaces any earlier request on
                // ivIcon when the row is reused.
                Glide.with(context).load(item.icon).into(ivIcon)
            }
        }
    }
}
