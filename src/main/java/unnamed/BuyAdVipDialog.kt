/*
 * A bottom-sheet dialog that sells an ad-free membership: it loads the member packages, shows the
 * price of the selected one and lets the user pay with WeChat or Alipay, or log in with WeChat
 * first. Every coroutine it starts runs in the host activity's lifecycleScope and is kept in jobs
 * so that dismiss can cancel them, and dismiss also unregisters the dialog from EventBus. A WeChat
 * payment or login finishes outside the dialog and comes back as a WechatResultEvent. An Alipay
 * payment returns its result inline. Either way, a successful payment ends in loadMemberInfo,
 * which checks the membership status again on the server.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.jallenia.ad.startover.AdInit
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.LoginInfoModel
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.data.bean.VipPayAliBean
import com.jallenia.base.data.bean.VipPayWechatBean
import com.jallenia.base.data.net.getApi
import com.jallenia.base.extension.safeToBigDecimal
import com.jallenia.base.extension.setGone
import com.jallenia.base.extension.setInVisibility
import com.jallenia.base.extension.setVisibility
import com.jallenia.base.extension.stripZeros
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.NavigationBarUtils
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.DialogAdVipBinding
import com.jallenia.calendar.ui.my.adapter.VipComboDialogAdapter
import com.jallenia.calendar.ui.my.adapter.VipPayDialogAdapter
import com.jallenia.calendar.ui.my.adapter.VipPayModel
import com.jallenia.calendar.ui.web.WebViewActivity
import com.jallenia.calendar.view.decoration.GridSpacingItemDecoration
import com.cstscalendar.fish.R
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Calendar
import java.util.HashMap

@SuppressLint("SetTextI18n")
class BuyAdVipDialog private constructor(activity: FragmentActivity) :
    Dialog(activity, R.style.ADVipDialogStyle) {

    /**
     * The activity is held weakly, so each use re-reads it and stops quietly once it has been
     * collected.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * This stays null if the activity was already gone when onCreate ran, so every later use goes
     * through safe calls.
     */
    private var binding: DialogAdVipBinding? = null
    /**
     * The selected item of comboAdapter drives both the price shown and the memberType sent when
     * buying.
     */
    private val comboAdapter by lazy { VipComboDialogAdapter() }
    private val payAdapter by lazy { VipPayDialogAdapter() }

    /**
     * Every coroutine launched by the dialog is added here and cancelled together in dismiss.
     * Nothing is ever removed, so the list only grows while the dialog is open.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * The constructor is private, so this is the only way to create and show the dialog.
     */
    class Launcher(private val activity: FragmentActivity) {
        fun show() {
            BuyAdVipDialog(activity).show()
        }
    }

    /**
     * After a login, a non-member is sent straight on to payment by simulating a tap on the pay
     * button, while an existing member just sees the dialog close.
     */
    private fun clickBuyOrDismiss() {
        if (ProjectConfig.config.isNotMember()) {
            binding?.btPay?.performClick()
        } else {
            dismiss()
        }
    }

    /**
     * This re-queries the membership after a payment reports success. Only isMember == 1 counts as
     * confirmed; any other value just tells the user to check again later.
     */
    private fun loadMemberInfo() {
        val activity = activityRef.get() ?: return
        jobs += activity.lifecycleScope.launch {
            LoadingUtils.showLoadingDialog(activity, "查询中...")
            runCatching {
                // The query waits one second first, which gives the server time to record the
                // payment before the status is read.
                delay(1000L)
                val params = HashMap<String, String>()
                val memberResp = getApi().doCalendarMemberInfo(params)
                when (memberResp.code) {
                    200 -> {
                        (memberResp.data as VipInfoBean).let {
                            if (1 == it.isMember) {
                                UserInfoManager.updateMemberInfo(it)
                                EventBus.getDefault().post(RefreshVipEvent(false))
                                PayResultDialog.show(activity, "免广告会员使用权")
                            } else {
                                ToastUtil.showShort("支付可能稍有延迟，请稍后查询")
                            }
                        }
                    }

                    else -> {
                        ToastUtil.showShort(memberResp.msg)
                    }
                }
            }
            // runCatching swallows network and cast failures, so the loading dialog is closed and
            // the dialog dismissed whatever the outcome.
            LoadingUtils.closeDialog()
            dismiss()
        }
    }

    /**
     * This fills in the discount label and the pay button for one package, then refreshes the
     * login-dependent views.
     */
    private fun bindPackagePrice(
        tvDiscount: AppCompatTextView,
        btPay: AppCompatTextView,
        ivp: VipInfoBean.ItemVipPackage,
    ) {
        // A null price or fakePrice is treated as the string "0" before conversion.
        val priceBigDecimal = (ivp.price ?: "0").safeToBigDecimal()
        val fakePriceBigDecimal = (ivp.fakePrice ?: "0").safeToBigDecimal()
        // For example, with price "68" and fakePrice "98" the discount is 30. The label then reads
        // 已优惠30元 and the button shows 68 with a struck-through 98.
        val discount = fakePriceBigDecimal.subtract(priceBigDecimal)

        // The saving label is shown only to logged-in users and only for a positive discount. The
        // struck-through price below needs only the positive discount.
        if (discount > BigDecimal.ZERO && UserInfoManager.isLogin()) {
            tvDiscount.text = "已优惠$discount" + "元"
            setVisibility(tvDiscount)
        } else {
            setGone(tvDiscount)
        }

        // The button reads 开通 for non-members and 续费 for members. The label and the price get
        // separate text sizes.
        btPay.text = SpanHelper.build {
            append(
                "立即" + (if (ProjectConfig.config.isNotMember()) {
                    "开通"
                } else {
                    "续费"
                }) + "   ¥"
            ) {
                size(ResourceUtil.sp(14))
            }
            append(priceBigDecimal.stripZeros()) {
                size(ResourceUtil.sp(16))
            }
            if (discount > BigDecimal.ZERO) {
                appendText("   ")
                append(fakePriceBigDecimal.stripZeros()) {
                    textDecoration("line-through")
                    size(ResourceUtil.sp(10))
                }
            }
        }.toCharSequence()
        // Calling this here keeps the login group, the temporary-ad entry and the expiry text in
        // step each time a package is bound.
        updateLoginViews()
    }

    /**
     * Not logged in: the login button is shown instead of the login group. Logged in: the
     * temporary-ad entry is shown only to non-members, and the expiry text only to members who are
     * not permanent members.
     */
    private fun updateLoginViews() {
        binding?.apply {
            if (UserInfoManager.isLogin()) {
                setVisibility(groupLogin)
                setInVisibility(btLogin)
                if (ProjectConfig.config.isNotMember()) {
                    setVisibility(tvTempAd)
                    // Non-members get an empty expiry line, which clears any text left from an
                    // earlier state.
                    tvExpire.text = ""
                } else {
                    setGone(tvTempAd)
                    if (!UserInfoManager.isForeverVip()) {
                        val calendar = Calendar.getInstance().apply {
                            // expireTime is stored in seconds, so it is multiplied by 1000 to get
                            // the millisecond time that Calendar needs.
                            timeInMillis = UserInfoManager.expireTime.toLong() * 1000L
                        }
                        val nowTime = Calendar.getInstance().timeInMillis / 1000L
                        // Integer division truncates, so 2.5 days of remaining seconds (216000)
                        // shows as 2 days. An expiry already in the past gives zero or a negative
                        // count.
                        val dayCount =
                            (UserInfoManager.expireTime.toLong() - nowTime) / (3600L * 24L)
                        tvExpire.text = SpanHelper.build {
                            appendText("您的免广告VIP有效期至")
                            append(calendar.time.toDateString() + "," + dayCount + "天后过期") {
                                color(Color.parseColor("#FFD32D25"))
                            }
                        }.toCharSequence()
                    }
                }
            } else {
                setInVisibility(groupLogin)
                setVisibility(btLogin)
                setVisibility(tvTempAd)
            }
        }
    }

    /**
     * The dialog is unregistered and its jobs are cancelled before the window closes, so no event
     * or coroutine touches the views afterwards.
     */
    override fun dismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        jobs.forEach { it.cancel() }
        super.dismiss()
    }

    /**
     * The content is built only if the activity is still alive, but EventBus registration at the
     * end happens either way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activityRef.get()
        if (activity != null) {
            binding = DialogAdVipBinding.inflate(activity.layoutInflater)
            val currentNavigationBarHeight = NavigationBarUtils.getCurrentNavigationBarHeight(activity)
            binding?.apply {
                btClose.setOnClickListener {
                    dismiss()
                }
                // Bottom padding equal to the navigation bar height keeps the content above the
                // bar while the window sits at the bottom of the screen.
                rootLayout.setPadding(0, 0, 0, currentNavigationBarHeight)
                comboList.apply {
                    layoutManager = GridLayoutManager(activity, 3)
                    addItemDecoration(GridSpacingItemDecoration(3, ResourceUtil.dp(5)))
                    adapter = comboAdapter
                }
                // A tap outside the loaded data is ignored. Otherwise the selection moves and the
                // price views are rebound to that package.
                comboAdapter.setOnItemClickListener { _, _, position ->
                    val ivp = comboAdapter.data.getOrNull(position)
                    if (ivp != null) {
                        comboAdapter.setSelectedPosition(position)
                        bindPackagePrice(tvDiscount, btPay, ivp)
                    }
                }

                payList.apply {
                    layoutManager = GridLayoutManager(activity, 2)
                    adapter = payAdapter
                }

                payAdapter.setOnItemClickListener { _, _, position ->
                    payAdapter.setSelectedPosition(position)
                }

                // The pay methods are fixed. Their type values, 1 for WeChat and 0 for Alipay,
                // pick the branch taken in the pay click handler.
                payAdapter.setList(
                    listOf(
                        VipPayModel(R.drawable.icon_pay_weixin, "微信支付", 1),
                        VipPayModel(R.drawable.icon_pay_zhifub, "支付宝支付", 0),
                    )
                )

                // The pay handler needs an AdBaseActivity, because payActivity() supplies the
                // activity for Alipay's PayTask. With any other activity the tap does nothing.
                btPay.setOnClickListener {
                    val adActivity = activityRef.get() as? AdBaseActivity<*, *> ?: return@setOnClickListener
                    // If the user is not logged in, or the packages have not loaded, a tap closes
                    // the dialog and starts a WeChat login tagged AD_VIP_DIALOG_LOGIN instead of
                    // paying.
                    if (!UserInfoManager.isLogin() || comboAdapter.data.isEmpty()) {
                        dismiss()
                        WechatHelper(activity).login("AD_VIP_DIALOG_LOGIN")
                        return@setOnClickListener
                    }
                    jobs += activity.lifecycleScope.launch {
                        val params = HashMap<String, String>()
                        // The order is built from the selected package's type plus the locally
                        // stored OAID.
                        params["memberType"] = comboAdapter.getSelectedItem().type.toString()
                        params["oaid"] = AdInit.localOaid
                        when (payAdapter.selectedItem.type) {
                            1 -> {
                                // 微信支付
                                kotlin.runCatching {
                                    val payWechatBeanHttpResult =
                                        getApi().doCalendarPurchaseMember(params)
                                    when (payWechatBeanHttpResult.code) {
                                        200 -> {
                                            (payWechatBeanHttpResult.data as VipPayWechatBean).apply {
                                                val payReq = PayReq()
                                                payReq.appId = appId
                                                payReq.nonceStr = nonceStr
                                                payReq.packageValue = packageValue
                                                payReq.partnerId = partnerId
                                                payReq.prepayId = prepayId
                                                payReq.sign = sign
                                                payReq.timeStamp = timeStamp
                                                WechatHelper(activity).pay(payReq)
                                            }
                                        }

                                        else -> {
                                            ToastUtil.showShort(payWechatBeanHttpResult.msg)
                                        }
                                    }
                                }
                            }

                            0 -> {
                                // 支付宝支付
                                kotlin.runCatching {
                                    val payAliResult =
                                        getApi().doVipAlipayBuyVip(params)
                                    when (payAliResult.code) {
                                        200 -> {
                                            (payAliResult.data as VipPayAliBean).apply {
                                                // payV2 blocks until the Alipay flow ends, so it
                                                // runs on Dispatchers.IO, and the coroutine waits
                                                // for its result map.
                                                val aliResultDef = async(Dispatchers.IO) {
                                                    val payTask = PayTask(adActivity.payActivity())
                                                    payTask.payV2(orderString, true)
                                                }
                                                val aliResultMap = aliResultDef.await()
                                                LogUtil.d("支付宝支付结果", aliResultMap.toString())
                                                // Only a resultStatus of "9000" leads to the
                                                // membership re-check. Any other status shows the
                                                // memo text, or an empty toast if there is none.
                                                if ("9000" == (aliResultMap["resultStatus"] ?: "")) {
                                                    loadMemberInfo()
                                                } else {
                                                    ToastUtil.showShort(aliResultMap["memo"] ?: "")
                                                }
                                            }
                                        }

                                        else -> {
                                            ToastUtil.showShort(payAliResult.msg)
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }

                btLogin.setOnClickListener {
                    WechatHelper(activity).login("AD_VIP_DIALOG_LOGIN")
                }

                // The temporary ad-free option works only from an AdBaseActivity. Its callback
                // starts TempAdFreeManager and closes the dialog.
                tvTempAd.setOnClickListener {
                    (activity as? AdBaseActivity<*, *>)?.apply {
                        AdBannerHelper.show(
                            this,
                            false,
                            {
                                TempAdFreeManager.start()
                                dismiss()
                            }
                        )
                    }
                }

                tvServiceLink.setOnClickListener {
                    WebViewActivity.start(activity, ProjectJsonConfig.serviceLink)
                }

                // This sets the initial login-dependent visibility before any package data
                // arrives. Logged-out users also have the discount label hidden.
                if (UserInfoManager.isLogin()) {
                    setVisibility(groupLogin)
                    setInVisibility(btLogin)
                } else {
                    setInVisibility(groupLogin)
                    setGone(tvDiscount)
                    setVisibility(btLogin)
                }
                setContentView(root)
            }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            // The window is full-width, as tall as its content and anchored to the bottom, with a
            // bottom slide animation.
            window?.let {
                it.attributes = it.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    windowAnimations = com.jallenia.base.R.style.DialogBottomAnimation
                    gravity = Gravity.BOTTOM
                }
            }
            // This initial load fills the package list and binds the price of the adapter's
            // selected item. Failures are swallowed by runCatching, and the coroutine stops early
            // if binding is null.
            jobs += activity.lifecycleScope.launch {
                runCatching {
                    val params = HashMap<String, String>()
                    val memberResp = getApi().doCalendarMemberInfo(params)
                    when (memberResp.code) {
                        200 -> {
                            (memberResp.data as VipInfoBean).let {
                                // A null price list becomes an empty one, which leaves the pay
                                // button's default text and sends the next pay tap into the login
                                // path.
                                comboAdapter.setList((it.priceList ?: emptyList()).toMutableList())
                                if (comboAdapter.data.isNotEmpty()) {
                                    bindPackagePrice(
                                        binding?.tvDiscount ?: return@launch,
                                        binding?.btPay ?: return@launch,
                                        comboAdapter.getSelectedItem()
                                    )
                                }
                            }
                        }

                        else -> {
                            ToastUtil.showShort(memberResp.msg)
                        }
                    }
                }
            }
        }
        // The check avoids registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Both subscriber methods receive every WechatResultEvent. This one reacts only to type 3, the
     * payment result, by re-checking the membership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: WechatResultEvent) {
        when (messageEvent.type) {
            3 -> {
                //支付成功
                loadMemberInfo()
            }

            else -> {}
        }
    }

    /**
     * This one handles only type 1 events whose state matches the tag passed to WechatHelper.login
     * from this dialog. Logins started elsewhere are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEventMainThread(messageLoginEvent: WechatResultEvent) {
        when (messageLoginEvent.type) {
            1 -> {
                when (messageLoginEvent.state) {
                    "AD_VIP_DIALOG_LOGIN" -> {
                        val activity = activityRef.get() ?: return
                        jobs += activity.lifecycleScope.launch {
                            runCatching {
                                val params = HashMap<String, String>()
                                // The WeChat authorization code is exchanged on the server,
                                // together with the device id and channel, for the account's login
                                // info.
                                params["code"] = messageLoginEvent.code
                                params["deviceId"] = UserInfoManager.getDeviceId()
                                params["realChannel"] = ChannelManager.getRealChannel()
                                val bindWechatResp = getApi().doBindWechat(params)
                                when (bindWechatResp.code) {
                                    200 -> {
                                        (bindWechatResp.data as LoginInfoModel).apply {
                                            // Login is stored first, then LoginEvent(5) is posted,
                                            // so the refreshed views and clickBuyOrDismiss read
                                            // the logged-in state.
                                            UserInfoManager.loginSuccess(this)
                                            EventBus.getDefault().post(LoginEvent(5))
                                            updateLoginViews()
                                            clickBuyOrDismiss()
                                        }
                                    }

                                    else -> {
                                        ToastUtil.showShort(bindWechatResp.msg)
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
