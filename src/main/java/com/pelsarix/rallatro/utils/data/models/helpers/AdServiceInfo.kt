package com.pelsarix.rallatro.utils.data.models.helpers

import java.util.HashMap

/*
* This data class holds Ad Service display history
* as well as Ad Service display counts
* */

data class AdServiceInfo(
        var adServiceTypeHistory: HashMap<String, Int>,
        var adServiceTypeAds: HashMap<String, Int>
)
