/*
 * Shows one life-advice entry per row: the name, a brief line that is hidden when empty, and an
 * icon picked by matching the name against a fixed set of labels. Icons are loaded through Glide
 * from local drawables.
 */
package com.jallenia.calendar.ui.weather.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.LifeInfoBean
import com.cstscalendar.fish.R

class LifeStatusAdapter(listData: MutableList<LifeInfoBean>) :
    BaseQuickAdapter<LifeInfoBean, BaseViewHolder>(R.layout.item_life_type, listData){
    override fun convert(holder: BaseViewHolder, item: LifeInfoBean) {
        holder.setText(R.id.tv_life_type,item.name)
        holder.setText(R.id.tv_life_fit,item.brief)

        // TextUtils.isEmpty is true for null as well as "", so both hide the brief.
        if (TextUtils.isEmpty(item.brief)){
            holder.setVisible(R.id.tv_life_fit,false)
        }else{
            holder.setVisible(R.id.tv_life_fit,true)
        }

        val lifeType = holder.getView<ImageView>(R.id.iv_life_type)
        // Eight exact labels each map to one drawable; a name matching none of them loads nothing,
        // so the ImageView keeps whatever image it showed before.
        when(item.name){
            "带伞"->{
                Glide.with(context).load(R.drawable.home_ic_life_unbrella).into(lifeType)
            }
            "感冒"->{
                Glide.with(context).load(R.drawable.home_ic_life_cold).into(lifeType)
            }
            "旅游"->{
                Glide.with(context).load(R.drawable.home_ic_life_tourism).into(lifeType)
            }
            "晾晒"->{
                Glide.with(context).load(R.drawable.home_ic_life_dry).into(lifeType)
            }
            "晨练"->{
                Glide.with(context).load(R.drawable.home_ic_life_workout).into(lifeType)
            }
            "穿衣"->{
                Glide.with(context).load(R.drawable.home_ic_life_dress).into(lifeType)
            }
            "钓鱼"->{
                Glide.with(context).load(R.drawable.home_ic_life_fishing).into(lifeType)
            }
            "紫外线"->{
                Glide.with(context).load(R.drawable.home_ic_life_rays).into(lifeType)
            }
        }
    }
}
