/*
 * Holds one castle record from Firebase Realtime Database: link, name, event, prices, minimum bet,
 * update date and two flags.
 */
package com.zennetix.cmeedition.firebase

import com.google.firebase.database.PropertyName

/**
 * Prices are kept as strings defaulting to "0", so no numeric parsing happens here. Absent fields
 * fall back to "-" for the bet, a literal placeholder for the date, no new image, and activated.
 */
data class FirebaseCastle (
    @PropertyName("Castle_URL") val castle_URL: String = "",
    @PropertyName("Castle") val castle: String = "",
    @PropertyName("Castle_Event") val castle_Event: String ="",
    @PropertyName("Castle_Price") val castle_Price: String ="0",
    @PropertyName("Castle_Price_Row_1") val castle_Price_Row_1: String ="0",
    @PropertyName("Castle_Price_Row_2") val castle_Price_Row_2: String ="0",
    @PropertyName("Castle_Price_Row_3") val castle_Price_Row_3: String ="0",
    @PropertyName("Castle_Price_Row_4") val castle_Price_Row_4: String ="0",
    @PropertyName("Castle_Price_Row_5") val castle_Price_Row_5: String ="0",
    @PropertyName("Castle_Min_Bet") val castle_Min_Bet: String = "-",
    @PropertyName("Castle_Update_Date") val castle_Update_Date: String = "XX.XX.XXXX",
    @PropertyName("New_Image") val new_Image: Boolean = false,
    @PropertyName("Activated") val activated: Boolean = true
)
