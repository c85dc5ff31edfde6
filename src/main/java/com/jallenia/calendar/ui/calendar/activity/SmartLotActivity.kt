/*
 * Runs a fortune-slip screen with four toggleable category tabs, a shake trigger and a result
 * panel. initVar fills tabModels and registers ShakeDetector. initView then sizes the tab grid
 * from tabModels, and loadData hands the models to the adapter. A shake unregisters the detector
 * and clicks btnShake, which starts the animation and optional sound and calls requestSign; the
 * signResult observer then stops both and shows the result. Closing the result or opening details
 * runs resetShakeState, which re-enables the button and registers the detector again. The sound
 * preference is read from MMKV at start and saved in onDestroy.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivitySmartLotBinding
import com.jallenia.calendar.ui.calendar.adapter.SmartLotTabAdapter
import com.jallenia.calendar.ui.calendar.adapter.SmartLotTabModel
import com.jallenia.calendar.ui.calendar.viewmodel.SmartLotViewModel
import com.cstscalendar.fish.R
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.ResourceUtil
import unnamed.SoundUtil
import kotlin.math.abs

/**
 * 智能求签 Activity
 */
class SmartLotActivity : AdBaseActivity<SmartLotViewModel, ActivitySmartLotBinding>() {

    private val tabAdapter : SmartLotTabAdapter by lazy { SmartLotTabAdapter() }

    /**
     * Must be filled in initVar before initView runs, because its size sets the grid's span count.
     */
    private val tabModels : ArrayList<SmartLotTabModel> = ArrayList()

    private var sensorManager: SensorManager? = null

    private var soundOn: Boolean = true

    /**
     * True only between onResume and onPause or onStop; ShakeDetector drops every event while it
     * is false, so shakes made while the screen is not in front do nothing.
     */
    private var resumed = false

