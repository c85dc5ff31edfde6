// Stand-in for the wheel pickers of Android-PickerView (Bigkoo), which no registry serves: a dialog
// with a title bar ("取消", title, "确定") over one NumberPicker per column. "确定" hands the chosen
// value to the builder's listener; "取消" only closes. Its WheelView is a NumberPicker too. Only the
// members the app calls are here.
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/** The settings both pickers share. Sizes are in sp. */
class PickerOptions(val context: Context) {
    var titleText = ""
    var titleColor = Color.BLACK
    var titleSize = 18
    var submitColor = Color.BLUE
    var cancelColor = Color.BLUE
    var submitSize = 17
    var cancelSize = 17
    var contentTextSize = 18
    var contentTextColor: Int? = null
    var bgColor = Color.WHITE
    var onSubmitClick: ((View?) -> Unit)? = null
    var cyclic = false
    /** A layout of the caller's shown above the wheels in place of the title bar; it brings its own buttons. */
    var layoutRes = 0
    var customListener: ((View) -> Unit)? = null
    var decorView: ViewGroup? = null
}

/** The dialog frame: title bar and a row of wheels; subclasses fill the wheels and answer. */
abstract class BasePickerView(protected val options: PickerOptions) {
    private val hostContext: Context = options.decorView?.context ?: options.context
    protected val wheelRow = LinearLayout(hostContext).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    protected val btnSubmit = barButton("确定", options.submitColor, options.submitSize)
    private val btnCancel = barButton("取消", options.cancelColor, options.cancelSize)
    /**
     * In this stub, decorView only supplies the context, and the picker always opens as a separate
     * dialog window at the bottom of the screen. Android-PickerView, when it is not in dialog
     * mode, adds the picker's view into the decor view instead.
     */
    private val dialog = Dialog(hostContext)
    private lateinit var container: ViewGroup

    /** The view that holds the picker's content. */
    val dialogContainerLayout: ViewGroup get() = container

    init {
        val title = TextView(hostContext).apply {
            text = options.titleText
            setTextColor(options.titleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize.toFloat())
            gravity = Gravity.CENTER
        }
        val bar = LinearLayout(hostContext).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(btnCancel)
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(btnSubmit)
        }
        val content = LinearLayout(hostContext).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(options.bgColor)
            if (options.layoutRes != 0) {
                val custom = LayoutInflater.from(hostContext).inflate(options.layoutRes, this, false)
                addView(custom)
                options.customListener?.invoke(custom)
            } else {
                addView(bar)
            }
            addView(wheelRow)
        }
        container = content
        btnCancel.setOnClickListener { dismiss() }
        btnSubmit.setOnClickListener {
            returnData()
            options.onSubmitClick?.invoke(it)
            dismiss()
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun barButton(label: String, color: Int, size: Int) = TextView(hostContext).apply {
        text = label
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    protected fun newWheel(): NumberPicker = NumberPicker(hostContext).apply {
        wrapSelectorWheel = options.cyclic
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // NumberPicker's setTextSize and setTextColor exist only from API 29. Below that, this
        // stub ignores contentTextSize and contentTextColor, while Android-PickerView's own wheels
        // apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, options.contentTextSize.toFloat(), resources.displayMetrics
            )
            options.contentTextColor?.let { setTextColor(it) }
        }
        wheelRow.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Hands the chosen value to the listener. */
    abstract fun returnData()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing
}

/**
 * The date/time picker: columns year, month, day, hour, minute, second, each on if [type] says so.
 * In lunar mode the year, month and day columns are the lunar ones (a leap month is its own entry).
 */
