package com.jallenia.base.data.bean

/**
 * A login as the server hands it out: the session token and the account behind it. A tourist is
 * a session without an account.
 */
data class LoginInfoModel(
    val token: String = "",
    val userId: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val mobile: String = "",
    val tourist: Boolean = false,
    val isMember: Int = 0,
    val memberType: Int = 0,
    val memberExceedTime: String? = null
)