    private var shakeDetector: ShakeDetector? = null

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_lot
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    override fun initVar() {
        super.initVar()
        tabModels.add(SmartLotTabModel("求事业", true))
        tabModels.add(SmartLotTabModel("求姻缘", true))
        tabModels.add(SmartLotTabModel("求健康", true))
        tabModels.add(SmartLotTabModel("求财富", true))

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The callback unregisters the detector before clicking, so one shake leads to one
        // request; only resetShakeState registers it again.
        shakeDetector = ShakeDetector {
            LogUtil.d("黄大仙灵签","触发摇一摇")
            sensorManager?.unregisterListener(shakeDetector)
            mDataBinding.btnShake.performClick()
        }
        sensorManager?.registerListener(shakeDetector,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        // A missing or null stored value falls back to sound on.
        soundOn = (MMKVUtil.get("SoundSwitch", true) ?: true) as Boolean
    }

    override fun initView() {
        with(this.mDataBinding) {
            // 绑定点击事件
            btnBack.setOnClickListener {
                onBackClicked(it)
            }
            btnRecord.setOnClickListener {
                onRecordClicked(it)
            }

            rvTabs.isNestedScrollingEnabled = false
            // The span count equals the tab count, so the four tabs sit side by side in one row.
            rvTabs.layoutManager = StaggeredGridLayoutManager(tabModels.size, RecyclerView.VERTICAL)
            rvTabs.addItemDecoration(
                VerticalDividerItemDecoration.Builder(hostContext)
                    .size(ResourceUtil.dp(8))
                    .color(0).build()
            )
            rvTabs.adapter = tabAdapter
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                toggleItemSelect(adapter, view, position)
            }

            btnSound.setOnClickListener {
                onSoundToggled(this, it)
            }
            btnSound.setBackgroundResource( if (soundOn) {
                R.drawable.icon_sound_on
            }else{
                R.drawable.icon_sound_off
            })
            btnShake.setOnClickListener {
                onShakeButtonClicked(this, it)
            }
            btnDetails.setOnClickListener {
                onDetailsClicked(it)
            }
            btnClose.setOnClickListener {
                onCloseClicked(it)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        tabAdapter.setList(tabModels)
    }

    override fun initDataObserver() {
        // Stops the animation and sound and shows the result panel; layoutShake stays visible
        // until resetShakeState hides it.
        mViewModel.signResult.observe(this) {
            with(this.mDataBinding){
                val animationDrawable = vShakeAnim.background
                (animationDrawable as? AnimationDrawable)?.stop()
                SoundUtil.stop()
                vShakeAnim.visibility = View.INVISIBLE
                tvJixiong.text = it.jixiong
                layoutResult.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        // Persists the current toggle so that initVar can read it back on the next launch.
        MMKVUtil.save("SoundSwitch",soundOn)
        // Unregisters the detector, an inner class holding this activity, so it stops getting
        // sensor events once the screen is destroyed.
        sensorManager?.unregisterListener(shakeDetector)
        SoundUtil.stop()
        super.onDestroy()
    }

    /**
     * 重置摇一摇结果状态
     */
    private fun ActivitySmartLotBinding.resetShakeState() {
        layoutShake.visibility = View.INVISIBLE
        btnShake.isEnabled = true
        sensorManager?.registerListener(shakeDetector,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    /** 绑定点击事件 **/
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onRecordClicked(view: View) {
        // CLEAR_TOP with SINGLE_TOP brings an existing record screen back to the front instead of
        // stacking a second one.
        val intent = Intent(getAppContext(), SmartLotRecordActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun toggleItemSelect(adapter : BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This is a shallow copy: the models are the same objects, so flipping select changes them
        // in place, and the new list is what gets passed to setList. For example, tapping position
        // 1 flips the second tab from true to false.
        val newList = ArrayList(tabAdapter.data)
        newList.forEachIndexed { index, smartLotTabModel ->
            if (index == position) {
                smartLotTabModel.select = !smartLotTabModel.select
            }
        }
        tabAdapter.setList(newList)
    }

    private fun onSoundToggled(binding: ActivitySmartLotBinding, view: View) {
        soundOn = !soundOn
        binding.btnSound.setBackgroundResource(if (soundOn) {
            R.drawable.icon_sound_on
        }else{
            R.drawable.icon_sound_off
        })
    }

    private fun onShakeButtonClicked(binding: ActivitySmartLotBinding, view: View) {
        // Disabling the button stops a second tap from starting another request while one is
        // pending; resetShakeState enables it again.
        binding.btnShake.isEnabled = false
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.hdx_qian_anim, null) as AnimationDrawable

        binding.vShakeAnim.background = drawable
        binding.layoutShake.visibility = View.VISIBLE
        binding.layoutResult.visibility = View.INVISIBLE
        binding.vShakeAnim.visibility = View.VISIBLE
        drawable.start()
        if (soundOn){
            SoundUtil.play(hostContext, R.raw.yaoyiyao)
        }
        // 发送签文请求
        mViewModel.requestSign()
    }

    private fun onDetailsClicked(view: View) {
        //跳转详情
        val intent = Intent(getAppContext(), SmartLotDetailsActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Passes mViewModel.dbInsertId under the key DBInsertId to the details screen.
        intent.putExtra("DBInsertId",mViewModel.dbInsertId)
        startActivity(intent)
        // 隐藏结果
        mDataBinding.resetShakeState()
    }

    private fun onCloseClicked(view: View) {
        // 隐藏结果
        mDataBinding.resetShakeState()
    }

    /**
     * Listens to the accelerometer and invokes the callback when any axis magnitude exceeds 16
     * m/s². Because gravity alone is about 9.8, a phone held still does not fire. For example,
     * values of (3, 17.2, 9.8) fire on y.
     */
    inner class ShakeDetector(private val onShakeListener: () -> Unit) : SensorEventListener {
        private var lastShakeTime: Long = 0

        override fun onSensorChanged(event: SensorEvent?) {

            // Events are ignored while the activity is not resumed, even though the listener stays
            // registered.
            if (event == null || !resumed) return

            val now = System.currentTimeMillis()
            // lastShakeTime is updated on every event that passes this gate, not only on shakes,
            // so this limits how often readings are checked. With events at 0, 50 and 120 ms, the
            // 50 ms event is dropped and the 120 ms event is checked. The first event always
            // passes because lastShakeTime starts at 0.
            if (now - lastShakeTime < 100) return // 过滤频繁触发
            lastShakeTime = now

            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            if (abs(x) > 16 || abs(y) > 16 || abs(z) > 16) {
                onShakeListener.invoke()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

}
