/*
 * Builds a static help screen from string resources. initInfo produces 15 DataInfo heading/text
 * pairs shown in a RecyclerView through InfoAdapter, and a Spinner lists the same 15 headings with
 * icons. Picking a spinner item scrolls the list to the same index. The heading order in
 * countries, the icons in flags and the entries in initInfo must therefore match index for index.
 * Nothing is fetched or changed after onCreate.
 */
package com.zennetix.cmeedition

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennetix.cmeedition.adapter.DataInfo
import com.zennetix.cmeedition.adapter.InfoAdapter
import com.zennetix.cmeedition.adapter.SpinnerAdapter

class InfoActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var info: RecyclerView
    private var adapter: RecyclerView.Adapter<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info)
        activityTransition()
        adViewBanner()
        backButtonPressedDispatcher()
        val name1 = getString(R.string.cardmain5)
        menuToolbar(name1,"")
        checkUserStatus()
        isMaintainceMode()
        val infodata = initInfo()
        info = findViewById(R.id.listinfo)
        // Spinner labels; index i must be the heading of initInfo's item i, e.g. position 6 is
        // info_head_3 both here and in the list, and position 14 is info_head_8.
        val countries = arrayOf(
            getString(R.string.info_head_6),getString(R.string.info_head_7),
            getString(R.string.info_head_9),getString(R.string.info_head_10),
            getString(R.string.info_head_11), getString(R.string.info_head_13),
            getString(R.string.info_head_3),getString(R.string.info_head_4),
            getString(R.string.info_head_14), getString(R.string.info_head_15),
            getString(R.string.info_head_5),getString(R.string.info_head_1),
            getString(R.string.info_head_2),getString(R.string.info_head_12),
            getString(R.string.info_head_8))
        // One icon per label, 15 in the same order: positions 0–5 ic_launcher, 6–9 speeder, 10
        // info, 11–12 spin, 13–14 info.
        val flags = intArrayOf(
        R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher,
        R.mipmap.ic_launcher,R.mipmap.speeder,R.mipmap.speeder,R.mipmap.speeder,R.mipmap.speeder,R.mipmap.info,
        R.mipmap.spin ,R.mipmap.spin ,R.mipmap.info,R.mipmap.info)
        val spin = findViewById<Spinner>(R.id.spinner)
        // Registering this activity routes spinner selections to onItemSelected below.
        spin.onItemSelectedListener = this
        val customAdapter = SpinnerAdapter(applicationContext, flags, countries)
        spin.adapter = customAdapter
        val mLayoutManager= LinearLayoutManager(this)
        info.layoutManager = mLayoutManager
        // infodata is a non-null list, so let always runs and the adapter is always created.
        adapter = infodata.let {InfoAdapter(it) }
        info.adapter = adapter
    }
    /**
     * The spinner position maps directly onto the adapter position because the label array and the
     * data list are parallel; the spinner also reports its initial selection, so the list starts
     * at position 0.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        info.scrollToPosition(position)
    }
    /**
     * Nothing to do when the selection clears; the list stays where it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
    /**
     * Each entry fills only the first two DataInfo fields with a heading and its text and passes
     * empty strings for the other ten. Appending, removing or reordering an entry here needs the
     * same change in the countries and flags arrays in onCreate.
     */
    private fun initInfo(): ArrayList<DataInfo>{
        val info2 = ArrayList<DataInfo>()
        val head = getString(R.string.info_head_6)
        val head1 = getString(R.string.info_text_6)
        // Each pair is fetched fresh from resources, so the text follows the current locale.
        info2.add(DataInfo(head, head1, "", "", "", "", "", "", "", "", "", ""))
        val head2 = getString(R.string.info_head_7)
        val head3 = getString(R.string.info_text_7)
        info2.add(DataInfo(head2, head3, "", "", "", "", "", "", "", "", "", ""))
        val head4 = getString(R.string.info_head_9)
        val head5 = getString(R.string.info_text_9)
        info2.add(DataInfo(head4, head5, "", "", "", "", "", "", "", "", "", ""))
        val head6 = getString(R.string.info_head_10)
        val head7 = getString(R.string.info_text_10)
        info2.add(DataInfo(head6, head7, "", "", "", "", "", "", "", "", "", ""))
        val head8 = getString(R.string.info_head_11)
        val head9 = getString(R.string.info_text_11)
        info2.add(DataInfo(head8, head9, "", "", "", "", "", "", "", "", "", ""))
        val head10 = getString(R.string.info_head_13)
        val head11 = getString(R.string.info_text_13)
        info2.add(DataInfo(head10, head11, "", "", "", "", "", "", "", "", "", ""))
        val head12 = getString(R.string.info_head_3)
        val head13 = getString(R.string.info_text_3)
        info2.add(DataInfo(head12, head13, "", "", "", "", "", "", "", "", "", ""))
        val head14 = getString(R.string.info_head_4)
        val head15 = getString(R.string.info_text_4)
        info2.add(DataInfo(head14, head15, "", "", "", "", "", "", "", "", "", ""))
        val head16 = getString(R.string.info_head_14)
        val head17 = getString(R.string.info_text_14)
        info2.add(DataInfo(head16, head17, "", "", "", "", "", "", "", "", "", ""))
        val head18 = getString(R.string.info_head_15)
        val head19 = getString(R.string.info_text_15)
        info2.add(DataInfo(head18, head19, "", "", "", "", "", "", "", "", "", ""))
        val head20 = getString(R.string.info_head_5)
        val head21 = getString(R.string.info_text_5)
        info2.add(DataInfo(head20, head21, "", "", "", "", "", "", "", "", "", ""))
        val head22 = getString(R.string.info_head_1)
        val head23 = getString(R.string.info_text_1)
        info2.add(DataInfo(head22, head23, "", "", "", "", "", "", "", "", "", ""))
        val head24 = getString(R.string.info_head_2)
        val head25 = getString(R.string.info_text_2)
        info2.add(DataInfo(head24, head25, "", "", "", "", "", "", "", "", "", ""))
        val head26 = getString(R.string.info_head_12)
        val head27 = getString(R.string.info_text_12)
        info2.add(DataInfo(head26, head27, "", "", "", "", "", "", "", "", "", ""))
        val head28 = getString(R.string.info_head_8)
        val head29 = getString(R.string.info_text_8)
        info2.add(DataInfo(head28, head29, "", "", "", "", "", "", "", "", "", ""))
        // Returns 15 entries in the fixed order the spinner relies on.
        return info2
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        return true
    }
}
