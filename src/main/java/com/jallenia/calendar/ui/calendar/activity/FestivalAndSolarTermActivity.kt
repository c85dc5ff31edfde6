/*
 * Shows one of three list screens (public festivals, solar terms or holidays) in a single
 * activity, chosen by a "page" string extra. Each companion launcher starts the activity with its
 * own page value. initView reads that value, sets the matching title and adds the matching
 * fragment into fl_content. Nothing changes the page afterwards, so the title and fragment stay
 * fixed for the activity's lifetime.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityFestivalAndSolarTermBinding
import com.jallenia.calendar.ui.calendar.fragment.HolidaysFragment
import com.jallenia.calendar.ui.calendar.fragment.PublicVacationFragment
import com.jallenia.calendar.ui.calendar.fragment.SolarTermFragment
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel
import com.cstscalendar.fish.R

class FestivalAndSolarTermActivity : AdBaseActivity<FestivalAndSolarTermViewModel, ActivityFestivalAndSolarTermBinding>(){


    companion object{
        /**
         * The possible "page" values. They are private, so other classes choose a page through the
         * launch functions below.
         */
        private const val PAGE_PUBLIC_FESTIVAL = "PAGE_PUBLIC_FESTIVAL"
        private const val PAGE_SOLAR_TERMS = "PAGE_SOLAR_TERMS"
        private const val PAGE_HOLIDAY = "PAGE_HOLIDAY"
        fun launchPublicFestival(context: Context) {
            context.startActivity(Intent(context, FestivalAndSolarTermActivity::class.java).apply {
                putExtra("page", PAGE_PUBLIC_FESTIVAL)
            })
        }
        fun launchSolarTerms(context: Context) {
            context.startActivity(Intent(context, FestivalAndSolarTermActivity::class.java).apply {
                putExtra("page", PAGE_SOLAR_TERMS)
            })
        }
        fun launchHoliday(context: Context){
            context.startActivity(Intent(context, FestivalAndSolarTermActivity::class.java).apply {
                putExtra("page", PAGE_HOLIDAY)
            })
        }
    }

    /**
     * Assigned first thing in initView, before anything reads it. A missing extra falls back to
     * the public-festival page.
     */
    private lateinit var page : String
    /**
     * Indexed by page: 0 is public festivals, 1 is solar terms and 2 is holidays.
     */
    private val titles = listOf("公众节日", "节气", "节假日")

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_festival_and_solar_term
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        page = intent.getStringExtra("page") ?: PAGE_PUBLIC_FESTIVAL
        mDataBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Sets the title and builds the fragment in the same branch, so the two always match. Any
        // unrecognised page value takes the else branch and gets the public-festival title and
        // fragment.
        supportFragmentManager.beginTransaction().apply {
            val fragment = when(page){
                PAGE_PUBLIC_FESTIVAL -> {
                    mDataBinding.titleText.text = titles[0]
                    PublicVacationFragment.newInstance()
                }
                PAGE_SOLAR_TERMS -> {
                    mDataBinding.titleText.text = titles[1]
                    SolarTermFragment.newInstance()
                }
                PAGE_HOLIDAY -> {
                    mDataBinding.titleText.text = titles[2]
                    HolidaysFragment.newInstance()
                }
                else -> {
                    mDataBinding.titleText.text = titles[0]
                    PublicVacationFragment.newInstance()
                }
            }
            // add places the fragment in fl_content without removing anything already in that
            // container.
            add(R.id.fl_content, fragment)
        }.commit()
    }

    override fun isImmersive() = true

    override fun shouldShowAd()= false
}
