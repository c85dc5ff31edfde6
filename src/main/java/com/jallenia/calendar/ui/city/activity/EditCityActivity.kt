/*
 * Lets the user manage saved weather cities. The located city sits in a list header, the saved
 * cities are the rows, and a footer holds the add and edit entries. Observers on the view model's
 * load-finish, position, city-list and edit-mode data redraw the header, rows and footer. A tap
 * either picks a city, which saves its area id, posts a refresh event and closes the screen, or,
 * in edit mode, deletes, marks a notice city or reorders by drag. The observers and listeners use
 * lateinit views assigned in initView, so initView has to run before them.
 */
package com.jallenia.calendar.ui.city.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.jallenia.base.config.AppInfo
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.extension.setGone
import com.jallenia.base.extension.setVisibility
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityEditCityBinding
import com.jallenia.calendar.ui.city.adapter.SelectWeatherAdapter
import com.jallenia.calendar.ui.city.viewmodel.EditCityViewModel
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import unnamed.CityChangeEvent
import unnamed.CityChangeType
import unnamed.CityLocationManager
import unnamed.LocationDialogHelper
import unnamed.PermissionRequester
import unnamed.PermissionTipsDialog
import unnamed.ResourceUtil
import unnamed.TextConverter

class EditCityActivity : AdBaseActivity<EditCityViewModel, ActivityEditCityBinding>() {

    /**
     * Holds at most one location tip dialog: showTipDialog dismisses the old one before replacing
     * it, and onDestroy dismisses whatever is left.
     */
    private var dialog: Dialog? = null
    private lateinit var placeAdapter: SelectWeatherAdapter
    private lateinit var headerView: View
    private lateinit var footerView: View
    private lateinit var editView: View
    private lateinit var addView: View
    private lateinit var tvEdit: TextView
    private lateinit var ivEdit: ImageView

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_city
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(findViewById<View>(com.jallenia.base.R.id.clTitleBar))
            .init()

