/*
 * Collects the phone, SMS code and new password, checks that each is filled in, and hands them to
 * LoginViewModel.resetPassword(). The get-code button goes through the shared sendSmsCode()
 * extension, which makes its own empty-phone check.
 */
package com.jallenia.calendar.ui.login.activity

import android.view.View

import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityForgetPasswordBinding
import com.jallenia.calendar.ui.login.viewmodel.LoginViewModel
import com.jallenia.calendar.ui.login.viewmodel.sendSmsCode
import com.cstscalendar.fish.R

/**
 * 忘记密码界面：用短信验证码设置新密码
 */
class ForgetPasswordActivity : AdBaseActivity<LoginViewModel, ActivityForgetPasswordBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_forget_password

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun initView() {
        val binding = mDataBinding
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvGetCode.setOnClickListener { mViewModel.sendSmsCode(binding.etPhone.text?.toString() ?: "") }
        binding.tvSubmit.setOnClickListener {
            val phone = binding.etPhone.text?.toString() ?: ""
            val code = binding.etCode.text?.toString() ?: ""
            val password = binding.etPassword.text?.toString() ?: ""
            // Only the first empty field is reported, in the order phone, code, password. Nothing
            // is sent until all three have text.
            if (phone.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
            } else if (code.isEmpty()) {
                ToastUtil.showShort("请输入验证码")
            } else if (password.isEmpty()) {
                ToastUtil.showShort("请输入新密码")
            } else {
                mViewModel.resetPassword(phone, code, password)
            }
        }
    }

    override fun initDataObserver() {
        // The screen closes once the new password is set; the user then logs in with it.
        mViewModel.getResetResult().observe(this) {
            // A false result is ignored here because LoginViewModel already showed the failure
            // toast when it posted false.
            if (it) {
                ToastUtil.showShort("密码重置成功")
                finish()
            }
        }
    }
}
