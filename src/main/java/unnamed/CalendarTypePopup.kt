/*
 * Builds a small non-focusable popup with two ShapeTextView options and keeps one of them styled
 * as selected. A click on either option restyles both views, then reports the choice to the
 * registered listener as isLunar: false for tv_gl and true for tv_nl. selectCalendarType applies
 * the same styling from code but never calls the listener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.allen.library.shape.ShapeTextView
import com.cstscalendar.fish.R

class CalendarTypePopup(ctx: Context) : PopupWindow(ctx) {
    interface OnCalendarTypeChangeListener {
        fun onCalendarTypeChanged(isLunar: Boolean)
    }

    /**
     * Stays null until setOnCalendarTypeChangeListener is called, so clicks made before that only
     * change the styling.
     */
    private var listener: OnCalendarTypeChangeListener? = null

    init {
        initView(ctx)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.popup_window_calendar_dialog, null)
        setContentView(view)
        // Width is fixed at 58 dp converted to pixels, while the height follows the inflated
        // content.
        width = ResourceUtil.dpToPx(58)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        // Touches reach the options, but the popup does not take key focus, and touches outside it
        // are treated as outside touches.
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = android.R.style.Animation_Dialog

        val tvGl = view.findViewById<ShapeTextView>(R.id.tv_gl)
        val tvNl = view.findViewById<ShapeTextView>(R.id.tv_nl)

        // Local helpers used only by the click handlers below; if shapeBuilder is null, only the
        // text color changes and the fill stays as it was.
        fun setSelectedStyle(tv: ShapeTextView) {
            tv.setTextColor(android.graphics.Color.parseColor("#FFEB5710"))
            tv.shapeBuilder?.setSolidColor(android.graphics.Color.parseColor("#14EB5710"))?.applyTo(tv)
        }

        fun setUnselectedStyle(tv: ShapeTextView) {
            tv.setTextColor(android.graphics.Color.parseColor("#FF999999"))
            tv.shapeBuilder?.setSolidColor(android.graphics.Color.WHITE)?.applyTo(tv)
        }

        // Each handler styles the tapped view selected and the other one unselected before
        // notifying, so the pair never shows both as selected.
        tvGl.setOnClickListener {
            setSelectedStyle(tvGl)
            setUnselectedStyle(tvNl)
            listener?.onCalendarTypeChanged(false)
        }
        tvNl.setOnClickListener {
            setSelectedStyle(tvNl)
            setUnselectedStyle(tvGl)
            listener?.onCalendarTypeChanged(true)
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnCalendarTypeChangeListener(onCalendarTypeChangeListener: OnCalendarTypeChangeListener) {
        listener = onCalendarTypeChangeListener
    }

    /**
     * Looks both views up again from contentView and mirrors the click styling, so setting the
     * state from code raises no callback.
     */
    fun selectCalendarType(isLunar: Boolean) {
        val tvGl = contentView.findViewById<ShapeTextView>(R.id.tv_gl)
        val tvNl = contentView.findViewById<ShapeTextView>(R.id.tv_nl)
        fun setSelectedStyle(tv: ShapeTextView) {
            tv.setTextColor(android.graphics.Color.parseColor("#FFEB5710"))
            tv.shapeBuilder?.setSolidColor(android.graphics.Color.parseColor("#14EB5710"))?.applyTo(tv)
        }

        fun setUnselectedStyle(tv: ShapeTextView) {
            tv.setTextColor(android.graphics.Color.parseColor("#FF999999"))
            tv.shapeBuilder?.setSolidColor(android.graphics.Color.WHITE)?.applyTo(tv)
        }
        if (isLunar) {
            setSelectedStyle(tvNl)
            setUnselectedStyle(tvGl)
        } else {
            setSelectedStyle(tvGl)
            setUnselectedStyle(tvNl)
        }
    }
}
