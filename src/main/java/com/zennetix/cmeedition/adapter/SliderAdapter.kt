/*
 * Feeds a ViewPager with one page per SliderData entry: instantiateItem inflates slider_item,
 * fills its title, description and image from the entry at that position, attaches the view to the
 * container and returns that same view as the page key. isViewFromObject and destroyItem rely on
 * the key being the page's root view object.
 */
package com.zennetix.cmeedition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.zennetix.cmeedition.R

class SliderAdapter(
    val context: Context,
    private val sliderList: ArrayList<SliderData>
) : PagerAdapter() {

    override fun getCount(): Int {
        return sliderList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by their own root view, so identity comparison is enough; the cast
        // expects the slider_item root to be a RelativeLayout.
        return view === `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.slider_item, container, false)
        val sliderImage = view.findViewById<ImageView>(R.id.idIVSlider)
        val sliderHeading = view.findViewById<TextView>(R.id.idTVSliderTitle)
        val sliderDescription = view.findViewById<TextView>(R.id.idTVSliderDescription)
        val sliderData = sliderList[position]

        sliderHeading.setText(sliderData.slideTitle)
        sliderDescription.setText(sliderData.slideDescription)
        sliderImage.setImageResource(sliderData.slideImage)

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}
