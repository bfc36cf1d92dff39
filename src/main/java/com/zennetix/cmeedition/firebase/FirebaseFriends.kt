/*
 * Models one user record in Firebase Realtime Database, with each property tagged by its stored
 * key and given a default so the class has a no-argument constructor.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * If a record lacks Gender, Trading or Plants, the field reads as -1, while missing level fields
 * read as 0 and both flags as false.
 */
data class FirebaseFriends(
    @PropertyName("Date")
    val date: Long = 0,

    @PropertyName("UserLink")
    val userlink: String = "",

    @PropertyName("UserName")
    val username: String = "",

    @PropertyName("PassWord")
    val password: String = "",

    @PropertyName("Gender")
    val gender: Int = -1,

    @PropertyName("Trading")
    val trading: Int = -1,

    @PropertyName("Plants")
    val plants: Int = -1,

    @PropertyName("VillageLevel")
    val villagelevel: Int = 0,

    @PropertyName("UserLevel")
    val userlevel: Int = 0,

    @PropertyName("UserBlock")
    val userblock: Boolean = false,

    @PropertyName("Deactivated")
    val deactivated: Boolean = false,

    @PropertyName("Photo")
    val photo: String = "",
)
