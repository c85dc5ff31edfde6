/*
 * Holds the WeChat Pay request fields that the wechatOrder call returns, all as text.
 */
package com.jallenia.base.data.bean

data class VipPayWechatBean(
    val appId: String = "",
    val nonceStr: String = "",
    val packageValue: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val sign: String = "",
    val timeStamp: String = ""
)
