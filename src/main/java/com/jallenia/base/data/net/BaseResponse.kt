package com.jallenia.base.data.net

/**
 * The server's answer: code 200 is success, any other code a refusal with msg.
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T)
