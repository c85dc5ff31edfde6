/*
 * Edits the personal signature. Text typed in etContent is watched by ContentWatcher, checked for
 * emptiness, confirmed in a dialog and then saved through IndividualityViewModel.save. Any value
 * emitted by saveResultLiveData shows a success toast and leaves the screen, because the observer
 * never inspects that value.
 */
package com.jallenia.calendar.ui.my.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityIndividualityBinding
import com.jallenia.calendar.ui.my.viewmodel.IndividualityViewModel
import com.cstscalendar.fish.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

@SuppressLint("SetTextI18n")
class IndividualityActivity : AdBaseActivity<IndividualityViewModel, ActivityIndividualityBinding>() {

    override fun isTranslucentStatusBar(): Boolean {
        return true
    }

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_individuality
    }

    override fun initDataObserver() {
        mViewModel.saveResultLiveData().observe(this, Observer {
            ToastUtil.showShort("提交成功")
            onBackPressed()
        })
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }

        // The watcher receives the whole binding, so it can reach views beyond the edit text.
        mDataBinding.etContent.addTextChangedListener(ContentWatcher(mDataBinding))

        mDataBinding.tvSubmit.setOnClickListener {
            // Null text is treated as empty and gets a prompt toast instead of the dialog.
            val content = mDataBinding.etContent.text?.toString() ?: ""
            if (content.isEmpty()) {
                ToastUtil.showShort("请输入您的个性签名")
            } else {
                // A non-cancelable dialog forces an explicit cancel or confirm choice.
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("是否确定提交?")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(QMUIDialogAction("取消") { dialog: QMUIDialog, i: Int ->
                        dialog.dismiss()
                    })
                    .addAction(QMUIDialogAction("确认") { dialog: QMUIDialog, i: Int ->
                        mViewModel.save(this, content)
                        // The dialog is dismissed straight after save is called, and closing the
                        // screen waits for saveResultLiveData.
                        dialog.dismiss()
                    }).show()
            }
        }
    }
}
