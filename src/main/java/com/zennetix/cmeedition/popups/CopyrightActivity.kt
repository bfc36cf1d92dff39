package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R

import java.util.Calendar

class CopyrightActivity : BaseActivity() {
    private lateinit var textViewVersion: TextView
    lateinit var cancel: ImageView
    private lateinit var copyright: TextView

    @SuppressLint("DiscouragedApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.copyright)
        activityTransition()
        backButtonPressedDispatcher()

        cancel = findViewById(R.id.cancel)
        textViewVersion = findViewById(R.id.textViewVersion)
        copyright = findViewById(R.id.copyright)

        // Get string resource
        val str = getString(R.string.copyright, Calendar.getInstance()[Calendar.YEAR])
        //Apply HTML styling to string resource
        htmlText(copyright, str)
        // Builds text such as "Version: 2.1 [ 21 ]" from versionCheckerName and
        // versionCheckerNumber; it is set directly without HTML styling.
        val version = "Version: " + versionCheckerName() + " [ " + versionCheckerNumber() + " ]"
        textViewVersion.text = version

        cancel.setOnClickListener {
            finish()
        }
    }
}
