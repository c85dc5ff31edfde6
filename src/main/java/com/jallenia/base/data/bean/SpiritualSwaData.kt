package com.jallenia.base.data.bean

/**
 * One drawn lot as the server keeps it: [dbInsertId] is the record's id, [createTime] when it was
 * drawn (epoch milliseconds), [sign] the lot itself.
 */
data class SpiritualSwaData(val sign: SignBean = SignBean(), val dbInsertId: Long = 0, val createTime: Long = 0)

/**
 * A lot: [id] its number, [jixiong] its level (上签/中签/下签), [biaoti] its title, [qianshi] the
 * verse lines as a JSON list of strings, [jieqian] the reading and [source] where the verse is from.
 */
data class SignBean(
    val id: Int = 0,
    val jixiong: String? = null,
    val biaoti: String? = null,
    val qianshi: String? = null,
    val jieqian: String? = null,
    val source: String? = null
)
