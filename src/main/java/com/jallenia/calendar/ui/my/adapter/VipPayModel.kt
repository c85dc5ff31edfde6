package com.jallenia.calendar.ui.my.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * A way to pay on the VIP screen: type 0 is Alipay, 1 is WeChat.
 */
@Keep
data class VipPayModel(@DrawableRes val icon: Int, val name: String, val type: Int)
