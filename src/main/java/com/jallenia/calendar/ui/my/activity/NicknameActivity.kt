/*
 * Edits the user's nickname. A non-empty entry is confirmed in a dialog that only its buttons can
 * close, then sent to the view model together with this activity. When the view model's change
 * LiveData emits, a success toast is shown and the screen closes through onBackPressed.
 */
package com.jallenia.calendar.ui.my.activity

import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityNicknameBinding
import com.jallenia.calendar.ui.my.viewmodel.NicknameViewModel
import com.cstscalendar.fish.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * 设置昵称
 */
class NicknameActivity : AdBaseActivity<NicknameViewModel, ActivityNicknameBinding>() {
    override fun getLayoutId() = R.layout.activity_nickname
    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun isStatusBarFitted() = true

    override fun initView() {

        mDataBinding.ivBack.setOnClickListener { onBackPressed() }

        mDataBinding.apply {
            btnSave.setOnClickListener {

                // A null text becomes "", so it fails the emptiness check just like an empty
                // field. Text made only of spaces is not empty and passes.
                val nickname = etNickname.text?.toString() ?: ""
                if (nickname.isEmpty()) {
                    ToastUtil.showShort("请输入昵称")
                    return@setOnClickListener
                }
                QMUIDialog.MessageDialogBuilder(this@NicknameActivity)
                    .setMessage("是否确定修改?")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(QMUIDialogAction("取消"){
                        dialog, index -> dialog.dismiss()
                    })
                    .addAction(QMUIDialogAction("确认"){
                        dialog, index ->
                        //更新昵称
                        mViewModel.updateNickname(this@NicknameActivity, nickname)
                        dialog.dismiss()
                    })
                    .show()
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.nicknameChanged().observe(this) {
            // Every emission closes the screen, so any successful update ends it.
            ToastUtil.showShort("修改成功")
            onBackPressed()
        }
    }
}
