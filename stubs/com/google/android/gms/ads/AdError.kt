// Stand-in for this project, not Google's Mobile Ads SDK: the error type of its ad callbacks.
package com.google.android.gms.ads

/** An ad error: a numeric code, a message and the domain that raised it. */
open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}
