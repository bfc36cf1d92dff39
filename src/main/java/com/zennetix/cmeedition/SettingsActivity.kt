/*
 * Settings screen that lets the user pick the app language, toggle three push-notification
 * categories and a locale font-scale flag, see whether notifications are allowed, and wipe the
 * stored preferences. onCreate binds every view first, then opens three SharedPreferences files
 * ("Settings", "UserLanguageData", "UserSpeederData") and wires listeners that write back into
 * them. A language change stores a spinner index in "UserLanguageData" and a language code under
 * "Language" in "Settings", then restarts MainActivity. Clearing the data empties all three files,
 * re-seeds "Language" with the device language and restarts this screen. The Firebase push token
 * is fetched asynchronously and shown once the task completes.
 */
package com.zennetix.cmeedition

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Locale

/**
 * Screen controller built on BaseActivity; it keeps no state of its own beyond the view references
 * below, and every setting lives in SharedPreferences.
 */
class SettingsActivity : BaseActivity() {

/**
 * View references are lateinit, so they must be assigned by the findViewById calls in onCreate
 * before any listener or status branch touches them.
 */
private lateinit var setfontlocaleswitch: SwitchCompat
private lateinit var pushmessageswitch1: SwitchCompat
private lateinit var pushmessageswitch2: SwitchCompat
private lateinit var pushmessageswitch3 : SwitchCompat
private lateinit var cwpush : CardView
private lateinit var token : TextView
private lateinit var pushtextevents: TextView
private lateinit var deletecachebutton : Button
private lateinit var notificationsettings : Button
private lateinit var notificationauthenication : Button
private lateinit var pushsettingstext : TextView

    /**
     * Order matters here: the layout is inflated first, the views are looked up next, and only
     * then are preferences read into switches and listeners attached.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings)

        /** animation method **/
        activityTransition()
        /** BackPressed switch method **/
        backButtonPressedDispatcher()
          /** AdView Banner init method **/
        adViewBanner()

        menuToolbar(getString(R.string.cardmain8), "")

        /** checkUserStatus **/
        checkUserStatus()

        /** FirebaseConnectionTimer **/
        checkFirebaseConnectionTimer(5000)

        /** maintenance mode **/
        isMaintainceMode()

        pushmessageswitch1 = findViewById(R.id.pushmessageswitch1)
        pushmessageswitch2 = findViewById(R.id.pushmessageswitch2)
        pushmessageswitch3 = findViewById(R.id.pushmessageswitch3)
        setfontlocaleswitch = findViewById(R.id.setfontlocaleswitch)
        cwpush = findViewById(R.id.cwpush)
        token = findViewById(R.id.token)
        pushtextevents = findViewById(R.id.pushtextevents)
        deletecachebutton = findViewById(R.id.deletecachebutton)
        notificationsettings = findViewById(R.id.notificationsettings)
        notificationauthenication = findViewById(R.id.notificationauthenication)
        pushsettingstext = findViewById(R.id.pushsettingstext)

          /** Settings **/
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        /** Language spinner selection **/
        val userLanguageData = getSharedPreferences("UserLanguageData", MODE_PRIVATE)
        /** Speeder data **/
        val userSpeederData: SharedPreferences = getSharedPreferences("UserSpeederData", MODE_PRIVATE)

        // One editor is shared by all three push switches and the font-scale switch; each handler
        // calls apply right after its put, so every click persists on its own.
        val editor = sharedPreferences.edit()

