/*
 * Sends the new phone and code to ChangePhoneViewModel.changePhone() after checking that both are
 * filled in. The code request goes through the shared sendSmsCode() extension.
 */
package com.jallenia.calendar.ui.my.activity

import com.cstscalendar.fish.R
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityChangePhoneBinding
import com.jallenia.calendar.ui.login.viewmodel.sendSmsCode
import com.jallenia.calendar.ui.my.viewmodel.ChangePhoneViewModel

/**
 * 更换手机号: the new phone and the SMS code sent to it.
 */
class ChangePhoneActivity : AdBaseActivity<ChangePhoneViewModel, ActivityChangePhoneBinding>() {
    override fun getLayoutId() = R.layout.activity_change_phone
    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun isStatusBarFitted() = true

    override fun initView() {
        mDataBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            // 发送验证码到新手机号
            tvSendCode.setOnClickListener { mViewModel.sendSmsCode(etPhone.text?.toString() ?: "") }
            btnSubmit.setOnClickListener {
                val phone = etPhone.text?.toString() ?: ""
                val code = etCode.text?.toString() ?: ""
                if (phone.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                    // return@setOnClickListener leaves only this click handler, so a missing field
                    // stops the submit before any request.
                    return@setOnClickListener
                }
                if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                    return@setOnClickListener
                }
                mViewModel.changePhone(phone, code)
            }
        }
    }

    override fun initDataObserver() {
        // Any emitted value means the change went through, because the view model only toasts
        // failures and never emits for them. The screen then closes.
        mViewModel.phoneChanged().observe(this) {
            ToastUtil.showShort("修改成功")
            onBackPressed()
        }
    }
}
