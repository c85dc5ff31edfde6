package com.jallenia.base.data.bean

/**
 * The profile of the logged-in account.
 */
data class UserInfoBean(
    val nickname: String = "",
    val avatar: String = "",
    val mobile: String = "",
    val realName: String = "",
    val signature: String = "",
    val birthday: String = "",
    val sex: String = "",
    val birthCity: String = "",
    val homeCity: String = "",
    val hasPassword: Boolean = false
)
