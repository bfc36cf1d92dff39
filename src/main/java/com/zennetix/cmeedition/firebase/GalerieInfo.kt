/*
 * Mutable holder for one gallery entry's name, description, link and integer image.
 */
package com.zennetix.cmeedition.firebase

class GalerieInfo(
    var galeriename: String,
    var galeriedescription: String,
    var link: String,
    var image: Int
) {


}
