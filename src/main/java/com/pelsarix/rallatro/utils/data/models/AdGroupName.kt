/*
 * Sugar ORM record holding one nullable ad group name.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class AdGroupName : SugarRecord() {
    var adGroupName: String? = null

}
