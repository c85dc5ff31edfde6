/*
 * Holds the single order string of the Alipay order call.
 */
package com.jallenia.base.data.bean

data class VipPayAliBean(val orderString: String = "")
