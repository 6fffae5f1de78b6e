package com.cyvarix.taoliapp.fx.common.util

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

/** Makes [start, end) of [text] a link in [color], underlined when [underline], that runs [onClick] when tapped. */
fun setClickSpan(text: Spannable, start: Int, end: Int, @ColorInt color: Int, underline: Boolean, onClick: () -> Unit) {
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Fragment.setClickableSpan(text: Spannable, start: Int, end: Int, @ColorInt color: Int, underline: Boolean, onClick: () -> Unit) =
    setClickSpan(text, start, end, color, underline, onClick)

/** Redraws the item at [position] of [recyclerView] and scrolls it into view; throws while the list is laying out. */
fun scrollToPositionSafely(recyclerView: androidx.recyclerview.widget.RecyclerView, position: Int) {
    recyclerView.adapter?.notifyItemChanged(position)
    recyclerView.scrollToPosition(position)
}
