/*
 * Converts units by the system display metrics and adds colour and screen-width helpers. The many
 * names are aliases of the same few conversions.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jallenia.base.base.BaseApplication

/**
 * Sizes in dp and sp turned into pixels of this screen.
 */
object ResourceUtil {
    fun dp(value: Int): Int = dp2px(value)

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5,
     * which becomes 28.
     */
    fun dp2px(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dpToPx(value: Int): Int = dp2px(value)

    /**
     * scaledDensity also carries the user's font scale.
     */
    fun sp(value: Int): Int = (value * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}

fun Int.dpToPx(): Int = ResourceUtil.dpToPx(this)
val Int.dp: Int get() = ResourceUtil.dp(this)

/**
 * Not rounded, so fractions of a pixel are kept.
 */
fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

fun dpFloat(value: Int): Float = dp(value.toFloat())

fun sp(value: Int): Int = ResourceUtil.sp(value)

fun resColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.instance, id)

fun colorOf(@ColorRes id: Int): Int = resColor(id)

object Color2 {
    fun parseColor(color: String): Int = Color.parseColor(color)
}

object ScreenUtil {
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
