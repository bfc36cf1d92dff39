/*
 * Holds wooden, golden and magical chest counts for one village code, read from Realtime Database.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

data class FirebaseChests (
    @PropertyName("village_code") val village_code: Int = 0,
    @PropertyName("wooden") val wooden: Long = 0,
    @PropertyName("golden") val golden: Long = 0,
    @PropertyName("magical") val magical: Long = 0
)
