/*
 * Shows the compatibility result for a girl and a boy. Names, avatars and constellation details
 * come from the launching intent, and four scores plus a list come from the view model. initVar
 * reads the extras, initView draws the fixed parts and sets up the progress bars and list, and
 * loadData asks the view model for the pair's match. Each model the view model publishes updates
 * the four progress bars and hands its list to the adapter.
 */
package com.jallenia.calendar.ui.calendar.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityConstellationMatchingBinding
import com.jallenia.calendar.ui.calendar.adapter.ConstellationMatchingAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.ConstellationMatchingViewModel
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.Constellations
import unnamed.dpToPx

class ConstellationMatchingActivity : AdBaseActivity<ConstellationMatchingViewModel, ActivityConstellationMatchingBinding>() {

    /**
     * Constellation indices default to 0 when the extra is absent; they pick both the displayed
     * constellation and the data requested in loadData.
     */
    private var girlConstellationIndex = 0
    private var girlName: String = ""
    private var boyName: String = ""
    private var boyConstellationIndex = 0

    /**
     * Avatar sources handed to Glide; if loading fails, the matching constellation icon is shown
     * in its place.
     */
    private var boyHead: String = ""
    private var girlHead: String = ""

    /**
     * Lazy, so the same adapter instance is attached in initView and filled by the observer.
     */
    private val adapter by lazy { ConstellationMatchingAdapter() }

    override fun getLayoutId() = com.cstscalendar.fish.R.layout.activity_constellation_matching

    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun initDataObserver() {
        mViewModel.modelLiveData().observe(this) { model ->
            mDataBinding.apply {
                // Each bar's label text comes from the generator set in initView, not from the
                // model.
                loveProgress.setProgress(model.loveProgress)
                friendProgress.setProgress(model.friendProgress)
                marriageProgress.setProgress(model.marriageProgress)
                affectionProgress.setProgress(model.affectionProgress)
                adapter.setList(model.list)
            }
        }
    }

    override fun initVar() {
        // Absent string extras become empty strings, so the name and avatar fields stay non-null.
        boyName = intent.getStringExtra("BoyName").orEmpty()
        boyHead = intent.getStringExtra("BoyHead").orEmpty()
        girlName = intent.getStringExtra("GirlName").orEmpty()
        girlHead = intent.getStringExtra("GirlHEAD").orEmpty()
        boyConstellationIndex = intent.getIntExtra("BoyConstellationIndex", 0)
        girlConstellationIndex = intent.getIntExtra("GirlConstellationIndex", 0)
    }

    override fun initView() {
        mDataBinding.apply {
            btnBack.setOnClickListener { onBackPressed() }

            tvGirlName.text = girlName
            tvBoyName.text = boyName

            val boyConstellation = Constellations.byIndex(boyConstellationIndex)
            val girlConstellation = Constellations.byIndex(girlConstellationIndex)

            Glide
                .with(hostActivity())
                .load(girlHead)
                .optionalCircleCrop()
                .error(girlConstellation.iconRes)
                .into(ivGirlHead)

            Glide
                .with(hostActivity())
                .load(boyHead)
                .optionalCircleCrop()
                .error(boyConstellation.iconRes)
                .into(ivBoyHead)


            tvGirlConstellation.text = girlConstellation.constellationName
            tvBoyConstellation.text = boyConstellation.constellationName
            tvGirlDesc.text = girlConstellation.description
            tvBoyDesc.text = boyConstellation.description


            // Each generator ignores the bar and the max and labels the bar with only the current
            // value, e.g. 85 shows as "85".
            loveProgress.setQMUIProgressBarTextGenerator { _, value, _ -> loveProgressText(loveProgress, value) }
            friendProgress.setQMUIProgressBarTextGenerator { _, value, _ -> friendProgressText(friendProgress, value) }
            marriageProgress.setQMUIProgressBarTextGenerator { _, value, _ -> marriageProgressText(marriageProgress, value) }
            affectionProgress.setQMUIProgressBarTextGenerator { _, value, _ -> affectionProgressText(affectionProgress, value) }

            rvMatch.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(hostContext())
                // Color 0 is fully transparent ARGB, so the 15dp dividers act only as gaps,
                // including one after the last item.
                addItemDecoration(HorizontalDividerItemDecoration.Builder(hostContext())
                    .size(15.dpToPx())
                    .color(0)
                    .showLastDivider()
                    .build())
                // Qualified because inside run, plain adapter would refer to the RecyclerView's
                // own property.
                adapter = this@ConstellationMatchingActivity.adapter
            }
        }
    }

    /**
     * Returns false so the base class's ad hook is off for this screen.
     */
    override fun shouldShowAd() = false

    override fun loadData() {
        super.loadData()
        // The girl's index is passed first and the boy's second.
        mViewModel.loadMatching(girlConstellationIndex, boyConstellationIndex)
    }

    /**
     * All four text generators share this form: the value as plain digits, with the bar parameter
     * unused.
     */
    private fun marriageProgressText(barProgress: QMUIProgressBar, value: Int): String {
        return "$value"
    }

    private fun affectionProgressText(barProgress: QMUIProgressBar, value: Int): String {
        return "$value"
    }

    private fun loveProgressText(barProgress: QMUIProgressBar, value: Int): String {
        return "$value"
    }

    private fun friendProgressText(barProgress: QMUIProgressBar, value: Int): String {
        return "$value"
    }

}