        // This loading dialog stays up until the position observer fires its first emission or
        // onStop closes it.
        LoadingUtils.showLoadingDialog(this)
        // The adapter starts empty; the city list observer fills it through setList.
        placeAdapter = SelectWeatherAdapter(ArrayList<MyAddressBean.ItemAddressBean>())
        mDataBinding.apply {
            rvWeather.layoutManager = LinearLayoutManager(this@EditCityActivity, LinearLayoutManager.VERTICAL, false)
            // Color 0 is a fully transparent ARGB value, so the divider only adds 10 dp of empty
            // space between rows.
            rvWeather.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@EditCityActivity)
                .size(ResourceUtil.dpToPx(10)).color(0)
                .build())
        }


        //添加头部和尾部布局
        headerView = LayoutInflater.from(this).inflate(R.layout.item_edit_weather_head, null)
        // The footer carries both the add entry and the edit entry; the list and edit-mode
        // observers decide which of them show.
        footerView = layoutInflater.inflate(R.layout.item_edit_city, null)
        addView = footerView.findViewById(R.id.ll_add_city)
        editView = footerView.findViewById(R.id.ll_edit_city)
        tvEdit = footerView.findViewById(R.id.tv_edit_city)
        ivEdit = footerView.findViewById(R.id.iv_edit_city)
        placeAdapter.addHeaderView(headerView)
        placeAdapter.addFooterView(footerView)
        // Dragging is enabled outside edit mode too; onItemDragStart switches edit mode on when a
        // drag begins.
        placeAdapter.draggableModule.isDragEnabled = true
        mDataBinding.rvWeather.adapter = placeAdapter
        initListener()
    }



    /**
     * Reads the current LiveData values rather than an observer argument, so both the position
     * observer and the edit-mode observer can call it. When the position bean is null, only the
     * location icon is changed.
     */
    private fun bindHeaderView() {
        val llDelAction = headerView.findViewById<View>(R.id.ll_del_action)
        val ivCurrentPosition = headerView.findViewById<ImageView>(R.id.iv_current_position)
        val tvCity = headerView.findViewById<TextView>(R.id.tv_city)
        val tvTemp = headerView.findViewById<TextView>(R.id.tv_temperature)
        val llTemp = headerView.findViewById<LinearLayout>(R.id.ll_temperature)
        val clBg = headerView.findViewById<LinearLayout>(R.id.cl_edit_bg)
        val ivStatus = headerView.findViewById<ImageView>(R.id.iv_status)
        val positionBean = mViewModel.getPositionData().value
        val isEdit = mViewModel.getEditModeData().value ?: false
        ivCurrentPosition.visibility = View.VISIBLE
        // 定位信息
        positionBean?.run {
            if (areaId > 0) {
                tvCity.text = areaName
                // For example, minTemp 12 and maxTemp 20 display as "12°~20°".
                tvTemp.text = "${minTemp}°~${maxTemp}°"
                TextConverter.setWeatherIcon(ivStatus, skycon)
                // In edit mode the delete action takes the place of the temperature.
                if (isEdit) {
                    llDelAction.visibility = View.VISIBLE
                    llTemp.visibility = View.GONE
                } else {
                    llDelAction.visibility = View.GONE
                    llTemp.visibility = View.VISIBLE
                }
            } else {
                tvCity.text = "立即定位"
                llDelAction.visibility = View.GONE
                llTemp.visibility = View.GONE
                // With no located city, the header is hidden in edit mode, since there is nothing
                // to delete, and shown otherwise as a prompt to locate.
                if (isEdit) {
                    headerView.visibility = View.GONE
                } else {
                    headerView.visibility = View.VISIBLE
                }
                // The default background is set only in this branch; the located branch does not
                // restore any other background.
                clBg.setBackgroundResource(R.drawable.edit_city_default_item_shape)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.apply {
            getLoadFinishData().observe(this@EditCityActivity) {
                if (it) {
                    val list = getCityListData().value
                    val positionBean = getPositionData().value
                    // When loading ends with no saved cities and no located city (a null bean or
                    // areaId 0), the user is sent straight to AddCityActivity with an empty list
                    // and a blank position bean, and this screen finishes.
                    if (list.isNullOrEmpty() && (positionBean == null || positionBean.areaId == 0)) {
                        val intent = Intent(this@EditCityActivity, AddCityActivity::class.java)
                        intent.putExtra("listBean", arrayListOf<MyAddressBean.ItemAddressBean>())
                        intent.putExtra("positionBean", MyAddressBean.ItemAddressBean())
                        startActivity(intent)
                        finish()
                    }
                }
            }
            getPositionData().observe(this@EditCityActivity) {
                // The first position emission ends the loading dialog opened in initView.
                LoadingUtils.closeDialog()
                //绑定数据
                bindHeaderView()
            }
            getCityListData().observe(this@EditCityActivity) {
                // The add entry is hidden above 8 cities. For example, 9 cities hide it and 8 keep
                // it visible.
                if (it.size > 8) {
                    addView.visibility = View.GONE
                } else {
                    addView.visibility = View.VISIBLE
                }
                // setList replaces the adapter's data with the new list.
                placeAdapter.setList(it)
            }
            getEditModeData().observe(this@EditCityActivity) {
                if (it) {
                    tvEdit.text = "完成"
                    addView.setGone()
                    ivEdit.setGone()
                } else {
                    ivEdit.setVisibility()
                    // The add entry stays hidden at the city limit, as the list observer leaves it.
                    if ((getCityListData().value?.size ?: 0) <= 8) addView.setVisibility()
                    tvEdit.text = "编辑"
                }
                //更新adapter
                placeAdapter.setEditMode(it)
                // A full refresh is needed so that every row rebinds with the new edit flag.
                placeAdapter.notifyDataSetChanged()
                //节头
                bindHeaderView()
            }
        }
    }

    private fun initListener() {
        //返回
        findViewById<ImageView>(com.jallenia.base.R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        //编辑
        editView.setOnClickListener {
            // A null edit-mode value falls into the else branch, so the first tap before any value
            // exists sets edit mode to false.
            if (mViewModel.getEditModeData().value == false) {
                mViewModel.setEditMode(true)
            } else {
                mViewModel.setEditMode(false)
            }
        }
        //添加
        addView.setOnClickListener {
            openAddCity()
        }
        //更换定位
        headerView.setOnClickListener {
            // Header taps act only outside edit mode. Location services are checked first, then
            // the permission. An existing area id closes the screen with that id; no id starts a
            // fresh location fix.
            val isEdit = mViewModel.getEditModeData().value?:false
            if (!isEdit) {
                if (!LocationUtil.isLocationEnabled()) {
                    //打开系统定位提示
                    showTipDialog(1)
                    return@setOnClickListener
                }
                //获取定位权限
                if (PermissionRequester.isGranted(applicationContext, ACCESS_FINE_LOCATION)) {
                    //定位权限已经有了
                    val id = mViewModel.getPositionData().value?.areaId
                    // An id of 0 or no value at all means there is no located city yet.
                    if (id == null || id == 0) {
                        requestLocation()
                        return@setOnClickListener
                    }

                    //关闭当前页面
                    finishWithLocation(id,null)
                } else {
                    //申请定位权限
                    checkLocationPermission()
                }
            }
        }
        //长按
        headerView.setOnLongClickListener {
            mViewModel.setEditMode(true)
            // Returning true consumes the long press so that the click listener does not also
            // fire.
            true

        }
        headerView.findViewById<View>(R.id.ll_del).setOnClickListener {
            // This is the header's own delete button; it removes the located city, not a list row.
            mViewModel.deletePositionCity()
        }

        //选择城市
        placeAdapter.setOnItemClickListener { adapter, view, position ->
            val isEdit = mViewModel.getEditModeData().value?:false
            if (!isEdit){
                // Skips positions beyond the adapter data, so a tap on an out-of-range row does
                // nothing.
                if(placeAdapter.data.size>=position+1){
                    val bean = placeAdapter.data[position]
                    finishWithLocation(bean.areaId,null)

                }
            }
        }

        //删除与提醒
        placeAdapter.addChildClickViewIds(R.id.ll_del, R.id.tv_notice)
        placeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_del -> {
                    // The row is removed from the adapter's own backing list before that same list
                    // goes to updateCityList; deleteCity then gets the removed bean.
                    val data = placeAdapter.data
                    if(data.size>=position+1){
                        val bean = data[position]
                        data.removeAt(position)
                        mViewModel.updateCityList(placeAdapter.data)
                        mViewModel.deleteCity(bean)
                    }
                }
                R.id.tv_notice -> {
                    // The adapter position is passed as-is to the view model.
                    mViewModel.setNoticeCity(position)
                }
            }
        }
        //拖动
        placeAdapter.draggableModule.run {
            setOnItemDragListener(object : OnItemDragListener {
                //拖动之前记录
                private val dragList = ArrayList<MyAddressBean.ItemAddressBean>()

                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {
                    val isEdit = mViewModel.getEditModeData().value?:false

                    dragList.clear()
                    dragList.addAll(placeAdapter.data)
                    // Starting a drag outside edit mode turns edit mode on.
                    if (!isEdit) {
                        mViewModel.setEditMode(true)
                    }
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                    //拖动两个对象都需要移动
                    Collections.swap(dragList, from, to)
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) {
                    //保存数据
                    mViewModel.updateCityList(dragList)
                    val json = Gson().toJson(dragList)
                    CityLocationManager.saveCityListJson(json)
                    mViewModel.refreshCityData()
                }
            })
        }

    }


    override fun loadData() {
        // The results of loadCityData reach the screen only through the observers registered in
        // initDataObserver.
        mViewModel.loadCityData()
    }

    override fun onBackPressed() {
        // super runs first, so the screen is already finishing when the DELETE event is posted; no
        // event is sent when no ids were deleted.
        super.onBackPressed()
        //删除通知
        val deleteIdList = mViewModel.getDeleteIdList()
        if (deleteIdList.isNullOrEmpty()) {
            return
        }
        EventBus.getDefault().post(
            CityChangeEvent(
                type = CityChangeType.DELETE,
                deleteIdList = mViewModel.getDeleteIdList()
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tip dialog is dismissed so that it does not outlive the activity's window.
        dialog?.dismiss()
    }

    // 1：打开系统定位设置，2：打开应用设置，其他：重新申请定位权限
    private class PermissionDialogListener(private val dialogType: Int, private val activity: EditCityActivity) : LocationDialogHelper.OnDialogClickListener {
        /**
         * The left button acts according to the dialog type; the right button only shows a toast
         * asking the user to pick a city by hand.
         */
        override fun onLeftClick() {
            when(dialogType){
                1 -> LocationUtil.openGpsSettings(activity)
                2 -> AppUtil.toSelfSettingActivity(activity)
                else -> activity.checkLocationPermission()
            }
        }
        override fun onRightClick() {
            ToastUtil.showShort("请手动选择城市")
        }
    }

    private fun showTipDialog(type: Int) {
        dialog?.dismiss()
        dialog = LocationDialogHelper.showLocationDialog(this, PermissionDialogListener(type, this))
    }

    /**
     * Handles the outcome of a denied request. If location services are off, the settings tip
     * appears. If the permission turns out to be granted, nothing happens. A permanent denial (no
     * rationale allowed) opens the app-settings tip (type 2); otherwise the re-request tip (type
     * 3) appears.
     */
    private fun showPermissionRationale() {
        if (!LocationUtil.isLocationEnabled()) {
            //打开系统定位提示
            showTipDialog(1)
            return
        }

        if (PermissionRequester.isGranted(applicationContext, ACCESS_FINE_LOCATION)) {
            return
        }

        //是否拒绝并不再询问
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
            showTipDialog(2)
        }else{
            showTipDialog(3)
        }
    }

    private fun checkLocationPermission() {
        // 指定渠道已申请过定位权限时，直接弹出提示
        val hadLocationPermission = MMKVUtil.get("EditCity", false) as Boolean
        // The flag is set by the request callback below, so this shortcut applies only from the
        // second attempt onward.
        if (hadLocationPermission && (AppInfo.channel == "004" || AppInfo.channel == "005")) {
            showTipDialog(1)
            return
        }

        // When location services are off, this method does nothing; the header click has already
        // checked them.
        if (LocationUtil.isLocationEnabled()) {
            //申请定位权限
            val permissionTipsDialog = PermissionTipsDialog(this)
                .setPermission("android.permission-group.LOCATION")
            // The explanatory tips dialog stays on screen while the system request runs and is
            // dismissed in the callback, whatever the outcome.
            permissionTipsDialog.show()
            PermissionRequester.init(this)
                .permissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                .request { allGranted, _, _ ->
                    MMKVUtil.save("EditCity", true)
                    permissionTipsDialog.dismiss()

                    if (allGranted) {
                        //定位
                        requestLocation()
                    } else {
                        showPermissionRationale()
                    }

                }
        }
    }

    /**
     * A fresh location fix arrives here with id 0 and the fix attached. A city chosen from the
     * list or the header arrives with its area id and a null location. In both cases the id is
     * saved, a REFRESH event is posted and the screen closes.
     */
    private fun finishWithLocation(id:Int,aMapLocation: AMapLocation?) {
        CityLocationManager.saveCurrentAreaId(id)
        EventBus.getDefault().post(
            CityChangeEvent(
                aMapLocation,
                type = CityChangeType.REFRESH
            )
        )

        finish()
    }

    private fun requestLocation() {
        LoadingUtils.showLoadingDialog(this, "定位中")
        CityLocationManager.startLocation(applicationContext) {
            // A nonzero error code counts as failure; the loading dialog is closed and the user is
            // pointed to location settings.
            if (it.errorCode != 0) {
                LoadingUtils.closeDialog()
                showTipDialog(1)
                return@startLocation
            }
            CityLocationManager.setLocationFlag(false)
            // On success the loading dialog is left open here; finishing the activity leads to
            // onStop, which closes it.
            finishWithLocation(0,it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes any loading dialog still showing, including the one left open when a successful
        // location fix finishes the screen.
        LoadingUtils.closeDialog()
    }

    private fun openAddCity() {
        val intent = Intent(this, AddCityActivity::class.java)
        val listBean = mViewModel.getCityListData().value
        intent.putExtra("positionBean", mViewModel.getPositionData().value)
        // The list is copied into a new ArrayList for the extra. The delete ids and the isEditCity
        // flag go along with it, and this screen stays open underneath.
        intent.putExtra("listBean", ArrayList(listBean))
        intent.putExtra("deleteIdList",mViewModel.getDeleteIdList())
        intent.putExtra("isEditCity",true)
        startActivity(intent)
    }
}
