/*
 * Loads membership pricing and status from the server, exposes them as LiveData, and runs a
 * purchase through either a server-issued WeChat order or the Alipay SDK. Each public do* method
 * launches on viewModelScope, does network or SDK work on Dispatchers.IO, and then writes results
 * back on the main dispatcher for observers. infoData is shared by doGetComboList and
 * doPaySuccess, and both also push the fetched info into UserInfoManager. A completed Alipay
 * payment leads into doPaySuccess, which re-reads member info and publishes vipStatus. The WeChat
 * branch only publishes the order bean through wechatPay.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.data.bean.VipPayAliBean
import com.jallenia.base.data.bean.VipPayWechatBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.ui.my.adapter.VipComboModel
import com.jallenia.calendar.ui.my.adapter.VipPayModel
import com.cstscalendar.fish.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Holds only combos whose type parses to 1..4 and is replaced as a whole on each successful
     * fetch.
     */
    private val comboListData = MutableLiveData<List<VipComboModel> >()
    val comboList : LiveData<List<VipComboModel> > = comboListData
    private val infoData = MutableLiveData<VipInfoBean>()
    val vipInfo : LiveData<VipInfoBean> = infoData
    /*
     * 获取支付方式
     **/
    private val payListData = MutableLiveData<List<VipPayModel>> ()
    val payList : LiveData<List<VipPayModel>> = payListData
    /**
     * Builds a fixed one-entry list with Alipay as type 0 instead of asking the server, so this
     * list never offers the type 1 WeChat branch of doPay.
     */
    fun doGetPayList(){
        viewModelScope.launch{
            //type 0支付宝  1微信
            val result = async(Dispatchers.IO) {
                  listOf(VipPayModel(R.drawable.icon_pay_zhifub,"支付宝支付",0))
            }.await()
            payListData.value = result
        }
    }
    /**
     * 获取充值金额
     ***/
    fun doGetComboList(){
        viewModelScope.launch{
            val result = async (Dispatchers.IO){
                val params = HashMap<String, String>()
                // Sends empty params, and doPaySuccess reuses the same member-info call.
                execute { api.doCalendarMemberInfo(params) }
            }.await()
            when (result) {
                is Result.Success -> {
                    result.data.run {
                        // infoData is set even when priceList is null, and in that case comboList
                        // becomes an empty list.
                        infoData .value = result.data
                        //更新缓存的会员信息
                        UserInfoManager.updateMemberInfo(result.data)
                        val models = mutableListOf<VipComboModel>()
                        priceList?.forEach {
                            // Non-numeric types and types outside 1..4 are dropped: "2" becomes a
                            // combo of type 2, while "0", "5" or "abc" are skipped. A null price
                            // still gets the ¥ prefix and shows as just "¥".
                            it.type?.toIntOrNull()?.let { it1 ->
                                if (it1 >0 && it1<=4){
                                    models.add(VipComboModel(it.desc?:"","¥${it.price?:""}", it1,it.notice?:"","限时优惠", it))
                                }
                            }
                        }
                        comboListData.value = models
                    }
                }
                is Result.Failure -> {
                    // On failure only the info is cleared to null, and comboList keeps its
                    // previous value.
                    infoData .value = null
                    ToastUtil.showShort(result.errorMsg)
                }
                is Result.Error -> {
                    infoData .value = null
                    LogUtil.d("Error", result.throwable.message ?: "")
                    ToastUtil.showShort("数据出现点问题")

                }
            }
        }
    }
    private val wechatData = MutableLiveData<VipPayWechatBean>()
    val wechatPay : LiveData<VipPayWechatBean> = wechatData
    private val payResultData = MutableLiveData<String>()
    val payResult : LiveData<String> = payResultData

    fun doPay(activity : AppCompatActivity,  vipComboModel: VipComboModel,
              vipPayModel: VipPayModel, ){
       viewModelScope.launch {
           // memberType is the type of the chosen combo, and both pay branches send these same
           // params.
           val params = hashMapOf<String, String>().apply {
               put("memberType", vipComboModel.type.toString())
               put("oaid", AdInit.getLocalOaid())
           }
           // A pay type other than 0 or 1 makes the launch do nothing.
           if (vipPayModel.type ==1){//微信
               val result = async(Dispatchers.IO) {
                   execute { api.doCalendarPurchaseMember(params)}
               }.await()
               when (result) {
                   is Result.Success -> {
                       wechatData.value = result.data
                   }
                   is Result.Failure -> {
                       ToastUtil.showShort(result.errorMsg)
                   }
                   is Result.Error -> {
                       LogUtil.d("Error", result.throwable.message ?: "")
                       ToastUtil.showShort("数据出现点问题")
                   }
               }
           }else if (vipPayModel.type == 0){//支付宝
               // This call is made directly rather than through execute, so exceptions are caught
               // here and return@launch ends the coroutine early.
               val result = try {
                   api.doVipAlipayBuyVip(params)
               } catch (e: Exception) {
                   LogUtil.d("Error", e.message ?: "")
                   ToastUtil.showShort("数据出现点问题")
                   return@launch
               }
               if (result.code == 200) {
                   result.data.let {
                       // payV2 blocks while the Alipay flow runs, so it runs on IO, and the
                       // returned map is read back on the main dispatcher.
                       val payResult = async(Dispatchers.IO) {
                           val aliPay = PayTask(activity);
                           aliPay.payV2(it.orderString, true)
                       }.await()
                       LogUtil.d("支付宝支付结果", payResult.toString())
                       // A missing resultStatus becomes an empty string, which takes the failure
                       // branch and shows memo.
                       val resultStatus = payResult["resultStatus"] ?:""
                       if ("9000" == resultStatus) {
                           // The activity passed to doPay also serves as the Context for the
                           // loading dialog in doPaySuccess.
                           doPaySuccess(activity)
                       } else {
                           // 判断resultStatus 为非"9000"则代表可能支付失败
                           ToastUtil.showShort(payResult["memo"] ?:"")
                       }
                   }
               }else{
                   ToastUtil.showShort(result.msg)
               }
           }
       }
    }

    /**
     * Only doPaySuccess sets this, to true when isMember equals 1.
     */
    private val vipStatusData = MutableLiveData<Boolean>()
    val vipStatus : LiveData<Boolean> = vipStatusData


    fun doPaySuccess(context: Context){
        viewModelScope.launch {
            LoadingUtils.showLoadingDialog(context,"查询中...")
            val result = async(Dispatchers.IO) {
                // The query starts at least half a second after the payment result arrives.
                delay(500)
                val params = HashMap<String, String>()
                execute { api.doCalendarMemberInfo(params) }
            }
            val aa = result.await()
            // The dialog is closed before the result is inspected, so the failure and error
            // branches do not close it themselves.
            LoadingUtils.closeDialog()
            when (aa) {
                is Result.Success -> {
                    infoData .value = aa.data
                    UserInfoManager.updateMemberInfo(aa.data)
                    vipStatusData .value = aa.data.isMember == 1
                }
                is Result.Failure -> {
                    // On failure vipStatus keeps its previous value, and only the info is cleared.
                    infoData .value = null
                    ToastUtil.showShort(aa.errorMsg)
                }
                is Result.Error -> {
                    infoData .value = null
                    LogUtil.d("Error", aa.throwable.message ?: "")
                    ToastUtil.showShort("数据出现点问题")

                }
            }

        }
    }
}
