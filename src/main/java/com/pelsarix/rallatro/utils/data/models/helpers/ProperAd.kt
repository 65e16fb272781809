/*
 * Mutable holder that bundles an Ads record with its id, media and thumbnail files, content type,
 * trigger event and programmatic-play flag.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEventEnum
import java.io.File

class ProperAd {

    /**
     * ad and adId are set independently, and nothing here keeps them consistent.
     */
    var ad: Ads? = null
    var adId: String? = null
    var adFile: File? = null
    var adThumbnailFile: File? = null

    var adContentType: AdContentType = AdContentType.SMARTADD

    var triggerEvent: AdViewTriggerEventEnum = AdViewTriggerEventEnum.DEFAULT_NOT_SET
    var shouldPlayProgrammatic: Boolean = false

}
