package com.jaldelin.fieldserviceapp.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque

/**
 * Builds styled text: a span opened with [openSpan] covers everything appended until its
 * matching [closeSpan]; spans close in reverse order of opening.
 */
class Truss {
    private val builder = SpannableStringBuilder()
    private val openSpans = ArrayDeque<Pair<Int, Any>>()

    fun append(text: CharSequence): Truss {
        builder.append(text)
        return this
    }

    fun openSpan(span: Any): Truss {
        openSpans.push(builder.length to span)
        return this
    }

    fun closeSpan(): Truss {
        val (start, span) = openSpans.pop()
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun buildSpannableString(): SpannableStringBuilder {
        while (openSpans.isNotEmpty()) {
            closeSpan()
        }
        return builder
    }
}

fun truss(build: Truss.() -> Unit): Truss = Truss().apply(build)
