/*
 * Maps a village entry from Firebase Realtime Database; the @field: target puts each PropertyName
 * on the backing field that the mapper reads.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Coins are stored as text defaulting to "0", while attack counts are Long; absent keys keep these
 * defaults.
 */
data class FirebaseVillage(
    @field:PropertyName("Village_Coins")
    val village_Coins: String = "0",

    @field:PropertyName("Village_Image")
    val village_Image: String = "",

    @field:PropertyName("Village_Name_EN")
    val village_Name_EN: String = "",

    @field:PropertyName("Village_Name_DE")
    val village_Name_DE: String = "",

    @field:PropertyName("Village_Attack_Blocked")
    val village_Attack_Blocked: Long = 0L,

    @field:PropertyName("Village_Attack_Success")
    val village_Attack_Success: Long = 0L,

    @field:PropertyName("Village_Number")
    val village_Number: Int = 1,


    )
