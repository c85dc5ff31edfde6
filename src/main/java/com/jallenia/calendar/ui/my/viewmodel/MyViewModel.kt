/*
 * Supplies the data for a user profile screen: a snapshot of nickname and avatar, a grouped menu
 * of tool and web entries, membership info, and the outcome of a login. Each do* method launches
 * on viewModelScope, does its work or network call in an IO async block, awaits it, and then sets
 * a LiveData back on the main dispatcher. The two login methods save the server result in
 * UserInfoManager, post a LoginEvent on EventBus and then set the login state; failures show a
 * toast. Views observe the getters, which expose the private mutable holders as read-only
 * LiveData.
 */
package com.jallenia.calendar.ui.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.ui.my.adapter.MyItemListModel
import com.jallenia.calendar.ui.my.adapter.MyItemModel
import com.cstscalendar.fish.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ChannelManager
import unnamed.LoginEvent

/**
 * None of the methods shown here use the repository type parameter; network calls go directly
 * through api wrapped in execute.
 */
class MyViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Each mutable holder is private and paired with a read-only LiveData that a getter returns,
     * so only this class can publish values.
     */
    private val mutableUserProfile = MutableLiveData<UserProfileModel>()
    private val userProfile: LiveData<UserProfileModel> = mutableUserProfile

    /**
     * Set to true on a successful login and false on a failed one; it has no value until a login
     * attempt finishes.
     */
    private val mutableLoginState = MutableLiveData<Boolean>()
    private val loginState: LiveData<Boolean> = mutableLoginState

    private val mutableItemList = MutableLiveData<MutableList<MyItemListModel>>()
    private val itemList: LiveData<MutableList<MyItemListModel>> = mutableItemList

    /**
     * Null means the last membership fetch did not succeed or no fetch has run yet.
     */
    private val mutableVipInfo = MutableLiveData<VipInfoBean?>()
    private val vipInfo: LiveData<VipInfoBean?> = mutableVipInfo



    /**
     * Reads UserInfoManager once, so the UI does not follow later changes to nickname or avatar;
     * call this again to refresh it.
     */
    fun doGetUserProfile() {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                UserProfileModel(
                    UserInfoManager.nickname,
                    UserInfoManager.avatar
                )
            }
            // viewModelScope runs on the main dispatcher, so assigning value here is legal; doing
            // it inside the IO block would throw.
            mutableUserProfile.value = ret.await()
        }
    }

    /**
     * Builds the menu on an IO thread. Develop builds get a tool group of five and an untitled
     * group of seven; other builds get the same two groups when isShowDivination is set, and
     * otherwise one tool group of five.
     */
    fun doGetItemList() {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                // Each MyItemListModel is a titled group; its items are MyItemModel entries with
                // an icon resource, a label and a target string.
                val itemList = ArrayList<MyItemListModel>()
                val toolItems = ArrayList<MyItemModel>()
                val webItems = ArrayList<MyItemModel>()

                // The develop branch adds the same entries, in the same order, as the
                // isShowDivination branch below.
                if (ProjectConfig.config.isDevelop) {
                    // For these entries the target string is a fully qualified activity class name
                    // rather than a web address.
                    toolItems.add(MyItemModel(R.drawable.icon_my_jrjq, "节日节气", "com.jallenia.calendar.ui.calendar.activity.FestivalAndSolarTermActivity"))
                    toolItems.add(MyItemModel(R.drawable.icon_my_zrcx, "择日查询","com.jallenia.calendar.ui.almanac.activity.TabooActivity"))
                    toolItems.add(MyItemModel(R.drawable.icon_my_scyj, "时辰宜忌","com.jallenia.calendar.ui.almanac.activity.TimeAvoidDetailsActivity"))
                    toolItems.add(MyItemModel(R.drawable.icon_my_hdxlq, "黄大仙灵签", "com.jallenia.calendar.ui.calendar.activity.SmartLotActivity"))
                    toolItems.add(MyItemModel(R.drawable.icon_my_jslp, "吉神罗盘","com.jallenia.calendar.ui.almanac.activity.NewCompassActivity"))
                    itemList.add(MyItemListModel("我的工具", toolItems, false))

                    // Some icons come from the base module's R and others from this app's R; both
                    // kinds are mixed within one group.
                    webItems.add(MyItemModel(com.jallenia.base.R.drawable.icon_my_hnys, "虎年运势","https://wf.siouc.cn/bdnewmllniunianyuncheng/index?channel=sw_fxqx_00002"))
                    webItems.add(MyItemModel(com.jallenia.base.R.drawable.icon_my_bzhh, "八字合婚", "https://zx.tengzhibb.com/bazihehun/index?channel=sw_fxqx_00002"))
                    webItems.add(MyItemModel(com.jallenia.base.R.drawable.icon_my_ysyy, "一生姻缘","https://zx.tengzhibb.com/yishenghunyin/index?channel=sw_fxqx_00002"))
                    webItems.add(MyItemModel(R.drawable.icon_my_qwphb, "气温排行榜", "https://waptianqi.2345.com/h5/rank/index.html?source=temperature"))
                    webItems.add(MyItemModel(R.drawable.icon_my_tflj, "台风路径","http://typhoon.nmc.cn/mobile.html"))
                    webItems.add(MyItemModel(R.drawable.icon_my_lstq, "历史天气", "https://m.tianqi.com/lishi/"))
                    webItems.add(MyItemModel(R.drawable.icon_my_kqphb, "空气排行榜","https://waptianqi.2345.com/h5/rank/index.html?source=air"))
                    // This second group has an empty title; it holds only web-address targets.
                    itemList.add(MyItemListModel("", webItems, false))
                } else {
                    if (ProjectConfig.config.isShowDivination) {
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_jrjq,
                                "节日节气",
                                "com.jallenia.calendar.ui.calendar.activity.FestivalAndSolarTermActivity"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_zrcx,
                                "择日查询",
                                "com.jallenia.calendar.ui.almanac.activity.TabooActivity"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_scyj,
                                "时辰宜忌",
                                "com.jallenia.calendar.ui.almanac.activity.TimeAvoidDetailsActivity"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_hdxlq,
                                "黄大仙灵签",
                                "com.jallenia.calendar.ui.calendar.activity.SmartLotActivity"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_jslp,
                                "吉神罗盘",
                                "com.jallenia.calendar.ui.almanac.activity.NewCompassActivity"
                            )
                        )
                        itemList.add(MyItemListModel("我的工具", toolItems, false))

                        webItems.add(
                            MyItemModel(
                                com.jallenia.base.R.drawable.icon_my_hnys,
                                "虎年运势",
                                "https://wf.siouc.cn/bdnewmllniunianyuncheng/index?channel=sw_fxqx_00002"
                            )
                        )
                        webItems.add(
                            MyItemModel(
                                com.jallenia.base.R.drawable.icon_my_bzhh,
                                "八字合婚",
                                "https://zx.tengzhibb.com/bazihehun/index?channel=sw_fxqx_00002"
                            )
                        )
                        webItems.add(
                            MyItemModel(
                                com.jallenia.base.R.drawable.icon_my_ysyy,
                                "一生姻缘",
                                "https://zx.tengzhibb.com/yishenghunyin/index?channel=sw_fxqx_00002"
                            )
                        )
                        webItems.add(
                            MyItemModel(
                                R.drawable.icon_my_qwphb,
                                "气温排行榜",
                                "https://waptianqi.2345.com/h5/rank/index.html?source=temperature"
                            )
                        )
                        webItems.add(
                            MyItemModel(
                                R.drawable.icon_my_tflj,
                                "台风路径",
                                "http://typhoon.nmc.cn/mobile.html"
                            )
                        )
                        webItems.add(
                            MyItemModel(
                                R.drawable.icon_my_lstq,
                                "历史天气",
                                "https://m.tianqi.com/lishi/"
                            )
                        )
                        webItems.add(
                            MyItemModel(
                                R.drawable.icon_my_kqphb,
                                "空气排行榜",
                                "https://waptianqi.2345.com/h5/rank/index.html?source=air"
                            )
                        )
                        itemList.add(MyItemListModel("", webItems, false))
                    } else {
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_jrjq,
                                "节日节气",
                                "com.jallenia.calendar.ui.calendar.activity.FestivalAndSolarTermActivity"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_qwphb,
                                "气温排行榜",
                                "https://waptianqi.2345.com/h5/rank/index.html?source=temperature"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_kqphb,
                                "空气排行榜",
                                "https://waptianqi.2345.com/h5/rank/index.html?source=air"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_tflj,
                                "台风路径",
                                "http://typhoon.nmc.cn/mobile.html"
                            )
                        )
                        toolItems.add(
                            MyItemModel(
                                R.drawable.icon_my_lstq,
                                "历史天气",
                                "https://m.tianqi.com/lishi/"
                            )
                        )
                        itemList.add(MyItemListModel("我的工具", toolItems, false))
                    }
                }
                // A new list is built on every call, so observers always receive a fresh instance
                // rather than a mutated one.
                itemList
            }
            // Calls overlap if invoked repeatedly; whichever coroutine finishes last sets the
            // value.
            mutableItemList.value = ret.await()
        }
    }

    /**
     * Fetches membership info with an empty parameter map and publishes it; despite the name, no
     * list is built here.
     */
    fun doGetComboList() {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                val requestParams = HashMap<String, String>()
                execute { api.doCalendarMemberInfo(requestParams) }
            }.await()
            // Only a Success updates UserInfoManager, so a failed fetch leaves the previously
            // stored member info there while vipInfo becomes null.
            if (ret is Result.Success) {
                mutableVipInfo.value = ret.data
                UserInfoManager.updateMemberInfo(ret.data)
            } else {
                mutableVipInfo.value = null
            }
        }

    }

    /**
     * Exchanges a WeChat authorization code for a login, sending the device id and the channel
     * from ChannelManager with it.
     */
    fun loginByWeChat(code: String) {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                val requestParams = HashMap<String, String>()
                requestParams["code"] = code
                requestParams["deviceId"] = UserInfoManager.deviceId
                requestParams["realChannel"] = ChannelManager.getRealChannel()
                execute { api.doBindWechat(requestParams) }
            }.await()
            if (ret is Result.Success) {
                // The login is stored before the event is posted and the state is set, so anything
                // reading UserInfoManager in response already sees the new account.
                UserInfoManager.loginSuccess(ret.data)
                // The WeChat flow posts LoginEvent with 0, while the one-click flow posts 3, so
                // subscribers can tell the two apart.
                EventBus.getDefault().post(LoginEvent(0))
                mutableLoginState.value = true
            } else if (ret is Result.Failure) {
                mutableLoginState.value = false
                ToastUtil.showShort(ret.errorMsg)
            } else if (ret is Result.Error) {
                mutableLoginState.value = false
                // A throwable with a null message is logged as an empty string.
                LogUtil.d("Error", ret.throwable.message ?: "")
                ToastUtil.showShort("数据出现点问题")
            }
        }
    }

    fun getUserProfile(): LiveData<UserProfileModel> {
        return userProfile
    }

    /**
     * Logs in with a one-click access token. The callback runs only after a Success, once the
     * login is stored, the event is posted and the state is true; a Failure or Error never invokes
     * it.
     */
    fun doOneClickLogin(accessToken: String, callBack: () -> Unit) {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                val requestParams = HashMap<String, String>()
                requestParams["accessToken"] = accessToken
                execute { api.doMobileCodeLogin(requestParams) }
            }.await()
            // Apart from the request fields, the event code and the callback, the result handling
            // matches loginByWeChat.
            if (ret is Result.Success) {
                UserInfoManager.loginSuccess(ret.data)
                EventBus.getDefault().post(LoginEvent(3))
                mutableLoginState.value = true
                callBack.invoke()
            } else if (ret is Result.Failure) {
                mutableLoginState.value = false
                ToastUtil.showShort(ret.errorMsg)
            } else if (ret is Result.Error) {
                mutableLoginState.value = false
                LogUtil.d("Error", ret.throwable.message ?: "")
                ToastUtil.showShort("数据出现点问题")
            }
        }
    }

    /**
     * Shared by both login flows, so an observer cannot tell from this value alone which flow
     * produced it.
     */
    fun getLoginState(): LiveData<Boolean> {
        return loginState
    }

    /**
     * The list is typed as mutable, but changing it in place does not notify observers; only
     * assigning a new value does.
     */
    fun getItemList(): LiveData<MutableList<MyItemListModel>> {
        return itemList
    }


    /**
     * Emits null after a failed fetch, so observers must handle a missing VipInfoBean.
     */
    fun getVipInfo(): LiveData<VipInfoBean?> {
        return vipInfo
    }
}
