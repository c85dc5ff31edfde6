/*
 * Lists the earlier constellation pairings, one line each: her constellation's name, a heart, then
 * his, looked up by index through Constellations.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.ConstellationPairingBean
import unnamed.Constellations

/** The earlier pairings: her constellation and his. */
class PairingAdapter(layoutResId: Int, data: MutableList<ConstellationPairingBean>) :
    BaseQuickAdapter<ConstellationPairingBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ConstellationPairingBean) {
        val girl = Constellations.byIndex(item.girlConstellationIndex).constellationName
        val boy = Constellations.byIndex(item.boyConstellationIndex).constellationName
        // Her name comes first and his second, following the bean's field order, e.g. "白羊座 ❤ 双鱼座".
        holder.setText(R.id.tv_pairing, "$girl ❤ $boy")
    }
}
