/*
 * Collects feedback text and submits it through FeedbackViewModel after the user confirms in a
 * dialog. An empty field only shows a prompt toast. The screen closes with a thank-you toast once
 * the view model's submit result emits true; a false result keeps the user on the page with their
 * text intact.
 */
package com.jallenia.calendar.ui.my.activity

import android.view.View
import androidx.lifecycle.Observer
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityFeedbackBinding
import com.jallenia.calendar.ui.my.viewmodel.FeedbackViewModel
import com.cstscalendar.fish.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun isTranslucentStatusBar(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initDataObserver() {
        mViewModel.submitResultLiveData().observe(this, Observer {
            if (it) {
                ToastUtil.showShort("感谢您的反馈")
                onBackPressed()
            }
        })
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mDataBinding.tvSubmit.setOnClickListener {
            // A null Editable becomes an empty string, which takes the prompt branch.
            val content = mDataBinding.etContent.text?.toString() ?: ""
            if (content.isEmpty()) {
                ToastUtil.showShort("请输入反馈的问题或建议")
            } else {
                // The dialog cannot be dismissed with back or an outside touch, so the user must
                // choose cancel or confirm.
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("是否确定提交?")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(QMUIDialogAction("取消") { dialog: QMUIDialog, i: Int ->
                        dialog.dismiss()
                    })
                    .addAction(QMUIDialogAction("确认") { dialog: QMUIDialog, i: Int ->
                        mViewModel.submitFeedback(content)
                        // The dialog is dismissed right after submitting; completion is reported
                        // later through submitResultLiveData.
                        dialog.dismiss()
                    }).show()
            }
        }
    }
}
