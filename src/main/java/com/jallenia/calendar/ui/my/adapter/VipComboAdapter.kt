/*
 * Binds VIP package rows and tracks one selected row. setSelectedPosition stores an index and
 * redraws the whole list, and convert then gives only the row at that layout position a shadowed
 * background. Each row shows a badge for type 4 and the sale price. When the original price
 * differs from the sale price, it also shows the original price struck through. getSelectedItem
 * reads the stored index straight from data.
 */
package com.jallenia.calendar.ui.my.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.extension.safeToBigDecimal
import com.jallenia.base.extension.stripZeros
import com.jallenia.calendar.databinding.ItemVipComboBinding
import com.cstscalendar.fish.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import unnamed.dpFloat
import unnamed.strikeThrough

@SuppressLint("NotifyDataSetChanged")
class VipComboAdapter : BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemVipComboBinding>>(R.layout.item_vip_combo) {
    /**
     * Starts at 0, so the first row is selected before any call; it is not adjusted when data
     * changes.
     */
    private var selectedPosition = 0

    /**
     * Throws IndexOutOfBoundsException if data has no item at selectedPosition, for example when
     * the list is empty.
     */
    fun getSelectedItem():VipComboModel{
        return data[selectedPosition]
    }
    fun setSelectedPosition(selectedPosition:Int){
        this.selectedPosition=selectedPosition
        // A full refresh rebinds both the previously and the newly selected rows.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipComboBinding>, item: VipComboModel) {
        holder.dataBinding?.apply {
            if (item.type==4){
                typeBadge.visibility=View.VISIBLE
            }else{
                // INVISIBLE keeps the badge's space, so row layout stays the same whether or not
                // the badge shows.
                typeBadge.visibility=View.INVISIBLE
            }
            tvName.text = item.name
            val price = (item.data.price ?: "0").safeToBigDecimal()//售价
            val originalPrice = (item.data.fakePrice ?: "0").safeToBigDecimal()//原价
            tvPrice.text = price.stripZeros()
            // BigDecimal equality also compares scale, so 10 and 10.0 count as different here and
            // the struck price is shown; a null price or fakePrice is read as "0".
            if(price==originalPrice){//价格相等,不显示划线
                tvFakePrice.visibility=View.GONE
            }else{//显示划线
                tvFakePrice.strikeThrough()
                tvFakePrice.visibility=View.VISIBLE
            }
            // Unlike tvPrice, this text uses originalPrice without stripZeros, prefixed with a
            // currency symbol.
            tvFakePrice.text = "\uffe5$originalPrice"
            tvNotice.text=item.notice
            val shapeModel = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(dpFloat(10))
                .build()
            // A new drawable is built on every bind; SHADOW_COMPAT_MODE_ALWAYS makes it draw its
            // own shadow at dpFloat(4) elevation.
            val drawable = MaterialShapeDrawable(shapeModel).apply {
                setTint(Color.WHITE)
                setPaintStyle(Paint.Style.FILL)
                setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
                initializeElevationOverlay(context)
                setShadowColor(Color.parseColor("#29F2BC67"))
                setElevation(dpFloat(4))
            }
            //只有选中项保留阴影
            if (selectedPosition==holder.layoutPosition) {
                comboContainer.background=drawable
            }else{
                // Setting elevation to zero removes the shadow, so unselected rows stay flat.
                drawable.setElevation(0f)
                comboContainer.background=drawable
            }

        }
    }

}
