/*
 * Backs the profile editing screen. It fetches the user's profile, stores it through
 * UserInfoManager and turns it into the screen's rows plus the nickname. Edits of birthday, sex
 * and the two cities go through updateUserInfo, and each returned profile is fed back through
 * show. The rows therefore always mirror the server's latest answer.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserInfoBean
import com.jallenia.base.data.model.Place
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.ui.my.adapter.EditProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EditProfileViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * The rows in screen order; each call of show replaces the whole list.
     */
    private val mutableModels = MutableLiveData<List<EditProfileModel>>()

    private val mutableName = MutableLiveData<String>()

    fun modelsLiveData(): LiveData<List<EditProfileModel>> = mutableModels

    fun nameLiveData(): LiveData<String> = mutableName

    /**
     * Loads the profile from the server. When the context is a screen, the profile is loaded each
     * time the screen comes to the front, so that what its sub-screens saved shows on return.
     */
    fun loadProfile(context: Context) {
        if (context is LifecycleOwner) {
            // Adding an observer to a lifecycle that is already resumed replays ON_RESUME at once,
            // so the first load needs no separate call.
            context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) fetchProfile()
            })
        } else {
            // Without a lifecycle the profile is fetched only this once.
            fetchProfile()
        }
    }

    private fun fetchProfile() {
        viewModelScope.launch {
            when (val result = async(Dispatchers.IO) {
                execute { api.doGetUserInfo(hashMapOf()) }
            }.await()) {
                is Result.Success -> {
                    // The shared profile is updated before the rows, so anything reading
                    // UserInfoManager agrees with what the screen shows.
                    UserInfoManager.updateProfile(result.data)
                    show(result.data)
                }

                is Result.Failure -> ToastUtil.showShort(result.errorMsg)

                is Result.Error -> {
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }

    private fun show(profile: UserInfoBean) {
        // An empty field shows as "未设置"; for example, an empty realName gives that row the
        // placeholder, while mutableName still gets the raw nickname.
        fun orUnset(value: String) = value.ifEmpty { "未设置" }
        mutableName.value = profile.nickname
        // The first number of each row is its id. The password row shows only whether a password
        // exists, never the password itself.
        mutableModels.value = listOf(
            EditProfileModel(0, "昵称", orUnset(profile.nickname)),
            EditProfileModel(1, "真实姓名", orUnset(profile.realName)),
            EditProfileModel(2, "生日", orUnset(profile.birthday)),
            EditProfileModel(3, "性别", orUnset(profile.sex)),
            EditProfileModel(4, "出生地", orUnset(profile.birthCity)),
            EditProfileModel(5, "现居地", orUnset(profile.homeCity)),
            EditProfileModel(6, "个性签名", orUnset(profile.signature)),
            EditProfileModel(7, "手机号", orUnset(profile.mobile)),
            EditProfileModel(9, "登录密码", if (profile.hasPassword) "已设置" else "未设置")
        )
    }

    /** Birthday as "yyyy-MM-dd". */
    fun updateBirthday(birthday: String) = update("birthday", birthday)

    fun updateSex(sex: String) = update("sex", sex)

    /**
     * A place without a name sends an empty string.
     */
    fun updateBirthCity(place: Place) = update("birthCity", place.name ?: "")

    fun updateHomeCity(place: Place) = update("homeCity", place.name ?: "")

    private fun update(field: String, value: String) {
        // No context is passed, so no loading dialog shows, and show redraws every row from the
        // profile the server returns.
        updateUserInfo(null, field, value, ::show)
    }
}
