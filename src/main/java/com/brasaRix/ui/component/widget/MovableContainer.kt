/*
 * Lets a constraint layout be dragged by touch inside its parent, with its margins as bounds, and
 * treats a short touch as a click. Events reach onTouch both as the view's own touch listener and
 * from onInterceptTouchEvent, so drags that start over child views also move the container.
 * ACTION_DOWN must come first to set the offsets that ACTION_MOVE reads.
 */
package com.brasaRix.ui.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class MovableContainer(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set), View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    private var dragOffsetY = 0f
    private var dragOffsetX = 0f
    private val touchSlop = 10f

    init {
        initTouchListener()
    }

    private fun initTouchListener() {
        setOnTouchListener(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            return onTouch(this, event)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Boundary constraints
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                // The offsets keep the finger's grip point fixed: view.x 100 with rawX 150 gives
                // -50, so a move to rawX 200 places x at 150.
                dragOffsetX = view.x - downX
                dragOffsetY = view.y - downY
            }

            MotionEvent.ACTION_MOVE -> {
                val width = view.width
                val height = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height

                // With parent width 1000, width 200 and both margins 16, x is clamped to the range
                // 16 to 784.
                val x = (motionEvent.rawX + dragOffsetX).coerceAtLeast(params.leftMargin.toFloat())
                    .coerceAtMost((parentWidth - width - params.rightMargin).toFloat())
                val y = (motionEvent.rawY + dragOffsetY).coerceAtLeast(params.topMargin.toFloat())
                    .coerceAtMost((parentHeight - height - params.bottomMargin).toFloat())
                view.animate().x(x).y(y).setDuration(0).start()
            }

            MotionEvent.ACTION_UP -> {
                val upX = motionEvent.rawX
                val upY = motionEvent.rawY
                // Both axes must stay within 10 pixels of the down point to count as a click.
                val isClick = abs(upX - downX) < touchSlop && abs(upY - downY) < touchSlop
                return if (isClick) {
                    performClick()
                } else {
                    true
                }
            }

            else -> return super.onTouchEvent(motionEvent)
        }
        // DOWN and MOVE return false, so when called from interception the children keep receiving
        // events.
        return false
    }

}
