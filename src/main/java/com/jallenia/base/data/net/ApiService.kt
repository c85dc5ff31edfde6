/*
 * Retrofit builds these calls: each posts its map as form fields to a path under the base URL and
 * suspends until the answer is parsed into a BaseResponse. A non-2xx HTTP status or a parse error
 * is thrown rather than returned, and execute turns it into Result.Error; a parsed answer whose
 * code is not 200 becomes Result.Failure.
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.bean.ConstellationMatchingBean
import com.jallenia.base.data.bean.ConstellationPairingBean
import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.FortyWeatherBean
import com.jallenia.base.data.bean.HolidayArrangementData
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.base.data.bean.LoginInfoModel
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.SpiritualSwaData
import com.jallenia.base.data.bean.TodayInHistoryData
import com.jallenia.base.data.bean.TrafficRestrictionResult
import com.jallenia.base.data.bean.UserInfoBean
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.data.bean.VipPayAliBean
import com.jallenia.base.data.bean.VipPayWechatBean
import com.jallenia.base.data.bean.WeatherAlertBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.model.Place
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's API: every call posts its parameters as a form and answers a [BaseResponse].
 */
interface ApiService {

    /**
     * Answers a login session; its token reaches later request headers only once UserInfoManager
     * holds it.
     */
    @FormUrlEncoded
    @POST("api/user/tourist")
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * Answers a LoginInfoModel, as the login calls do.
     */
    @FormUrlEncoded
    @POST("api/user/cancel")
    suspend fun cancelLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * Answers a whole login, token included, not just the account.
     */
    @FormUrlEncoded
    @POST("api/user/wechat")
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * Answers a LoginInfoModel, the same shape as the other login calls.
     */
    @FormUrlEncoded
    @POST("api/user/oneClick")
    suspend fun doMobileCodeLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * In the answer, memberExceedTime may be null.
     */
    @FormUrlEncoded
    @POST("api/user/passwordLogin")
    suspend fun doPasswordLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * data is Any?, so success carries nothing to use; only code and msg count.
     */
    @FormUrlEncoded
    @POST("api/user/smsCode")
    suspend fun doSendSmsCode(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * Answers a login session, as the other login calls do.
     */
    @FormUrlEncoded
    @POST("api/user/smsLogin")
    suspend fun doSmsLogin(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * Also answers a full login.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    suspend fun doRegister(@FieldMap params: HashMap<String, String>): BaseResponse<LoginInfoModel>

    /**
     * Nothing usable comes back: onSuccess gets whatever data holds, which may be null.
     */
    @FormUrlEncoded
    @POST("api/user/resetPassword")
    suspend fun doResetPassword(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * As with the reset call, only the code tells success.
     */
    @FormUrlEncoded
    @POST("api/user/setPassword")
    suspend fun doSetPassword(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * Answers a UserInfoBean, with a default for every field.
     */
    @FormUrlEncoded
    @POST("api/user/info")
    suspend fun doGetUserInfo(@FieldMap params: HashMap<String, String>): BaseResponse<UserInfoBean>

    /**
     * Answers a UserInfoBean, as the info call does.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    suspend fun doUpdateUserInfo(@FieldMap params: HashMap<String, String>): BaseResponse<UserInfoBean>

    /**
     * Also answers a UserInfoBean, which carries mobile.
     */
    @FormUrlEncoded
    @POST("api/user/changePhone")
    suspend fun doChangePhone(@FieldMap params: HashMap<String, String>): BaseResponse<UserInfoBean>

    /**
     * Nothing usable comes back; a refusal's msg is shown by the request helper's toast.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    suspend fun doFeedback(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * priceList may be null, so check it before listing packages.
     */
    @FormUrlEncoded
    @POST("api/member/info")
    suspend fun doCalendarMemberInfo(@FieldMap params: HashMap<String, String>): BaseResponse<VipInfoBean>

    /**
     * The answer holds WeChat Pay request fields; a finished payment is reported through
     * WXEntryActivity's onResp, not by this call.
     */
    @FormUrlEncoded
    @POST("api/member/wechatOrder")
    suspend fun doCalendarPurchaseMember(@FieldMap params: HashMap<String, String>): BaseResponse<VipPayWechatBean>

    /**
     * Answers just an order string, empty by default.
     */
    @FormUrlEncoded
    @POST("api/member/alipayOrder")
    suspend fun doVipAlipayBuyVip(@FieldMap params: HashMap<String, String>): BaseResponse<VipPayAliBean>

    /**
     * Answers one day's label together with its events.
     */
    @FormUrlEncoded
    @POST("api/history/today")
    suspend fun doTodayInHistory(@FieldMap params: HashMap<String, String>): BaseResponse<TodayInHistoryData>

    /**
     * A list of Place nodes, any of whose fields may be null.
     */
    @FormUrlEncoded
    @POST("api/city/children")
    suspend fun doCityList(@FieldMap params: HashMap<String, String>): BaseResponse<List<Place>>

    /**
     * In the answer, qianshi still needs parsing from JSON into lines.
     */
    @FormUrlEncoded
    @POST("api/lot/draw")
    suspend fun doDrawLot(@FieldMap params: HashMap<String, String>): BaseResponse<SpiritualSwaData>

    /**
     * The draws come in the order the server sends them; nothing here sorts them.
     */
    @FormUrlEncoded
    @POST("api/lot/records")
    suspend fun doLotRecords(@FieldMap params: HashMap<String, String>): BaseResponse<List<SpiritualSwaData>>

    /**
     * Answers one draw, shaped like the answer of doDrawLot.
     */
    @FormUrlEncoded
    @POST("api/lot/details")
    suspend fun doLotDetails(@FieldMap params: HashMap<String, String>): BaseResponse<SpiritualSwaData>

    /**
     * Answers one year, the type that YearByHoliday also names.
     */
    @FormUrlEncoded
    @POST("api/holiday/year")
    suspend fun doHolidayArrangement(@FieldMap params: HashMap<String, String>): BaseResponse<HolidayArrangementData>

    /**
     * timeSlot is the only var field of the answer.
     */
    @FormUrlEncoded
    @POST("api/clockIn/info")
    suspend fun doClockInInfo(@FieldMap params: HashMap<String, String>): BaseResponse<ClockInInfoBean>

    /**
     * Answers the slot state in the same shape as doClockInInfo.
     */
    @FormUrlEncoded
    @POST("api/clockIn/clock")
    suspend fun doClockIn(@FieldMap params: HashMap<String, String>): BaseResponse<ClockInInfoBean>

    /**
     * Answers four scores and the texts for the pair.
     */
    @FormUrlEncoded
    @POST("api/constellation/matching")
    suspend fun doConstellationMatching(@FieldMap params: HashMap<String, String>): BaseResponse<ConstellationMatchingBean>

    /**
     * Answers the earlier pairings as a list.
     */
    @FormUrlEncoded
    @POST("api/constellation/pairings")
    suspend fun doConstellationPairings(@FieldMap params: HashMap<String, String>): BaseResponse<List<ConstellationPairingBean>>

    /**
     * Answers the whole home feed in one HomeWeatherTotalData.
     */
    @FormUrlEncoded
    @POST("api/weather/home")
    suspend fun doHomeWeather(@FieldMap params: HashMap<String, String>): BaseResponse<HomeWeatherTotalData>

    /**
     * Answers one day's detail: the inner item type, not the list wrapper.
     */
    @FormUrlEncoded
    @POST("api/weather/day")
    suspend fun doWeatherDay(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>

    /**
     * Answers one life index with its sub-indices.
     */
    @FormUrlEncoded
    @POST("api/weather/life")
    suspend fun doLifeIndex(@FieldMap params: HashMap<String, String>): BaseResponse<LifeIndexDetailBean>

    /**
     * Answers the forty-day list.
     */
    @FormUrlEncoded
    @POST("api/weather/forty")
    suspend fun doFortyWeather(@FieldMap params: HashMap<String, String>): BaseResponse<FortyWeatherBean>

    /**
     * Answers only the trend counts, the type that HomeWeatherTotalData also holds.
     */
    @FormUrlEncoded
    @POST("api/weather/fortyTrend")
    suspend fun doFortyTrend(@FieldMap params: HashMap<String, String>): BaseResponse<FortyDayTrendBean>

    /**
     * Each alert in the list has a title and a description.
     */
    @FormUrlEncoded
    @POST("api/weather/alerts")
    suspend fun doWeatherAlerts(@FieldMap params: HashMap<String, String>): BaseResponse<List<WeatherAlertBean>>

    /**
     * Answers places as ItemAddressBean, the type the weather part uses for places.
     */
    @FormUrlEncoded
    @POST("api/city/search")
    suspend fun doCitySearch(@FieldMap params: HashMap<String, String>): BaseResponse<List<MyAddressBean.ItemAddressBean>>

    /**
     * Answers a city's limits day by day.
     */
    @FormUrlEncoded
    @POST("api/restriction/city")
    suspend fun doTrafficRestriction(@FieldMap params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult>
}
