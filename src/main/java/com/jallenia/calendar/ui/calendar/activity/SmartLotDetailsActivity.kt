/*
 * Shows one drawn lot. loadData asks the shared lot view model for the record id from the intent.
 * The observer then fills the title and level and hands up to three titled parts to a content
 * list. Parts whose text comes out empty are left out, so the list only holds what the lot has.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivitySmartLotDetailsBinding
import com.jallenia.calendar.ui.calendar.adapter.SmartLotContentAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.SmartLotViewModel

/**
 * One drawn lot, named by the record id in the "DBInsertId" extra: title, level, then the verse
 * (one line each), the reading and the verse's source.
 */
class SmartLotDetailsActivity : AdBaseActivity<SmartLotViewModel, ActivitySmartLotDetailsBinding>() {

    /**
     * Lazy so it is built on first use in initView, after the binding exists.
     */
    private val contentAdapter by lazy { SmartLotContentAdapter() }

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun getLayoutId(): Int = R.layout.activity_smart_lot_details

    /**
     * Ads are off on this screen.
     */
    override fun isAdEnabled(): Boolean = false

    override fun initView() {
        mDataBinding.btnBack.setOnClickListener { onBackPressed() }
        mDataBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvContent.adapter = contentAdapter
    }

    override fun initDataObserver() {
        // Each new details value rebuilds the whole list through setList, so a repeated answer
        // replaces the rows instead of adding more.
        mViewModel.details.observe(this) {
            val sign = it.sign
            mDataBinding.tvTitle.text = sign.biaoti
            mDataBinding.tvJixiong.text = sign.jixiong
            // qianshi holds a JSON array of strings; a null value gives an empty array, so the
            // verse part becomes empty and is dropped below.
            val verse = sign.qianshi?.let { q -> Gson().fromJson(q, Array<String>::class.java) }.orEmpty()
            // For example, with no qianshi, a reading "abc" and an empty source, only the one part
            // ("解签", "abc") reaches the adapter.
            contentAdapter.setList(
                listOf("签诗" to verse.joinToString("\n"), "解签" to sign.jieqian.orEmpty(), "出处" to sign.source.orEmpty())
                    .filter { part -> part.second.isNotEmpty() }
            )
        }
    }

    override fun loadData() {
        // Defaults to 0 when the extra is missing.
        mViewModel.requestDetails(intent.getLongExtra("DBInsertId", 0))
    }
}
