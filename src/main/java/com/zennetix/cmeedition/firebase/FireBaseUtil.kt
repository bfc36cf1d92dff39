/*
 * Enables Realtime Database offline persistence in onCreate, before any other database use, as the
 * library requires.
 */
package com.zennetix.cmeedition.firebase

import android.app.Application

import com.google.firebase.database.FirebaseDatabase

class FireBaseUtil : Application() {

    override fun onCreate() {
        super.onCreate()

        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }
}
