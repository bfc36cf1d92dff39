/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.zennetix.cmeedition.adapter

abstract class AppOpenManagerExternalSyntheticApiModelOutline0 {
}
