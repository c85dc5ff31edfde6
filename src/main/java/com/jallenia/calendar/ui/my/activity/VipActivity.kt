/*
 * Shows the membership purchase screen: it requests plan and payment-method lists, lets the user
 * pick one of each, and starts payment through VipViewModel. The view model's LiveData drives the
 * UI through the observers in initDataObserver. The plan list sets the pay button text, and WeChat
 * parameters are wrapped into a PayReq. A PayEvent of type 3 triggers doPaySuccess, whose
 * vipStatus result refreshes the page. The agreed flag is toggled by the agreement icon and blocks
 * payment only when isRestrictedChannel is true.
 */
package com.jallenia.calendar.ui.my.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.config.AppInfo
import com.jallenia.base.extension.setGone
import com.jallenia.base.extension.setVisibility
import com.jallenia.base.manager.CommonManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityVipBinding
import com.jallenia.calendar.ui.my.adapter.VipComboAdapter
import com.jallenia.calendar.ui.my.adapter.VipPayAdapter
import com.jallenia.calendar.ui.my.viewmodel.VipViewModel
import com.jallenia.calendar.ui.web.WebViewActivity
import com.jallenia.calendar.view.decoration.GridSpacingItemDecoration
import com.cstscalendar.fish.R
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MemberHelper
import unnamed.PayEvent
import unnamed.PayResultDialog
import unnamed.RefreshVipEvent
import unnamed.ResourceUtil
import unnamed.WechatHelper

@SuppressLint("SetTextI18n")
class VipActivity : AdBaseActivity<VipViewModel, ActivityVipBinding>() {

    /**
     * Both adapters keep their own selected position, which doPay and the price text read through
     * getSelectedItem.
     */
    private val payAdapter: VipPayAdapter by lazy { VipPayAdapter() }
    private val comboAdapter: VipComboAdapter by lazy { VipComboAdapter() }
    /**
     * Starts false for each new activity instance and is consulted only on the restricted channel.
     */
    private var agreed = false

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun initDataObserver() {

        //观察套餐列表接口
        mViewModel.comboList.observe(this) { list ->
            comboAdapter.setList(list)
            // On a null or empty list the early return skips the listener below, so the one set in
            // initView stays active.
            if (list.isNullOrEmpty()) {
                mDataBinding.btPay.text = ""
                return@observe
            }
            // The text always uses the first plan's value, for example value 30 gives
            // "支付30元，立享特权"; tapping another plan changes it later.
            mDataBinding.btPay.text = "支付${list.first().value}元，立享特权"
            // Replaces the initView listener with one that performs the same agreement check.
            mDataBinding.btPay.setOnClickListener {
                if (isRestrictedChannel() && !agreed) {
                    ToastUtil.showShort("请先同意会员协议")
                    return@setOnClickListener
                }
                mViewModel.doPay(this, comboAdapter.getSelectedItem(), payAdapter.getSelectedItem())
            }
        }

        //观察支付列表接口
        mViewModel.payList.observe(this) { list ->
            payAdapter.setList(list)
        }

        //观察支付结果
        mViewModel.payResult.observe(this) { msg ->
            ToastUtil.showShort(msg)
        }

        //观察微信支付参数
        mViewModel.wechatPay.observe(this) { bean ->
            val req = PayReq()
            // Each field is copied one-to-one from the view model's bean into the WeChat SDK
            // request.
            req.appId = bean.appId
            req.nonceStr = bean.nonceStr
            req.packageValue = bean.packageValue
            req.partnerId = bean.partnerId
            req.prepayId = bean.prepayId
            req.sign = bean.sign
            req.timeStamp = bean.timeStamp
            // Payment status is queried later, when onEventMainThread receives a PayEvent of type
            // 3.
            WechatHelper(requireActivity()).pay(req)
        }

        //观察订单状态：已支付刷新数据
        mViewModel.vipStatus.observe(this) { success ->
            if (success) {
                EventBus.getDefault().post(RefreshVipEvent(false))
                // Called directly to rerun the username and avatar refresh after a successful
                // payment.
                onResume()
                // The notice comes from the currently selected plan, which may not be the first
                // one.
                PayResultDialog.show(
                    requireActivity(), comboAdapter.getSelectedItem().notice
                )
            } else {
                ToastUtil.showShort("支付可能稍有延迟，请稍后查询")
            }
        }

        //观察会员信息
        mViewModel.vipInfo.observe(this) { bean ->
            mDataBinding.groupVip.setGone()
            // Resets to the hidden, "未开通" state first, so a null bean leaves the page in that
            // default.
            mDataBinding.tvVipDesc.text = "未开通"

            if (null != bean && 1 == bean.isMember) {

                mDataBinding.groupVip.setVisibility()
                // memberType 4 is shown as permanent with no expiry date; every other member type
                // shows a date.
                if (4 == bean.memberType) {
                    mDataBinding.tvVipDesc.text = "永久会员"
                } else {
                    // A missing or non-numeric expiry time falls back to 0L before it is
                    // formatted.
                    val endTime = bean.memberExceedTime?.toLongOrNull() ?: 0L
                    mDataBinding.tvVipDesc.text =
                        "${CommonManager.SIMPLE_DATE_FORMAT_2.format(endTime)}到期"
                }
            } else if (null != bean) {
                // For non-members the group is shown only while MemberHelper.isPending() is true;
                // the text is "未开通" in both branches.
                if (MemberHelper.isPending()) {
                    mDataBinding.groupVip.setVisibility()
                    mDataBinding.tvVipDesc.text = "未开通"
                } else {
                    mDataBinding.groupVip.setGone()
                    mDataBinding.tvVipDesc.text = "未开通"
                }
            }
        }
    }

