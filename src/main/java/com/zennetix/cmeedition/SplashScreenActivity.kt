/*
 * Shows the launch screen, loads remote configuration, and then either blocks on an update dialog
 * or moves on to the slider or main screen. onCreate binds and animates the views, and it fetches
 * remote config only when a network is reported. A successful fetch either opens the update
 * dialog, or saves four remote values to the "Settings" preferences and starts a worker thread.
 * That thread runs showProgressbarLoading, which blocks for about two seconds while posting
 * percentage text to the UI thread. Only after that does it start the next activity and finish
 * this one. No network, or a fetch that fails, leads to openInternetCheckDialog instead of this
 * navigation path.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * The lint check for hand-made splash activities is silenced because this class inflates and
 * animates its own splash layout.
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity(){

    // Variables
    private var splashScreenLoadingTime = 20
    /**
     * Both animations are loaded once in onCreate. The bottom animation is a single instance
     * shared by several views, so they animate in step.
     */
    private var topanimation: Animation? = null
    private var bottomanimation: Animation? = null
    /**
     * These lateinit views are bound in onCreate before the worker thread starts, so the progress
     * loop can use them directly.
     */
    private lateinit var textView: TextView
    private lateinit var textViewVersion: TextView
    private lateinit var imageView: ImageView
    private lateinit var progressBar: ProgressBar

    //region - ***** OnCreate Methode *****
    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity
        setContentView(R.layout.splash_screen)
        checkUserStatus()

        // Settings
        val preferences = getSharedPreferences("Settings", 0)
        // The editor is committed only in the branch with no urgent update. On every other path
        // nothing is written here.
        val editor: SharedPreferences.Editor = preferences.edit()

        // Shortcut creation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Launcher shortcuts rely on ShortcutManager, which exists from API level 25 (N_MR1),
            // so older devices skip this step.
            createShorcut()
        }

        // Layout management
        textView = findViewById(R.id.textView)
        textViewVersion = findViewById(R.id.textViewVersion)
        imageView = findViewById(R.id.imageView)
        progressBar = findViewById(R.id.progressBar)
        // Progress starts at zero with a white tint and empty text, and showProgressbarLoading
        // fills in both later.
        progressBar.progress = 0
        progressBar.progressTintList = ColorStateList.valueOf(Color.WHITE)
        textView.text = ""
        // For example, if the two version calls return 2.1 and 21, the label reads "Version: 2.1 [
        // 21 ]".
        textViewVersion.text = "Version: " + versionCheckerName() + " [ " + versionCheckerNumber() + " ]"

        topanimation = AnimationUtils.loadAnimation(this, R.anim.top_animation)
        bottomanimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation)
        // The same Animation object is attached to the text, version label and progress bar, so
        // all three start and run together.
        textView.animation = bottomanimation
        textViewVersion.animation = bottomanimation
        imageView.animation = topanimation

        progressBar.animation = bottomanimation

        // Glide receives the result of getBitmapFromAssets for images/splash.jpg and binds it to
        // imageView.
        Glide.with(this)
            .load(getBitmapFromAssets("images","splash.jpg"))
            .into(imageView)

        // Remote config is used only when isNetworkAvailable reports a connection. Otherwise the
        // connection dialog opens at once.
        if (isNetworkAvailable(this)) {
            // Set configuration (getRemoteConfig())
            getRemoteConfig().setConfigSettingsAsync(getRemoteConfigSettings())
            // The XML defaults supply a value for any key that the fetch does not deliver.
            getRemoteConfig().setDefaultsAsync(R.xml.firebase_remote_config)

            // On failure the connection dialog is shown instead of navigating.
            getRemoteConfig().fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    // These four values are read only after activation has succeeded, so they
                    // reflect either the fetched values or the XML defaults.
                    val updateReq = getRemoteConfig().getBoolean("Urgent_App_Update")
                    val updateVersion = getRemoteConfig().getString("Urgent_App_Update_Version")
                    val showEventService = getRemoteConfig().getBoolean("Show_Event_Service")
                    val showImportantMessage = getRemoteConfig().getBoolean("Show_Important_Message")



                    // Versions are compared as numbers; a remote value that is not a number
                    // counts as 0. The dialog appears only when the flag is true and the remote
                    // number is greater than the local version number.
                    if (updateReq && ((updateVersion.toLongOrNull() ?: 0L) >
                            (versionCheckerNumber()?.toLong() ?: 0L))
                    ) {
                        // Worked example: with the flag true, a remote "105" and a local 104, the
                        // check is 105 > 104, so this dialog opens. Preferences are not saved and
                        // no navigation happens. A remote "104", or "1.5" (read as 0), falls
                        // through to the else branch.
                        openDialogUpdateMessage()
                    } else {
                        // ReadPopupMessage is reset to false on each launch that has no required
                        // update. The remote version string is stored as received, even when it is
                        // not numeric.
                        editor.putBoolean("ReadPopupMessage", false)
                        editor.putString("UpdateCheck", updateVersion)
                        editor.putBoolean("ShowEventService", showEventService)
                        editor.putBoolean("ShowImportantMessage", showImportantMessage)
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so the read in the thread below already sees these
                        // values.
                        editor.apply()

                        // A separate thread is needed because showProgressbarLoading sleeps for
                        // about two seconds. On the main thread this would freeze the screen, and
                        // the posted text updates could not run until it ended.
                        Thread{
                            showProgressbarLoading()
                            // ShowSlider defaults to true, so a launch with no stored value goes
                            // to SliderActivity. This class never writes that key.
                            if(preferences.getBoolean("ShowSlider", true)){
                                val i = Intent(this, SliderActivity::class.java)
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(i)
                                activityTransition()
                                // Finishing right after startActivity removes the splash screen,
                                // so Back on the next screen does not return here.
                                finish()
                            }else{
                                val i = Intent(this, MainActivity::class.java)
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(i)
                                activityTransition()
                                finish()
                            }

                        }.start()
                    }
                } else {
                    // A fetch that completes without success goes to the same connection dialog as
                    // having no network.
                    openInternetCheckDialog()
                }
            }.addOnFailureListener {
            }
        } else {
            openInternetCheckDialog()
        }

    }
    //endregion

    //region - ***** Methode - Open Dialog *****
    private fun openDialogUpdateMessage(){

        // Builds an error-style dialog whose two buttons either open the download page or end the
        // app's task.
        val errorDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)

        // The system language selects the four strings. Any language not listed, English included,
        // falls to the else branch.
        when (Locale.getDefault().language) {
            "de" -> {      //--- Deutsch
                errorDialog.titleText = getString(R.string.update_head_de)
                errorDialog.contentText = getString(R.string.splash_version_text_de)
                errorDialog.cancelText = getString(R.string.update_exit_de)
                errorDialog.confirmText = getString(R.string.update_homepage_de)
            }

            "fr" -> {      //--- Französisch
                errorDialog.titleText = getString(R.string.update_head_fr)
                errorDialog.contentText = getString(R.string.splash_version_text_fr)
                errorDialog.cancelText = getString(R.string.update_exit_fr)
                errorDialog.confirmText = getString(R.string.update_homepage_fr)
            }

            "it" -> {      //--- Italienisch
                errorDialog.titleText = getString(R.string.update_head_it)
                errorDialog.contentText = getString(R.string.splash_version_text_it)
                errorDialog.cancelText = getString(R.string.update_exit_it)
                errorDialog.confirmText = getString(R.string.update_homepage_it)
            }

            "es" -> {      //--- Spanisch
                errorDialog.titleText = getString(R.string.update_head_es)
                errorDialog.contentText = getString(R.string.splash_version_text_es)
                errorDialog.cancelText = getString(R.string.update_exit_es)
                errorDialog.confirmText = getString(R.string.update_homepage_es)
            }

            "ru" -> {      //--- Russisch
                errorDialog.titleText = getString(R.string.update_head_ru)
                errorDialog.contentText = getString(R.string.splash_version_text_ru)
                errorDialog.cancelText = getString(R.string.update_exit_ru)
                errorDialog.confirmText = getString(R.string.update_homepage_ru)
            }

            "tr" -> {      //--- Türkisch
                errorDialog.titleText = getString(R.string.update_head_tr)
                errorDialog.contentText = getString(R.string.splash_version_text_tr)
                errorDialog.cancelText = getString(R.string.update_exit_tr)
                errorDialog.confirmText = getString(R.string.update_homepage_tr)
            }

            "hi" -> {      //--- Hindi
                errorDialog.titleText = getString(R.string.update_head_hi)
                errorDialog.contentText = getString(R.string.splash_version_text_hi)
                errorDialog.cancelText = getString(R.string.update_exit_hi)
                errorDialog.confirmText = getString(R.string.update_homepage_hi)
            }

            "in" -> {      //--- Bahasa Indonesia
                errorDialog.titleText = getString(R.string.update_head_in)
                errorDialog.contentText = getString(R.string.splash_version_text_in)
                errorDialog.cancelText = getString(R.string.update_exit_in)
                errorDialog.confirmText = getString(R.string.update_homepage_in)
            }

            "vi" -> {      //--- Vietnamesisch
                errorDialog.titleText = getString(R.string.update_head_vi)
                errorDialog.contentText = getString(R.string.splash_version_text_vi)
                errorDialog.cancelText = getString(R.string.update_exit_vi)
                errorDialog.confirmText = getString(R.string.update_homepage_vi)
            }

            "pt" -> {      //--- Portugiesich
                errorDialog.titleText = getString(R.string.update_head_pt)
                errorDialog.contentText = getString(R.string.splash_version_text_pt)
                errorDialog.cancelText = getString(R.string.update_exit_pt)
                errorDialog.confirmText = getString(R.string.update_homepage_pt)
            }

            else -> {      //--- Englisch
                errorDialog.titleText = getString(R.string.update_head_en)
                errorDialog.contentText = getString(R.string.splash_version_text_en)
                errorDialog.cancelText = getString(R.string.update_exit_en)
                errorDialog.confirmText = getString(R.string.update_homepage_en)
            }
        }
        errorDialog.showCancelButton(true)
        // Taps outside the dialog do not close it, so the user is steered to one of the two
        // buttons.
        errorDialog.setCanceledOnTouchOutside(false)

        errorDialog.setConfirmClickListener {
            // A German locale gets the German download page, and every other locale gets the
            // English one.
            if (Locale.getDefault().language == "de") {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-homepage.example/?App_Download")))
            } else {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-homepage.example/en/?App_Download")))
            }
        }


        errorDialog.setCancelClickListener {
            errorDialog.cancel()
            // finishAndRemoveTask closes this activity and removes its task from recents, so the
            // launch stops here instead of moving to the next screen.
            finishAndRemoveTask()
        }

        // Showing a dialog on an activity that is already finishing would fail because its window
        // is going away, so the dialog is skipped in that case.
        if (!isFinishing) {
            errorDialog.show()
        }
    }
    //endregion

    //region - ***** Methode - showProgressbarLoading *****
    @SuppressLint("SetTextI18n")
    private fun showProgressbarLoading() {

        // Only advances after a successful step; a failed step is retried
        var i = 0
        // The loop runs 100 steps, with i going from 0 to 99, so the text ends at 99% and the bar
        // at progress 99.
        while (i < 100) {

            try {

                // Each step sleeps splashScreenLoadingTime milliseconds: 100 steps × 20 ms gives
                // about 2 s, plus the time spent posting to the UI thread.
                Thread.sleep(splashScreenLoadingTime.toLong())

                progressBar.setProgress(i)

                // The counter is copied before posting because the lambda runs later on the UI
                // thread. Capturing the var i directly would read whatever value the loop had
                // reached by then.
                val step = i
                runOnUiThread {
                    val i = step
                    // Abfrage der Spracheinstellung
                    when (Locale.getDefault().language) {

                        //--- Englisch
                        "en" -> {
                            textView.text = getString(R.string.splashscreen_loading_en) + i.toString() + "%"
                        }

                        //--- Deutsch
                        "de" -> {
                            textView.text = getString(R.string.splashscreen_loading_de) + i.toString() + "%"
                        }

                        //--- Français
                        "fr" -> {
                            textView.text = getString(R.string.splashscreen_loading_fr) + i.toString() + "%"
                        }

                        //--- Italienisch
                        "it" -> {
                            textView.text = getString(R.string.splashscreen_loading_it) + i.toString() + "%"
                        }

                        //--- Spanisch
                        "es" -> {
                            textView.text = getString(R.string.splashscreen_loading_es) + i.toString() + "%"
                        }

                        //--- Russisch
                        "ru" -> {
                            textView.text = getString(R.string.splashscreen_loading_ru) + i.toString() + "%"
                        }

                        //--- Türkisch
                        "tr" -> {
                            textView.text = getString(R.string.splashscreen_loading_tr) + i.toString() + "%"
                        }

                        //--- Hindi
                        "hi" -> {
                            textView.text = getString(R.string.splashscreen_loading_hi) + i.toString() + "%"
                        }

                        //--- Bahasa Indonesia
                        "in" -> {
                            textView.text = getString(R.string.splashscreen_loading_in) + i.toString() + "%"
                        }

                        //--- Vietnamesisch
                        "vi" -> {
                            textView.text = getString(R.string.splashscreen_loading_vi) + i.toString() + "%"
                        }

                        //--- Portugiesich
                        "pt" -> {
                            textView.text = getString(R.string.splashscreen_loading_pt) + i.toString() + "%"
                        }

                        //--- if nothing matches
                        else -> {
                            // This uses the same English string as the "en" branch, so any
                            // language not listed shows English text.
                            textView.text = getString(R.string.splashscreen_loading_en) + i.toString() + "%"
                        }
                    }

                }
                // The bar is set to the same step value a second time, and both calls happen
                // before i is incremented.
                progressBar.setProgress(i)
                i++

            } catch (ex: Exception) {
                // Exceptions, such as InterruptedException from sleep, are only printed. The loop
                // keeps running afterwards, so an interrupt does not end it.
                ex.printStackTrace()
            }
        }
    }
    //endregion
}
