/*
 * Shows an admin-only screen of cards that each open a link stored in Firebase Remote Config.
 * onCreate runs the BaseActivity setup helpers, then compares showUserStatus() with "admin" and
 * sends any other user to MainActivity. For an admin it binds the sixteen cards, applies the
 * config settings and XML defaults, and calls fetchAndActivate. When that task succeeds it reads
 * sixteen string values once and gives each card a listener that shows a dialog and, on confirm,
 * opens that card's value as a URI with ACTION_VIEW. Cards get listeners only inside that success
 * callback, so they do nothing until it completes.
 */
package com.zennetix.cmeedition.admin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.cardview.widget.CardView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.MainActivity
import com.zennetix.cmeedition.R

/**
 * Relies on BaseActivity for every helper called in onCreate, among them getRemoteConfig,
 * showUserStatus and menuToolbar; this class adds only the card bindings, their click dialogs and
 * the options menu.
 */
class AdminPushActivity : BaseActivity() {


    /**
     * The sixteen cards are lateinit and assigned only in the admin branch of onCreate, which is
     * also the only code that reads them, so a non-admin launch never touches an unassigned field.
     */
    private lateinit var pushbigvillage: CardView
    private lateinit var pushtokenadventure: CardView
    private lateinit var pushsaisonevents: CardView
    private lateinit var pushgoldtrade: CardView
    private lateinit var pushspintournament: CardView
    private lateinit var pushteamchest: CardView
    private lateinit var pushwiki: CardView
    private lateinit var pushgooglespeeder: CardView
    private lateinit var pushamazonspeeder: CardView
    private lateinit var pushappupdate: CardView
    /**
     * Opens the value of "InApp_Village", not a key with "Update" in its name.
     */
    private lateinit var pushvillageupdate: CardView
    private lateinit var pushseasoncards: CardView
    /**
     * Paired with "InApp_Castle_Costs"; pushwildland below likewise uses "InApp_Wildland_Costs".
     */
    private lateinit var pushcastle: CardView
    private lateinit var pushwildland: CardView
    private lateinit var pushblognews: CardView
    private lateinit var pusheventlists: CardView