    override fun initView() {
        with(mDataBinding) {
            ivBack.setOnClickListener { onBackPressed() }
            // Without the icon there is no way to agree, which is why the agreement check is
            // limited to the restricted channel.
            if (isRestrictedChannel()) {
                ivAgreement.setVisibility()
            } else {
                ivAgreement.setGone()
            }
            //会员套餐
            recycleViewCombo.apply {
                // Nested scrolling is turned off so both lists scroll with their parent instead of
                // on their own.
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(this@VipActivity, 3)
                // Spacing uses the same span count of 3 as the grid, with a 5dp gap.
                addItemDecoration(GridSpacingItemDecoration(3, ResourceUtil.dp(5)))
                adapter = comboAdapter
            }
            // getOrNull ignores positions outside the data, so a stale click changes neither the
            // selection nor the price.
            comboAdapter.setOnItemClickListener { _, _, position ->
                comboAdapter.data.getOrNull(position)?.let { bean ->
                    comboAdapter.setSelectedPosition(position)
                    btPay.text = "支付${bean.value}元，立享特权"
                }
            }

            //支付渠道
            recycleViewPay.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@VipActivity)
                adapter = payAdapter
            }
            payAdapter.setOnItemClickListener { _, _, position ->
                payAdapter.data.getOrNull(position)?.let { bean ->
                    payAdapter.setSelectedPosition(position)
                }
            }

            tvAgreement.setOnClickListener {
                openWebPage(ProjectJsonConfig.memberLink)
            }
            // Active until the plan list first arrives non-empty, at which point the observer
            // replaces it.
            btPay.setOnClickListener {
                if (isRestrictedChannel() && !agreed) {
                    ToastUtil.showShort("请先同意会员协议")
                    return@setOnClickListener
                }
                mViewModel.doPay(this@VipActivity, comboAdapter.getSelectedItem(), payAdapter.getSelectedItem())
            }

            ivAgreement.setOnClickListener {
                if (agreed) {
                    // The icon is chosen from the old value of agreed, and the flag is flipped
                    // afterwards.
                    ivAgreement.setImageResource(R.drawable.icon_select_default)
                } else {
                    ivAgreement.setImageResource(R.drawable.ic_vip_agreement_select)
                }
                agreed = !agreed

            }

        }
    }

    override fun loadData() {
        super.loadData()
        // Both requests run in parallel; their results reach the UI only through the observers
        // above.
        mViewModel.doGetComboList()
        mViewModel.doGetPayList()
    }

    override fun getLayoutId(): Int = R.layout.activity_vip

    override fun regEvent() = true

    override fun isLightStatusBar() = true

    override fun isAdEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        // Refreshed on every resume so that a login made on another screen appears on return.
        super.onResume()
        with(mDataBinding) {
            if (UserInfoManager.isLogin()) {
                tvUsername.text = UserInfoManager.getNickname()
                Glide.with(requireActivity()).load(UserInfoManager.getAvatar()).into(ivAvatar)
            } else {
                tvUsername.text = "立即登录"
                Glide.with(requireActivity()).load(R.drawable.icon_default_avatar).into(ivAvatar)
            }
        }
    }

    /**
     * 监听支付事件，类型为3时查询支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PayEvent) {
        // Other event types are ignored; the query result arrives through the vipStatus observer.
        if(3 == event.type){
            mViewModel.doPaySuccess(requireActivity())
        }
    }

    private fun isRestrictedChannel(): Boolean {
        // Compares the channel reported by AppInfo with a fixed channel code.
        return AppInfo.getChannel() == "004"
    }

    /**
     * 跳转网页
     */
    private fun openWebPage(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        // WebViewActivity receives the URL under the "url" extra.
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
