/*
 * Lets the user set a login password. The eye icon switches the field between shown and masked
 * text. The submit button checks the input, asks for confirmation in a dialog, and only then
 * passes the password to the view model. A toast appears each time the view model's result
 * LiveData emits, and the screen stays open afterwards.
 */
package com.jallenia.calendar.ui.my.activity

import android.annotation.SuppressLint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityLoginPasswordBinding
import com.jallenia.calendar.ui.my.viewmodel.LoginPasswordViewModel
import com.cstscalendar.fish.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

@SuppressLint("SetTextI18n")
class LoginPasswordActivity : AdBaseActivity<LoginPasswordViewModel, ActivityLoginPasswordBinding>(){
    override fun getLayoutId()= R.layout.activity_login_password
    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun isStatusBarFitted() = true


    override fun initView() {
        mDataBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            // Each tap flips isPasswordVisible, then swaps both the field's transformation and the
            // icon, so the icon and the field always match the flag.
            ivEye.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivEye.setImageResource(R.drawable.icon_eye_open)
            } else {
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                ivEye.setImageResource(R.drawable.icon_eye_close)
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text; a null text gives position 0.
            etPassword.setSelection(etPassword.text?.length ?: 0)
            }

            btnSubmit.setOnClickListener {
                val password = etPassword.text.toString()

                if (password.isEmpty()) {
                    ToastUtil.showShort("请输入密码")
                    return@setOnClickListener
                }

                // Input of 1 to 5 characters stops here with a toast: "abc12" is rejected, while
                // "abc123" goes on to the dialog.
                if (password.length < 6) {
                    ToastUtil.showShort("密码由6-20位字母和数字组成")
                    return@setOnClickListener
                }

                // Back and outside touches cannot close the dialog, so only one of its two actions
                // does. The confirm action sends the password read when submit was tapped.
                QMUIDialog.MessageDialogBuilder(this@LoginPasswordActivity)
                .setMessage("是否确定设置?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(QMUIDialogAction("取消"){
                        dialog, index -> dialog.dismiss()
                })
                .addAction(QMUIDialogAction("确认"){
                        dialog, index ->
                    mViewModel.setPassword(password)
                    dialog.dismiss()
                })
                .show()
            }
        }
    }

    /**
     * Starts false, so the first eye tap switches the field to plain text.
     */
    private var isPasswordVisible = false
    override fun initDataObserver() {
        mViewModel.passwordSetResult().observe(this){
                ToastUtil.showShort("登录密码设置成功")
        }
    }

}
