/*
 * Builds a one-entry list describing a companion app and shows it in a vertical RecyclerView
 * through MoreAppsAdapter. onCreate sets up the screen and then calls initInfo, which picks the
 * entry's button label, colour and Intent depending on whether that app's package is installed.
 * The adapter binds the entry and starts the stored Intent when the button is tapped.
 */
package com.zennetix.cmeedition

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.adapter.MoreAppsAdapter
import com.zennetix.cmeedition.firebase.MoreAppsInfo

class MoreAppsActivity : BaseActivity() {
    private lateinit var apps: RecyclerView
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moreapps)

        // Helper functions init
        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()

        menuToolbar(getString(R.string.cardmain12),"")
        checkUserStatus()
        isMaintainceMode()

        // The list is built once here, so a change in install state only shows after the activity
        // is created again.
        val items = initInfo()
        apps = findViewById(R.id.listapps)
        val layoutManager = LinearLayoutManager(this)
        apps.layoutManager = layoutManager
        adapter = MoreAppsAdapter(items)
        apps.adapter = adapter
    }
    private fun initInfo(): ArrayList<MoreAppsInfo> {
        val info = ArrayList<MoreAppsInfo>()
        // If the app is installed, the row opens it through its launch Intent, with the open label
        // and a green colour. Otherwise the row opens a web page through ACTION_VIEW, with the
        // download label in blue. Both branches use image code 2.
        if (isAppInstalled("com.zennetix.dice")) {
            val packageName = "com.zennetix.dice"
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            info.add(MoreAppsInfo(
                    getString(R.string.moreapps_appname1),
                    getString(R.string.moreapps_description1),
                    getString(R.string.moreapps_open),
                    intent, 2,"#3A6728"))

        } else {
            val uri = Uri.parse("https://www.boardgame-app.example")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            info.add(MoreAppsInfo(
                    getString(R.string.moreapps_appname1),
                    getString(R.string.moreapps_description1),
                    getString(R.string.moreapps_download),
                    intent, 2,"#4285f4"))
        }
        return info
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for an unknown package, and that
     * exception is turned into false.
     */
    private fun isAppInstalled(packageName: String) =
        try { packageManager.getPackageInfo(packageName, 0); true } catch (e: PackageManager.NameNotFoundException) { false }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
