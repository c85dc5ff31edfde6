/*
 * Lets the user pick a girl's and a boy's constellation on two cyclic wheels, type names and
 * choose avatar images, then opens ConstellationMatchingActivity with those choices as intent
 * extras. The wheel listeners and gallery callbacks update the index and avatar-path fields, and
 * the match button reads those fields when it is tapped. Avatar paths are also written to shared
 * preferences, and initView reads them back and shows them on the next launch. loadData asks the
 * view model for saved pairings, the observer set in initDataObserver pushes them into the list
 * adapter, and tapping a row opens the matching screen with that row's names and indices.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityConstellationPairingBinding
import com.jallenia.calendar.ui.calendar.adapter.PairingAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.ConstellationPairingViewModel
import com.cstscalendar.fish.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import unnamed.Constellations
import unnamed.GlideEngine
import unnamed.WheelAdapter

class ConstellationPairingActivity : AdBaseActivity<ConstellationPairingViewModel, ActivityConstellationPairingBinding>(){

    /**
     * The wheels open on 6 (天秤座) and only their selection listener changes it, so the match
     * intent carries the constellation each wheel shows.
     */
    private var girlConstellationIndex = 6
    private var boyConstellationIndex = 6

    /**
     * Paths of the chosen avatar images. initView fills them from shared preferences, and the
     * gallery callbacks overwrite them after a pick.
     */
    private var girlIconPath : String? = null
    private var boyIconPath : String? = null

    /**
     * Stays null until initView builds it, which is why the pairing-list observer and the
     * item-click handler use safe calls.
     */
    private var pairingAdapter : PairingAdapter? = null

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_constellation_pairing
    }

    override fun initDataObserver() {

        // Each emission replaces the whole list. If an emission arrived before initView had built
        // the adapter, the safe call would drop it.
        mViewModel.pairingList.observe(this){
            pairingAdapter?.setList(it)
        }
    }

    override fun initView() {

        mDataBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Both wheels use the same setup: five visible rows and cyclic scrolling, so scrolling
        // past the twelfth name wraps back to the first.
        mDataBinding.girlWheelView.apply {
            setDividerColor(context.resources.getColor(R.color.color_41D4FF))
            setLineSpacingMultiplier(3f)
            setItemsVisibleCount(5)
            setTextColorCenter(context.resources.getColor(com.jallenia.ad.R.color.white))
            setCyclic(true)
            val constellationList = mutableListOf<String>()
            // Names are added in index order, so a wheel position is the same index later passed
            // to Constellations.byIndex.
            for (index in 0 until 12){
                constellationList.add(Constellations.byIndex(index).constellationName)
            }
            adapter = WheelAdapter(constellationList)
            setCurrentItem(girlConstellationIndex)

            // The listener gets the wheel position and stores it as the constellation index
            // without any conversion.
            setOnItemSelectedListener {
                girlConstellationIndex = it
                LogUtil.d("dev", "leftIndex：$girlConstellationIndex")
            }
        }

        // A missing preference becomes an empty string here, so until a gallery pick replaces it
        // the match button sends an empty path rather than null.
        girlIconPath = CacheUtil.getSharedPreferences("GIRL_ICON_PATH") ?: ""
        boyIconPath = CacheUtil.getSharedPreferences("BOY_ICON_PATH") ?: ""

        // The error drawable is shown when the stored path can't be loaded, for example when
        // nothing has been picked yet or the file no longer exists.
        Glide.with(activityContext).load(girlIconPath).optionalCircleCrop().error(R.drawable.constellation_pairing_default_icon).into(mDataBinding.girlIconView)
        Glide.with(activityContext).load(boyIconPath).optionalCircleCrop().error(R.drawable.constellation_pairing_default_icon).into(mDataBinding.boyIconView)

        mDataBinding.boyWheelView.apply {
            setDividerColor(context.resources.getColor(R.color.color_41D4FF))
            setLineSpacingMultiplier(3f)
            setItemsVisibleCount(5)
            setTextColorCenter(context.resources.getColor(com.jallenia.ad.R.color.white))
            setCyclic(true)
            val constellationList = mutableListOf<String>()
            for (index in 0 until 12){
                constellationList.add(Constellations.byIndex(index).constellationName)
            }
            adapter = WheelAdapter(constellationList)
            setCurrentItem(boyConstellationIndex)
            setOnItemSelectedListener {
                boyConstellationIndex = it
            }
        }

        // Each row is a saved pairing. showLastDivider draws a divider under the final row as
        // well.
        mDataBinding.pairingRecyclerView.apply {
            layoutManager = LinearLayoutManager(activityContext)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activityContext)
                    .drawable(context.resources.getDrawable(R.drawable.pairing_divider))
                    .showLastDivider().build()
            )
            pairingAdapter =  PairingAdapter(R.layout.pairing_item_layout, mutableListOf())
            adapter = pairingAdapter
            // Looks up the tapped row in the adapter's current data by position. The intent
            // carries that row's names and indices but no avatar paths.
            pairingAdapter?.setOnItemClickListener { _, _, position ->
                val data = pairingAdapter?.data?.get(position)
                if(data!= null) {
                    startActivity(Intent(activityContext, ConstellationMatchingActivity:: class.java).apply {
                        putExtra("BoyName", data.boyName)
                        putExtra("GirlName", data.girlName)
                        putExtra("BoyConstellationIndex", data.boyConstellationIndex)
                        putExtra("GirlConstellationIndex", data.girlConstellationIndex)
                    })}
            }
        }

        // The names and wheel indices are read when the button is tapped, so the extras reflect
        // the current text and the last wheel selection.
        mDataBinding.matchButton.setOnClickListener {
            startActivity(Intent(activityContext, ConstellationMatchingActivity:: class.java).apply {
                putExtra("BoyName", mDataBinding.boyNameEdit.text.toString())
                putExtra("GirlName", mDataBinding.girlNameEdit.text.toString())
                putExtra("BoyConstellationIndex", boyConstellationIndex)
                putExtra("GirlConstellationIndex", girlConstellationIndex)
                putExtra("BoyHead", boyIconPath)
                putExtra("GirlHEAD", girlIconPath)
            })
        }

        // Opens a gallery picker limited to one non-GIF image. On a non-empty result, the first
        // item's path becomes the avatar: it is shown circle-cropped and saved under
        // GIRL_ICON_PATH for later launches. Cancelling leaves the previous avatar as it was.
        mDataBinding.girlIconView.setOnClickListener {
            PictureSelector.create(activityContext)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setMaxSelectNum(1) // 最大图片选择数量
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null && result.isNotEmpty()) {
                            girlIconPath = result.first().availablePath
                            Glide.with(activityContext).load(girlIconPath).optionalCircleCrop().into(mDataBinding.girlIconView)
                            CacheUtil.updateSharedPreferences("GIRL_ICON_PATH", girlIconPath)
                        }
                    }
                    override fun onCancel() {

                    }
                })
            // Called right after forResult, so the fade animations apply to the transition into
            // the picker.
            overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }


        // Follows the same flow as the girl avatar, but updates boyIconView and saves the path
        // under BOY_ICON_PATH.
        mDataBinding.boyIconView.setOnClickListener {
            PictureSelector.create(activityContext)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setMaxSelectNum(1) // 最大图片选择数量
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null && result.isNotEmpty()) {
                            boyIconPath = result.first().availablePath
                            Glide.with(activityContext).load(boyIconPath).optionalCircleCrop().into(mDataBinding.boyIconView)
                            CacheUtil.updateSharedPreferences("BOY_ICON_PATH", boyIconPath)
                        }
                    }
                    override fun onCancel() {

                    }
                })
            overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }
    }

    /**
     * Returns false, telling the base activity not to show an ad on this screen.
     */
    override fun shouldShowAd()= false

    /**
     * Only starts the pairing query. The results arrive later through the pairingList observer.
     */
    override fun loadData() {
        mViewModel.loadPairings()
    }

}