class TimePickerView internal constructor(
    options: PickerOptions,
    private val listener: OnTimeSelectListener,
    private val type: BooleanArray,
    private val labels: Array<String>,
    startDate: Calendar?,
    endDate: Calendar?,
    date: Calendar?,
    private var lunar: Boolean = false,
    private val changeListener: ((Date) -> Unit)? = null
) : BasePickerView(options) {
    private val start: Calendar = startDate?.clone() as Calendar? ?: Calendar.getInstance().apply { set(1900, 0, 1, 0, 0, 0) }
    private val end: Calendar = endDate?.clone() as Calendar? ?: Calendar.getInstance().apply { set(2100, 11, 31, 23, 59, 59) }
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val wheels = fields.indices.map { i -> if (type.getOrElse(i) { false }) newWheel() else null }
    /** The chosen moment; columns that are off keep its value. */
    private val picked = Calendar.getInstance()

    init {
        wheels.forEachIndexed { i, wheel ->
            wheel?.setOnValueChangedListener { _, _, _ ->
                readWheels()
                refresh()
                changeListener?.invoke(picked.time)
            }
        }
        setDate(date ?: Calendar.getInstance())
    }

    /** Takes the wheels' values into the chosen moment, the day kept inside its month. */
    private fun readWheels() {
        val values = IntArray(6) { i -> wheels[i]?.value ?: fieldOf(picked, i) }
        if (lunar) {
            val now = lunarOf(picked)
            val year = wheels[0]?.value ?: now.year
            val months = LunarYear.fromYear(year).monthsInYear
            val month = wheels[1]?.let { months[minOf(it.value, months.size - 1)] }
                ?: months.firstOrNull { it.month == now.month } ?: months.first()
            val day = minOf(wheels[2]?.value ?: now.day, month.dayCount)
            val solar = Lunar.fromYmd(year, month.month, day).solar
            values[0] = solar.year
            values[1] = solar.month
            values[2] = solar.day
        }
        picked.set(Calendar.DAY_OF_MONTH, 1)
        picked.set(Calendar.YEAR, values[0])
        picked.set(Calendar.MONTH, values[1] - 1)
        picked.set(Calendar.DAY_OF_MONTH, minOf(values[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        picked.set(Calendar.HOUR_OF_DAY, values[3])
        picked.set(Calendar.MINUTE, values[4])
        picked.set(Calendar.SECOND, values[5])
    }

    /** Clamps the chosen moment into the range and sets each wheel's bounds and value from it. */
    private fun refresh() {
        if (picked.before(start)) picked.timeInMillis = start.timeInMillis
        if (picked.after(end)) picked.timeInMillis = end.timeInMillis
        val minima = intArrayOf(start.get(Calendar.YEAR), 1, 1, 0, 0, 0)
        val maxima = intArrayOf(end.get(Calendar.YEAR), 12, picked.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59)
        // A column is bounded by the range only while every column before it sits on the range's end.
        var atStart = true
        var atEnd = true
        for (i in fields.indices) {
            val current = fieldOf(picked, i)
            wheels[i]?.apply {
                val min = if (atStart) maxOf(minima[i], fieldOf(start, i)) else minima[i]
                val max = if (atEnd) minOf(maxima[i], fieldOf(end, i)) else maxima[i]
                // Shown with the column's label, e.g. "1990年".
                show(this, min, max, current) { "$it${labels.getOrElse(i) { "" }}" }
            }
            atStart = atStart && current == fieldOf(start, i)
            atEnd = atEnd && current == fieldOf(end, i)
        }
        if (lunar) refreshLunar()
    }

    /** The year, month and day columns as lunar ones, e.g. "1990年", "闰五月", "初一". */
    private fun refreshLunar() {
        val now = lunarOf(picked)
        wheels[0]?.let { show(it, lunarOf(start).year, lunarOf(end).year, now.year) { "${it}年" } }
        val months = LunarYear.fromYear(now.year).monthsInYear
        wheels[1]?.let { wheel ->
            val names = months.map { (if (it.isLeap) "闰" else "") + LunarTextUtil.monthName(abs(it.month) - 1) + "月" }
            show(wheel, 0, months.size - 1, months.indexOfFirst { it.month == now.month }) { names[it] }
        }
        wheels[2]?.let { wheel ->
            val days = LunarMonth.fromYm(now.year, now.month).dayCount
            show(wheel, 1, days, now.day) { LunarTextUtil.dayName(it - 1) }
        }
    }

    /** The lunar date of the day and hour the calendar shows (a copy: fromCalendar zeroes its milliseconds). */
    private fun lunarOf(c: Calendar) = Solar.fromCalendar(c.clone() as Calendar).lunar

    private fun show(wheel: NumberPicker, min: Int, max: Int, value: Int, name: (Int) -> String) {
        wheel.displayedValues = null
        wheel.minValue = min
        wheel.maxValue = max
        wheel.displayedValues = Array(max - min + 1) { name(min + it) }
        wheel.value = value
    }

    private fun fieldOf(c: Calendar, i: Int) = c.get(fields[i]) + if (i == 1) 1 else 0

    fun setDate(date: Calendar?) {
        picked.timeInMillis = (date ?: Calendar.getInstance()).timeInMillis
        refresh()
    }

    fun isLunarCalendar(): Boolean = lunar

    fun setLunarCalendar(lunar: Boolean) {
        this.lunar = lunar
        refresh()
    }

    override fun returnData() {
        readWheels()
        refresh()
        listener.onTimeSelect(picked.time, btnSubmit)
    }
}

/** The options picker: one column of choices (their toString()). */
class OptionsPickerView<T> internal constructor(
    options: PickerOptions,
    private val listener: OnOptionsSelectListener
) : BasePickerView(options) {
    private val wheel = newWheel()
    private var items: List<T> = emptyList()

    fun setPicker(optionsItems: List<T>?) {
        items = optionsItems.orEmpty()
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(items.size - 1, 0)
        wheel.displayedValues = if (items.isEmpty()) arrayOf("") else items.map { it.toString() }.toTypedArray()
        wheel.value = 0
    }

    override fun returnData() {
        if (items.isNotEmpty()) listener.onOptionsSelect(wheel.value, 0, 0, btnSubmit)
    }
}

class TimePickerBuilder(context: Context?, private val listener: OnTimeSelectListener) {
    private val options = PickerOptions(context!!)
    private var type = booleanArrayOf(true, true, true, true, true, true)
    private var labels = arrayOf("年", "月", "日", "时", "分", "秒")
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var date: Calendar? = null
    private var lunar = false
    private var changeListener: ((Date) -> Unit)? = null

    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setTitleText(text: String) = apply { options.titleText = text }
    fun setTitleColor(color: Int) = apply { options.titleColor = color }
    fun setSubmitColor(color: Int) = apply { options.submitColor = color }
    fun setCancelColor(color: Int) = apply { options.cancelColor = color }
    fun setTitleSize(size: Int) = apply { options.titleSize = size }

    /** The size of both "确定" and "取消". */
    fun setSubCalSize(size: Int) = apply {
        options.submitSize = size
        options.cancelSize = size
    }

    fun setContentTextSize(size: Int) = apply { options.contentTextSize = size }
    fun setBgColor(color: Int) = apply { options.bgColor = color }
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }

    fun setDate(date: Calendar?) = apply { this.date = date }
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }

    /** The color of the wheels' text. */
    fun setTextColorCenter(color: Int) = apply { options.contentTextColor = color }

    /** The wheels show one color for all their items: the center one. */
    fun setTextColorOut(color: Int) = this

    /** The color of "确定". */
    fun setHighlightColor(color: Int) = apply { options.submitColor = color }

    /** The color of "取消". */
    fun setSecondaryColor(color: Int) = apply { options.cancelColor = color }

    /** A NumberPicker always shows three items, with its own spacing. */
    fun setItemsVisibleCount(count: Int) = this

    /**
     * In this stub the multiplier is ignored, while in Android-PickerView it sets the spacing
     * between the wheel's items.
     */
    fun setLineSpacingMultiplier(multiplier: Float) = this

    /** A NumberPicker draws its own dividers. */
    fun setDividerColor(color: Int) = this

    /** Runs after "确定" handed the choice on. */
    fun setClickListener(listener: (View?) -> Unit) = apply { options.onSubmitClick = listener }

    fun isCyclic(cyclic: Boolean) = apply { options.cyclic = cyclic }

    /** Shows [layoutRes] above the wheels and hands its view to [customListener] to wire its buttons. */
    fun setLayoutRes(layoutRes: Int, customListener: (View) -> Unit) = apply {
        options.layoutRes = layoutRes
        options.customListener = customListener
    }

    fun setLunarCalendar(lunar: Boolean) = apply { this.lunar = lunar }

    /** Told each time the wheels move, with the date under them. */
    fun setTimeSelectChangeListener(listener: (Date) -> Unit) = apply { changeListener = listener }

    fun build(): TimePickerView =
        TimePickerView(options, listener, type, labels, startDate, endDate, date, lunar, changeListener)
}

class OptionsPickerBuilder(context: Context, private val listener: OnOptionsSelectListener) {
    private val options = PickerOptions(context)

    fun setTitleText(text: String) = apply { options.titleText = text }
    fun setBgColor(color: Int) = apply { options.bgColor = color }
    fun setTitleColor(color: Int) = apply { options.titleColor = color }
    fun setSubmitColor(color: Int) = apply { options.submitColor = color }
    fun setCancelColor(color: Int) = apply { options.cancelColor = color }
    fun setSubmitSize(size: Int) = apply { options.submitSize = size }
    fun setCancelSize(size: Int) = apply { options.cancelSize = size }
    fun setContentTextSize(size: Int) = apply { options.contentTextSize = size }
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options, listener)
}

