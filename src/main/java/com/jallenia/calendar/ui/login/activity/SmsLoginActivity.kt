/*
 * Logs in with a phone and SMS code through LoginViewModel.loginBySms(), and the code is requested
 * by the shared sendSmsCode() extension. The screen also links to the password login.
 */
package com.jallenia.calendar.ui.login.activity

import android.content.Intent
import android.view.View

import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivitySmsLoginBinding
import com.jallenia.calendar.ui.login.viewmodel.LoginViewModel
import com.jallenia.calendar.ui.login.viewmodel.sendSmsCode
import com.jallenia.calendar.ui.main.MainActivity
import com.cstscalendar.fish.R

/**
 * 验证码登录界面
 */
class SmsLoginActivity : AdBaseActivity<LoginViewModel, ActivitySmsLoginBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_sms_login

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun initView() {
        val binding = mDataBinding
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvGetCode.setOnClickListener { mViewModel.sendSmsCode(binding.etPhone.text?.toString() ?: "") }
        binding.tvLogin.setOnClickListener {
            val phone = binding.etPhone.text?.toString() ?: ""
            val code = binding.etCode.text?.toString() ?: ""
            // The phone is checked before the code, and only the first empty one is toasted.
            if (phone.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
            } else if (code.isEmpty()) {
                ToastUtil.showShort("请输入验证码")
            } else {
                mViewModel.loginBySms(phone, code)
            }
        }
        binding.tvPasswordLogin.setOnClickListener {
            // CLEAR_TOP with SINGLE_TOP reuses a PasswordLoginActivity already in the task, when
            // there is one, and drops the screens above it, this one included, instead of stacking
            // a new copy.
            startActivity(Intent(currentActivity(), PasswordLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }

    override fun initDataObserver() {
        // As on the password login screen: only a true result opens MainActivity.
        mViewModel.getLoginResult().observe(this) {
            // This screen is not finished after MainActivity starts, so it remains beneath it.
            if (it) {
                ToastUtil.showShort("登录成功")
                startActivity(Intent(currentActivity(), MainActivity::class.java))
            }
        }
    }
}
