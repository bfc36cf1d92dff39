/*
 * Maps a spin entry from Firebase Realtime Database, tying each field to its Spin_-prefixed key.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Every parameter has a default, so Firebase can build it without arguments.
 */
data class FirebaseSpins(

    @field:PropertyName("Spin_Link")
    val spin_Link: String ="",

    @field:PropertyName("Spin_Name")
    val spin_Name: String ="",

    @field:PropertyName("Spin_Image")
    val spin_Image: Int =1,

    @field:PropertyName("Spin_ID")
    val spin_ID: Int = 0,

    @field:PropertyName("Spin_Timestamp")
    val spin_Timestamp: Long = 0,

)
