/*
 * Builds a status table for twenty helper packages, split into two lists of ten, and gives each
 * package four image cells: an installed marker, a start or download button, an uninstall button
 * and a details button. onCreate looks up 80 image views and 20 table rows by generated resource
 * names. It then checks each package with isPackageInstalled and wires that package's four cells.
 * Uninstalls go through startForResult, and a RESULT_OK result rebuilds the whole screen with
 * recreate(), as pull-to-refresh does. Download buttons go through loadAmazonSpeederHomepage or
 * loadGoogleSpeederHomepage, which may show a loaded interstitial ad first and then a confirmation
 * dialog that opens a download URL. The header shows the device ABI, Android version, model, Play
 * services status and a recommended list.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetix.cmeedition.popups.SpeederCheckDetailsActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Holds no installed-state fields of its own. Every icon and listener is decided once in onCreate,
 * so any change on the device is shown only after the activity is recreated.
 */
class SpeederCheckActivity : BaseActivity() {

    /**
     * Four consecutive slots per package, filled in onCreate from the ids install1..install80.
     * Package j of speederPackageNameAmazon uses slots 4j..4j+3, and package j of
     * speederPackageNameGoogle uses 40+4j..40+4j+3. For example, speederPackageNameGoogle[2] uses
     * slots 48 (marker), 49 (start/download), 50 (uninstall) and 51 (details). Slots stay null if
     * an id is not found, which is why every access uses ?.
     */
    private val imageViews = arrayOfNulls<ImageView>(80)
    /**
     * Filled from the ids tablerow1..tablerow20. Index 0 and index 10 are never hidden by the
     * sign-in check in onCreate. Indexes 1–9 and 11–19 can be set to GONE.
     */
    private val tableRows = arrayOfNulls<TableRow>(20)

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var cpuinfo: TextView
    private lateinit var googleservices: TextView
    private lateinit var apiversion: TextView
    private lateinit var modelinfo: TextView
    private lateinit var recommendspeeder: TextView

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. deinstallPackage is its only caller here, so each result
     * comes from the uninstall screen it launched.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
          ) { result: ActivityResult ->
              when(result.resultCode){
                  // Only this result code refreshes the table. Every other code leaves the
                  // existing icons in place, even if they no longer match what is installed.
                  Activity.RESULT_OK -> {
                      Log.i("Recreate","Speeder Overview refreshed")
                      // recreate() runs onCreate again, so every isPackageInstalled check and
                      // every click listener is rebuilt from the current device state.
                      recreate()
                  }
                  // A cancelled uninstall changes nothing on screen.
                  Activity.RESULT_CANCELED -> {
                      Log.i("Recreate", "Speeder Overview not refreshed")
                  }
                  else -> {
                      // Any other custom result code is handled the same way as a cancel.
                      Log.i("Recreate","Speeder Overview not refreshed")
                  }
              }
          }

    /**
     * Handles the download button for a package that is not installed. dlnumber is appended to the
     * URL, so the call with 3 opens a URL ending in "_3". onCreate passes 1..10 for
     * speederPackageNameAmazon[0..9]. The confirmation dialog is built first, then shown either
     * straight away or only after an interstitial ad has been dismissed.
     */
    private fun loadAmazonSpeederHomepage(dlnumber:Int){
        // The URL is built purely by string interpolation. Nothing checks dlnumber, so any Int
        // produces a URL.
        val url = "https://downloads.example/?Speeder_Downloads___Amazon_Speeder___CMC_Amazon_$dlnumber"
        val speederintent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The "Settings" file is read for the AppInitialBanner flag below. A missing key counts as
        // true, so ads are allowed unless that key was explicitly stored as false.
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)

        // Built before the ad branch so that both paths (ad then dialog, or dialog alone) show the
        // same instance with the same captured speederintent.
        val redirectpopup = SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE).apply {
            this.setCustomImage(R.mipmap.speeder)
            this.setTitleText(getString(R.string.cardmain10))
            this.setContentText(getString(R.string.redirect))
            this.setCancelText(getString(R.string.cancel))
            this.setConfirmText(getString(R.string.ok))
            this.showCancelButton(true)
            // Confirm hands the URL to whatever activity handles ACTION_VIEW and then closes the
            // dialog. Cancel, next, only closes it.
            this.setConfirmClickListener { sweetAlertDialog ->
                startActivity(speederintent)
                sweetAlertDialog.cancel()
            }
            this.setCancelClickListener { sweetAlertDialog ->sweetAlertDialog.cancel() }
        }

        // All three conditions must hold to show the ad. These are: an ad object is held,
        // showUserAdview() returns true, and the preference flag is true. If any one fails, the
        // dialog is shown directly, unless the activity is finishing.
        if (mInterstitialAd != null && showUserAdview() && sharedPreferences.getBoolean("AppInitialBanner", true)) {
            // Replaces any earlier callback on the shared ad object. Every callback except
            // onAdImpression sets mInterstitialAd to null, so a shown, clicked or failed ad is
            // never shown a second time. The next download tap then goes straight to the dialog
            // unless an ad is held again.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d("loadRewardedVideoAd", "Ad was clicked.")
                    // Clicking the ad drops the reference; the dialog still waits for the
                    // dismissal callback.
                    mInterstitialAd = null
                }

                // This callback is the only place in this branch that opens the redirect dialog,
                // so the dialog appears after the user closes the ad.
                override fun onAdDismissedFullScreenContent() {
                    Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                    redirectpopup.show()
                }

                // On a failed show the reference is cleared and no dialog is opened from this
                // callback.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                }

                // An impression keeps the reference; onAdShowedFullScreenContent clears it.
                override fun onAdImpression() {
                    Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                }

                // Clears the field as soon as the ad is on screen. Later callbacks such as
                // dismissal still reach this same object, because it was captured by the ad, not
                // by the field.
                override fun onAdShowedFullScreenContent() {
                    Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                    mInterstitialAd = null
                }
            }
            // Repeats the null check from the outer condition before calling show with this
            // activity as host.
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            }
        }  else if (!isFinishing){
            redirectpopup.show()
        }
    }

    /**
     * Same flow as loadAmazonSpeederHomepage, with a different fixed URL prefix. onCreate calls it
     * with 26..35 for speederPackageNameGoogle[0..9]; for example, index 4 passes 30, giving a URL
     * that ends in "_30".
     */
    private fun loadGoogleSpeederHomepage(dlnumber:Int){
        val url = "https://downloads.example/?Speeder_Downloads___Google_Speeder___CMC_Google_$dlnumber"
        val speederintent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Same AppInitialBanner rule as the other loader: an absent key means ads are allowed.
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)

        // One dialog per tap, shared by the ad and no-ad paths below.
        val redirectpopup = SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE).apply {
            this.setCustomImage(R.mipmap.speeder)
            this.setTitleText(getString(R.string.cardmain10))
            this.setContentText(getString(R.string.redirect))
            this.setCancelText(getString(R.string.cancel))
            this.setConfirmText(getString(R.string.ok))
            this.showCancelButton(true)
            // Opens the download URL in an external viewer, then closes the dialog.
            this.setConfirmClickListener { sweetAlertDialog ->
                startActivity(speederintent)
                sweetAlertDialog.cancel()
            }
            this.setCancelClickListener { sweetAlertDialog ->sweetAlertDialog.cancel() }
        }

        // The same three-part gate as the other loader. Both loaders share the single
        // mInterstitialAd, so an ad used by one is gone for the other.
        if (mInterstitialAd != null && showUserAdview() && sharedPreferences.getBoolean("AppInitialBanner", true)) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d("loadRewardedVideoAd", "Ad was clicked.")
                    mInterstitialAd = null
                }

                // The redirect dialog opens only after the ad is closed.
                override fun onAdDismissedFullScreenContent() {
                    Log.d("loadRewardedVideoAd", "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                    redirectpopup.show()
                }

                // After a failed show, no dialog is opened from this path.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("loadRewardedVideoAd", "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                }

                override fun onAdImpression() {
                    Log.d("loadRewardedVideoAd", "Ad recorded an impression.")
                }

                // Clears the shared ad field once the ad is on screen, so later taps skip it.
                override fun onAdShowedFullScreenContent() {
                    Log.d("loadRewardedVideoAd", "Ad showed fullscreen content.")
                    mInterstitialAd = null
                }
            }
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            }
        }  else if (!isFinishing){
            redirectpopup.show()
        }
    }

    /**
     * Asks the system uninstaller to remove the given package through a "package:" URI.
     * EXTRA_RETURN_RESULT asks for a result code. Launching through startForResult routes that
     * code to the callback above, which recreates the screen on RESULT_OK. Called only from the
     * uninstall cells, which are wired only for installed packages.
     */
    fun deinstallPackage(speederpackage:String) {
        val packageURI = Uri.parse("package:$speederpackage")
        val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI).putExtra(
            Intent.EXTRA_RETURN_RESULT, true
        )
        startForResult.launch(uninstallIntent)
    }

    /**
     * Order matters here. The layout must be set before any findViewById, and the lateinit
     * TextViews must be assigned before their text is set. The 80-slot and 20-slot arrays must be
     * filled before the per-package blocks index into them.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speedercheck)
        activityTransition()
        backButtonPressedDispatcher()

        val title = getString(R.string.cardmain45)
        // The title comes from a string resource, and the second argument is passed as an empty
        // string.
        menuToolbar(title, "",)

        adViewBanner()
        checkUserStatus()
        checkFirebaseConnectionTimer(5000)
        isMaintainceMode()

        // These five lateinit fields are assigned here and used only within onCreate. Reading one
        // before this point would throw UninitializedPropertyAccessException.
        cpuinfo = findViewById(R.id.cpuinfo)
        googleservices = findViewById(R.id.googleservices)
        apiversion = findViewById(R.id.apiversion)
        modelinfo = findViewById(R.id.modelinfo)
        recommendspeeder = findViewById(R.id.recommendspeeder)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh does not re-run the checks in place. It waits 1000 ms on the main
        // looper, stops the spinner, then recreates the activity so onCreate rebuilds everything.
        swipeRefreshLayout.setOnRefreshListener {
          Handler(Looper.getMainLooper()).postDelayed({ swipeRefreshLayout.isRefreshing = false
              Log.i("Recreate","Speeder Overview refreshed")
              this.recreate()
          }, 1000)
      }

        // Read once and reused for both the version label and the recommendation rule.
        val sdk = Build.VERSION.SDK_INT
        cpuinfo.text = getAbi()
        apiversion.text = sdkNames(sdk)
        // Shows manufacturer and model separated by a space, for example "Acme X1" when
        // MANUFACTURER is "Acme" and MODEL is "X1".
        modelinfo.text = "${Build.MANUFACTURER} ${Build.MODEL}"

        // && binds tighter than ||, so this reads as (sdk > 23 && services && ABI has armeabi-v7a)
        // || ABI has x86_64 || ABI has arm64-v8a. Any device whose ABI string has x86_64 or
        // arm64-v8a gets speedergoogle, whatever its SDK or services. speederamazon is chosen only
        // when services are unavailable, the ABI has armeabi-v7a and neither 64-bit name. For
        // example, armeabi-v7a without Play services gives speederamazon, while arm64-v8a without
        // Play services gives speedergoogle.
        if (sdk > 23 && isGooglePlayServicesAvailable(this) && getAbi()?.contains("armeabi-v7a") == true || getAbi()?.contains("x86_64") == true || getAbi()?.contains("arm64-v8a") == true) {
            recommendspeeder.text = getString(R.string.speedergoogle)
        } else if (!isGooglePlayServicesAvailable(this) && getAbi()?.contains("armeabi-v7a") == true) {
            // Reached only when Play services are unavailable and the ABI string is a 32-bit ARM
            // one without either 64-bit name.
            recommendspeeder.text = getString(R.string.speederamazon)
        } else {
            // All remaining cases, such as an x86-only ABI string, get speedergoogle as well.
            recommendspeeder.text = getString(R.string.speedergoogle)
        }
        // Play services available shows status text 1 in green (#008000); otherwise status text 2
        // is shown in red (#FF0000).
        if (isGooglePlayServicesAvailable(this)){
            googleservices.text = getString(R.string.googleplayservicestatus1)
            googleservices.setTextColor(Color.parseColor("#008000"))
        } else if(!isGooglePlayServicesAvailable(this)){
            googleservices.text = getString(R.string.googleplayservicestatus2)
            googleservices.setTextColor(Color.parseColor("#FF0000"))
        } else {
            googleservices.text = getString(R.string.googleplayservicestatus3)
            googleservices.setTextColor(Color.parseColor("#FF0000"))
        }

        // install1..install80 map to imageViews[0..79] in order, so install49 ends up in slot 48.
        // The loop bound 80 must match both this array and imageViews, or indexing throws
        // ArrayIndexOutOfBoundsException.
        val installViewNames = arrayOf(
            "install1", "install2", "install3", "install4", "install5", "install6", "install7",
            "install8", "install9", "install10", "install11", "install12", "install13", "install14", "install15",
            "install16", "install17", "install18", "install19", "install20", "install21", "install22",
            "install23", "install24", "install25", "install26", "install27", "install28", "install29", "install30",
            "install31", "install32", "install33", "install34", "install35", "install36", "install37", "install38",
            "install39", "install40", "install41", "install42", "install43", "install44", "install45", "install46",
            "install47", "install48", "install49", "install50", "install51", "install52", "install53", "install54",
            "install55", "install56", "install57", "install58", "install59", "install60", "install61", "install62",
            "install63", "install64", "install65", "install66", "install67", "install68", "install69", "install70",
            "install71", "install72", "install73", "install74", "install75", "install76", "install77", "install78",
            "install79", "install80"
        )
        for (i in 0 until 80) {
            // getIdentifier returns 0 for a name that is not a known id. The slot then holds
            // whatever findViewById returns for that id, and the ?. calls below skip a null slot.
            val installresID = resources.getIdentifier(installViewNames[i], "id",
                packageName
            )
            imageViews[i] = findViewById(installresID)
        }
        val tableRowsNames = arrayOf("tablerow1", "tablerow2", "tablerow3", "tablerow4", "tablerow5", "tablerow6", "tablerow7",
            "tablerow8", "tablerow9", "tablerow10", "tablerow11", "tablerow12", "tablerow13", "tablerow14", "tablerow15",
            "tablerow16", "tablerow17", "tablerow18", "tablerow19", "tablerow20")
        // tablerow1..tablerow20 fill tableRows[0..19] the same way; a name that does not resolve
        // leaves a slot the ?. calls skip.
        for (i in 0 until 20) {
            val tableRowsresID = resources.getIdentifier(tableRowsNames[i], "id", packageName)
            tableRows[i] = findViewById(tableRowsresID)
        }

        // Ten package names for the first group. Index j drives slots 4j..4j+3, download number
        // j+1, SpeederDBName "Coinmaster_{j+1}" and SpeederCategory "Amazon {j+1}".
        val speederPackageNameAmazon = arrayOf(
            "aa.cmc.sp001", "aa.cmc.sp002", "aa.cmc.sp003", "aa.cmc.sp004",
            "aa.cmc.sp005", "aa.cmc.sp006", "aa.cmc.sp007", "aa.cmc.sp008",
            "aa.cmc.sp009", "aa.cmc.sp00A"
        )

        // Ten package names for the second group. Index j drives slots 40+4j..43+4j, download
        // number 26+j, SpeederDBName "Coinmaster_{j+1}" and SpeederCategory "Google {26+j}".
        val speederPackageNameGoogle = arrayOf(
            "aa.cmc.sp010", "aa.cmc.sp011", "aa.cmc.sp012", "aa.cmc.sp013",
            "aa.cmc.sp014", "aa.cmc.sp015", "aa.cmc.sp016", "aa.cmc.sp017",
            "aa.cmc.sp018", "aa.cmc.sp019"
        )

        // When services are available but isGoogleSignedIn() is false, rows 1–9 and 11–19 are
        // hidden, leaving rows 0 and 10. The image cells in hidden rows are still given icons and
        // listeners below; they are just not visible.
        if (!isGoogleSignedIn() && isGooglePlayServicesAvailable(this)) {
            tableRows[1]?.visibility = View.GONE
            tableRows[2]?.visibility = View.GONE
            tableRows[3]?.visibility = View.GONE
            tableRows[4]?.visibility = View.GONE
            tableRows[5]?.visibility = View.GONE
            tableRows[6]?.visibility = View.GONE
            tableRows[7]?.visibility = View.GONE
            tableRows[8]?.visibility = View.GONE
            tableRows[9]?.visibility = View.GONE

            tableRows[11]?.visibility = View.GONE
            tableRows[12]?.visibility = View.GONE
            tableRows[13]?.visibility = View.GONE
            tableRows[14]?.visibility = View.GONE
            tableRows[15]?.visibility = View.GONE
            tableRows[16]?.visibility = View.GONE
            tableRows[17]?.visibility = View.GONE
            tableRows[18]?.visibility = View.GONE
            tableRows[19]?.visibility = View.GONE
        }

        // Pattern for every block below: installed gives an ok marker, a start button, an
        // uninstall button and a details button; not installed gives notavaible markers in the
        // other three cells and a download button. In the not-installed case, only the download
        // cell gets a listener.
        if (isPackageInstalled(this, speederPackageNameAmazon[0])) {
            imageViews[0]?.setImageResource(R.mipmap.ok)
            imageViews[1]?.setImageResource(R.mipmap.startspeeder)
            // getLaunchIntentForPackage returns null for a package with no launcher entry, so the
            // tap then does nothing.
            imageViews[1]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[0])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[2]?.setImageResource(R.drawable.delete)
            // The uninstall result comes back through startForResult; on RESULT_OK the table is
            // rebuilt.
            imageViews[2]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[0]) }
            imageViews[3]?.setImageResource(R.drawable.info_row)
            imageViews[3]?.setOnClickListener {
                // Passes four string extras to the details screen: a group key, a per-package
                // name, the package itself and a display label.
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_1")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[0])
                    this.putExtra("SpeederCategory", "Amazon 1")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[0]?.setImageResource(R.mipmap.notavaible)
            imageViews[1]?.setImageResource(R.mipmap.download)
            // Download numbers follow the list index plus one, so slot 1 passes 1.
            imageViews[1]?.setOnClickListener { loadAmazonSpeederHomepage(1) }
            imageViews[2]?.setImageResource(R.mipmap.notavaible)
            imageViews[3]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[1]: slots 4–7, download number 2, details "Coinmaster_2" and
        // "Amazon 2".
        if (isPackageInstalled(this, speederPackageNameAmazon[1])) {
            imageViews[4]?.setImageResource(R.mipmap.ok)
            imageViews[5]?.setImageResource(R.mipmap.startspeeder)
            imageViews[5]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[1])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[6]?.setImageResource(R.drawable.delete)
            imageViews[6]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[1]) }
            imageViews[7]?.setImageResource(R.drawable.info_row)
            imageViews[7]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_2")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[1])
                    this.putExtra("SpeederCategory", "Amazon 2")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[4]?.setImageResource(R.mipmap.notavaible)
            imageViews[5]?.setImageResource(R.mipmap.download)
            imageViews[5]?.setOnClickListener { loadAmazonSpeederHomepage(2) }
            imageViews[6]?.setImageResource(R.mipmap.notavaible)
            imageViews[7]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[2]: slots 8–11, download number 3, details "Coinmaster_3" and
        // "Amazon 3".
        if (isPackageInstalled(this, speederPackageNameAmazon[2])) {
            imageViews[8]?.setImageResource(R.mipmap.ok)
            imageViews[9]?.setImageResource(R.mipmap.startspeeder)
            imageViews[9]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[2])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[10]?.setImageResource(R.drawable.delete)
            imageViews[10]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[2]) }
            imageViews[11]?.setImageResource(R.drawable.info_row)
            imageViews[11]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_3")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[2])
                    this.putExtra("SpeederCategory", "Amazon 3")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[8]?.setImageResource(R.mipmap.notavaible)
            imageViews[9]?.setImageResource(R.mipmap.download)
            imageViews[9]?.setOnClickListener { loadAmazonSpeederHomepage(3) }
            imageViews[10]?.setImageResource(R.mipmap.notavaible)
            imageViews[11]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[3]: slots 12–15, download number 4, details "Coinmaster_4" and
        // "Amazon 4".
        if (isPackageInstalled(this, speederPackageNameAmazon[3])) {
            imageViews[12]?.setImageResource(R.mipmap.ok)
            imageViews[13]?.setImageResource(R.mipmap.startspeeder)
            imageViews[13]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[3])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[14]?.setImageResource(R.drawable.delete)
            imageViews[14]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[3]) }
            imageViews[15]?.setImageResource(R.drawable.info_row)
            imageViews[15]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_4")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[3])
                    this.putExtra("SpeederCategory", "Amazon 4")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[12]?.setImageResource(R.mipmap.notavaible)
            imageViews[13]?.setImageResource(R.mipmap.download)
            imageViews[13]?.setOnClickListener { loadAmazonSpeederHomepage(4) }
            imageViews[14]?.setImageResource(R.mipmap.notavaible)
            imageViews[15]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[4]: slots 16–19, download number 5, details "Coinmaster_5" and
        // "Amazon 5".
        if (isPackageInstalled(this, speederPackageNameAmazon[4])) {
            imageViews[16]?.setImageResource(R.mipmap.ok)
            imageViews[17]?.setImageResource(R.mipmap.startspeeder)
            imageViews[17]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[4])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[18]?.setImageResource(R.drawable.delete)
            imageViews[18]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[4]) }
            imageViews[19]?.setImageResource(R.drawable.info_row)
            imageViews[19]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_5")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[4])
                    this.putExtra("SpeederCategory", "Amazon 5")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[16]?.setImageResource(R.mipmap.notavaible)
            imageViews[17]?.setImageResource(R.mipmap.download)
            imageViews[17]?.setOnClickListener { loadAmazonSpeederHomepage(5) }
            imageViews[18]?.setImageResource(R.mipmap.notavaible)
            imageViews[19]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[5]: slots 20–23, download number 6, details "Coinmaster_6" and
        // "Amazon 6".
        if (isPackageInstalled(this, speederPackageNameAmazon[5])) {
            imageViews[20]?.setImageResource(R.mipmap.ok)
            imageViews[21]?.setImageResource(R.mipmap.startspeeder)
            imageViews[21]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[5])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[22]?.setImageResource(R.drawable.delete)
            imageViews[22]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[5]) }
            imageViews[23]?.setImageResource(R.drawable.info_row)
            imageViews[23]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_6")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[5])
                    this.putExtra("SpeederCategory", "Amazon 6")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[20]?.setImageResource(R.mipmap.notavaible)
            imageViews[21]?.setImageResource(R.mipmap.download)
            imageViews[21]?.setOnClickListener { loadAmazonSpeederHomepage(6) }
            imageViews[22]?.setImageResource(R.mipmap.notavaible)
            imageViews[23]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[6]: slots 24–27, download number 7, details "Coinmaster_7" and
        // "Amazon 7".
        if (isPackageInstalled(this, speederPackageNameAmazon[6])) {
            imageViews[24]?.setImageResource(R.mipmap.ok)
            imageViews[25]?.setImageResource(R.mipmap.startspeeder)
            imageViews[25]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[6])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[26]?.setImageResource(R.drawable.delete)
            imageViews[26]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[6]) }
            imageViews[27]?.setImageResource(R.drawable.info_row)
            imageViews[27]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_7")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[6])
                    this.putExtra("SpeederCategory", "Amazon 7")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[24]?.setImageResource(R.mipmap.notavaible)
            imageViews[25]?.setImageResource(R.mipmap.download)
            imageViews[25]?.setOnClickListener { loadAmazonSpeederHomepage(7) }
            imageViews[26]?.setImageResource(R.mipmap.notavaible)
            imageViews[27]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[7]: slots 28–31, download number 8, details "Coinmaster_8" and
        // "Amazon 8".
        if (isPackageInstalled(this, speederPackageNameAmazon[7])) {
            imageViews[28]?.setImageResource(R.mipmap.ok)
            imageViews[29]?.setImageResource(R.mipmap.startspeeder)
            imageViews[29]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[7])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[30]?.setImageResource(R.drawable.delete)
            imageViews[30]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[7]) }
            imageViews[31]?.setImageResource(R.drawable.info_row)
            imageViews[31]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_8")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[7])
                    this.putExtra("SpeederCategory", "Amazon 8")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[28]?.setImageResource(R.mipmap.notavaible)
            imageViews[29]?.setImageResource(R.mipmap.download)
            imageViews[29]?.setOnClickListener { loadAmazonSpeederHomepage(8) }
            imageViews[30]?.setImageResource(R.mipmap.notavaible)
            imageViews[31]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameAmazon[8]: slots 32–35, download number 9, details "Coinmaster_9" and
        // "Amazon 9".
        if (isPackageInstalled(this, speederPackageNameAmazon[8])) {
            imageViews[32]?.setImageResource(R.mipmap.ok)
            imageViews[33]?.setImageResource(R.mipmap.startspeeder)
            imageViews[33]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[8])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[34]?.setImageResource(R.drawable.delete)
            imageViews[34]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[8]) }
            imageViews[35]?.setImageResource(R.drawable.info_row)
            imageViews[35]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_9")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[8])
                    this.putExtra("SpeederCategory", "Amazon 9")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[32]?.setImageResource(R.mipmap.notavaible)
            imageViews[33]?.setImageResource(R.mipmap.download)
            imageViews[33]?.setOnClickListener { loadAmazonSpeederHomepage(9) }
            imageViews[34]?.setImageResource(R.mipmap.notavaible)
            imageViews[35]?.setImageResource(R.mipmap.notavaible)
        }

        // The last entry of the first list, speederPackageNameAmazon[9]: slots 36–39, download
        // number 10, details "Coinmaster_10" and "Amazon 10".
        if (isPackageInstalled(this, speederPackageNameAmazon[9])) {
            imageViews[36]?.setImageResource(R.mipmap.ok)
            imageViews[37]?.setImageResource(R.mipmap.startspeeder)
            imageViews[37]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameAmazon[9])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[38]?.setImageResource(R.drawable.delete)
            imageViews[38]?.setOnClickListener { deinstallPackage(speederPackageNameAmazon[9]) }
            imageViews[39]?.setImageResource(R.drawable.info_row)
            imageViews[39]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Amazon")
                    this.putExtra("SpeederDBName", "Coinmaster_10")
                    this.putExtra("Speederpackage", speederPackageNameAmazon[9])
                    this.putExtra("SpeederCategory", "Amazon 10")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[36]?.setImageResource(R.mipmap.notavaible)
            imageViews[37]?.setImageResource(R.mipmap.download)
            imageViews[37]?.setOnClickListener { loadAmazonSpeederHomepage(10) }
            imageViews[38]?.setImageResource(R.mipmap.notavaible)
            imageViews[39]?.setImageResource(R.mipmap.notavaible)
        }

        // The second list starts at slot 40. Its SpeederDBName numbering restarts at
        // "Coinmaster_1", but its category label and download number start at 26. The group key
        // "Coinmaster_Google" keeps these entries apart from the first list's "Coinmaster_1".
        if (isPackageInstalled(this, speederPackageNameGoogle[0])) {
            imageViews[40]?.setImageResource(R.mipmap.ok)
            imageViews[41]?.setImageResource(R.mipmap.startspeeder)
            imageViews[41]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[0])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[42]?.setImageResource(R.drawable.delete)
            imageViews[42]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[0]) }
            imageViews[43]?.setImageResource(R.drawable.info_row)
            imageViews[43]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_1")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[0])
                    // The label number (26) differs from the SpeederDBName number (1), so changing
                    // one does not change the other.
                    this.putExtra("SpeederCategory", "Google 26")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[40]?.setImageResource(R.mipmap.notavaible)
            imageViews[41]?.setImageResource(R.mipmap.download)
            // Uses the second loader, whose URL prefix differs; 26 matches the label above.
            imageViews[41]?.setOnClickListener { loadGoogleSpeederHomepage(26) }
            imageViews[42]?.setImageResource(R.mipmap.notavaible)
            imageViews[43]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[1]: slots 44–47, download number 27, details "Coinmaster_2" and
        // "Google 27".
        if (isPackageInstalled(this, speederPackageNameGoogle[1])) {
            imageViews[44]?.setImageResource(R.mipmap.ok)
            imageViews[45]?.setImageResource(R.mipmap.startspeeder)
            imageViews[45]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[1])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[46]?.setImageResource(R.drawable.delete)
            imageViews[46]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[1]) }
            imageViews[47]?.setImageResource(R.drawable.info_row)
            imageViews[47]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_2")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[1])
                    this.putExtra("SpeederCategory", "Google 27")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[44]?.setImageResource(R.mipmap.notavaible)
            imageViews[45]?.setImageResource(R.mipmap.download)
            imageViews[45]?.setOnClickListener { loadGoogleSpeederHomepage(27) }
            imageViews[46]?.setImageResource(R.mipmap.notavaible)
            imageViews[47]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[2]: slots 48–51, download number 28, details "Coinmaster_3" and
        // "Google 28".
        if (isPackageInstalled(this, speederPackageNameGoogle[2])) {
            imageViews[48]?.setImageResource(R.mipmap.ok)
            imageViews[49]?.setImageResource(R.mipmap.startspeeder)
            imageViews[49]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[2])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[50]?.setImageResource(R.drawable.delete)
            imageViews[50]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[2]) }
            imageViews[51]?.setImageResource(R.drawable.info_row)
            imageViews[51]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_3")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[2])
                    this.putExtra("SpeederCategory", "Google 28")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[48]?.setImageResource(R.mipmap.notavaible)
            imageViews[49]?.setImageResource(R.mipmap.download)
            imageViews[49]?.setOnClickListener { loadGoogleSpeederHomepage(28) }
            imageViews[50]?.setImageResource(R.mipmap.notavaible)
            imageViews[51]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[3]: slots 52–55, download number 29, details "Coinmaster_4" and
        // "Google 29".
        if (isPackageInstalled(this, speederPackageNameGoogle[3])) {
            imageViews[52]?.setImageResource(R.mipmap.ok)
            imageViews[53]?.setImageResource(R.mipmap.startspeeder)
            imageViews[53]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[3])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[54]?.setImageResource(R.drawable.delete)
            imageViews[54]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[3]) }
            imageViews[55]?.setImageResource(R.drawable.info_row)
            imageViews[55]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_4")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[3])
                    this.putExtra("SpeederCategory", "Google 29")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[52]?.setImageResource(R.mipmap.notavaible)
            imageViews[53]?.setImageResource(R.mipmap.download)
            imageViews[53]?.setOnClickListener { loadGoogleSpeederHomepage(29) }
            imageViews[54]?.setImageResource(R.mipmap.notavaible)
            imageViews[55]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[4]: slots 56–59, download number 30, details "Coinmaster_5" and
        // "Google 30".
        if (isPackageInstalled(this, speederPackageNameGoogle[4])) {
            imageViews[56]?.setImageResource(R.mipmap.ok)
            imageViews[57]?.setImageResource(R.mipmap.startspeeder)
            imageViews[57]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[4])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[58]?.setImageResource(R.drawable.delete)
            imageViews[58]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[4]) }
            imageViews[59]?.setImageResource(R.drawable.info_row)
            imageViews[59]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_5")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[4])
                    this.putExtra("SpeederCategory", "Google 30")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[56]?.setImageResource(R.mipmap.notavaible)
            imageViews[57]?.setImageResource(R.mipmap.download)
            imageViews[57]?.setOnClickListener { loadGoogleSpeederHomepage(30) }
            imageViews[58]?.setImageResource(R.mipmap.notavaible)
            imageViews[59]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[5]: slots 60–63, download number 31, details "Coinmaster_6" and
        // "Google 31".
        if (isPackageInstalled(this, speederPackageNameGoogle[5])) {
            imageViews[60]?.setImageResource(R.mipmap.ok)
            imageViews[61]?.setImageResource(R.mipmap.startspeeder)
            imageViews[61]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[5])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[62]?.setImageResource(R.drawable.delete)
            imageViews[62]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[5]) }
            imageViews[63]?.setImageResource(R.drawable.info_row)
            imageViews[63]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_6")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[5])
                    this.putExtra("SpeederCategory", "Google 31")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[60]?.setImageResource(R.mipmap.notavaible)
            imageViews[61]?.setImageResource(R.mipmap.download)
            imageViews[61]?.setOnClickListener { loadGoogleSpeederHomepage(31) }
            imageViews[62]?.setImageResource(R.mipmap.notavaible)
            imageViews[63]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[6]: slots 64–67, download number 32, details "Coinmaster_7" and
        // "Google 32".
        if (isPackageInstalled(this, speederPackageNameGoogle[6])) {
            imageViews[64]?.setImageResource(R.mipmap.ok)
            imageViews[65]?.setImageResource(R.mipmap.startspeeder)
            imageViews[65]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[6])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[66]?.setImageResource(R.drawable.delete)
            imageViews[66]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[6]) }
            imageViews[67]?.setImageResource(R.drawable.info_row)
            imageViews[67]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_7")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[6])
                    this.putExtra("SpeederCategory", "Google 32")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[64]?.setImageResource(R.mipmap.notavaible)
            imageViews[65]?.setImageResource(R.mipmap.download)
            imageViews[65]?.setOnClickListener { loadGoogleSpeederHomepage(32) }
            imageViews[66]?.setImageResource(R.mipmap.notavaible)
            imageViews[67]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[7]: slots 68–71, download number 33, details "Coinmaster_8" and
        // "Google 33".
        if (isPackageInstalled(this, speederPackageNameGoogle[7])) {
            imageViews[68]?.setImageResource(R.mipmap.ok)
            imageViews[69]?.setImageResource(R.mipmap.startspeeder)
            imageViews[69]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[7])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[70]?.setImageResource(R.drawable.delete)
            imageViews[70]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[7]) }
            imageViews[71]?.setImageResource(R.drawable.info_row)
            imageViews[71]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_8")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[7])
                    this.putExtra("SpeederCategory", "Google 33")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[68]?.setImageResource(R.mipmap.notavaible)
            imageViews[69]?.setImageResource(R.mipmap.download)
            imageViews[69]?.setOnClickListener { loadGoogleSpeederHomepage(33) }
            imageViews[70]?.setImageResource(R.mipmap.notavaible)
            imageViews[71]?.setImageResource(R.mipmap.notavaible)
        }

        // speederPackageNameGoogle[8]: slots 72–75, download number 34, details "Coinmaster_9" and
        // "Google 34".
        if (isPackageInstalled(this, speederPackageNameGoogle[8])) {
            imageViews[72]?.setImageResource(R.mipmap.ok)
            imageViews[73]?.setImageResource(R.mipmap.startspeeder)
            imageViews[73]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[8])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[74]?.setImageResource(R.drawable.delete)
            imageViews[74]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[8]) }
            imageViews[75]?.setImageResource(R.drawable.info_row)
            imageViews[75]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_9")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[8])
                    this.putExtra("SpeederCategory", "Google 34")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[72]?.setImageResource(R.mipmap.notavaible)
            imageViews[73]?.setImageResource(R.mipmap.download)
            imageViews[73]?.setOnClickListener { loadGoogleSpeederHomepage(34) }
            imageViews[74]?.setImageResource(R.mipmap.notavaible)
            imageViews[75]?.setImageResource(R.mipmap.notavaible)
        }

        // The last block, speederPackageNameGoogle[9], fills slots 76–79, which is the end of the
        // 80-slot array, with download number 35 and details "Coinmaster_10" and "Google 35".
        if (isPackageInstalled(this, speederPackageNameGoogle[9])) {
            imageViews[76]?.setImageResource(R.mipmap.ok)
            imageViews[77]?.setImageResource(R.mipmap.startspeeder)
            imageViews[77]?.setOnClickListener {
                val launchIntent: Intent? = packageManager
                    .getLaunchIntentForPackage(speederPackageNameGoogle[9])
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            imageViews[78]?.setImageResource(R.drawable.delete)
            imageViews[78]?.setOnClickListener { deinstallPackage(speederPackageNameGoogle[9]) }
            imageViews[79]?.setImageResource(R.drawable.info_row)
            imageViews[79]?.setOnClickListener {
                val detailspopup = Intent(this, SpeederCheckDetailsActivity::class.java).apply {
                    this.putExtra("SpeederDBCat", "Coinmaster_Google")
                    this.putExtra("SpeederDBName", "Coinmaster_10")
                    this.putExtra("Speederpackage", speederPackageNameGoogle[9])
                    this.putExtra("SpeederCategory", "Google 35")
                }
                this.startActivity(detailspopup)
            }
        } else {
            imageViews[76]?.setImageResource(R.mipmap.notavaible)
            imageViews[77]?.setImageResource(R.mipmap.download)
            imageViews[77]?.setOnClickListener { loadGoogleSpeederHomepage(35) }
            imageViews[78]?.setImageResource(R.mipmap.notavaible)
            imageViews[79]?.setImageResource(R.mipmap.notavaible)
        }
    }
    /**
     * Reports whether getPackageInfo finds the name. The returned info is discarded, and
     * NameNotFoundException is turned into false. Callers must pass a non-null name, because !!
     * throws NullPointerException for null, and that exception is not caught here.
     */
    fun isPackageInstalled(context : Context, packagename : String?): Boolean {
        return try {
            context.packageManager.getPackageInfo(packagename!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    /**
     * Inflates the back menu into the options menu; returning true makes the menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.back, menu)
        return true
    }

    /**
     * Maps API levels 22 to 36 to display names for the version label. Any other level falls
     * through to the raw number, so 21 gives "API: 21" and 37 gives "API: 37".
     */
    override fun sdkNames(sdk:Int): String{
        return when(sdk){
            36 -> "Android 16"
            35 -> "Android 15"
            34 -> "Android 14"
            33 -> "Android 13"
            32 -> "Android 12L"
            31 -> "Android 12"
            30 -> "Android 11"
            29 -> "Android 10"
            28 -> "Android 9"
            27 -> "Android 8.1"
            26 -> "Android 8.0"
            25 -> "Android 7.1"
            24 -> "Android 7.0"
            23 -> "Android 6.0"
            22 -> "Android 5.1"
            else -> "API: $sdk"
        }
    }
}
