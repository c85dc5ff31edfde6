/*
 * Binds VipInfoBean package entries for a dialog list with one selected row. convert builds a
 * single price line from price and fakePrice and shows a badge when the package's level is 4. It
 * also colours the container, notice and description according to whether the row's layout
 * position equals selectedPosition. setSelectedPosition redraws every row so the highlight moves.
 */
package com.jallenia.calendar.ui.my.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.extension.getStringColor
import com.jallenia.base.extension.safeToBigDecimal
import com.jallenia.base.extension.stripZeros
import com.jallenia.calendar.databinding.ItemVipComboDialogBinding
import com.cstscalendar.fish.R
import unnamed.append
import unnamed.appendStyled
import unnamed.build
import unnamed.sp
import unnamed.toLevel
import unnamed.wrapDesc
import java.math.BigDecimal

/** @describe 会员套餐弹窗 */
@SuppressLint(
    "NotifyDataSetChanged,SetTextI18n"
)
class VipComboDialogAdapter : BaseQuickAdapter<VipInfoBean.ItemVipPackage, BaseDataBindingHolder<ItemVipComboDialogBinding>>(R.layout.item_vip_combo_dialog) {
    private var selectedPosition = 0

    /**
     * Throws IndexOutOfBoundsException if data has no item at selectedPosition.
     */
    fun getSelectedItem():VipInfoBean.ItemVipPackage{
        return data[selectedPosition]
    }
    fun setSelectedPosition(selectedPosition:Int){
        this.selectedPosition=selectedPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipComboDialogBinding>, item: VipInfoBean.ItemVipPackage) {
        holder.dataBinding?.apply {
            (item.type?.let { toLevel(it) } ?: 1).apply {
                typeBadge.visibility=if (4==this) View.VISIBLE else View.INVISIBLE
            }
            tvDesc.text=wrapDesc(item.desc ?: "",2)
            val price = (item.price ?: "0").safeToBigDecimal()//售价
            val originalPrice = (item.fakePrice ?: "0").safeToBigDecimal()//原价
            // Example: a price of 19.9 and a fakePrice of 29.9 give 10.0, so the struck original
            // price is appended. A null fakePrice becomes 0, the difference is negative and only
            // the price shows; the > test uses compareTo, so scale does not matter.
            val subtract = originalPrice.subtract(price)//售价,原价的差价

            // Spannable
            val spannable = build {
                append(price.stripZeros())
                if (subtract> BigDecimal.ZERO) {//原价-售价的差价>0的时候
                    appendStyled("¥${originalPrice.stripZeros()}") {
                        foregroundColor(getStringColor("#FF6D6B6A"))
                        decoration("line-through")
                        textSize(sp(10))
                    }
                }
            }.toSpannable()
            tvPrice.text = spannable

            tvNotice.text=item.notice ?: ""


           // Both branches set all four styles, so a recycled row never keeps the other state's
           // colours.
           if (selectedPosition==holder.layoutPosition) {
               comboContainer.shapeBuilder?.solidColor(Color.parseColor("#FFFFCA65"))?.into(comboContainer)
               tvNotice.shapeBuilder?.strokeColor(Color.parseColor("#FFFFCA65"))?.into(tvNotice)
               tvDesc.setTextColor(Color.parseColor("#FFFFCA65"))
               tvNotice.setTextColor(Color.parseColor("#FFA72D00"))
            }else{
               comboContainer.shapeBuilder?.solidColor(Color.parseColor("#FF212121"))?.into(comboContainer)
               tvNotice.shapeBuilder?.strokeColor(Color.parseColor("#FF2C2924"))?.into(tvNotice)
               tvDesc.setTextColor(Color.WHITE)
               tvNotice.setTextColor(Color.parseColor("#FF999999"))
           }

        }
    }

}
