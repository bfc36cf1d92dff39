/*
 * Writes the signed-in user's record under fireBaseSearchString after one read of it. An existing
 * record has its identity, token, login time and a login status of 1 refreshed, and its
 * UserStatus, UserAdview and UserCollectedSpins are left untouched. A new record is also seeded
 * with status user, ad view true and 0 spins, the same defaults
 * BaseActivityCheckUserStatusListener falls back to.
 */
package com.zennetix.cmeedition

import android.util.Log
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import java.util.HashMap

class BaseActivityGoogleAuthListener (private val firebaseUser: FirebaseUser,private val activity: BaseActivity,private val realtimeFirebaseUser:DatabaseReference,private val fireBaseSearchString:String): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // updateChildren merges, so only the keys in the map are overwritten and any other stored
        // fields keep their values.
        if (snapshot.exists()){
            val updatelogin =1
            val userInfo = HashMap<String, Any?>()
            userInfo["UserUID"] = firebaseUser.uid
            userInfo["UserName"] = "${firebaseUser.displayName}"
            // The token is the activity's tokenstring as it stands when the snapshot arrives.
            userInfo["UserToken"] = activity.tokenstring
            if(firebaseUser.email!=null){
                userInfo["UserEmail"] = "${firebaseUser.email}"
            }else{
                userInfo["UserEmail"] = "not avaiable"
            }
            userInfo["UserPhoto"] = "${firebaseUser.photoUrl}"
            userInfo["UserLogin"] =
                activity.getDateTime(System.currentTimeMillis())
            userInfo["UserLoginStatus"] = updatelogin
            realtimeFirebaseUser.child(fireBaseSearchString).updateChildren(userInfo)
        }else{
            val updatelogin =1
            val userInfo = HashMap<String, Any?>()
            userInfo["UserUID"] = firebaseUser.uid
            userInfo["UserName"] = "${firebaseUser.displayName}"
            userInfo["UserToken"] = activity.tokenstring
            if(firebaseUser.email!=null){
                userInfo["UserEmail"] = "${firebaseUser.email}"
            }else{
                userInfo["UserEmail"] = "not avaiable"
            }
            userInfo["UserPhoto"] = "${firebaseUser.photoUrl}"
            userInfo["UserLogin"] =
                activity.getDateTime(System.currentTimeMillis())
            userInfo["UserStatus"] =
                "user"
            userInfo["UserLoginStatus"] = updatelogin
            userInfo["UserAdview"] = true
            userInfo["UserCollectedSpins"] = 0
            realtimeFirebaseUser.child(fireBaseSearchString).updateChildren(userInfo)
        }
    }
    override fun onCancelled(databaseError: DatabaseError) {
        Log.d("BaseActivity","BaseActivity: ${databaseError.message}")
    }
}
