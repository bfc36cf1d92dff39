/*
 * Holds one blog record read from Firebase Realtime Database, with German and English name, text
 * and URL plus an image, flags and timestamp.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Each property has a default, so Kotlin generates the no-argument constructor the Firebase SDK
 * needs; a record lacking flags reads as activated and not archived.
 */
data class FirebaseBlog (
    @PropertyName("Blog_Name_DE") val blog_name_de: String = "",
    @PropertyName("Blog_Name_EN") val blog_name_en: String = "",
    @PropertyName("Blog_Text_DE") val blog_text_de: String = "",
    @PropertyName("Blog_Text_EN") val blog_text_en: String = "",
    @PropertyName("Blog_Image") val blog_image: String = "",
    @PropertyName("Blog_URL_DE") val blog_url_de: String = "",
    @PropertyName("Blog_URL_EN") val blog_url_en: String = "",
    @PropertyName("Blog_Activated") val blog_activated: Boolean = true,
    @PropertyName("Blog_Archiv") val blog_archiv: Boolean = false,
    @PropertyName("Blog_Timestamp") val blog_timestamp: Long = 0
)
