/*
 * The concrete screen's first type argument decides which view model is made, through
 * viewModelClassOf, so subclasses must keep their view model class first. The status bar flags
 * feed a single ImmersionBar setup. regEvent is read in onCreate and again in onDestroy.
 * mDataBinding and mViewModel are lateinit and are set during onCreate, after initVar and before
 * initView.
 */
package com.jallenia.calendar

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens: binds [getLayoutId], creates the view model named by the first type
 * argument, sets up the status bar, then runs initVar, initView, initDataObserver and loadData.
 * While [regEvent] is true the screen is registered with EventBus.
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    @get:JvmName("dataBinding")
    protected lateinit var mDataBinding: DB

    protected lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    open fun getStatusBarView(): View? = null

    open fun initVar() {}

    open fun initView() {}

    open fun initDataObserver() {}

    open fun loadData() {}

    open fun regEvent(): Boolean = false

    open fun isStatusBarFitted(): Boolean = false

    open fun isTranslucentStatusBar(): Boolean = false

    open fun isLightStatusBar(): Boolean = true

    open fun canSwipeBack(): Boolean = false

    open fun isSwipeBackEnabled(): Boolean = false

    open fun isTitleBarHidden(): Boolean = true

    open fun isAdEnabled(): Boolean = true

    open fun shouldShowAd(): Boolean = true

    open fun isAdBannerShown(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so an override must not touch mDataBinding or mViewModel,
        // which are not yet set and would throw.
        initVar()
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout follow this screen's lifecycle.
        mDataBinding.lifecycleOwner = this
        // ViewModelProvider scoped to this screen returns the same instance after a configuration
        // change.
        mViewModel = ViewModelProvider(this).get(viewModelClassOf(javaClass) as Class<VM>)
        // Comes after the binding, so getStatusBarView can return a view taken from mDataBinding.
        initStatusBar()
        if (regEvent()) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
        loadData()
    }

    private fun initStatusBar() {
        // A true isLightStatusBar gives dark status bar icons, for a light background.
        val bar = ImmersionBar.with(this).statusBarDarkFont(isLightStatusBar())
        // isImmersive is the platform Activity flag, not one of the overridable options above.
        if (isImmersive() || isTranslucentStatusBar()) bar.transparentStatusBar()
        getStatusBarView()?.let { bar.statusBarView(it) }
        // None of the chosen options takes effect until init is called.
        bar.fitsSystemWindows(isStatusBarFitted()).init()
    }

    override fun onDestroy() {
        // regEvent must return the same value as in onCreate for the registration to be undone.
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Keeps the day a screen was last in front. */
    fun setLastResumeDate(date: String) = MMKVUtil.save("last_resume_date", date)

    /**
     * Every accessor from here on returns this screen itself, except getAppContext, which returns
     * the application context.
     */
    fun context(): Context = this

    fun getContext(): Context = this

    fun requireContext(): Context = this

    fun currentContext(): Context = this

    fun hostContext(): Context = this

    val hostContext: Context get() = this

    fun getActivityContext(): Context = this

    @get:JvmName("activityContextValue")
    val activityContext: Context get() = this

    fun getAppContext(): Context = applicationContext

    fun requireActivity(): Activity = this

    fun currentActivity(): Activity = this

    fun hostActivity(): Activity = this

    fun payActivity(): Activity = this
}

/**
 * The view model class a screen names as the first type argument of its base class.
 */
internal fun viewModelClassOf(screen: Class<*>): Class<*> {
    var type = screen.genericSuperclass
    // Climbs past classes that are not parameterized: for A : B() and B : AdBaseActivity<MainVM,
    // MainBinding>(), it steps from A to B's Class, then stops at the parameterized AdBaseActivity
    // type and yields MainVM.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // A generic view model such as ListVM<Item> is reduced to its raw class ListVM.
    return type.actualTypeArguments[0].let { (it as? ParameterizedType)?.rawType ?: it } as Class<*>
}
