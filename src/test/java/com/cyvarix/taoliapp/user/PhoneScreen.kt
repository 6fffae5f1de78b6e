package com.cyvarix.taoliapp.user

import android.graphics.Rect
import android.view.View

/** A screen laid out whole at a phone's size (1080 x 1920), and whether a view of it stands on that screen. */
object PhoneScreen {

    fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Shown, with a size, and wholly inside each of its containers as they are scrolled now (so inside the screen). */
    fun onScreen(view: View): Boolean {
        if (!view.isShown || view.width == 0 || view.height == 0) return false
        val rect = Rect(0, 0, view.width, view.height)
        var v = view
        while (v.parent is View) {
            val parent = v.parent as View
            rect.offset(v.left - parent.scrollX, v.top - parent.scrollY)
            if (rect.left < 0 || rect.top < 0 || rect.right > parent.width || rect.bottom > parent.height) return false
            v = parent
        }
        return true
    }
}