    /**
     * All setup happens here, and the admin check runs once, so a change in user status while the
     * screen is open has no effect until the activity is created again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the findViewById calls below, since the cards are looked up in the
        // layout set here.
        setContentView(R.layout.admin_pushlinks)

        activityTransition()
        backButtonPressedDispatcher()

        checkUserStatus()

        // The toolbar title comes from the cardmain21 string resource; the second argument to
        // menuToolbar is passed empty.
        val string = getString(R.string.cardmain21)
        menuToolbar(string, "")

        isMaintainceMode()

        // Exact, case-sensitive comparison: a status of "Admin", any other text or a null result
        // all fall to the else branch.
        if (showUserStatus() == "admin") {

            // Each id must exist in admin_pushlinks; these lookups happen only for admins, and
            // before any listener is attached.
            pushbigvillage = findViewById(R.id.pushbigvillage)
            pushtokenadventure = findViewById(R.id.pushtokenadventure)
            pushsaisonevents = findViewById(R.id.pushsaisonevents)
            pushgoldtrade = findViewById(R.id.pushgoldtrade)
            pushspintournament = findViewById(R.id.pushspintournament)
            pushteamchest = findViewById(R.id.pushteamchest)
            pushwiki = findViewById(R.id.pushwiki)
            pushgooglespeeder = findViewById(R.id.pushgooglespeeder)
            pushamazonspeeder = findViewById(R.id.pushamazonspeeder)
            pushappupdate = findViewById(R.id.pushappupdate)
            pushvillageupdate = findViewById(R.id.pushvillageupdate)
            pushseasoncards = findViewById(R.id.pushseasoncards)
            pushcastle = findViewById(R.id.pushcastle)
            pushwildland = findViewById(R.id.pushwildland)
            pushblognews = findViewById(R.id.pushblognews)
            pusheventlists = findViewById(R.id.pusheventlists)

            // FIREBASE REMOTE CONFIG
            getRemoteConfig().setConfigSettingsAsync(getRemoteConfigSettings())
            // The XML defaults give getString a value for keys the backend has not supplied;
            // setConfigSettingsAsync is called just above, and both calls are made ahead of
            // fetchAndActivate.
            getRemoteConfig().setDefaultsAsync(R.xml.firebase_remote_config)


            // fetchAndActivate completes after onCreate has returned, and a Task listener added
            // without an executor runs on the main thread, so setting click listeners from here is
            // allowed; taps made before it completes do nothing. If the task is not successful, no
            // card gets a listener.
            getRemoteConfig().fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    // Each value is read once here and captured by the click lambdas below, so a
                    // later change in Remote Config reaches them only when onCreate runs again;
                    // for example the "InApp_Wiki" value read now is the URI pushwiki opens on
                    // every tap.
                    val updatedBigVillage = getRemoteConfig().getString("InApp_Big_Village_Master")
                    val updatedGoldTrade = getRemoteConfig().getString("InApp_Gold_Trade")
                    val updatedSaisonEvents = getRemoteConfig().getString("InApp_Saison_Event")
                    val updatedSpinTournament = getRemoteConfig().getString("InApp_Spin_Tournament")
                    val updatedTeamChest = getRemoteConfig().getString("InApp_Team_Chest")
                    val updatedTokenAdventure = getRemoteConfig().getString("InApp_Token_Adventure")
                    val updatedWiki = getRemoteConfig().getString("InApp_Wiki")
                    val updatedGoogleSpeeder = getRemoteConfig().getString("InApp_Google_Speeder")
                    val updatedAmazonSpeeder = getRemoteConfig().getString("InApp_Amazon_Speeder")
                    val updatedVillage = getRemoteConfig().getString("InApp_Village")
                    val updatedAppUpdate = getRemoteConfig().getString("InApp_AppUpdate")
                    val updatedSeasonCards = getRemoteConfig().getString("InApp_Season_Cards")
                    val updatedCastle = getRemoteConfig().getString("InApp_Castle_Costs")
                    val updatedWildland = getRemoteConfig().getString("InApp_Wildland_Costs")
                    val updatedBlogNews = getRemoteConfig().getString("InApp_Blog_News")
                    val updatedEventLists = getRemoteConfig().getString("InApp_Event_Lists")

                // PUSH EVENT LISTS
                pusheventlists.setOnClickListener {

                    // Inside this lambda, this is the activity, so the dialog gets the activity as
                    // its context; a new dialog is built on each tap.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    // Hides the cancel button, so confirm is the only button the dialog shows.
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    // Uri.parse does no validation, so the remote string is passed as-is; with
                    // ACTION_VIEW the system picks an app for the URI, for example a browser for
                    // an https value, and startActivity throws ActivityNotFoundException when no
                    // app can handle it.
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedEventLists)))
                        // Closes the dialog right after the view intent is started, so coming back
                        // to this screen shows the cards rather than the dialog.
                        sDialog.cancel()

                    }

                    // Showing a dialog on an activity that is finishing can fail with a window
                    // token error, so the dialog is shown only while the activity is still live.
                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH BLOG NEWS
                pushblognews.setOnClickListener {

                    // Same dialog flow as the event-list card, but confirm opens the value read
                    // from "InApp_Blog_News".
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedBlogNews)))
                        sDialog.cancel()

                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH WILDLAND COSTS
                pushwildland.setOnClickListener {

                    // Confirm opens the "InApp_Wildland_Costs" value; the dialog texts are the
                    // shared adminpushdialog strings, so every card shows the same title and
                    // message.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedWildland)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH CASTLE COSTS
                pushcastle.setOnClickListener {

                    // Confirm opens the "InApp_Castle_Costs" value captured when the fetch
                    // succeeded.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedCastle)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH SEASON CARDS
                pushseasoncards.setOnClickListener {

                    // Confirm opens the "InApp_Season_Cards" value; as with the other cards,
                    // isFinishing is checked at tap time, not when the listener was set.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedSeasonCards)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH BIG VILLAGE MASTER
                pushbigvillage.setOnClickListener {

                    // Confirm opens the "InApp_Big_Village_Master" value; the key is read by exact
                    // name, so a renamed key in the backend leaves this card on whatever default
                    // setDefaultsAsync supplied.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedBigVillage)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH GOLD TRADE
                pushgoldtrade.setOnClickListener {

                    // Confirm opens the "InApp_Gold_Trade" value.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedGoldTrade)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH SAISON EVENTS
                pushsaisonevents.setOnClickListener {

                    // Confirm opens the value of the singular key "InApp_Saison_Event", although
                    // the field name is plural.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedSaisonEvents)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH SPIN TOURNAMENT
                pushspintournament.setOnClickListener {

                    // Confirm opens the "InApp_Spin_Tournament" value.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedSpinTournament)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH TEAM CHEST
                pushteamchest.setOnClickListener {

                    // Confirm opens the "InApp_Team_Chest" value.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedTeamChest)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH TOKEN ADVENTURE
                pushtokenadventure.setOnClickListener {

                    // Confirm opens the "InApp_Token_Adventure" value.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedTokenAdventure)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH WIKI
                pushwiki.setOnClickListener {

                    // Confirm opens the "InApp_Wiki" value, the one used as the example where the
                    // values are read.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedWiki)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH GOOGLE SPEEDER
                pushgooglespeeder.setOnClickListener {

                    // Confirm opens the "InApp_Google_Speeder" value; the two speeder cards differ
                    // only in the key they use.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedGoogleSpeeder)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH AMAZON SPEEDER
                pushamazonspeeder.setOnClickListener {

                    // Confirm opens the "InApp_Amazon_Speeder" value.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedAmazonSpeeder)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH APP UPDATE
                pushappupdate.setOnClickListener {

                    // Confirm opens the "InApp_AppUpdate" value; like the others it goes through
                    // ACTION_VIEW, so what opens depends on the URI alone.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedAppUpdate)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                // PUSH VILLAGE UPDATE
                pushvillageupdate.setOnClickListener {

                    // Confirm opens the "InApp_Village" value, as noted on the field.
                    val pdialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    pdialog.setTitleText(getString(R.string.adminpushdialog1))
                    pdialog.setContentText(getString(R.string.adminpushdialog2))
                    pdialog.setCancelText(getString(R.string.exit))
                    pdialog.setConfirmText(getString(R.string.adminpushdialog3))
                    pdialog.showCancelButton(false)
                    pdialog.setCancelClickListener { sDialog ->
                        sDialog.cancel()
                    }
                    pdialog.setConfirmClickListener { sDialog ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updatedVillage)))
                        sDialog.cancel()
                    }

                    if (!isFinishing) {
                        pdialog.show()
                    }

                }

                }


            }.addOnFailureListener {


            }


        }

        else {

                // Non-admins are sent to MainActivity; finish() is not called, so this activity,
                // with no cards bound, stays below it on the back stack.
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)

        }


    }


    // ANDROID MENU

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the back menu resource into the options menu; no onOptionsItemSelected is
        // defined in this class.
        this.menuInflater.inflate(R.menu.back, menu)
        // Returning true makes the inflated menu display.
        return true
    }



}
