/*
 * Answer of the member info call; priceList may be null, not only empty, so callers must check for
 * both.
 */
package com.jallenia.base.data.bean

/**
 * Membership of the user: isMember 1 is a member, memberType 4 is permanent, memberExceedTime is
 * the end in epoch milliseconds. priceList holds the packages on sale.
 */
data class VipInfoBean(
    val isMember: Int = 0,
    val memberType: Int = 0,
    val memberExceedTime: String? = null,
    val priceList: List<ItemVipPackage>? = null
) {
    /**
     * Every field is nullable text, prices included.
     */
    data class ItemVipPackage(
        val type: String? = null,
        val desc: String? = null,
        val price: String? = null,
        val fakePrice: String? = null,
        val notice: String? = null
    )
}