        // The token request completes asynchronously, so the label first keeps its layout text and
        // is filled later with either the error string or the token formatted into
        // R.string.pushtokenid.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task1 ->
                    if (!task1.isSuccessful) {
                        token.text = getString(R.string.pushtokeniderror)
                            return@addOnCompleteListener
                    }
                    token.text = getString(R.string.pushtokenid, task1.result)
                       Log.i("TokenIDResult", task1.result)
                }

          // Opens the system notification settings for this package; the extras differ by SDK
          // level, with EXTRA_APP_PACKAGE used from Android O onward.
          notificationsettings.setOnClickListener {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        }

        // The status card is chosen once, when onCreate runs: enabled notifications give a
        // success-coloured card and hide the authorise button; disabled ones give an
        // error-coloured card and a button that opens the system settings.
        if(isNotificationEnabled(applicationContext)){
            htmlText(pushsettingstext, getString(R.string.pushtext1))
            pushsettingstext.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkBlue))
            cwpush.setCardBackgroundColor(ContextCompat.getColor(this,R.color.cardviewinfosuccess))
            notificationauthenication.visibility = View.GONE
        }else{
            checkNotificationPermission()
            htmlText(pushsettingstext, getString(R.string.pushtext2))
            pushsettingstext.setTextColor(ContextCompat.getColor(this, com.google.android.ads.nativetemplates.R.color.gnt_white))
            cwpush.setCardBackgroundColor(ContextCompat.getColor(this,R.color.cardviewerror))
            notificationauthenication.setOnClickListener{
                openNotificationSettings()
            }
        }

        // Display names for the spinner; the order must match languageFlags below, and position 0
        // is the "select language" prompt rather than a language.
        val languageData = arrayOf(getString(R.string.selectlanguage),
            getString(R.string.english),
            getString(R.string.german),
            getString(R.string.spain),
            getString(R.string.france),
            getString(R.string.indonesian),
            getString(R.string.india),
            getString(R.string.italian),
            getString(R.string.portugese),
            getString(R.string.russian),
            getString(R.string.turkey),
            getString(R.string.vietnam)
        )

        // Flag drawables indexed in parallel with languageData; SpinnerAdapter receives both
        // arrays, so adding a language means adding an entry to each at the same position.
        val languageFlags = intArrayOf(
            R.drawable.selectbutton,
            R.drawable.english,
            R.drawable.german,
            R.drawable.spain,
            R.drawable.france,
            R.drawable.indonesia,
            R.drawable.india,
            R.drawable.italy,
            R.drawable.portugese,
            R.drawable.russia,
            R.drawable.turkey,
            R.drawable.vietnam
        )

        val spinner = findViewById<Spinner>(R.id.spinner)
        spinner.adapter = SpinnerAdapter(applicationContext, languageFlags, languageData)

           // The stored index defaults to 0, the prompt entry; Spinner also calls onItemSelected
           // for this initial selection, but that position equals the stored value, so the handler
           // does not restart anything.
           val int = userLanguageData.getInt("LoadUserLanguageSpinnerData", 0)
        spinner.setSelection(int)

        // Selection handler: it acts only when the chosen position differs from the stored index
        // in "UserLanguageData", and then always restarts MainActivity, even if no preference
        // changed.
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, languagePosition: Int, id: Long) {

                val languageDataEditor = userLanguageData.edit()
                val sharedPreferencesEditor = sharedPreferences.edit()

                // i is read from the "Settings" file under the same key name, not from
                // "UserLanguageData"; the inner checks write only when i differs from the target
                // index.
                var i = sharedPreferences.getInt("LoadUserLanguageSpinnerData",0)

                // CLEAR_TOP together with NEW_TASK relaunches MainActivity above a cleared stack,
                // so the new language code can be picked up on restart.
                val intent = Intent(this@SettingsActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The language is recognised by comparing display strings, not by position.
                // Example: stored 0, user picks position 2, languageData[2] equals the German
                // string, so index 2 and code "de" are saved and the app restarts.
                if(userLanguageData.getInt("LoadUserLanguageSpinnerData",0) != languagePosition){
                     if(languageData[languagePosition] == getString(R.string.english)){
                         if(i!=1){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 1)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "en")
                             sharedPreferencesEditor.apply()
                         }
                     }
                    else if(languageData[languagePosition] == getString(R.string.german)){
                         if(i!=2){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 2)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "de")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.spain)){
                         if(i!=3){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 3)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "es")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.france)){
                         if(i!=4){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 4)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "fr")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.indonesian)){
                         if(i!=5){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 5)
                             languageDataEditor.apply()
                             // Indonesian is stored with the code "in", not "id".
                             sharedPreferencesEditor.putString("Language", "in")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.india)){
                         if(i!=6){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 6)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "hi")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.italian)){
                         if(i!=7){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 7)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "it")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.portugese)){
                         if(i!=8){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 8)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "pt")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.russian)){
                         if(i!=9){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 9)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "ru")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.turkey)){
                         if(i!=10){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 10)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "tr")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else if(languageData[languagePosition] == getString(R.string.vietnam)){
                         if(i!=11){
                             languageDataEditor.putInt("LoadUserLanguageSpinnerData", 11)
                             languageDataEditor.apply()
                             sharedPreferencesEditor.putString("Language", "vi")
                             sharedPreferencesEditor.apply()
                         }
                    }
                    else{
                         sharedPreferencesEditor.putString("Language", Locale.getDefault().language)
                         sharedPreferencesEditor.apply()
                    }
                    startActivity(intent)
                    activityTransition()
                    finish()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

          // Spins and speeder notifications default to on when never saved; the font-scale flag
          // defaults to off.
          pushmessageswitch1.isChecked = sharedPreferences.getBoolean("PushNotificationSpins", true)
          pushmessageswitch2.isChecked = sharedPreferences.getBoolean("PushNotificationSpeeder", true)
          setfontlocaleswitch.isChecked = sharedPreferences.getBoolean("LocaleFontScale", false)

          // Asks for confirmation in a warning dialog before wiping all three preference files.
          deletecachebutton.setOnClickListener {

            val sweetDialog: SweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
            sweetDialog.titleText = getString(R.string.deletecachesettings)
            sweetDialog.contentText = getString(R.string.deletecachesettingstext)
            sweetDialog.cancelText = getString(R.string.cancel)
            sweetDialog.confirmText = getString(R.string.ok)
            sweetDialog.showCancelButton(true)

            sweetDialog.setConfirmClickListener {

                // All three files are cleared before "Language" is written again below; editor4 is
                // applied after editor1's clear, so the device language code is the one key left
                // in "Settings".
                val editor1 = sharedPreferences.edit()
                editor1.clear()
                editor1.apply()

                val editor2 = userLanguageData.edit()
                editor2.clear()
                editor2.apply()

                val editor3 = userSpeederData.edit()
                editor3.clear()
                editor3.apply()

                val editor4: SharedPreferences.Editor = sharedPreferences.edit()
                editor4.putString("Language", Locale.getDefault().language)
                editor4.apply()

                // Restarts this same screen with the DeleteCacheLanguage extra set to 1, so the
                // screen is built again from the emptied preferences.
                val intent = Intent()
                intent.putExtra("DeleteCacheLanguage", 1)
                intent.setClass(this@SettingsActivity, SettingsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activityTransition()
                finish()
            }

            sweetDialog.setCancelClickListener {
                it.cancel()
            }
            // The dialog is shown only while the activity is not finishing, which avoids showing a
            // window for an activity that is closing.
            if (!isFinishing) {
                sweetDialog.show()
            }
        }

        // Each push switch mirrors its checked state into "Settings" on click; a click fires after
        // the state toggles, so isChecked is already the new value.
        pushmessageswitch1.setOnClickListener{
            if(pushmessageswitch1.isChecked){
              editor.putBoolean("PushNotificationSpins", true)
              editor.apply()
            }else{
                editor.putBoolean("PushNotificationSpins", false)
                editor.apply()
            }
        }

        pushmessageswitch2.setOnClickListener{
            if(pushmessageswitch2.isChecked){
              editor.putBoolean("PushNotificationSpeeder", true)
              editor.apply()
            }else{
                editor.putBoolean("PushNotificationSpeeder", false)
                editor.apply()
            }
        }

        pushmessageswitch3.setOnClickListener{
            if(pushmessageswitch3.isChecked){
                editor.putBoolean("PushNotificationEvents", true)
                editor.apply()
            }else{
                editor.putBoolean("PushNotificationEvents", false)
                editor.apply()
            }
        }

        // Changing the font-scale flag relaunches this screen and finishes the current one, then
        // saves the new flag; the save still runs because the code after finish() continues in
        // this click handler.
        setfontlocaleswitch.setOnClickListener{
           val intent = Intent()
           intent.setClass(this@SettingsActivity, SettingsActivity::class.java)
           intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
           startActivity(intent)
           activityTransition()
           finish()

           if(setfontlocaleswitch.isChecked){
              editor.putBoolean("LocaleFontScale", true)
              editor.apply()
            }else{
                editor.putBoolean("LocaleFontScale", false)
                editor.apply()
            }
        }

        // The events switch is usable only for a Google-signed-in user, whose saved preference
        // defaults to on. Otherwise it is disabled and forced off, and a hint text is shown; the
        // saved preference is left unchanged.
        if (isGoogleSignedIn()){
            pushtextevents.visibility = View.GONE
            pushmessageswitch3.isEnabled = true
            pushmessageswitch3.isChecked = sharedPreferences.getBoolean("PushNotificationEvents", true)
        }else{
            pushtextevents.visibility = View.VISIBLE
            pushmessageswitch3.isEnabled = false
            pushmessageswitch3.isChecked = false
        }
    }

/**
 * Reports whether the user allows notifications for the whole app, using the application context.
 */
private fun isNotificationEnabled(context: Context): Boolean {
     return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
}

/**
 * Opens the app's notification settings on Android O and later; older versions have no such page,
 * so the app details screen is opened through a "package:" URI instead.
 */
private fun openNotificationSettings() {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        }else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", packageName, null)
            }
        }
    startActivity(intent)
}
    /**
     * Inflates the back menu into the toolbar; returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
