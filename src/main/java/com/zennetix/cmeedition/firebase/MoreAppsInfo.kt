/*
 * Mutable app entry holding three texts, a nullable Intent link, an integer image and a color
 * string.
 */
package com.zennetix.cmeedition.firebase

import android.content.Intent

class MoreAppsInfo(
    var appname: String,
    var appdescription: String,
    var downloadname: String,
    var link: Intent?,
    var image: Int,
    var color: String
) {}
