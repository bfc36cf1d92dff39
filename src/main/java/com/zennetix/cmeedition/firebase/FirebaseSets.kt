/*
 * Models one set definition in Firebase Realtime Database, with each property tagged by its stored
 * key and defaulted for no-argument construction.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Only_Gold is held as a String rather than a Boolean, and a missing ID reads as 0.
 */
data class FirebaseSets(
    @PropertyName("Set_Image")
    val set_Image: String = "",

    @PropertyName("Setname_DE")
    val setname_DE: String = "",

    @PropertyName("Setname_EN")
    val setname_EN: String = "",

    @PropertyName("Village_Start")
    val village_Start: Int = 0,

    @PropertyName("Village")
    val village: Int = 0,

    @PropertyName("Spins")
    val spins: Int = 0,

    @PropertyName("XP")
    val xp: Int = 0,

    @PropertyName("Only_Gold")
    val only_Gold: String = "",

    @PropertyName("ID")
    val id: Int = 0,

    )
