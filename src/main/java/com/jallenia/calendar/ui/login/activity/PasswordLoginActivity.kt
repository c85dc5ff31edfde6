/*
 * Runs the password login screen and two other sign-in paths, all feeding LoginViewModel. Account
 * and password go to loginByPassword, and only after the user has toggled the agreement text on.
 * One-click login goes through PhoneNumberAuthHelper, with this activity as its
 * TokenResultListener: a token from onTokenSuccess goes to oneClickLogin, and onTokenFailed
 * retries listed failure codes up to a shared counter. A WeChat code posted as a LoginCodeEvent
 * goes to loginByWeChat. Every path ends in the login-result observer, which opens MainActivity
 * once the view model reports true.
 */
package com.jallenia.calendar.ui.login.activity

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityPasswordLoginBinding
import com.jallenia.calendar.ui.login.viewmodel.LoginViewModel
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.web.WebViewActivity
import com.cstscalendar.fish.R
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AuthEnvHelper
import unnamed.LoginCodeEvent
import unnamed.RequestLoginWx
import unnamed.colorOf
import unnamed.gone
import unnamed.setDrawableLeft
import unnamed.span
import unnamed.text
import unnamed.visible

/**
 * 密码登录界面
 */
class PasswordLoginActivity : AdBaseActivity<LoginViewModel, ActivityPasswordLoginBinding>(), TokenResultListener {
    //是否勾选用户协议
    private var agreementChecked = false
    /**
     * Created on first access, in initView, with this activity as the listener, so token results
     * come back through onTokenSuccess and onTokenFailed.
     */
    private val authHelper by lazy { PhoneNumberAuthHelper.getInstance(currentContext(), this) }
    /**
     * Goes up by one for each failure in onTokenFailed whose code is in its retry list. Together
     * with maxRetryCount it limits automatic retries.
     */
    private var retryCount = 0
    private val maxRetryCount = 5

