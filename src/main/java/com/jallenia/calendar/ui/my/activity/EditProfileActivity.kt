/*
 * Shows the profile editing screen, made of a list of profile rows and an avatar that can be
 * picked from the gallery. What happens when a row is tapped depends on that row's type. Rows
 * either open a dedicated editing activity or show a picker built in place, and picker results go
 * straight to the view model's update methods. City choices come back asynchronously as a
 * ChooseCityEvent, whose type value matches the "Type" extra sent to ChooseCityActivity. The view
 * model's models LiveData feeds the adapter, so edits show up once the view model publishes a new
 * list, and loadData starts that flow through loadProfile.
 */
package com.jallenia.calendar.ui.my.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityEditProfileBinding
import com.jallenia.calendar.ui.my.adapter.EditProfileAdapter
import com.jallenia.calendar.ui.my.viewmodel.EditProfileViewModel
import com.cstscalendar.fish.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import unnamed.Color2
import unnamed.GlideEngine
import unnamed.OptionsPickerBuilder
import unnamed.ResourceUtil
import unnamed.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditProfileActivity: AdBaseActivity<EditProfileViewModel, ActivityEditProfileBinding>() {

    /**
     * Output pattern for the birthday, so a date picked as 5 March 1990 is passed to
     * updateBirthday as "1990-03-05".
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Created on first access in initView and then shared by the click listener and the models
     * observer.
     */
    private val adapter by lazy { EditProfileAdapter() }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isTranslucentStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }

        // Opens the gallery for a single non-GIF image. The result only changes what ivAvatar
        // displays, and a null or empty result leaves it untouched.
        mDataBinding.ivAvatar.setOnClickListener {
            PictureSelector.create(getActivityContext())
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(list: ArrayList<LocalMedia>?) {
                        if (!list.isNullOrEmpty()) {
                            val media = list.first()
                            // Loads the picked file from availablePath and crops it to a circle
                            // before display.
                            Glide.with(getActivityContext())
                                .load(media.availablePath)
                                .optionalCircleCrop()
                                .into(mDataBinding.ivAvatar)
                        }
                    }

                    override fun onCancel() {
                        // No-op
                    }
                })
            // Applies a fade transition to the gallery screen opened just above.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        mDataBinding.recyclerView.apply {
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(getActivityContext())
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(getActivityContext())
                    .sizeProvider { position, parent ->
                    if (position in listOf(0, 1, 2, 3, 4, 5, 7)) {
                        0
                    } else {
                        ResourceUtil.dp2px(5)
                    }
                }
                    .colorResId(0)
                    .build()
            )
            // Qualified with the activity because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@EditProfileActivity.adapter
        }

        // Dispatch goes by each row's type, not its position, so rows can be reordered without
        // changing their actions. getOrNull makes a stale position do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.data.getOrNull(position)?.type) {
                // nickname
                0 -> {
                    startActivity(Intent(getActivityContext(), NicknameActivity::class.java))
                }

                // real name
                1 -> {
                    startActivity(Intent(getActivityContext(), RealNameActivity::class.java))
                }

                // birthday
                2 -> {
                    // Only the year is changed, so the earliest selectable date is today's month
                    // and day in 1900. The latest date and the initial selection are both today.
                    val startDate = Calendar.getInstance().apply {
                        set(Calendar.YEAR, 1900)
                    }
                    val endDate = Calendar.getInstance()

                    // The callback formats the picked date with dateFormat and sends it to the
                    // view model. setType shows only the year, month and day columns.
                    TimePickerBuilder(getActivityContext()) { date, v ->
                        mViewModel.updateBirthday(dateFormat.format(date))
                    }
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setTitleText("选择生日")
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setTitleSize(16)
                        .setSubCalSize(14)
                        .setContentTextSize(14)
                        .setBgColor(Color2.parseColor("#FFFFFF"))
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(endDate)
                        .setDecorView(mDataBinding.clRoot)
                        .build()
                        .show()
                }

                // sex
                3 -> {
                    val options1Items = listOf("女", "男")
                    // The picker reports the chosen index into options1Items; an out-of-range
                    // index makes updateSex receive an empty string.
                    val pvOptions = OptionsPickerBuilder(getActivityContext()
                    ) { options1: Int, _: Int, _: Int, _: View? ->
                        mViewModel.updateSex(options1Items.getOrNull(options1) ?: "")
                    }
                        .setTitleText("选择性别")
                        .setBgColor(Color2.parseColor("#FFFFFF"))
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(Color.BLACK)
                        .setSubmitSize(14)
                        .setCancelSize(14)
                        .setContentTextSize(14)
                        .setDecorView(mDataBinding.clRoot)
                        .build<Any?>()

                    // Items are set after build and before show, so the wheel has entries when it
                    // appears.
                    pvOptions.setPicker(options1Items)
                    pvOptions.show()
                }

                // birthplace
                4 -> {
                    val intent = Intent(getActivityContext(), ChooseCityActivity::class.java)
                    // Type 0 here and 1 below tell ChooseCityActivity which field is being chosen,
                    // and onEventCity maps the same values back.
                    intent.putExtra("Type", 0)
                    startActivity(intent)
                }

                // home city
                5 -> {
                    val intent = Intent(getActivityContext(), ChooseCityActivity::class.java)
                    intent.putExtra("Type", 1)
                    startActivity(intent)
                }

                // signature
                6 -> {
                    startActivity(Intent(getActivityContext(), IndividualityActivity::class.java))
                }

                // change phone
                7 -> {
                    startActivity(Intent(getActivityContext(), ChangePhoneActivity::class.java))
                }

                // login password
                9 -> {
                    startActivity(Intent(getActivityContext(), LoginPasswordActivity::class.java))
                }
            }
        }

        mDataBinding.tvSync.setOnClickListener {
            ToastUtil.showShort("立即同步")
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_edit_profile
    }

    override fun getStatusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe
    fun onEventCity(event: ChooseCityEvent){
        // Events with a null place are ignored. Type 0 updates the birth city, type 1 the home
        // city, and any other type is dropped.
        event.place?.let {
            if (event.type == 0) {
                mViewModel.updateBirthCity(it)
            } else if (1 == event.type) {
                mViewModel.updateHomeCity(it)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.modelsLiveData().observe(this, Observer {
            // Each emission replaces the whole adapter list.
            adapter.setList(it)
        })

        mViewModel.nameLiveData().observe(this, Observer {
            mDataBinding.tvName.setText(it)
        })
    }

    override fun loadData() {
        super.loadData()
        // Passes the activity to loadProfile after the base class has done its own loading.
        mViewModel.loadProfile(this)
    }
}
