/*
 * Copies a user's database record into local settings through a shared SharedPreferences editor,
 * filling in defaults for missing fields: 0 collected spins, status user and ad view true. These
 * are the same defaults that BaseActivityGoogleAuthListener writes for a new user. Nothing reaches
 * disk until the apply at the end.
 */
package com.zennetix.cmeedition

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class BaseActivityCheckUserStatusListener(private val usersettings: SharedPreferences.Editor):ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        var appadviewstatus: Boolean?
        var appuserstatus: String?
        var appusercollectedspins: Int?
        if(dataSnapshot.exists()){
            appadviewstatus = dataSnapshot.child(
                "UserAdview"
            ).getValue(Boolean::class.java)
            appuserstatus = dataSnapshot.child(
                "UserStatus"
            ).getValue(String::class.java)
            appusercollectedspins = dataSnapshot.child(
                "UserCollectedSpins"
            ).getValue(Int::class.java)
            if (appusercollectedspins != null) {
                usersettings.putInt("App_User_Collected_Spins", appusercollectedspins)
            } else {
                usersettings.putInt("App_User_Collected_Spins", 0)
            }
            if (dataSnapshot.hasChild("UserStatus")) {
                usersettings.putString("App_User_Status", appuserstatus)
            } else {
                usersettings.putString("App_User_Status", "user")
            }
            // Ad view defaults to true, so ads stay enabled unless the record turns them off.
            if (dataSnapshot.hasChild("UserAdview")){
                if (appadviewstatus != null){
                    usersettings.putBoolean("App_Adview_Status",appadviewstatus)
                }else{
                    return
                }
            }else{
                usersettings.putBoolean("App_Adview_Status",true)
            }
        }
        usersettings.apply()
    }

    override fun onCancelled(databaseError: DatabaseError) {
        Log.d("MainActivity","MainActivity: ${databaseError.message}")
    }
}
