/*
 * Registers a new account from the phone, SMS code and password through LoginViewModel.register().
 * That call uses the login path, so success arrives on getLoginResult() with the user already
 * stored. Fields are checked in order, and only the first empty one is reported.
 */
package com.jallenia.calendar.ui.login.activity

import android.content.Intent
import android.view.View

import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityRegisterBinding
import com.jallenia.calendar.ui.login.viewmodel.LoginViewModel
import com.jallenia.calendar.ui.login.viewmodel.sendSmsCode
import com.jallenia.calendar.ui.main.MainActivity
import com.cstscalendar.fish.R

/**
 * 注册界面：注册成功即登录
 */
class RegisterActivity : AdBaseActivity<LoginViewModel, ActivityRegisterBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun initView() {
        val binding = mDataBinding
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvGetCode.setOnClickListener { mViewModel.sendSmsCode(binding.etPhone.text?.toString() ?: "") }
        binding.tvRegister.setOnClickListener {
            val phone = binding.etPhone.text?.toString() ?: ""
            val code = binding.etCode.text?.toString() ?: ""
            val password = binding.etPassword.text?.toString() ?: ""
            if (phone.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
            } else if (code.isEmpty()) {
                ToastUtil.showShort("请输入验证码")
            } else if (password.isEmpty()) {
                ToastUtil.showShort("请输入密码")
            } else {
                mViewModel.register(phone, code, password)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.getLoginResult().observe(this) {
            // On success MainActivity is started but this screen is not finished, so it stays on
            // the back stack. A false result has only the toast the view model already showed.
            if (it) {
                ToastUtil.showShort("注册成功")
                startActivity(Intent(currentActivity(), MainActivity::class.java))
            }
        }
    }
}
