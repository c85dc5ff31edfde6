/*
 * Builds the "my" account screen: login state, profile and membership header, tool list, a
 * today-in-history card, links to settings, legal pages, feedback and a contact dialog, plus a
 * feed ad slot. Data flows one way: lazyLoadData and onResume ask MyViewModel and a
 * CalendarViewModel2 to load, and the observers registered in initDataObserver write the results
 * into the bound views. initView wires the clicks and prepares the one-key login page, setting its
 * UI config and then adding a custom view with other login options. EventBus subscribers react to
 * ad switching, page selection and a login code by loading or clearing the ad or logging in.
 */
package com.jallenia.calendar.ui.my.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.TodayInHistoryData
import com.jallenia.base.extension.getResDrawable
import com.jallenia.base.extension.setGone
import com.jallenia.base.extension.setVisibility
import com.jallenia.base.manager.CommonManager
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentMyBinding
import com.jallenia.calendar.ui.calendar.activity.TodayInHistoryActivity
import com.jallenia.calendar.ui.calendar.viewmodel.CalendarViewModel2
import com.jallenia.calendar.ui.login.activity.SmsLoginActivity
import com.jallenia.calendar.ui.my.activity.EditProfileActivity
import com.jallenia.calendar.ui.my.activity.FeedbackActivity
import com.jallenia.calendar.ui.my.activity.MoreToolsActivity
import com.jallenia.calendar.ui.my.activity.SettingActivity
import com.jallenia.calendar.ui.my.activity.VipActivity
import com.jallenia.calendar.ui.my.adapter.MyAdapter
import com.jallenia.calendar.ui.my.adapter.MyItemListModel
import com.jallenia.calendar.ui.my.adapter.MyItemModel
import com.jallenia.calendar.ui.my.viewmodel.MyViewModel
import com.jallenia.calendar.ui.web.WebViewActivity
import com.cstscalendar.fish.R
import com.didichuxing.doraemonkit.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdSwitchEvent
import unnamed.CodeEvent
import unnamed.LoginHelper
import unnamed.LoginNavigator
import unnamed.MainEvent
import unnamed.MemberChecker
import unnamed.MyItemClickListener
import unnamed.PageSelectEvent
import unnamed.ResourceUtil
import unnamed.ScreenUtil
import unnamed.appendSpan
import unnamed.buildSpan
import unnamed.resColor
import unnamed.styledSpan

/**
 * Also acts as the click listener for MyAdapter, which is built with this fragment and reports
 * taps back to onItemClick and onMoreToolsClick.
 */
class MyFragment : AdBaseLazyFragment<MyViewModel, FragmentMyBinding>(), MyItemClickListener {

    private var feedAd: TTFeedAd? = null

    /**
     * Created directly rather than through a provider, so it lives and dies with this fragment
     * instance; only its todayHistory data and loadTodayInHistory are used here.
     */
    private val calendarViewModel = CalendarViewModel2()

    /**
     * The schema decides the target: text starting with "com", such as "com.example.FooActivity",
     * is loaded as a class and started as an activity; anything else, such as a web address, is
     * opened in WebViewActivity.
     */
    override fun onItemClick(model: MyItemModel) {
        if (model.schema.startsWith("com")) {
            try {
                // Any error from resolving or starting the class is caught and dropped, so the tap
                // then has no effect.
                startActivity(Intent(requireActivity(), Class.forName(model.schema)))
            } catch (e: Throwable) {
            }
        } else {
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("url", model.schema)
            startActivity(intent)
        }
    }

    /**
     * The model is not read; every group's "more" tap opens the same MoreToolsActivity.
     */
    override fun onMoreToolsClick(model: MyItemListModel) {
        startActivity(Intent(requireActivity(), MoreToolsActivity::class.java))
    }

    override fun getLayoutId() = R.layout.fragment_my

