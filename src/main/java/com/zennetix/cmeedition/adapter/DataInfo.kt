/*
 * Holds one list entry as a name plus eleven non-null strings; EventAdapter reads only the name
 * and first description.
 */
package com.zennetix.cmeedition.adapter

class DataInfo     (var infoname: String, var description: String, var description2: String, var description3: String,var description4: String,var description5: String,var description6: String,var description7: String,var description8: String,var description9: String,var description10: String,var description11: String)
