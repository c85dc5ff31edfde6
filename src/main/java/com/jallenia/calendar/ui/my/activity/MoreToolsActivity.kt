/*
 * Shows the full tool list in a vertical RecyclerView. loadData asks the view model for the tools,
 * and the observer hands each emitted list to the adapter. The activity is the adapter's item
 * listener, so it routes a tapped tool either to an app screen or to the web screen. A search icon
 * opens SearchActivity.
 */
package com.jallenia.calendar.ui.my.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityMoreToolsBinding
import com.jallenia.calendar.ui.my.adapter.MyAdapter
import com.jallenia.calendar.ui.my.adapter.MyItemListModel
import com.jallenia.calendar.ui.my.adapter.MyItemModel
import com.jallenia.calendar.ui.my.viewmodel.MoreToolsViewModel
import com.jallenia.calendar.ui.web.WebViewActivity
import com.cstscalendar.fish.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.MyItemListener
import unnamed.ResourceUtil

/**
 * 全部工具
 */
class MoreToolsActivity :
    AdBaseActivity<MoreToolsViewModel, ActivityMoreToolsBinding>(),MyItemListener {
    override fun getLayoutId() = R.layout.activity_more_tools

    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun isTitleBarHidden() = false

    override fun isStatusBarFitted() = true

    /**
     * Created on first use in initView with this activity as its listener, so item taps come back
     * to onItemClick below.
     */
    private val adapter by lazy { MyAdapter(this) }

    override fun initView() {

        mDataBinding.apply {

            ivBack.setOnClickListener { onBackPressed() }

            ivSearch.setOnClickListener {
                startActivity(Intent(this@MoreToolsActivity, SearchActivity::class.java))
            }

            rvTools.layoutManager = LinearLayoutManager(this@MoreToolsActivity)
            // Each divider is 10 dp high with color 0, which is fully transparent, so it only adds
            // spacing between items.
            rvTools.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@MoreToolsActivity)
                    .size(ResourceUtil.dp(10)).color(0).build())
            rvTools.adapter = adapter
        }

    }

    override fun initDataObserver() {
        mViewModel.toolListResult().observe(this){
            // Each emission replaces the whole list shown by the adapter.
            adapter.setList(it)
        }

    }

    override fun loadData() {
        super.loadData()
        // This only starts the request; the tools reach the screen through the observer registered
        // in initDataObserver.
        mViewModel.loadTools()
    }

    override fun onItemListClick(model: MyItemListModel) {

    }

    override fun onItemClick(model: MyItemModel) {
        // A schema starting with "com" names a screen of the app and opens it (a name that does
        // not load opens nothing); any other schema is handed to the web screen under "url".
        if (model.schema.startsWith("com")) {
            // Class.forName needs the fully qualified class name, so the schema must hold it
            // exactly.
            runCatching { startActivity(Intent(this, Class.forName(model.schema))) }
            return
        }
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", model.schema)
        startActivity(intent)
    }
}
