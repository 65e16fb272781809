/*
 * Binds a Google Mobile Ads NativeAd into a NativeAdView and sizes the media area so the whole ad
 * fits on one screen. populateNativeAdView looks up the asset views by id, then fills or hides
 * each one depending on whether its asset is null, and attaches the ad last. A hierarchy listener
 * on the media view reacts to each child the SDK adds: images get a maximum height, and other
 * children get heights derived from the ad's aspect ratio. Heights come from the screen width less
 * 20sdp, divided by the aspect ratio, and are limited by the screen height minus system bars and
 * the fixed ad layout dimensions.
 */
package com.pelsarix.rallatro.utils.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pelsarix.rallatro.utils.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdLayoutHelper {

    /**
     * Returns rightHeight limited to 250sdp, or 250sdp itself when rightHeight is null; for
     * example, 300 px against a 250sdp of 275 px gives 275. A null resources throws at the !!
     * whenever rightHeight is non-null.
     */
    private fun capHeightToMax(resources: Resources?, rightHeight: Int?): Int? {
        return rightHeight?.let {
            val maxHeight = resources?.getDimension(R.dimen._250sdp)?.toInt()!!
            if (it > maxHeight) {
                // Cap the height at 250sdp.
                resources.getDimension(R.dimen._250sdp).toInt()
            } else {
                rightHeight
            }
        } ?: resources?.getDimension(R.dimen._250sdp)?.toInt()
    }

    /**
     * Takes the usable width, screen width minus 20sdp, and divides it by the aspect ratio. For
     * example, 1080 px wide with 20sdp = 40 px and a 16:9 ratio gives 1040 / 1.78 ≈ 585. Returns
     * null only when resources is null.
     */
    private fun computeHeightForAspect(resources: Resources?, aspectRatio: Float): Int? {
        return resources?.displayMetrics?.run {
            // Subtract 20sdp from the screen width
            widthPixels.minus(resources.getDimension(R.dimen._20sdp)).div(aspectRatio).toInt()
        }
    }

    /**
     * Starts from the display height in pixels and subtracts every fixed vertical element of the
     * ad layout, leaving the height the media may take. Needs a non-null context, or the !!
     * throws. The result is not floored at zero, so it can go negative on a short screen.
     */
    private fun computeAvailableHeight(context: Context?): Int {
        val resources = context?.resources!!
        val density = resources.displayMetrics.density
        val screenDensity = resources.displayMetrics.heightPixels
        // getIdentifier returns 0 when the platform has no such dimension, so the > 0 checks below
        // skip a bar that cannot be looked up.
        val resourceIdNavigationBar = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val resourceIdStatusBar = resources.getIdentifier("status_bar_height", "dimen", "android")
        val decorDefaultElements = mutableListOf<Int>() // heights taken away from the screen height
        if (resourceIdNavigationBar > 0)
            resources.getDimensionPixelSize(resourceIdNavigationBar).let { decorDefaultElements.add(it) }
        if (resourceIdStatusBar > 0)
            resources.getDimensionPixelSize(resourceIdStatusBar).let { decorDefaultElements.add(it) }
        resources.getDimension(R.dimen.areaOfAdContainerMarginTop).toInt().let { decorDefaultElements.add(it) }//area of ad container
        resources.getDimension(R.dimen.areaOfAdContainerMarginBottom).toInt().let { decorDefaultElements.add(it) }//area of ad container
        resources.getDimension(R.dimen.googleAdAttributionPaddingTop).toInt().let { decorDefaultElements.add(it) }//google ad attribution
        resources.getDimension(R.dimen.googleAdAttributionPaddingBottom).toInt().let { decorDefaultElements.add(it) }//google ad attribution
        resources.getDimension(R.dimen.googleAdLayoutPaddingTop).toInt().let { decorDefaultElements.add(it) }//native ad layout
        resources.getDimension(R.dimen.googleAdLayoutTextSize).toInt().let { decorDefaultElements.add(it) }//ad text
        resources.getDimension(R.dimen.googleAdElementsLayoutPaddingBottom).toInt().let { decorDefaultElements.add(it) }//custom view for ads elements
        resources.getDimension(R.dimen.googleAdMediaViewMarginTop).toInt().let { decorDefaultElements.add(it) }//media view
        resources.getDimension(R.dimen.googleAdElementsLayoutMarginTop).toInt().let { decorDefaultElements.add(it) }//logo layout and action buttons layout
        resources.getDimension(R.dimen.googleAdElementsLayoutMarginBottom).toInt().let { decorDefaultElements.add(it) }//logo layout and action buttons layout
        resources.getDimension(R.dimen.googleAdActionButtonMarginBottom).toInt().let { decorDefaultElements.add(it) }//action button
        resources.getDimension(R.dimen.googleAdActionButtonMarginTop).toInt().let { decorDefaultElements.add(it) }//action button
        resources.getDimension(R.dimen.googleAdActionButtonTextSize).toInt().let { decorDefaultElements.add(it) }//action button
        resources.getDimension(R.dimen.dismissButtonTextSize).toInt().let { decorDefaultElements.add(it) }//dismiss button
        resources.getDimension(R.dimen.googleAdRallaTroLogoHeight).toInt().let { decorDefaultElements.add(it) }//smart Ad Logo
        // Text sizes stand in for line heights here: the headline is counted twice, the body three
        // times and the advertiser twice, reserving room for that many lines.
        resources.getDimension(R.dimen.googleAdHeadlineTextSize).toInt().times(2).let { decorDefaultElements.add(it) }//ad headline
        resources.getDimension(R.dimen.googleAdBodyTextSize).toInt().times(3).let { decorDefaultElements.add(it) }//ad body
        resources.getDimension(R.dimen.googleAdAdvertiserTextSize).toInt().times(2).let { decorDefaultElements.add(it) }//ad advertiser
        resources.getDimension(R.dimen.googleAdRallaTroLogoPaddingBottom).toInt().times(2).let { decorDefaultElements.add(it) }//smart Ad Logo
        resources.getDimension(R.dimen.googleAdTextsPaddingBottom).toInt().let { decorDefaultElements.add(it) }//down ad texts and logo layout
        resources.getDimension(R.dimen.googleAdRallaTroLogoHeight2).toInt().let { decorDefaultElements.add(it) }
        // For example, a 2340 px display with 1500 px of bars and layout elements leaves 840 px.
        var availableHeight = screenDensity
        decorDefaultElements.forEach { availableHeight -= it }
        return availableHeight
    }

    /**
     * Gives a media view nested in the ad's media view full width and a height of min(aspect
     * height, available height). For example, 585 against 840 keeps 585, while 1000 against 840
     * becomes 840. Does nothing when the ad has no media content.
     */
    private fun sizeMediaView(context: Context?, nativeAd: NativeAd, child: MediaView) {
        if (nativeAd.mediaContent != null) {
            val resources: Resources? = context?.resources
            val mediaContent = nativeAd.mediaContent!!
            val aspectRatio = mediaContent.aspectRatio
            val mayBeHeight = computeHeightForAspect(resources, aspectRatio)
            val maxAvailableHeight = computeAvailableHeight(context)
            val mediaLayoutParams = child.layoutParams
            if (mayBeHeight != null) {
                if (mayBeHeight > maxAvailableHeight) {
                    mediaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mediaLayoutParams.height = maxAvailableHeight
                } else {
                    mediaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mediaLayoutParams.height = mayBeHeight
                }
            } else {
                // Fallback when no resources were available: a fixed 300 px height, with the width
                // scaled by the aspect ratio, so 16:9 gives about 533 px.
                mediaLayoutParams.height = 300
                mediaLayoutParams.width = (300 * aspectRatio).toInt()
            }
            child.layoutParams = mediaLayoutParams
        }
    }

    /**
     * With adjustViewBounds and FIT_XY, the image stretches to fill bounds that are never taller
     * than the available height.
     */
    private fun limitImageViewHeight(context: Context?, imageView: ImageView) {
        imageView.maxHeight = computeAvailableHeight(context)
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Changes the child's height only when the aspect-derived height falls outside the range of
     * the video minimum to the available height; a height inside that range is left as the layout
     * set it. The minimum is checked first, so it wins when the available height is smaller than
     * the minimum.
     */
    private fun clampVideoHeight(context: Context?, nativeAd: NativeAd, child: View) {
        if (nativeAd.mediaContent != null) {
            val resources: Resources? = context?.resources
            val mediaContent = nativeAd.mediaContent!!
            val mayBeHeight = computeHeightForAspect(resources, mediaContent.aspectRatio)
            val maxAvailableHeight = computeAvailableHeight(context)
            // A null context throws here, and it also fails earlier in computeAvailableHeight.
            val minimumHeight = resources?.getDimension(R.dimen.googleAdVideoMinimumHeight)?.toInt()!!
            // Keep the height between the video minimum and the available height.
            mayBeHeight?.let {
                if (it < minimumHeight) {
                    val videoLayoutParams = child.layoutParams
                    videoLayoutParams.height = minimumHeight
                    child.layoutParams = videoLayoutParams
                } else if (it > maxAvailableHeight) {
                    val videoLayoutParams = child.layoutParams
                    videoLayoutParams.height = maxAvailableHeight
                    child.layoutParams = videoLayoutParams
                }
            }
        }
    }

    /**
     * Expects adView to contain views with the ad_* ids used below; the headline, body,
     * call-to-action, icon and advertiser views are cast to TextView, Button and ImageView, so a
     * different view type throws ClassCastException.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, context: Context?) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        // The listener is installed before setMediaContent further down, so the children the SDK
        // adds for that content pass through the sizing code.
        adView.mediaView?.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {

            // Runs on the UI thread for each child added to the media view. It picks the sizing
            // rule by the child's type, with ImageView matched before MediaView.
            override fun onChildViewAdded(parent: View?, child: View?) {
                when (child) {
                    is ImageView -> {
                        limitImageViewHeight(context, child)
                    }

                    is MediaView -> {
                        // Size the added media view from the ad's aspect ratio.
                        sizeMediaView(context, nativeAd, child)
                    }

                    else -> {
                        // Any other child gets its height clamped.
                        clampVideoHeight(context, nativeAd, child!!)
                    }
                }
            }

            // Removal is ignored; layout params already set on a removed child stay as they were.
            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        nativeAd.mediaContent?.let {
            adView.mediaView?.setMediaContent(it)
        }
        // INVISIBLE keeps the body's space in the layout, so the heights subtracted in
        // computeAvailableHeight still match what is on screen. The icon below uses GONE and
        // collapses instead.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // An AdChoicesView is assigned only when the ad carries AdChoices info; otherwise
        // adChoicesView keeps its previous value.
        if (nativeAd.adChoicesInfo != null) {
            adView.adChoicesView = AdChoicesView(adView.context)
        }
        // Set last, after every asset view has been registered on adView, so the SDK sees the
        // complete set of views when the ad is attached.
        adView.nativeAd = nativeAd
    }
}
