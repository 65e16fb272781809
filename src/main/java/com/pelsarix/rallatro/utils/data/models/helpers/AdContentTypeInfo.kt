package com.pelsarix.rallatro.utils.data.models.helpers

import java.util.HashMap

/* This data class holds Ad Content Type count history */

data class AdContentTypeInfo(
        var adContentTypeArray: HashMap<String, Int>
)
