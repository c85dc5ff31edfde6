/*
 * Lets the user run a web search from a text field, the keyboard's search action, or a tap on an
 * entry in a wrapping list of suggestion chips, and shows the result in WebViewActivity. All three
 * entry points end in openSearchUrl. It URL-encodes the query, appends it to a fixed search
 * address, and passes the full URL as the "url" extra. The chip list is filled once in initView
 * from a fixed set of strings. The view model and the data observer hook hold no search logic.
 */
package com.jallenia.calendar.ui.my.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivitySearchBinding
import com.jallenia.calendar.ui.my.adapter.SearchAdapter
import com.jallenia.calendar.ui.my.viewmodel.MoreToolsViewModel
import com.jallenia.calendar.ui.web.WebViewActivity
import com.cstscalendar.fish.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.net.URLEncoder
import unnamed.ResourceUtil

class SearchActivity : AdBaseActivity<MoreToolsViewModel, ActivitySearchBinding>() {

    /**
     * Lazy, so the adapter is built on first use in initView. The same instance backs the list and
     * the index lookup in onItemClick.
     */
    private val adapter by lazy { SearchAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initView() {
        mDataBinding.btnBack.setOnClickListener(::onBackClick)
        mDataBinding.btnSearch.setOnClickListener(::onSearchClick)
        mDataBinding.etSearch.setOnEditorActionListener(::onEditorAction)
        mDataBinding.rvHot.let {
            // Row direction with wrapping lays chips out left to right and starts a new line when
            // a row is full, so items of different text lengths pack together.
            it.layoutManager = FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.FLEX_START
            }
            it.adapter = adapter
            // Both decorations use color 0, a fully transparent ARGB value, so they add only 10dp
            // of spacing between rows and between items, with no visible lines.
            it.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(this)
                    .size(ResourceUtil.dp(10))
                    .color(0)
                    .build()
            )
            it.addItemDecoration(
                VerticalDividerItemDecoration
                    .Builder(this)
                    .size(ResourceUtil.dp(10))
                    .color(0)
                    .build()
            )
        }
        adapter.setOnItemClickListener(::onItemClick)
        // Duplicate strings are kept as separate items; tapping any of them searches the same
        // text.
        adapter.setList(
            mutableListOf<String>().also {
                it.add("山大大苏3大所大")
                it.add("山大3231大所大")
                it.add("山大3123所大")
                it.add("山312312打大所大所大")
                it.add("山大大苏打大所大所大")
                it.add("山大大苏打大所大所大")
                it.add("山大大苏打大所大所大")
            }
        )
    }

    override fun loadData() {
        super.loadData()
    }

    override fun initDataObserver() {
    }

    override fun isImmersive(): Boolean = true

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSearchClick(view: View) {
        val text = mDataBinding.etSearch.text?.toString() ?: ""
        if (text.isEmpty()) {
            ToastUtil.showShort("请输入您搜索的内容")
        } else {
            openSearchUrl(text)
        }
    }

    /**
     * Only IME_ACTION_SEARCH is handled. The return value tells the TextView whether the action
     * was consumed: true for other actions and for empty text, false after a search has been
     * opened.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val text = mDataBinding.etSearch.text?.toString() ?: ""
            if (text.isEmpty()) {
                ToastUtil.showShort("请输入您搜索的内容")
            } else {
                openSearchUrl(text)
                return false
            }
        }
        return true
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The listener's adapter parameter is ignored; this.adapter is the activity's
        // SearchAdapter. getOrNull returns null for a position outside the current data, so the
        // search is skipped instead of throwing.
        val searchKey = this.adapter.data.getOrNull(position)
        if (searchKey != null) {
            openSearchUrl(searchKey)
        }
    }

    private fun openSearchUrl(searchKey: String) {
        // URLEncoder uses form encoding: for example "a b" becomes "a+b", and non-ASCII text
        // becomes UTF-8 percent escapes before it is appended after wd=.
        val url = StringBuilder()
            .append("https://www.baidu.com/s?ie=utf-8&wd=")
            .append(URLEncoder.encode(searchKey, "UTF-8")).toString()
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
