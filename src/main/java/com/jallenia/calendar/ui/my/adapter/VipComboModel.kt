package com.jallenia.calendar.ui.my.adapter

import androidx.annotation.Keep
import com.jallenia.base.data.bean.VipInfoBean

/**
 * A membership package on the VIP screen: name, the price as shown (value), the package type
 * (1 to 4, 4 is permanent) sent with the order, the notice shown after payment, a label, and the
 * package as the server sent it.
 */
@Keep
data class VipComboModel(
    val name: String,
    val value: String,
    val type: Int,
    val notice: String,
    val tag: String,
    val data: VipInfoBean.ItemVipPackage
)