/** The items of a [WheelView]. */
class WheelAdapter(val items: List<String>)

/** A wheel of its adapter's items, on a NumberPicker; the selection listener gets the index. */
class WheelView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    var adapter: WheelAdapter? = null
        set(value) {
            field = value
            val items = value?.items.orEmpty()
            displayedValues = null
            maxValue = maxOf(items.size - 1, 0)
            displayedValues = if (items.isEmpty()) arrayOf("") else items.toTypedArray()
            wrapSelectorWheel = cyclic
        }
    private var cyclic = false

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        wrapSelectorWheel = cyclic
    }

    fun setCurrentItem(index: Int) {
        value = index
    }

    fun setTextColorCenter(color: Int) {
        // In this stub, below API 29 the color is ignored, because NumberPicker has no
        // setTextColor there. Android-PickerView applies it on every version.
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color)
    }

    /** A NumberPicker draws its own divider, three items and spacing. */
    fun setDividerColor(color: Int) = Unit

    fun setItemsVisibleCount(count: Int) = Unit

    fun setLineSpacingMultiplier(multiplier: Float) = Unit

    /**
     * A NumberPicker reports every value step while it scrolls, so in this stub one fling can call
     * the listener with several indices. Android-PickerView reports the index once, after the
     * wheel settles.
     */
    fun setOnItemSelectedListener(listener: (Int) -> Unit) = setOnValueChangedListener { _, _, index -> listener(index) }
}
