/*
 * Builds a tooltip balloon with fixed styling: a semi-transparent gray box, white 14sp text in the
 * given font resource, and a fade animation, with the arrow orientation supplied by the caller.
 */
package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class BalloonFactory {

    companion object Companion{
        /**
         * Returns null when context is null. For example, isInPopupList true gives a right margin
         * of 5 and a width of 0.4 of the screen width, while false gives no margin and 0.6.
         */
        fun createBalloon(context: Context?, text: String, orientation: ArrowOrientation, font:Int, isInPopupList:Boolean): Balloon? {
            val marginRight = if (isInPopupList) 5 else 0
            val widthRatio = if (isInPopupList) 0.4f else 0.6f

            return context?.let {
                Balloon.Builder(it)
                        .setAlpha(0.9f)
                        .setMarginRight(marginRight)
                        .setPaddingBottom(6)
                        .setPaddingTop(6)
                        .setPaddingRight(2)
                        .setPaddingLeft(2)
                        .setTextSize(14f)
                        .setWidthRatio(widthRatio)
                        .setArrowOrientation(orientation)
                        .setTextTypeface(ResourcesCompat.getFont(it, font)!!)
                        .setText(text)
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(Color.GRAY)
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .apply { setLifecycleOwner(lifecycleOwner) }
                        .build()
            }

        }

    }
}
