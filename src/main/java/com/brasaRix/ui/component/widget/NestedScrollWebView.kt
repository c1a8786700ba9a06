/*
 * Turns vertical drags into nested pre-scroll steps. A down starts a vertical nested scroll, each
 * move sends the parent the finger's travel since the last event, and up or cancel ends it. The
 * WebView still handles every event itself.
 */
package com.brasaRix.ui.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

/**
 * The browser's WebView. It reports its vertical drags as nested scrolls, so the app bar of the
 * CoordinatorLayout around it collapses and expands with the page.
 */
class NestedScrollWebView(context: Context, set: AttributeSet?) : WebView(context, set) {
    private var lastY = 0
    private val consumed = IntArray(2)
    private val offset = IntArray(2)

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Screen coordinates, so the view moving under the finger as the app bar collapses does
        // not distort the delta.
        val y = event.rawY.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }

            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive delta: lastY 500 to y 480 sends dy 20. The
                // two arrays are reused on every move.
                dispatchNestedPreScroll(0, lastY - y, consumed, offset)
                lastY = y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        return super.onTouchEvent(event)
    }
}
