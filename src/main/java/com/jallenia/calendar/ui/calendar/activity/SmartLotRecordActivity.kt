/*
 * Lists past draws from the lot view model. initView wires the list and the click that opens a
 * draw by its record id. The observer fills the list and shows the empty text when there are no
 * rows. onResume asks for the records each time the screen comes back.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cstscalendar.fish.R
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivitySmartLotRecordBinding
import com.jallenia.calendar.ui.calendar.adapter.SmartLotRecordAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.SmartLotViewModel

/**
 * The lots drawn so far, newest first; a row opens that draw's details. The list is loaded again
 * on every resume, so draws made meanwhile show up.
 */
class SmartLotRecordActivity : AdBaseActivity<SmartLotViewModel, ActivitySmartLotRecordBinding>() {

    /**
     * Lazy so it is created on first use in initView, after the binding exists.
     */
    private val recordAdapter by lazy { SmartLotRecordAdapter() }

    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun getLayoutId(): Int = R.layout.activity_smart_lot_record

    override fun isAdEnabled(): Boolean = false

    override fun initView() {
        mDataBinding.btnBack.setOnClickListener { onBackPressed() }
        mDataBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvRecord.adapter = recordAdapter
        // The click reads the item by position from the adapter's current data, so it opens the
        // draw shown in that row.
        recordAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(getAppContext(), SmartLotDetailsActivity::class.java)
            intent.putExtra("DBInsertId", recordAdapter.data[position].dbInsertId)
            startActivity(intent)
        }
    }

    override fun initDataObserver() {
        mViewModel.records.observe(this) {
            recordAdapter.setList(it)
            // The empty text is shown exactly when the list is empty, and it is hidden again as
            // soon as a reload brings rows.
            mDataBinding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Called after super so the base activity's resume steps run first; each resume replaces
        // the list through the observer.
        mViewModel.requestRecords()
    }
}
