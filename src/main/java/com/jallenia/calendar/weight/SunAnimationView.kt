/*
 * Draws a dashed arc with a gradient fill, a sun or moon bitmap that travels along it, and rise
 * and set time labels under its two ends. Attributes and the bitmap are loaded in init, and
 * onMeasure fixes viewWidth and the bitmap's start point. setSunTimes turns three timestamps into
 * labels, an in-range flag and a target angle of 180 degrees times the elapsed fraction, then
 * animates the angle up from 0. Each animation frame converts the angle to bitmap coordinates in
 * updatePosition and invalidates. onDraw then paints the arc, the bitmap (only while in range) and
 * the labels from that shared state.
 */
package com.jallenia.calendar.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import com.jallenia.base.util.SizeUtil
import com.cstscalendar.fish.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import com.jallenia.calendar.R as CalendarR

class SunAnimationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // 视图属性
    private var gradientStartColor: Int = 0
    private var textColor: Int = 0
    private var isSun: Boolean = true
    /**
     * Pixel radius of the arc; the arc spans viewWidth / 2 ± radius horizontally.
     */
    private var radius: Int = 0
    private var topMargin = 20  // 视图距离顶部距离
    private var textSize: Float = 0f
    private var bitmapWidth: Float = 0f
    private var bitmapHeight: Float = 0f

    // 绘图资源
    private var paint: Paint? = null
    private var sunBitmap: Bitmap? = null

    private var windowManager: WindowManager? = null

    // 动画属性
    private var sunAngle = 0f        // 当前太阳角度（0-180度）
    private var bitmapX = 0f         // 太阳X坐标
    private var bitmapY = 0f         // 太阳Y坐标

    // 数据
    private var sunriseTime: String? = null        // 日出时间
    private var currentTimeLabel: String? = null   // 当前时间
    private var sunsetLabel: String? = null         // 日落时间
    private var elapsedTime: Float = 0f          // 日出至今的时间
    private var totalTime: Float = 0f            // 日出日落总时间
    /**
     * Elapsed share of the rise-to-set span, rounded to two decimals by formatRatio.
     */
    private var timeRatio: Float = 0f
    private var viewWidth: Int = 0                // 视图宽度
    private var isInRange = false     // 当前时间是否处于日出与日落之间

    /**
     * Rebuilt on every drawDashedArc call.
     */
    private var arcBounds: RectF? = null         // 弧形边界

    init {
        initAttributes(context, attrs)
    }

    /**
     * Reads five values by index from the styleable set, creates the paint and decodes the bitmap
     * chosen by isSun. Runs only when attrs is non-null; without attrs the paint and bitmap stay
     * null and the radius stays 0, so onDraw paints nothing of its own.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, CalendarR.styleable.SunAnimationView)
            gradientStartColor = typedArray.getColor(1, Color.BLACK)
            textColor = typedArray.getColor(3, Color.BLACK)
            isSun = typedArray.getBoolean(0, true)
            radius = typedArray.getInteger(2, 10)
            // The integer read is passed through SizeUtil.dp2px and used as a pixel radius from
            // here on.
            radius = SizeUtil.dp2px(radius)
            textSize = typedArray.getDimension(4, 16f)
            typedArray.recycle()

            paint = Paint(Paint.ANTI_ALIAS_FLAG)

            // 加载太阳位图
            sunBitmap = if (isSun) {
                BitmapFactory.decodeResource(context.resources, R.drawable.weather_sun)
            } else {
                BitmapFactory.decodeResource(context.resources, R.drawable.weather_moon)
            }
            // The bitmap size feeds measuring, the arc's top edge and every position calculation.
            bitmapHeight = sunBitmap!!.height.toFloat()
            bitmapWidth = sunBitmap!!.width.toFloat()
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Hands the base class a box 2 * radius wide, centred in viewWidth and starting topMargin
        // from the top, in place of the bounds it received.
        super.onLayout(
            changed,
            viewWidth / 2 - radius,
            topMargin,
            viewWidth / 2 + radius,
            topMargin + radius * 2
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        // 计算太阳绘制起点（居中底部）
        windowManager?.let {
            val point = Point()
            it.defaultDisplay.getSize(point)
            // Screen width is the default. The width the view takes overwrites it below.
            viewWidth = point.x // 视图宽度改为全屏宽
            bitmapX = (viewWidth / 2 - radius - bitmapWidth / 2)
            bitmapY = (radius - bitmapHeight / 2)
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // An exact width is kept unless it is narrower than the arc's diameter; in that case it is
        // widened to the diameter plus one bitmap width. viewWidth still takes the requested size
        // in both cases.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (radius * 2 > widthSize) {
                widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec((radius * 2 + bitmapWidth).toInt(), MeasureSpec.EXACTLY)
            }
            viewWidth = widthSize
        } else {
            // Any non-exact width becomes exactly 2 * radius plus one bitmap width, e.g. 600 + 60
            // = 660 px.
            widthMeasureSpec =
                MeasureSpec.makeMeasureSpec((radius * 2 + bitmapWidth).toInt(), MeasureSpec.EXACTLY)
            // The drawing is centred in the width the view takes.
            viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
        // Height changes only for an exact size smaller than the diameter; other modes pass
        // through unchanged.
        if (heightMode == MeasureSpec.EXACTLY) {
            if (radius * 2 > heightSize) {
                heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec((radius * 2 + bitmapHeight).toInt(), MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)// 重新计算宽度

    }
    /**
     * 设置日出日落时间
     */
    fun setSunTimes(sunriseTimestamp: Long, sunsetTimestamp: Long, currentTimestamp: Long) {
        // Timestamps are in milliseconds, as Date takes them.
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(sunsetTimestamp))
        // 日落早于日出时视为次日日落
        if (sunriseTimestamp > sunsetTimestamp) {
            // Calendar.add moves the sunset one calendar day forward in the default time zone.
            calendar.add(Calendar.DATE, 1)
        }
        val adjustedSunsetTimestamp = calendar.getTime().time
        // Both ends are excluded: the time counts as in range only after sunrise and before the
        // adjusted sunset.
        this.isInRange = currentTimestamp in sunriseTimestamp + 1 until adjustedSunsetTimestamp
        // Formats with the default locale and time zone.
        val formatter = SimpleDateFormat("HH:mm")
        sunriseTime = formatter.format(Date(sunriseTimestamp))
        sunsetLabel = formatter.format(Date(adjustedSunsetTimestamp))
        currentTimeLabel = formatter.format(Date(currentTimestamp))
        // Both spans get the same factor, so it cancels out in the ratio, and abs below keeps a
        // time before sunrise from giving a negative ratio. Example: sunrise 06:00, sunset 18:00
        // and now 12:00 give 0.50 and an angle of 90 degrees. After sunset the ratio passes 1 and
        // the angle passes 180.
        totalTime = (adjustedSunsetTimestamp - sunriseTimestamp) * 1000L * 60f
        elapsedTime = (currentTimestamp - sunriseTimestamp) * 1000L * 60f
        timeRatio = formatRatio(abs(totalTime), abs(elapsedTime)).toFloat()

        sunAngle = 180 * timeRatio

        // Each call starts a fresh animation from 0, so the bitmap always sweeps in from the left
        // end.
        animateAngle(0f, sunAngle, 5000) // 角度动画持续时间
    }

    /**
     * Returns the ratio as text with two decimals. Equal sunrise and sunset give a zero total and
     * return 0.00, so the angle becomes 0 instead of dividing by zero. US symbols keep the decimal
     * separator a period, which toFloat needs; a comma from another locale would not parse.
     */
    private fun formatRatio(totalTime: Float, elapsedTime: Float): String {
        if (totalTime == 0f) {
            return "0.00"
        }
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        return df.format(elapsedTime / totalTime)
    }

    /**
     * Order matters: the arc goes down first, then the bitmap over it, then the labels on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawDashedArc(canvas)
        canvas.save()
        drawSunBitmap(canvas)
        drawLabels(canvas)
        super.onDraw(canvas)
    }

    // 绘制虚线圆弧
    private fun drawDashedArc(canvas: Canvas) {

        // 初始化绘制区域（紧贴视图顶部）
        arcBounds =
            RectF(
                (viewWidth / 2 - radius).toFloat(),
                topMargin.toFloat() + bitmapHeight / 2,
                (viewWidth / 2 + radius).toFloat(),
                (topMargin + radius * 2).toFloat()
            )

        // arcBounds is 2 * radius wide but half a bitmap height shorter, so the arc is slightly
        // flattened. This first pass fills the region between the arc and its chord with a
        // vertical gradient from gradientStartColor to transparent; while the shader is set it
        // replaces the plain color.
        paint?.setStyle(Paint.Style.FILL)
        paint?.setDither(true)
        paint?.color = gradientStartColor
        paint?.setShader(
            LinearGradient(
                viewWidth / 2.0f,
                topMargin + bitmapHeight / 2.0f,
                viewWidth / 2.0f,
                (topMargin + radius * 2.0f) / 4,
                gradientStartColor,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        )

        // The dash effect stays on the paint for both passes below.
        paint?.setPathEffect(DashPathEffect(floatArrayOf(10f, 10f), 0f)) // 虚线效果
        paint?.let {
            // Android measures angles clockwise from 3 o'clock, so a 170 degree sweep from 185
            // ends at 355: the upper half less 5 degrees at each end.
            canvas.drawArc(arcBounds!!, 185f, 170f, false, it) // 绘制半圆弧

            canvas.save()

            // Second pass: with the shader cleared and the style set to stroke, the same arc is
            // outlined in dashes of gradientStartColor.
            paint?.shader = null
            paint?.style = Paint.Style.STROKE
            canvas.drawArc(arcBounds!!, 185f, 170f, false, it) // 绘制半圆弧
        }

    }

    // 绘制太阳位图
    private fun drawSunBitmap(canvas: Canvas) {
        // Outside the rise-to-set span the bitmap is hidden and only the arc and labels remain.
        if (isInRange) {
            sunBitmap?.also {
                canvas.drawBitmap(it, bitmapX, bitmapY, paint)
            }
        }

    }

    // 绘制日出日落文字
    private fun drawLabels(canvas: Canvas) {
        paint?.color = textColor
        paint?.setTextSize(textSize)
        paint?.setStyle(Paint.Style.FILL)

        // Maps null to an empty string, so the label never reads null before setSunTimes runs.
        val sunTime = if (TextUtils.isEmpty(sunriseTime)) "" else sunriseTime
        val sunsetTime = if (TextUtils.isEmpty(sunsetLabel)) "" else sunsetLabel

        val sunriseMsg = "${if (isSun) "日出" else "月出"}:${sunTime}"
        val sunsetMsg = "${if (isSun) "日落" else "月落"}:${sunsetTime}"

        // 日出时间（左下角）
        paint?.let {
            // Left-aligned at the arc's left end, on a baseline radius + bitmapHeight below
            // topMargin.
            canvas.drawText(sunriseMsg,
                (viewWidth / 2 - radius).toFloat(),
                topMargin + radius + bitmapHeight,
                it)
        }

        // 日落时间（右下角）
        paint?.let {
            // Shifted left by its own width, so the text ends at the arc's right end.
            canvas.drawText(sunsetMsg,
                ((viewWidth / 2 + radius - measureTextWidth(it, sunsetMsg))).toFloat(),
                topMargin + radius + bitmapHeight,
                it)
        }


    }

    // 精确计算文本宽度
    fun measureTextWidth(paint: Paint?, text: String?): Int {
        // Sums each character's width rounded up, so the result is at least the true width: two
        // glyphs of 10.2 px give 22, not 20.4. Null or empty text, or a null paint, give 0.
        var textWidth = 0
        if (text != null && text.length > 0) {
            val nTextLen = text.length
            val textWidths = FloatArray(nTextLen)
            paint?.getTextWidths(text, textWidths)
            for (i in 0..<nTextLen) {
                textWidth += ceil(textWidths[i].toDouble()).toInt()
            }
        }
        return textWidth
    }

    // 角度动画
    private fun animateAngle(startAngle: Float, endAngle: Float, duration: Int) {
        // Runs from startAngle to endAngle over duration milliseconds; each frame writes sunAngle
        // and moves the bitmap.
        val animator = ValueAnimator.ofFloat(startAngle, endAngle)
        animator.setDuration(duration.toLong())
        animator.setTarget(endAngle)
        animator.addUpdateListener { animation: ValueAnimator ->
            sunAngle = animation.animatedValue as Float
            updatePosition() // 实时更新位置
        }
        animator.start()
    }

    // 根据角度计算坐标（数学方式）
    private fun updatePosition() {
        // 根据角度计算坐标轨迹
        bitmapX =
            (viewWidth / 2 - (radius *
                    cos(sunAngle * Math.PI / 180).toFloat()) - (bitmapWidth / 2))
        // With the x on the line above, 0 degrees puts the bitmap at the arc's left end, 90 at the
        // top centre and 180 at the right end. Here y = radius - radius * sin(angle) +
        // bitmapHeight / 4, so with radius 300 it is 300 + h/4 at 0 degrees and h/4 at 90.
        bitmapY =
            (radius - (radius * sin(sunAngle * Math.PI / 180).toFloat()) + bitmapHeight / 4)

        // Requests onDraw, so each frame shows the new position.
        invalidate()
    }

}
