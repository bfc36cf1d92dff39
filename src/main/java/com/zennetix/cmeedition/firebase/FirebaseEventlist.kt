/*
 * Models one event entry in Firebase Realtime Database, with each property tagged by its database
 * key.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Every field has a default, so an entry without the Activated key counts as active.
 */
data class FirebaseEventlist(
    @PropertyName("URL")
    val url: String = "",

    @PropertyName("Event")
    val event: String = "",

    @PropertyName("Date")
    val date: String = "",

    @PropertyName("New_Image")
    val new_Image: Boolean = false,

    @PropertyName("Activated")
    val activated: Boolean = true,

    )
