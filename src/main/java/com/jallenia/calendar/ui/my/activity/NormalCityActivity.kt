/*
 * Lets the user drill down a place hierarchy. Each instance shows the children of the Place passed
 * in its intent, in a four-column grid the view model loads by that place's id. Tapping a level
 * "2" place opens another instance for that place and keeps the original extras. Tapping a level
 * "3" place returns to EditProfileActivity and posts a ChooseCityEvent with the incoming "Type"
 * extra and the chosen place.
 */
package com.jallenia.calendar.ui.my.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jallenia.base.data.model.Place
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityNormalCityBinding
import com.jallenia.calendar.ui.my.adapter.ChooseCityChildAdapter
import com.jallenia.calendar.ui.my.viewmodel.CityViewModel
import com.jallenia.calendar.view.decoration.GridDividerItemDecoration
import com.cstscalendar.fish.R
import unnamed.ResourceUtil
import org.greenrobot.eventbus.EventBus

/**
 * 国内城市选择
 */
class NormalCityActivity : AdBaseActivity<CityViewModel, ActivityNormalCityBinding>() {

    override fun getLayoutId() = R.layout.activity_normal_city

    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun isStatusBarFitted() = true

    private var selectedPlace:Place? = null

    override fun initVar() {
        super.initVar()
        // May be null when no "Place" extra was given; the title then shows "" and the load uses
        // an empty parent id.
        selectedPlace =  intent.getParcelableExtra("Place")
    }

    private val adapter by lazy { ChooseCityChildAdapter() }

    override fun initView() {

        mDataBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvTitle.text = selectedPlace?.name?:""

            rvCity.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            rvCity.addItemDecoration(GridDividerItemDecoration(ResourceUtil.dp(14), ResourceUtil.dp(18), Color.TRANSPARENT))
            rvCity.adapter = adapter
            // A position outside the current list ends the handler without action. A place whose
            // level is null, or anything other than "2" or "3", is also ignored.
            adapter.setOnItemClickListener { _, view, pos ->

                val place = adapter.data.getOrNull(pos) ?: return@setOnItemClickListener
                when(place.level?:""){
                    "2"->{
                        val intent =
                            Intent(getContext(), NormalCityActivity::class.java)
                        // Copying this screen's extras forwards "Type" through every level, so a
                        // final level "3" tap still sees the type given to the first screen.
                        intent.putExtras(this@NormalCityActivity.intent)
                        intent.putExtra("Place",place)
                        startActivity(intent)
                    }

                    "3"->{
                        // Read from this activity's intent; the local intent declared next is not
                        // yet in scope here.
                        val type = intent.getIntExtra("Type", 0)
                        val intent =
                            Intent(getContext(), EditProfileActivity::class.java)
                                .apply {
                                    // With CLEAR_TOP and SINGLE_TOP, an EditProfileActivity
                                    // already in the task is brought to the front and every screen
                                    // above it, including the city screens, is finished, instead
                                    // of a new copy being made.
                                    flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

                                }

                        startActivity(intent)
                        // Posted after the profile screen starts. The event carries the chosen
                        // place, since the new intent holds no extras.
                        EventBus.getDefault().post(
                            ChooseCityEvent(type, place)
                        )
                    }

                }

            }
        }
    }

    override fun loadData() {
        super.loadData()

        // A null place or id gives "" as the parent id.
        mViewModel.loadCitiesByParent(selectedPlace?.id?.toString()?:"")
    }

    override fun initDataObserver() {
        mViewModel.cityList().observe(this) {
            adapter.setList(it)
        }
    }


}
