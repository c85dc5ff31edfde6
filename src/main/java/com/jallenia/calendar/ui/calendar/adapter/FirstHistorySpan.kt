/*
 * Builds the styled text for the first of two today-in-history entries. item.date followed by 年 is
 * appended in bold grey, then the title is appended as plain text to the same SpanScope.
 */
package com.jallenia.calendar.ui.calendar.adapter

import android.graphics.Color
import android.graphics.Typeface

import com.jallenia.base.data.bean.TodayInHistoryBean

import unnamed.SpanHelper
import unnamed.SpanScope

internal class FirstHistorySpan internal constructor(private val item: TodayInHistoryBean) :
    (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        SpanHelper.appendStyled(
            span,
            "${item.date}年",
            FirstHistoryStyle
        )
        SpanHelper.append(span, item.title)
    }

    /**
     * Bold #FF666666 text, the same style the second and single spans use.
     */
    private object FirstHistoryStyle : (SpanScope) -> Unit {
        override fun invoke(p1: SpanScope) {
            p1.setTextColor(Color.parseColor("#FF666666"))
            p1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }
}
