/*
 * Keeps the account as one JSON text under a single MMKVUtil key and parses it again on every
 * read, so no getter caches a value and each sees the latest store. loginSuccess writes the whole
 * model. updateMemberInfo and updateProfile copy the stored model with some fields replaced, and
 * do nothing when nothing is stored yet. The membership checks build on isLogin.
 */
package com.jallenia.base.manager

import com.google.gson.Gson
import com.jallenia.base.data.bean.LoginInfoModel
import com.jallenia.base.data.bean.UserInfoBean
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.util.MMKVUtil
import java.util.UUID

/**
 * The stored login: the session the server handed out, the profile and the membership. A tourist
 * session counts as logged out.
 */
object UserInfoManager {
    private const val KEY_LOGIN = "login_info"
    private const val KEY_DEVICE = "device_id"

    private val info: LoginInfoModel?
        get() {
            // MMKVUtil hands back the "" default when the key is absent, so a fresh install reads
            // as null.
            val json = MMKVUtil.get(KEY_LOGIN, "") as String
            return if (json.isEmpty()) null else Gson().fromJson(json, LoginInfoModel::class.java)
        }

    private fun store(model: LoginInfoModel) {
        MMKVUtil.save(KEY_LOGIN, Gson().toJson(model))
    }

    fun isLogin(): Boolean = info?.let { it.token.isNotEmpty() && !it.tourist } ?: false

    val token: String get() = info?.token ?: ""

    /**
     * The JvmName keeps this getter from clashing with getNickname below on the JVM; avatar and
     * deviceId do the same.
     */
    @get:JvmName("nicknameValue")
    val nickname: String get() = info?.nickname ?: ""

    fun getNickname(): String = nickname

    @get:JvmName("avatarValue")
    val avatar: String get() = info?.avatar ?: ""

    fun getAvatar(): String = avatar

    /** An id made once per installation. */
    @get:JvmName("deviceIdValue")
    val deviceId: String
        get() {
            // The first read makes a random UUID and stores it; later reads return that same text
            // until the key is removed.
            var id = MMKVUtil.get(KEY_DEVICE, "") as String
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString()
                MMKVUtil.save(KEY_DEVICE, id)
            }
            return id
        }

    fun getDeviceId(): String = deviceId

    /** End of the membership in epoch seconds, 0 when there is none. */
    val expireTime: Long get() = (info?.memberExceedTime?.toLongOrNull() ?: 0L) / 1000

    fun loginSuccess(model: LoginInfoModel) {
        store(model)
    }

    /**
     * With nothing stored, the membership data passed in is dropped rather than saved.
     */
    fun updateMemberInfo(vip: VipInfoBean) {
        info?.let { store(it.copy(isMember = vip.isMember, memberType = vip.memberType, memberExceedTime = vip.memberExceedTime)) }
    }

    fun updateProfile(profile: UserInfoBean) {
        info?.let { store(it.copy(nickname = profile.nickname, avatar = profile.avatar, mobile = profile.mobile)) }
    }

    /**
     * Compares with 1, so a null model or any other isMember value counts as not a member.
     */
    fun isMember(): Boolean = isLogin() && info?.isMember == 1

    /**
     * Needs memberType 4 on top of everything isMember requires.
     */
    fun isForeverVip(): Boolean = isMember() && info?.memberType == 4
}
