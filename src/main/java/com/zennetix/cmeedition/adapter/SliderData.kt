/*
 * Holds one slide's title, description and image resource id for SliderAdapter.
 */
package com.zennetix.cmeedition.adapter

data class SliderData(var slideTitle: String, var slideDescription: String, var slideImage: Int)
