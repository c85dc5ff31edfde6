/*
 * Fills each row of a match result with one text's title and content through the row's data
 * binding.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.MatchingText
import com.jallenia.calendar.databinding.ItemConstellationMatchingBinding

/** The texts on a match: title and content. */
class ConstellationMatchingAdapter :
    BaseQuickAdapter<MatchingText, BaseDataBindingHolder<ItemConstellationMatchingBinding>>(R.layout.item_constellation_matching) {

    override fun convert(holder: BaseDataBindingHolder<ItemConstellationMatchingBinding>, item: MatchingText) {
        // apply runs only when the holder has a binding; otherwise the row is left as inflated.
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            tvContent.text = item.content
        }
    }
}
