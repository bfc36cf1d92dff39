/*
 * Maps a team member entry from Firebase Realtime Database onto its capitalized keys.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Absent keys stay empty strings or zero, because Firebase fills it through the default
 * constructor.
 */
data class FirebaseTeam(

    @field:PropertyName("Messenger")
    val messenger: String = "",

    @field:PropertyName("Facebook_Url")
    val facebook_Url: String = "",

    @field:PropertyName("Name")
    val name: String = "",

    @field:PropertyName("Image_Profil")
    val image_Profil: String = "",

    @field:PropertyName("Description_Number")
    val description_Number: Int = 0,

    )
