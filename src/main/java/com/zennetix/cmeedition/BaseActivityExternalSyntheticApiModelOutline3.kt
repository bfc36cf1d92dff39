/*
 * Empty abstract class with no members; it defines no behavior.
 */
package com.zennetix.cmeedition

abstract class BaseActivityExternalSyntheticApiModelOutline3 {
}
