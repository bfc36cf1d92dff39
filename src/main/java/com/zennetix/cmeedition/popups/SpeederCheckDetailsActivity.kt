/*
 * Shows details of an installed app named by the "Speederpackage" extra: icon, label, version name
 * and code, package name, install and update dates, and minimum and target SDK names. After
 * filling these from PackageManager, it reads the "Speeder" node of Firebase Realtime Database
 * once and compares the stored version string with the installed versionName, showing a green or
 * red status. The "SpeederCategory" extra fills the name field, and "SpeederDBCat" and
 * "SpeederDBName" choose the database path. Dates go through convertLongToTime and SDK levels
 * through sdkNames.
 */
package com.zennetix.cmeedition.popups

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpeederCheckDetailsActivity : BaseActivity() {

    private lateinit var image: ImageView
    lateinit var cancel: ImageView

    private lateinit var name: TextView
    private lateinit var versionname: TextView
    private lateinit var versionnumber: TextView
    private lateinit var versioncode: TextView
    private lateinit var versionpackage: TextView
    private lateinit var versionfirstinstall: TextView
    private lateinit var versionlastinstall: TextView
    private lateinit var versionminsdk: TextView
    private lateinit var versiontargetsdk: TextView
    private lateinit var versionnumbernew: TextView
    private lateinit var speederupdateavaiable: TextView

    /**
     * Holds the per-app latest-version entries, looked up under category and name keys passed as
     * extras.
     */
    private val realtimeFirebaseSpeeder = FirebaseDatabase.getInstance().reference.child("Speeder")

    @SuppressLint("DiscouragedApi")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speeder_check_details)
        activityTransition()
        backButtonPressedDispatcher()
        adViewBanner()

        realtimeFirebaseSpeeder.keepSynced(false)
        image = findViewById(R.id.image)
        cancel = findViewById(R.id.cancel)
        name = findViewById(R.id.name)
        versionname = findViewById(R.id.versionname)
        versionnumber = findViewById(R.id.versionnumber)
        versioncode = findViewById(R.id.versioncode)
        versionpackage = findViewById(R.id.versionpackage)
        versionfirstinstall = findViewById(R.id.versionfirstinstall)
        versionlastinstall = findViewById(R.id.versionlastinstall)
        versionminsdk = findViewById(R.id.versionminsdk)
        versiontargetsdk = findViewById(R.id.versiontargetsdk)
        versionnumbernew = findViewById(R.id.versionnumbernew)
        speederupdateavaiable = findViewById(R.id.speederupdateavaiable)

        val extras = intent.extras
        if (extras != null) {

            // A missing extra yields "", which getApplicationIcon rejects with
            // NameNotFoundException.
            val speederpackage = extras.getString("Speederpackage", "")

            try {
                image.background = packageManager.getApplicationIcon(speederpackage)
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package is not installed, onCreate ends here, before the close button,
                // the text fields and the database read are set up.
                return
            }

            cancel.setOnClickListener {
                finish()
            }

            val packageInfo = packageManager.getPackageInfo(speederpackage, 0)

            val versionAppNumber = packageInfo.versionName
            val packageNameApp = packageInfo.packageName
            // If applicationInfo is null, the safe call gives null and toString turns it into the
            // text "null".
            val appName = packageInfo.applicationInfo?.loadLabel(packageManager).toString()
            val firstInstallTime = packageInfo.firstInstallTime
            val lastUpdateTime = packageInfo.lastUpdateTime
            val versionTargetSdk = packageInfo.applicationInfo!!.targetSdkVersion
            val versionMinSdk = packageInfo.applicationInfo!!.minSdkVersion
            val versionAppCode: Long
            // From API 28 longVersionCode holds the full 64-bit code, while older versions only
            // expose the int versionCode, widened to Long.
            versionAppCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (packageManager.getPackageInfo(speederpackage, 0).longVersionCode)
            } else {
                (packageManager.getPackageInfo(speederpackage, 0).versionCode.toLong())
            }

            // Extras were checked non-null above, so execution continues here.
            val extraserial1 = intent.extras ?: return
            name.text = extraserial1.getString("SpeederCategory", "")
            versionname.text = appName
            versionnumber.text = versionAppNumber
            versioncode.text = versionAppCode.toString()
            versionpackage.text = packageNameApp
            val convertLaunchDateApp = convertLongToTime(firstInstallTime)
            versionfirstinstall.text = convertLaunchDateApp
            val convertLastUpdateApp = convertLongToTime(lastUpdateTime)
            versionlastinstall.text = convertLastUpdateApp
            run { versiontargetsdk.text = sdkNames(versionTargetSdk) }
            run { versionminsdk.text = sdkNames(versionMinSdk) }

            realtimeFirebaseSpeeder.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    var versionnumbernewString: String?
                    var extraserial1 = intent.extras
                    if (extraserial1 != null) {
                        // Reads Speeder/<SpeederDBCat>/<SpeederDBName>/Version, and a missing path
                        // gives null, which leaves the text view empty.
                        versionnumbernewString = dataSnapshot.child(extraserial1.getString("SpeederDBCat", ""))
                            .child(extraserial1.getString("SpeederDBName", ""))
                            .child("Version").getValue(String::class.java)
                    } else {
                        return
                    }
                    versionnumbernew.text = versionnumbernewString
                    // Exact string comparison, not an ordering: stored "2.1" against installed
                    // "2.1" shows green "not available", while "2.1" against "2.0" or "2.2" shows
                    // red "available". A null stored version matches only a null versionName.
                    if (versionnumbernewString.equals(versionAppNumber, ignoreCase = false)) {
                        speederupdateavaiable.text = getString(R.string.speederupdatenotavailable)
                        speederupdateavaiable.setTextColor(Color.parseColor("#008000"))
                    } else {
                        speederupdateavaiable.text = getString(R.string.speederupdateavailable)
                        speederupdateavaiable.setTextColor(Color.parseColor("#FF0000"))
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.d("SpeederCheckDetailsActivity", "SpeederCheckDetailsActivity: " + databaseError.message)
                }
            })
        }
    }

    /**
     * Formats epoch milliseconds as day.month.year in the device's default time zone, e.g. 0 gives
     * "01.01.1970" in UTC, and a new formatter is built on each call.
     */
    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        return format.format(date)
    }

    /**
     * Maps API levels 22 through 35 to release names and matches 36 as a plain number, while any
     * other level, such as 21, falls through to "API: 21".
     */
    override fun sdkNames(sdk: Int): String {
        when (sdk) {
            Build.VERSION_CODES.LOLLIPOP_MR1 -> return "Android 5.1"
            Build.VERSION_CODES.M -> return "Android 6.0"
            Build.VERSION_CODES.N -> return "Android 7.0"
            Build.VERSION_CODES.N_MR1 -> return "Android 7.1"
            Build.VERSION_CODES.O -> return "Android 8.0"
            Build.VERSION_CODES.O_MR1 -> return "Android 8.1"
            Build.VERSION_CODES.P -> return "Android 9"
            Build.VERSION_CODES.Q -> return "Android 10"
            Build.VERSION_CODES.R -> return "Android 11"
            Build.VERSION_CODES.S -> return "Android 12"
            Build.VERSION_CODES.S_V2 -> return "Android 12L"
            Build.VERSION_CODES.TIRAMISU -> return "Android 13"
            Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> return "Android 14"
            Build.VERSION_CODES.VANILLA_ICE_CREAM -> return "Android 15"
            36 -> return "Android 16"
        }
        return ("API: $sdk")
    }
}
