package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 */
internal class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Values 0 and 1 match ViewPager2 ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL. Any other
     * value throws.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta means the finger moved right or down, which scrolls the content back
        // toward its start. So the sign is flipped: delta 12f checks direction -1.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = getParentViewPager()

        // Get parent ViewPager
        if (parentViewPager != null) {

            val orientation = parentViewPager.orientation

            // Check if the child can scroll in the same direction as the ViewPager.
            // If it can't scroll, we don't disallow the intercept of (possible) swipe events
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

            if (e.action == MotionEvent.ACTION_DOWN) {

                // Get initial positions of the touch event
                startX = e.x
                // These starting points are kept across calls so that later MOVE events measure
                // from the DOWN position, not from the previous event.
                startY = e.y

                // By default, we don't allow parents to intercept touch events
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {

                // Deltas from the initial touch position
                val dx = e.x - startX
                val dy = e.y - startY

                // True if the pager swipes horizontally
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Get the scaled deltas if it's a horizontal or vertical scroll
                val xDiff = abs(dx) * if (isHorizontal) 0.5f else 1f
                // Halving the pager-axis delta biases gestures toward the cross axis. With a
                // horizontal pager, dx=30 and dy=20 give xDiff=15 and yDiff=20, so the gesture
                // counts as vertical. A swipe counts as along the pager only once dx > 2*dy.
                val yDiff = abs(dy) * if (isHorizontal) 1f else 0.5f

                // If the difference from the touch slop exceeds the threshold, handle the event
                if (xDiff > touchSlop || yDiff > touchSlop) {
                    // A gesture across the pager axis is released to the parent, because the child
                    // only scrolls along that axis.
                    if (isHorizontal == (yDiff > xDiff)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Keep the gesture for the child only if it can scroll in the gesture's direction
                        val direction = if (isHorizontal) dx else dy
                        // At the child's edge, for example at page start with the finger moving
                        // right, the pager takes over and can change pages.
                        if (canChildScroll(orientation, direction)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieve the actual child item inside ViewPager2.
     */
    private fun getChild(): View? {
        // Only the first child is consulted, which matches the single-child rule in the class doc.
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Retrieve the parent ViewPager2
     */
    private fun getParentViewPager(): ViewPager2? {
        // Walks up through every ancestor, not just the direct parent, and returns null if no
        // ViewPager2 is found.
        var v: View? = if (parent is View) parent as View else null
        while (v != null && v !is ViewPager2) {
            val parent = v.parent
            v = if (parent is View) parent else null
        }
        return v as? ViewPager2
    }

    /**
     * Always returns the FrameLayout result. This host never steals the gesture itself and only
     * toggles the parent's disallow flag.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

}
