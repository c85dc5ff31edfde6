/*
 * Hosts a WebView inside the ad-base activity. initView sets it up and loads the URL that start
 * put in the intent, and the title bar follows the page's own title. Back walks the page history
 * before closing the screen.
 */
package com.jallenia.calendar.ui.web

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityWebviewBinding

/**
 * Shows the web page of the "url" extra, with the page's title above it.
 */
class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.webView.apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser. JavaScript is enabled above so that pages relying on scripts run.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    mDataBinding.tvTitle.text = title
                }
            }
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    override fun onBackPressed() {
        // The back arrow also calls this method, so it too steps back through the page history
        // first.
        if (mDataBinding.webView.canGoBack()) mDataBinding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
        }
    }
}
