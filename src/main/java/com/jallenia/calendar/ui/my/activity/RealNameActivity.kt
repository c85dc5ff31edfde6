/*
 * Collects a real name from one text field and submits it through RealNameViewModel after a
 * confirmation dialog. A save click checks that the field is not empty, then opens a two-button
 * dialog; only the confirm action calls submit, while cancel just closes the dialog. The result
 * comes back through the saveResult observer set up in initDataObserver, which shows a toast and
 * leaves the screen.
 */
package com.jallenia.calendar.ui.my.activity

import android.view.View
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityRealnameBinding
import com.jallenia.calendar.ui.my.viewmodel.RealNameViewModel
import com.cstscalendar.fish.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class RealNameActivity : AdBaseActivity<RealNameViewModel, ActivityRealnameBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_realname
    }

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initView() {
        mDataBinding.btnBack.setOnClickListener(::onBackClick)
        mDataBinding.btnSave.setOnClickListener(::onSaveClick)
    }

    override fun initDataObserver() {
        // Any emission closes the screen. The observer never looks at the emitted value, so the
        // view model alone decides when this fires.
        mViewModel.saveResult().observe(this) {
            ToastUtil.showShort("保存成功")
            onBackPressed()
        }
    }

    override fun isImmersive(): Boolean = true

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        // A null Editable becomes an empty string, so the empty check below also covers missing
        // text.
        val name = mDataBinding.etName.text?.toString() ?: ""
        if (name.isEmpty()) {
            ToastUtil.showShort("请输入真实姓名")
            return
        }
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage("是否确定保存?")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(QMUIDialogAction("取消", ::onSaveCancelled))
            .addAction(QMUIDialogAction("确认", ::onSaveConfirmed))
            .show()
    }

    private fun onSaveConfirmed(dialog: QMUIDialog, i: Int) {
        // The text is read again at confirm time with the same null-to-empty fallback. The empty
        // check from onSaveClick is not repeated here.
        mViewModel.submit(this, mDataBinding.etName.text?.toString() ?: "")
        dialog.dismiss()
    }

    private fun onSaveCancelled(dialog: QMUIDialog, i: Int) {
        dialog.dismiss()
    }
}