    override fun initDataObserver() {
        // Fires on every profile reload; Glide shows the default avatar when avatarUrl fails to
        // load.
        mViewModel.getUserProfile().observe(this) {
            mDataBinding.apply {
                usernameText.text = it.nickName
                Glide.with(this@MyFragment)
                    .load(it.avatarUrl)
                    .error(R.drawable.icon_default_avatar)
                    .into(avatarImage)
            }
        }
        mViewModel.getVipInfo().observe(this) {
            mDataBinding.apply {
                // The member row and welcome text are reset first, so a null or non-member result
                // does not leave the previous membership state on screen.
                clMember.setGone()
                tvWelcome.text = "欢迎来到吉运万年历～"
                it?.let {
                    // isMember == 1 marks a current member, who gets a renew label, and any other
                    // value gets an open-now label.
                    vipBuyButton.text = if (it.isMember == 1) "立即续费" else "立即开通"
                    if (it.isMember == 1) {
                        clMember.setVisibility()
                        if (it.memberType == 4) {
                            tvWelcome.text = "永久会员"
                        } else {
                            // memberExceedTime is a string; if it is null or not a number,
                            // toLongOrNull gives null and 0L is formatted instead.
                            tvWelcome.text = "${CommonManager.SIMPLE_DATE_FORMAT_2.format(it.memberExceedTime?.toLongOrNull() ?: 0L)}到期"
                        }
                    } else if (MemberChecker.isMemberEntryVisible()) {
                        clMember.setVisibility()
                        tvWelcome.text = "欢迎来到吉运万年历～"
                    }
                }
            }
        }
        mViewModel.getLoginState().observe(this) {
            // Only a true value acts; after a login the profile and combo list are fetched again
            // so the header fills in.
            if (it) {
                ToastUtil.showShort("登录成功")
                mViewModel.doGetUserProfile()
                mViewModel.doGetComboList()
            }
        }
        // The tool groups, whose taps come back to onItemClick and onMoreToolsClick.
        mViewModel.getItemList().observe(this) {
            // The list is looked up by id rather than through the binding, and each emission
            // installs a fresh layout manager and adapter.
            val toolList = requireView().findViewById<RecyclerView>(R.id.rv_my_tools)
            toolList.layoutManager = LinearLayoutManager(requireContext())
            toolList.adapter = MyAdapter(this).apply { setList(it) }
        }
        //今日历史
        calendarViewModel.todayHistory.observe(this) {
            // The today-in-history card is found inside the fragment view and filled by
            // bindTodayInHistory below.
            requireView().findViewById<ConstraintLayout>(R.id.cl_container).bindTodayInHistory(it)
        }
    }

