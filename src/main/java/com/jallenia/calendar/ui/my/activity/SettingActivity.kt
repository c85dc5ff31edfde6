/*
 * Shows the settings list and the app version and channel. For a logged-in user it also shows
 * buttons to sign out or delete the account. The list content arrives from
 * SettingViewModel.settings and is pushed into SettingAdapter as a whole. Each account button
 * opens a confirmation dialog whose confirm action closes it and calls the matching view model
 * method; neither callback navigates directly. Navigation happens only when loginStatus later
 * emits true, which starts MainActivity.
 */
package com.jallenia.calendar.ui.my.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.config.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivitySettingBinding
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.my.adapter.SettingAdapter
import com.jallenia.calendar.ui.my.adapter.SettingModel
import com.jallenia.calendar.ui.my.viewmodel.SettingViewModel
import com.cstscalendar.fish.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * description: 设置
 */
@SuppressLint("SetTextI18n")
class SettingActivity : AdBaseActivity<SettingViewModel, ActivitySettingBinding>() {

    private val adapter by lazy { SettingAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initView() {
        // Visibility is changed only when logged in. Otherwise both buttons keep whatever
        // visibility the layout gives them.
        if (UserInfoManager.isLogin()) {
            mDataBinding.btnExit.visibility = View.VISIBLE
            mDataBinding.btnLogout.visibility = View.VISIBLE
        }

        // Version and channel both come from AppInfo and are joined into one label.
        mDataBinding.tvVersion.text =
            "版本号：${AppInfo.getVersion()} 渠道号：${AppInfo.getChannel()}"

        mDataBinding.rvSetting.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvSetting.adapter = adapter

        //返回
        mDataBinding.btnBack.setOnClickListener(::onBackClick)
        //注销
        mDataBinding.btnLogout.setOnClickListener(::onLogoutClick)
        //退出
        mDataBinding.btnExit.setOnClickListener(::onExitClick)
    }

    override fun initDataObserver() {
        // settings replaces the whole list on each emission. loginStatus is shared by both the
        // delete and sign-out flows, so one observer handles the outcome of either.
        mViewModel.settings.observe(this, ::updateList)
        mViewModel.loginStatus.observe(this, ::navigateToMain)
    }

    override fun canSwipeBack() = true

    override fun isImmersive(): Boolean = true

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onLogoutClick(view: View) {
        // Back-press cancel and outside touch are both disabled, so the dialog can only be left
        // through one of its two actions.
        QMUIDialog.MessageDialogBuilder(context())
            .setMessage("账号注销后，您的账户信息将被删除，请谨慎操作！！！确认注销？")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(QMUIDialogAction("取消", ::onLogoutCancelled))
            .addAction(QMUIDialogAction("注销", ::onLogoutConfirmed))
            .show()
    }

    /**
     * The dialog closes before cancelLogin starts. Any result arrives later through loginStatus
     * and navigateToMain.
     */
    private fun onLogoutConfirmed(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        mViewModel.cancelLogin()
    }

    private fun onLogoutCancelled(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    private fun onExitClick(view: View) {
        QMUIDialog.MessageDialogBuilder(context())
            .setMessage("是否确定退出账号?")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(QMUIDialogAction("取消", ::onExitDismissed))
            .addAction(QMUIDialogAction("确认", ::onExitConfirmed))
            .show()
    }

    /**
     * This mirrors the logout flow but calls doLoginOut. Navigation again depends on the
     * loginStatus observer.
     */
    private fun onExitConfirmed(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        mViewModel.doLoginOut()
    }

    private fun onExitDismissed(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    private fun updateList(settingModels: List<SettingModel>) {
        // setList replaces the adapter data rather than appending to it, so each emission shows
        // only the latest list.
        adapter.setList(settingModels)
    }

    private fun navigateToMain(success: Boolean) {
        // A false value is ignored; only true starts MainActivity. This method does not finish the
        // current activity.
        if (success) {
            val intent: Intent = Intent(requireContext(), MainActivity::class.java)
            startActivity(intent)
        }
    }
}
