/*
 * Builds a SpannableStringBuilder from nested blocks. Plain text goes straight into the builder.
 * styledSpan appends its text, runs the style block on a fresh SpanScope, and lays that scope's
 * collected spans over just the appended range. The style scope's own builder is thrown away, so
 * text appended inside a style block never shows. The many top-level and SpanHelper functions are
 * aliases of these few.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Builds styled text piece by piece. A style block collects the spans (color, typeface, size,
 * decoration, click) that are laid over the text it styles.
 */
class SpanScope {
    /**
     * build, toSpannable and buildSpan return this builder as it is, so later appends change text
     * already handed out.
     */
    val builder = SpannableStringBuilder()
    /**
     * Read only by styledSpan for its nested scope, so styles set at the top level of buildSpan
     * are never applied.
     */
    internal val styles = mutableListOf<Any>()

    /** Text color and size (pixels) of a styled piece, when set. */
    var textColor: Int? = null
    /**
     * Setting textColor or textSize adds no span by itself. styledSpan turns them into spans after
     * the style block runs, on top of any spans the style functions added.
     */
    var textSize: Int? = null

    fun setTextColor(color: Int) {
        styles += ForegroundColorSpan(color)
    }

    fun color(color: Int) = setTextColor(color)

    fun foregroundColor(color: Int) = setTextColor(color)

    fun setTypeface(typeface: Typeface) {
        // Only the style flags (bold, italic) are taken from the typeface, not its family.
        styles += StyleSpan(typeface.style)
    }

    /** Text size in pixels. */
    fun textSize(size: Int) {
        styles += AbsoluteSizeSpan(size)
    }

    fun size(size: Int) = textSize(size)

    fun typeface(typeface: Typeface) = setTypeface(typeface)

    /** "line-through" or "underline". */
    fun decoration(value: String) {
        when (value) {
            "line-through" -> styles += StrikethroughSpan()
            "underline" -> styles += UnderlineSpan()
        }
    }

    fun onClick(action: () -> Unit) {
        styles += object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            // Because super is not called, neither the link colour nor the underline is applied,
            // so the piece keeps its own colour. Clicks need a link movement method on the
            // TextView.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    }

    fun build(): CharSequence = builder

    fun toSpannable(): Spannable = builder
}

fun SpanScope.appendSpan(text: CharSequence?) {
    builder.append(text ?: "")
}

fun SpanScope.styledSpan(text: CharSequence, style: SpanScope.() -> Unit) {
    // The spans cover start to the new end: with "ab" already built, styling "cd" covers 2 to 4,
    // and the exclusive edges keep later text unstyled. Empty text gives a zero-length range,
    // which Android rejects for exclusive spans whenever a style is set.
    val start = builder.length
    builder.append(text)
    val scope = SpanScope().apply(style)
    scope.textColor?.let { scope.setTextColor(it) }
    scope.textSize?.let { scope.textSize(it) }
    scope.styles.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

fun buildSpan(block: SpanScope.() -> Unit): CharSequence = SpanScope().apply(block).builder

fun build(block: SpanScope.() -> Unit): SpanScope = SpanScope().apply(block)

fun span(block: SpanScope.() -> Unit): SpanScope = SpanScope().apply(block)

fun SpanScope.span(text: CharSequence, style: SpanScope.() -> Unit) = styledSpan(text, style)

fun SpanScope.text(text: CharSequence) = appendSpan(text)

fun SpanScope.append(text: CharSequence) = appendSpan(text)

fun SpanScope.appendStyled(text: CharSequence, style: SpanScope.() -> Unit) = styledSpan(text, style)

fun buildSpannableText(block: SpanScope.() -> Unit): CharSequence = buildSpan(block)

fun SpanScope.appendNormalText(text: CharSequence) = appendSpan(text)

fun SpanScope.appendStyledText(text: CharSequence, style: SpanScope.() -> Unit) = styledSpan(text, style)

/** The span builders for callers that hand in plain functions. */
object SpanHelper {
    // Qualified, because inside SpanHelper a bare buildSpan would call this member itself. A
    // (SpanScope) -> Unit is accepted where a receiver lambda is expected.
    fun buildSpan(block: (SpanScope) -> Unit): CharSequence = unnamed.buildSpan(block)

    fun buildSpans(block: (SpanScope) -> Unit): CharSequence = buildSpan(block)

    fun appendStyled(scope: SpanScope, text: CharSequence, style: SpanScope.() -> Unit) = scope.styledSpan(text, style)

    fun append(scope: SpanScope, text: CharSequence) = scope.appendSpan(text)

    /** The builder the ad-free VIP dialog styles its pieces in. */
    fun build(block: SpanScope.() -> Unit): SpanScope = SpanScope().apply(block)
}

fun SpanScope.append(text: CharSequence, style: SpanScope.() -> Unit) = styledSpan(text, style)

fun SpanScope.appendText(text: CharSequence) = appendSpan(text)

fun SpanScope.textDecoration(value: String) = decoration(value)

fun SpanScope.toCharSequence(): CharSequence = builder
