package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * With the no-arg constructor a record defaults to activated, map 0, empty URL and name, and the
 * placeholder update date.
 */
data class FirebaseWildland(
        @PropertyName("Map_URL") val map_URL: String,
        @PropertyName("Map") val map: Int,
        @PropertyName("Map_Name") val map_Name: String,
        @PropertyName("Map_Update_Date") val map_Update_Date: String,
        @PropertyName("New_Image") val new_Image: Boolean,
        /**
         * The key name should be the same as one in the Firebase database
         */
        @PropertyName("Activated") val activated: Boolean
){
    /**
     * The empty ctor that is required by the Firebase database to create models
     */
    constructor() : this("", 0, "", "XX.XX.XXXX", false, true)
}
