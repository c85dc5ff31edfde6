/*
 * Replaces the activity's whole content with a scrolling title-and-body layout built in code.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/** Shows a plain page: a title over a scrolling text. */
fun Activity.showTextPage(title: String, body: String) {
    // One 16dp value serves both as the page margin and as the gap above the body.
    val pad = ResourceUtil.dp2px(16)
    setContentView(ScrollView(this).apply {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = title
                // The TextView textSize property is in sp.
                textSize = 18f
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = body
                textSize = 15f
                setPadding(0, pad, 0, 0)
            })
        })
    })
}