    override fun initView() {
        mDataBinding.apply {
            fillingNumberText.text = "备案号：" + ProjectJsonConfig.appIcpRecordNumber
            // The spacer view at the top is sized to the status bar height so the content starts
            // below the system bar.
            val top = ImmersionBar.getStatusBarHeight(requireActivity())
            val layoutParams = statusBarView.layoutParams
            layoutParams.height = top
            statusBarView.layoutParams = layoutParams

            settingLayout.setOnClickListener {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
            fillingNumberText.setOnClickListener {
                WebViewActivity.start(requireContext(), ProjectJsonConfig.filingLink())
            }

            usernameText.setOnClickListener {
                // Tapping the name does something only when logged out; it starts one-key login
                // and hands it a callback that opens SmsLoginActivity.
                if (!UserInfoManager.isLogin()) {
                    LoginHelper.oneKeyLogin(requireContext()) {
                        startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                    }
                }
            }
            avatarImage.setOnClickListener {
                // Profile editing is reachable only while logged in; a logged-out tap on the
                // avatar does nothing.
                if (UserInfoManager.isLogin()) startActivity(Intent(requireContext(), EditProfileActivity::class.java))
            }
            clVip.setOnClickListener {
                if (UserInfoManager.isLogin()) {
                    startActivity(Intent(requireActivity(), VipActivity::class.java))
                } else {
                    LoginHelper.oneKeyLogin(requireContext()) {
                        startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                    }
                }
            }
            privacyLayout.setOnClickListener {
                openWebUrl(ProjectConfig.config.privacyLink())
            }
            userAgreementLayout.setOnClickListener {
                openWebUrl(ProjectConfig.config.serviceLink())
            }
            feedbackLayout.setOnClickListener {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }
            qqLayout.setOnClickListener {
                contactService()
            }
            // Runs on every initView, so the one-key login setup is rebuilt whenever the view is
            // created again.
            setupOneClickLogin()
        }
    }


    /**
     * Branches on the number of entries: with two or more, only the first two are shown, each as a
     * bold black year line above its title; with one, year and title share a single line and the
     * second-entry views are hidden; with none, those views are hidden and the first text is left
     * unchanged.
     */
    private fun ConstraintLayout.bindTodayInHistory(history: TodayInHistoryData) {
        apply {
            findViewById<View>(R.id.tv_more).setOnClickListener {
                startActivity(Intent(requireContext(), TodayInHistoryActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_history_today_date).text = history.dayMonth
            val date1TV = findViewById<TextView>(R.id.tv_history_today_data1)
            val date2TV = findViewById<TextView>(R.id.tv_history_today_data2)
            // A list of three entries goes through this branch and shows indices 0 and 1; index 2
            // is not shown.
            if (history.list.size > 1) {

                val data2 = history.list[1]
                val data1 = history.list[0]
                date1TV.text = buildSpan {

                    styledSpan(data1.date + "年\n") {
                        setTextColor(Color.BLACK)
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    appendSpan(data1.title)
                }
                date2TV.text = buildSpan {

                    styledSpan(data2.date + "年\n") {
                        setTextColor(Color.BLACK)
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    appendSpan(data2.title)
                }
                findViewById<View>(R.id.view).setVisibility()
                findViewById<View>(R.id.fl_point).setVisibility()
                findViewById<View>(R.id.shapeConstraintLayout).setVisibility()
            } else if (history.list.size == 1) {
                val data = history.list[0]
                date1TV.text = buildSpan {

                    styledSpan(data.date + "年") {
                        setTextColor(Color.BLACK)
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    appendSpan(data.title)
                }
                findViewById<View>(R.id.view).setGone()
                findViewById<View>(R.id.fl_point).setGone()
                findViewById<View>(R.id.shapeConstraintLayout).setGone()
            } else {
                findViewById<View>(R.id.view).setGone()
                findViewById<View>(R.id.fl_point).setGone()
                findViewById<View>(R.id.shapeConstraintLayout).setGone()
            }
        }

    }

    /**
     * Registers one-key login with three callbacks, then sets the auth page look and finally adds
     * the extra login options.
     */
    private fun setupOneClickLogin() {
        LoginHelper.initOneKeyLogin(
            requireContext(),
            "vFUwwZJ8c/LfyzHNrc05iUZXhelSbw2ef2Oc6QuJb9TfuoIbtEAhX2M2h0KG2xcYWOouwwLzh39ZCNvZHpjl8RIB77MB3LmO/fad9lBj+uSJfzUmuf/iNkUZ5NNSjhBs868E0XnafG4AwOPG38s8t1i0bjyOD9uSVF6NiqxNcJ4K4Xm4Rr58RJjW4uLQpCLP6TlokfsP0kEC0f3y/V4D9rqxA+i/MqRXbq6zTNHNYL0ZAGh5yGl0FCstb+Tmr4dknrImi0CJ7182jczEBPcIZfjgOfgte15P0eodPUbRxyBnu1LwOCZdsA==",
            { code ->
                mViewModel.doOneClickLogin(code) {
                    // Once the login call completes, onResume is run again so the profile and
                    // membership requests are sent for the new login state.
                    onResume()
                }
            },
            {
                LoginNavigator(requireContext()).navigate("login")
            },
            {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
        )
        // setLogBtnWidth is called twice, and the later value, 322, is the one the builder keeps.
        val authUIConfig = AuthUIConfig.Builder()
            .setAppPrivacyOne("《用户使用协议》", ProjectConfig.config.serviceLink())
            .setAppPrivacyTwo("《隐私政策》", ProjectConfig.config.privacyLink())
            .setAppPrivacyColor(Color.WHITE, Color.WHITE)
            .setLogBtnBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.shape_login_btn_bg,
                    null
                )
            )
            .setNavHidden(true)
            .setLogoHidden(false)
            .setLogoImgPath("icon_app_logo")
            .setLogoWidth(100)
            .setLogoHeight(100)
            .setSloganHidden(true)
            .setSwitchAccHidden(false)
            .setSwitchOffsetY(410)
            .setPrivacyState(false)
            .setCheckboxHidden(false)
            .setCheckBoxHeight(15)
            .setCheckBoxWidth(15)
            .setLogBtnWidth(260)
            .setLogBtnHeight(50)
            .setLogBtnWidth(322)
            .setLogBtnOffsetY(336)
            .setLightColor(true)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(resColor(com.jallenia.base.R.color.colorTheme))
            .setSwitchAccText("其他手机号登录")
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setWebNavTextSize(20)
            .setNumberSize(28)
            .setNumberColor(Color.parseColor("#333333"))
            .setNumFieldOffsetY(240)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPageBackgroundPath("ic_login_bg")
            .create()
        // The config is handed to LoginHelper after initOneKeyLogin; addOtherLoginOptions then
        // adds its view to the same page.
        LoginHelper.setUIConfig(authUIConfig)
        addOtherLoginOptions()
    }

    /**
     * Builds a full-size FrameLayout holding a bottom-centred vertical column: a grey label with
     * arrow drawables on both sides and the icon_login_wx image under it, and registers it on the
     * auth page.
     */
    private fun addOtherLoginOptions() {
        val newLayout = FrameLayout(requireContext())
        val linearLayout = LinearLayout(requireContext())
        val loginTextView = TextView(requireContext())
        loginTextView.setText("其他登录方式")
        loginTextView.setTextColor(Color.parseColor("#666666"))


        val drawableLeft = getResDrawable(R.drawable.ic_login_left_arrow)
        // setCompoundDrawables draws a drawable only within its bounds, so bounds must be set
        // first; here they use the drawable's minimum size.
        drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        val drawableRight = getResDrawable(R.drawable.ic_login_right_arrow)
        drawableRight.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        loginTextView.setCompoundDrawables(drawableLeft, null, drawableRight, null)
        loginTextView.compoundDrawablePadding = 6

        val wxImageView = ImageView(requireContext())
        // The 8dp top padding separates the icon from the label above it.
        wxImageView.setPadding(0,
            ResourceUtil.dp2px(8)
            , 0, 0)

        wxImageView.setImageResource(R.drawable.icon_login_wx)
        linearLayout.addView(loginTextView)
        linearLayout.addView(wxImageView)
        newLayout.addView(linearLayout)
        val layoutParams1 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The same params object is assigned and then edited below; the margin still applies
        // because the view reads it at layout time.
        linearLayout.layoutParams = layoutParams1
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        linearLayout.orientation = LinearLayout.VERTICAL
        // The 113dp bottom margin lifts the options above the bottom edge of the auth page.
        layoutParams1.bottomMargin = ResourceUtil.dp2px(113)


        val layoutParams2 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        newLayout.layoutParams = layoutParams2
        // Both this action and the icon click below lead to the same "login" navigation.
        LoginHelper.setOtherLoginAction(requireContext()) {
            LoginNavigator(requireContext()).navigate("login")
        }

        val otherLoginViewConfig = AuthRegisterViewConfig.Builder()
            .setView(newLayout)
            .setRootViewId(0)
            .build()
        // wxImageView is passed as the clickable view, so only the icon, not the whole overlay,
        // triggers the handler.
        LoginHelper.addCustomView(config = otherLoginViewConfig, clickView = wxImageView) {
            LoginNavigator(requireContext()).navigate("login")

        }
    }

    /**
     * Shows the contact dialog; the views are fetched by id as nullable, so a layout without one
     * of them just skips that view's setup.
     */
    private fun contactService() {
        val builder = QMUIDialog.CustomDialogBuilder(requireActivity())
            .setLayout(R.layout.dialog_contact_service)
        val mDialog = builder.create()
        // The window is sized before show, stretching the dialog to full screen width with its
        // height wrapping the content.
        mDialog.window?.setLayout(ScreenUtil.getScreenWidth(requireActivity()), ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvQq = mDialog.findViewById(R.id.tv_qq) as AppCompatTextView?
        val btCommit = mDialog.findViewById(R.id.bt_commit) as ShapeTextView?
        val ivClose = mDialog.findViewById(com.jallenia.base.R.id.iv_close) as ImageView?
        btCommit?.setText("复制QQ号码")
        ivClose?.setOnClickListener {
            mDialog.dismiss()
        }
        // Closes the dialog, then copies the QQ number to the clipboard and confirms with a toast.
        btCommit?.setOnClickListener {
            val qq = "123456789"
            mDialog.dismiss()
            ClipboardUtils.copyText(qq)
            ToastUtil.showShort("复制成功")
        }

        tvQq?.setText("官方客服QQ：" + "123456789")
        mDialog.show()
    }

    private fun openWebUrl(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Only starts the loads; the results reach the screen through the observers set up in
     * initDataObserver.
     */
    override fun lazyLoadData() {
        mViewModel.doGetItemList()
        calendarViewModel.loadTodayInHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSwitchEvent(event: AdSwitchEvent) {
        // Closing the ad empties the container but leaves its visibility unchanged.
        if (event.isOpen) {
            loadFeedAd()
        } else {
            mDataBinding.adContent.removeAllViews()
        }
    }

    private fun loadFeedAd() {
        with(mDataBinding) {

            // A container that already has children and is not gone is taken as already showing an
            // ad, so no second one is requested; after removeAllViews the count is 0 and the next
            // call loads again.
            if (adContent.childCount > 0 && adContent.visibility != View.GONE) {
                return@with
            }
            showFeedAd(
                adContainer = adContent
            )
            // Shown after showFeedAd is handed the container, so the slot appears even while the
            // ad is still loading.
            adContent.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        feedAd = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MainEvent) {

    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("主页", "进入我的页面")
        mDataBinding.run {

            // Rechecked on every resume, so logging in or out elsewhere updates the header when
            // the page comes back.
            if (UserInfoManager.isLogin()) {
                mViewModel.doGetUserProfile()
                mViewModel.doGetComboList()
                tvWelcome.setVisibility()
            } else {
                tvWelcome.setGone()
                clMember.setGone()
                // When logged out the header is reset by hand, since the profile and membership
                // observers only fire after a fetch.
                usernameText.text = "未登录"
                Glide.with(this@MyFragment).load(R.drawable.icon_default_avatar).into(avatarImage)
            }
        }
    }

    /**
     * 选中下标为 2 的页面时加载广告
     */
    @Subscribe
    fun pageSelectEvent(event: PageSelectEvent) {
        if (event.position == 2) {
            loadFeedAd()
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CodeEvent) {
        // An empty code is ignored; any other code is passed to loginByWeChat.
        if (event.code.isNotEmpty()) {
            mViewModel.loginByWeChat(event.code)
        }
    }

    companion object {
        /**
         * Attaches an empty Bundle, so the fragment starts with non-null arguments that hold no
         * values.
         */
        fun newInstance(): MyFragment {
            val args = Bundle()
            val fragment = MyFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
