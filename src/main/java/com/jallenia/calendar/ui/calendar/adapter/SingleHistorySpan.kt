/*
 * Builds the styled text used when there is exactly one today-in-history entry. item.date followed
 * by 年 comes first in bold grey, then the plain title.
 */
package com.jallenia.calendar.ui.calendar.adapter

import android.graphics.Color
import android.graphics.Typeface

import com.jallenia.base.data.bean.TodayInHistoryBean

import unnamed.SpanHelper
import unnamed.SpanScope

internal class SingleHistorySpan internal constructor(private val item: TodayInHistoryBean) :
    (SpanScope) -> Unit {
    override fun invoke(span: SpanScope) {
        SpanHelper.appendStyled(
            span,
            "${item.date}年",
            SingleHistoryStyle
        )
        SpanHelper.append(span, item.title)
    }

    /**
     * Bold #FF666666 text, the same style the first and second spans use.
     */
    private object SingleHistoryStyle : (SpanScope) -> Unit {
        override fun invoke(p1: SpanScope) {
            p1.setTextColor(Color.parseColor("#FF666666"))
            p1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }
}
