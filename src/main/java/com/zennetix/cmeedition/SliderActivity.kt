package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zennetix.cmeedition.adapter.SliderAdapter
import com.zennetix.cmeedition.adapter.SliderData

class SliderActivity : BaseActivity() {

    lateinit var indicatorSlideOneTV: TextView
    lateinit var indicatorSlideTwoTV: TextView
    lateinit var indicatorSlideThreeTV: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var skipBtn: Button
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var sliderList: ArrayList<SliderData>


    /**
     * This only silences a lint warning for string resources and has no effect at runtime.
     */
    @SuppressLint("StringFormatInvalid")
    public override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        val activity = this
        setContentView(R.layout.slider)

        dsgov(this)
        checkUserStatus()
        isMaintainceMode()

        val mainPrefs: SharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)

        // One editor is made here and reused by the skip button's click listener.
        val editor: SharedPreferences.Editor = mainPrefs.edit()

        // initializing variables on below line.
        viewPager = findViewById(R.id.idViewPager)
        skipBtn = findViewById(R.id.idBtnSkip)
        indicatorSlideOneTV = findViewById(R.id.idTVSlideOne)
        indicatorSlideTwoTV = findViewById(R.id.idTVSlideTwo)
        indicatorSlideThreeTV = findViewById(R.id.idTVSlideThree)

        // Hidden at start because the pager does not call onPageSelected for the first page, so
        // this must match the position 0 branch below.
        skipBtn.visibility = View.GONE

        // The skip flag is written to the "Settings" preferences before MainActivity starts;
        // apply() saves it to disk in the background.
        skipBtn.setOnClickListener {
            editor.putBoolean("ShowSlider", false).apply()

            activity.startActivity(Intent(activity, MainActivity::class.java))
        }

        // initializing our list on below line.
        sliderList = ArrayList()

        // adding data to our list on below lines.
        sliderList.add(
            SliderData(
                getString(R.string.slider_headline_1),
                Html.fromHtml(getString(R.string.slider_text_1)).toString(),
                R.mipmap.info
            )
        )

        // This is the second page. Its index must stay 1 to match the second indicator.
        sliderList.add(
            SliderData(
                getString(R.string.slider_headline_2),
                Html.fromHtml(getString(R.string.slider_text_2)).toString(),
                R.mipmap.adminlink
            )
        )


        // This is the last page. Reaching it is the only way the skip button is shown.
        sliderList.add(
            SliderData(
                getString(R.string.slider_headline_3),
                Html.fromHtml(getString(R.string.slider_text_3)).toString(),
                R.mipmap.privacy
            )
        )

        // on below line we are initializing our slider adapter.
        sliderAdapter = SliderAdapter(this, sliderList)

        // adding our adapter to our view pager on below line.
        viewPager.adapter = sliderAdapter

        // adding on page change listener to our view pager on below line.
        viewPager.addOnPageChangeListener(viewListener)
    }

    // page change listener for the view pager.
    private var viewListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Left empty because the listener interface requires this method. The same holds for
        // onPageScrollStateChanged.
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Indicators map to positions 0, 1 and 2, so the three add() calls above fix the page
        // order. The else branch also catches any position past 1, and only there is skip shown.
        // Exactly one indicator gets colorSplash and the others get cardviewrow.
        override fun onPageSelected(position: Int) {
            // this method will be invoked when a new page
            // becomes selected.
            if (position == 0) {
                // this is the first page. highlight the first indicator and hide the skip button.
                indicatorSlideOneTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorSplash
                    )
                )
                indicatorSlideTwoTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cardviewrow
                    )
                )
                indicatorSlideThreeTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cardviewrow
                    )
                )
                // This runs on swipe back from the last page, so the button hides again.
                skipBtn.visibility = View.GONE
            } else if (position == 1) {
                // this is the second page. highlight the second indicator and hide the skip button.
                indicatorSlideOneTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cardviewrow
                    )
                )
                indicatorSlideTwoTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorSplash
                    )
                )
                indicatorSlideThreeTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cardviewrow
                    )
                )
                skipBtn.visibility = View.GONE
            } else {
                // this is the last page. highlight the third indicator.
                indicatorSlideOneTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cardviewrow
                    )
                )
                indicatorSlideTwoTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cardviewrow
                    )
                )
                indicatorSlideThreeTV.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorSplash
                    )
                )

                // on below line we are showing the skip button.
                skipBtn.visibility = View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // this method is called when scroll state changes.
        }
    }
}
