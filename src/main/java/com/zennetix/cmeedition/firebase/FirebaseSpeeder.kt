/*
 * Maps a speeder record from Firebase Realtime Database onto capitalized keys via PropertyName.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Every parameter has a default, which gives the no-argument constructor Firebase needs; keys
 * missing from a record keep these defaults.
 */
data class FirebaseSpeeder(
    @field:PropertyName("Activated")
    val activated: Int = 1,

    @field:PropertyName("Date")
    val date: String = "",

    @field:PropertyName("Link")
    val link: String = "",

    @field:PropertyName("Name")
    val name: String = "",

    @field:PropertyName("Icon")
    val icon: Int = 1,

    @field:PropertyName("DescriptionDE")
    val descriptionDE: String = "",

    @field:PropertyName("DescriptionEN")
    val descriptionEN: String = "",

    @field:PropertyName("Size")
    val size: String = "",

    )