    /**
     * Both agreement links and nothing else use this to open a URL in WebViewActivity, passed
     * under the "url" extra.
     */
    private fun openWebPage(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_password_login

    /**
     * 状态栏占位视图
     */
    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun regEvent(): Boolean = true

    /**
     * 初始化界面
     */
    override fun initView() {
        val binding = mDataBinding
        binding.tvLoginWx.gone()
        binding.tvOneClickLogin.visible()

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvRegister.setOnClickListener { handleRegisterClick() }
        binding.tvSmsLogin.setOnClickListener { handleSmsLoginClick() }
        binding.tvForgetPassword.setOnClickListener { handleForgetPasswordClick() }
        binding.tvOneClickLogin.setVisibility(View.VISIBLE)   //显示一键登录
        binding.tvOneClickLogin.setOnClickListener { handleOneClickLoginClick() }
        // Builds the agreement sentence with two theme-coloured clickable spans, one for the
        // service link and one for the policy link.
        binding.tvAgreement.text = span {
            text("我已阅读并同意")
            span("《服务协议》") {
                color(colorOf(com.jallenia.base.R.color.colorTheme))
                onClick {
                    openWebPage(ProjectJsonConfig.serviceLink)
                }
            }
            text("和")
            span("《隐私政策》") {
                color(colorOf(com.jallenia.base.R.color.colorTheme))
                onClick {
                    openWebPage(ProjectJsonConfig.policyLink)
                }
            }
        }.build()
        // Span clicks are only sent to their handlers when the TextView has a LinkMovementMethod.
        // The transparent highlight stops a tinted box from showing on tap.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        // The whole agreement TextView also toggles agreementChecked, which gates both password
        // login and WeChat login.
        binding.tvAgreement.setOnClickListener(handleAgreementToggle(binding))

        binding.tvLogin.setOnClickListener(handlePasswordLoginClick(binding))
        binding.tvLoginWx.setOnClickListener(handleWechatLoginClick(binding))


        // The SDK info is set before the UI config and before any getLoginToken call, so every
        // later one-click request runs on a configured helper.
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")

        // Styles the SDK's own authorization page. setPrivacyState(false) makes the user tick that
        // page's checkbox as well, apart from agreementChecked on this screen.
        authHelper.setAuthUIConfig(
            //配置授权页面
            AuthUIConfig
                .Builder()
                .setAppPrivacyOne( "《用户使用协议》", ProjectJsonConfig.serviceLink) //设置协议一
                .setAppPrivacyTwo( "《隐私政策》", ProjectJsonConfig.policyLink) //设置协议二
                .setAppPrivacyColor(Color.WHITE, Color.WHITE) //设置隐私条款文字的颜色
                .setUncheckedImgPath("icon_select_default") //未选中状态的checkbox图片
                .setCheckedImgPath("icon_select") //选中状态的checkbox图片
                .setPrivacyOffsetY(410) //设置隐私条款的纵向偏移量
                .setNavHidden(true) //设置是否隐藏导航
                .setLogoHidden(false) //设置是否隐藏logo
                .setLogoImgPath("icon_app_logo") //设置logo图标资源名称
                .setLogoWidth(100) //设置logo图标宽度
                .setLogoHeight(100) //设置logo图标高度
                .setSloganHidden(true) //设置是否隐藏slogan
                .setSwitchAccHidden(true) //设置是否隐藏切换账号
                .setPrivacyState(false) //设置初次进入时协议是否默认被选中
                .setCheckboxHidden(false) //设置是否隐藏checkbox
                .setCheckBoxHeight(20) //设置自定义checkbox高度
                .setCheckBoxWidth(20) //设置自定义checkbox宽度
                .setLogBtnWidth(260) //设置自定义登录按钮宽度
                .setLogBtnHeight(50) //设置自定义登录按钮高度
                .setLogBtnBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.shape_login_btn_bg,
                        null
                    )
                ) //设置自定义登录按钮背景样式
                .setLogBtnOffsetY(336) //设置自定义登录按钮纵向偏移量
                .setLightColor(true) //设置状态栏是否为亮色
                .setStatusBarColor(Color.TRANSPARENT) //设置状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //设置状态栏 ui 属性
                // 设置webview的导航栏的字体大小
                .setWebNavTextSize(20)
                // 设置中间掩码手机号的字体大小
                .setNumberSize(28)
                // 设置中间掩码手机号的字体颜色
                .setNumberColor(Color.WHITE)
                // 设置中间掩码手机号的纵向偏移量
                .setNumFieldOffsetY(240)
                // 设置运营商协议前缀符
                .setVendorPrivacyPrefix("《")
                // 设置运营商协议后缀符
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("ic_login_bg") // 页面背景图
                .create()
        )
    }

    /**
     * 登录界面注册观察者
     */
    override fun initDataObserver() {
        // Only a true result does anything here: it shows a toast and starts MainActivity. A false
        // result gets no response from this observer, and this activity is not finished.
        mViewModel.getLoginResult().observe(this) {
            if (it) {
                ToastUtil.showShort("登录成功")
                val intent = Intent(currentActivity(), MainActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * 处理注册点击事件
     */
    private fun handleRegisterClick() {
        // With CLEAR_TOP and SINGLE_TOP, if RegisterActivity is already in the task, the
        // activities above it are cleared and that instance is reused rather than stacking a new
        // one.
        val intent = Intent(currentActivity(), RegisterActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    /**
     * 处理验证码登录点击事件
     */
    private fun handleSmsLoginClick() {
        val intent = Intent(currentActivity(), SmsLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    /**
     * 处理忘记密码点击事件
     */
    private fun handleForgetPasswordClick() {
        val intent = Intent(currentActivity(), ForgetPasswordActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    /**
     * 处理密码登录点击事件
     */
    private fun handlePasswordLoginClick(binding: ActivityPasswordLoginBinding): (View) -> Unit = { _: View ->
        if (agreementChecked) {
            // Null text becomes an empty string, so the emptiness checks below handle a missing
            // field and a blank field the same way.
            val account = binding.etAccount.text?.toString() ?: ""
            val password = binding.etPassword.text?.toString() ?: ""

            // The account is checked before the password, so each tap shows at most one toast.
            if (account.isEmpty()) {
                ToastUtil.showShort("请输入账号")
            } else if (password.isEmpty()) {
                ToastUtil.showShort("请输入密码")
            } else {
                // The result of this call comes back through the getLoginResult observer set up in
                // initDataObserver.
                mViewModel.loginByPassword(account, password)
            }
        } else {
            showAgreementRequiredToast(binding)
        }
    }

    /**
     * 处理微信登录点击事件
     */
    private fun handleWechatLoginClick(binding: ActivityPasswordLoginBinding): (View) -> Unit = { _: View ->
        if (agreementChecked) {
            // The code produced by this request is handled in onEventMainThread when a
            // LoginCodeEvent is posted.
            RequestLoginWx(currentActivity()).request("login")
        } else {
            showAgreementRequiredToast(binding)
        }
    }

    /**
     * 处理协议勾选切换
     */
    private fun handleAgreementToggle(binding: ActivityPasswordLoginBinding): (View) -> Unit = { _: View ->
        agreementChecked = !agreementChecked
        binding.tvAgreement.setDrawableLeft(if (agreementChecked) R.drawable.icon_select else R.drawable.icon_select_default)
    }

    /**
     * 显示请勾选协议的提示
     */
    private fun showAgreementRequiredToast(binding: ActivityPasswordLoginBinding) {
        // The message is the same for password and WeChat login, and the binding argument is not
        // read.
        ToastUtil.showShort("请阅读并同意相关协议")
    }

    /**
     * 处理一键登录点击事件
     */
    private fun handleOneClickLoginClick() {
        // Runs after AuthEnvHelper.prepare: it checks the login environment, then asks for a
        // token. The outcome arrives in onTokenSuccess or onTokenFailed, not as a return value.
        AuthEnvHelper.prepare {
            authHelper.run {
                checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
                // The timeout is 5 * 1000 = 5000 milliseconds.
                getLoginToken(currentContext(), 5 * 1000)
            }
        }
    }

    //收到授权码事件后交给viewModel登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginCodeEvent) {
        // An empty code is dropped, so loginByWeChat only ever gets a non-empty code.
        if (event.code.isNotEmpty()) {
            mViewModel.loginByWeChat(event.code)
        }
    }

    //获取Token成功回调
    override fun onTokenSuccess(result: String?) {
        // A null result is ignored, leaving the authorization page as it is.
        if (result != null) {
            val tokenRet = TokenRet.fromJson(result)
            LogUtil.d("一键登录", "唤起授权页成功：${tokenRet?.code}")
            // Only the code "600000" closes the page and starts login. Any other code reaching
            // this callback is just logged.
            if ("600000" == tokenRet?.code) {
                authHelper.quitLoginPage()
                // A missing token is sent on as an empty string, not skipped.
                val token = tokenRet.token ?: ""
                mViewModel.oneClickLogin(token)
            }
        }
    }

    //获取token失败回调
    override fun onTokenFailed(result: String?) {
        LogUtil.d("一键登录", "获取token失败：$result")
        val ret = TokenRet.fromJson(result)
        // A missing or non-numeric code becomes 0, which is not in errorList, so it falls through
        // to the plain message toast. For example, a code of "abc" gives 0, and the user sees msg.
        val intCode = ret.code?.toIntOrNull() ?: 0
        val msg = ret.msg ?: ""
        // The page is closed and the loading state hidden on every failure, before any retry, so a
        // retry starts without the old page still open.
        authHelper.run {
            quitLoginPage()
            hideLoginLoading()
        }
        // Only these codes lead to an automatic retry. Every other code just shows the SDK
        // message.
        val errorList = listOf(600002, 600005, 600011, 600015, 600021)
        if (errorList.contains(intCode)) {

            retryCount += 1
            ToastUtil.showShort("$msg,正在重新登录第${retryCount}次")

            // The counter is raised before this check, so failures 1 to 4 retry. On the fifth,
            // retryCount becomes 5, 5 > 5 is false, and the network hint is shown instead.
            if (maxRetryCount > retryCount) {
                AuthEnvHelper.prepare {
                    authHelper.run {
                        checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
                        // This repeats the request from handleOneClickLoginClick, so a retry goes
                        // back through these same callbacks.
                        getLoginToken(currentContext(), 5 * 1000)
                    }
                }
            } else {

                ToastUtil.showShort("请检查您的移动网络是否开启")
            }
        } else {
            // For codes outside the list, the SDK message is shown as it is, and it may be empty
            // when ret.msg is null.
            ToastUtil.showShort(msg)
        }
    }


}
