// Stand-in for the shape views of com.allen.library, which no registry serves: views whose
// background is a GradientDrawable that a ShapeBuilder (corner radii, fill, stroke) sets.
package com.allen.library.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeBuilder {
    private val radii = FloatArray(8)
    private var solid: Int? = null
    private var stroke: Int? = null

    fun topLeftRadius(radius: Float) = apply { radii[0] = radius; radii[1] = radius }

    fun topRightRadius(radius: Float) = apply { radii[2] = radius; radii[3] = radius }

    fun bottomRightRadius(radius: Float) = apply { radii[4] = radius; radii[5] = radius }

    fun bottomLeftRadius(radius: Float) = apply { radii[6] = radius; radii[7] = radius }

    fun solidColor(color: Int) = apply { solid = color }

    fun setSolidColor(color: Int) = solidColor(color)

    fun strokeColor(color: Int) = apply { stroke = color }

    fun into(view: View) {
        view.background = GradientDrawable().apply {
            cornerRadii = radii
            solid?.let { setColor(it) }
            stroke?.let { setStroke(2, it) }
        }
    }

    fun applyTo(view: View) = into(view)
}

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
