/*
 * Holds the app's configuration as one mutable data class. It covers the ad display mode, the ad
 * and auto-withdraw intervals in seconds, withdraw items, new-user gift text, and the idiom and
 * quiz rewards, each with a standard tier and three extra tiers. Every property has a default, so
 * the class can be built with no arguments and then filled in.
 */
package com.jallenia.base.data.bean

import java.util.ArrayList

data class AppConfigBean(
    /**
     * 非广告效果//1：广告后台都展示  2：只展示广告配置参数的广告
     */
    var advertising: Int = 1,

    var earnCustomerSeconds: Long = 0L,


    var withdrawParams: ArrayList<WithDrawItem> = ArrayList(),

    /**
     * 插屏广告和激励广告下一次弹出的时间间隔，单位秒
     */
    var nextInsertDelaySeconds: Int = 10 * 60,

    /**
     * 信息流广告下一次展示的时间间隔，单位秒
     */
    var nextInfoDelaySeconds: Int = 100 * 60,


    /**
     * 自动提现间隔，单位秒
     */
    var withdrawDelaySeconds: Int = 10 * 60,


    /**
     * 新手红包
     */
    var newGiftMoney: String = "",


    /**
     * 40天天气广告间隔，单位秒
     */
    var fortyWeatherSeconds: Int = 60 * 60 * 24,

    /**
     * 成语标准奖励
     */
    var idiomStandardPoint: Int = 200,
    /**
     * 成语第一档奖励
     */
    var idiomExtraOnePoint: Int = 2000,
    /**
     * 成语第二档奖励
     */
    var idiomExtraTwoPoint: Int = 5000,
    /**
     * 成语第三档奖励
     */
    var idiomExtraThreePoint: Int = 10000,

    /**
     * 答题标准奖励
     */
    var answerStandardPoint: Int = 200,
    /**
     * 答题第一档奖励
     */
    var answerExtraOnePoint: Int = 2000,
    /**
     * 答题第二档奖励
     */
    var answerExtraTwoPoint: Int = 5000,
    /**
     * 答题第三档奖励
     */
    var answerExtraThreePoint: Int = 10000,
    /**
     * 成语日周和周赛每日限制
     */
    var idiomDailyLimit: Int = 20,
    /**
     * 成语周赛额外题目类型的奖励
     */
    var idiomExtraRewardParams: ArrayList<IdiomExtraRewardParams> = ArrayList(),
){
    /**
     * Pairs a point reward with a count of successful guesses; both are mutable and start at 0.
     */
    class IdiomExtraRewardParams{
        var rewardPoint = 0
        var successGuessNum = 0
    }

    /**
     * Companion values are shared by every instance; id stays null until something assigns it.
     */
    companion object{
        var id: String? = null
        @JvmField
        val weiXinID: String? = "YOUR_WECHAT_APP_ID"
    }
}
