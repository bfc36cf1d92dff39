/*
 * Models pet statistics read from Firebase Realtime Database, with each property tagged by its
 * stored key.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * All six values are Long and default to 0 when the key is absent.
 */
data class FirebasePets(
    @PropertyName("level")
    val level: Long = 0,

    @PropertyName("score")
    val score: Long = 0,

    @PropertyName("upgrade_xp")
    val upgrade_xp: Long = 0,

    @PropertyName("raid")
    val raid: Long = 0,

    @PropertyName("bonus")
    val bonus: Long = 0,

    @PropertyName("shield")
    val shield: Long = 0,
)
