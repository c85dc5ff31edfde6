/*
 * Binds each search string from the adapter's data into a row inflated from item_search, as that
 * row's only text.
 */
package com.jallenia.calendar.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.calendar.databinding.ItemSearchBinding
import com.cstscalendar.fish.R

class SearchAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSearchBinding>>(R.layout.item_search) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchBinding>, item: String) {
        // When dataBinding is null, the apply block is skipped and nothing is set on the row.
        holder.dataBinding?.apply {
            tvContent.text = item

        }
    }


}
