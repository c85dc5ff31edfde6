/*
 * Setup is split in two. The binding and view model are made when the view is created, and the
 * subclass callbacks run once the view exists. The loaded flag makes lazyLoadData run once per
 * fragment instance, on its first resume. The view model class comes from viewModelClassOf, shared
 * with the screen base. EventBus registration starts with the view but is undone only in
 * onDestroy.
 */
package com.jallenia.calendar.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.base.BaseViewModel
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.viewModelClassOf
import org.greenrobot.eventbus.EventBus

/**
 * Base of the tab pages: binds [getLayoutId], creates the view model named by the first type
 * argument, runs initView, initDataObserver and loadData with the view, and lazyLoadData the first time the
 * page is shown. While [regEvent] is true the page is registered with EventBus.
 */
abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    protected lateinit var mDataBinding: DB

    protected lateinit var mViewModel: VM

    /**
     * Lives on the fragment, not the view, so a rebuilt view does not trigger lazyLoadData again.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initDataObserver() {}

    open fun lazyLoadData() {}

    open fun loadData() {}

    open fun regEvent(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses viewLifecycleOwner rather than the fragment, so bound LiveData stops with the view
        // even while the fragment lives on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the fragment, so the same view model survives the view being rebuilt.
        mViewModel = ViewModelProvider(this).get(viewModelClassOf(javaClass) as Class<VM>)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check stops a second onViewCreated, after the view is rebuilt, from
        // registering twice, which EventBus rejects with an exception.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            // Set before the call, so every later resume skips it, including a return from another
            // screen.
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        // Checks isRegistered instead of regEvent, so any registration of this page is removed
        // here.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Throws IllegalStateException when detached, and ClassCastException when the host is not an
     * AdBaseActivity.
     */
    fun getBaseActivity(): AdBaseActivity<*, *> = requireActivity() as AdBaseActivity<*, *>

    /**
     * Feed ads come from the ad SDK, which this build does not have: no ad is shown.
     */
    fun showFeedAd(adContainer: ViewGroup) {}

    /**
     * Banner ads come from the ad SDK too: none is shown.
     */
    fun loadAd(adContainer: ViewGroup, tag: String) {}
}
