package com.zennetix.cmeedition

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetix.cmeedition.adapter.DataInfo
import com.zennetix.cmeedition.adapter.SpinnerAdapter
import com.zennetix.cmeedition.adapter.TacticAdapter

/**
 * The spinner and the card list have the same seven entries in the same order, so a spinner
 * position is also a card index. Adding, removing or reordering an entry in one means doing the
 * same in the other.
 */
open class TacticActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    //To create the adapter for cardTactic card
    //by adding var its can be reinitialize
    private lateinit var tactic : RecyclerView
    /**
     * This is assigned once in onCreate and then handed to the RecyclerView.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    //one time only OnCreate will be called
    override fun onCreate(savedInstanceState: Bundle?) {
        //super will call parent class
        super.onCreate(savedInstanceState)
        //Bind the view with the tactic layout
        setContentView(R.layout.tactic)
        activityTransition()
        adViewBanner()
        //This is from Base activity
        backButtonPressedDispatcher()
        //call value from the string res file
        val ab = getString(R.string.cardmain20)
        //This is from Base activity
        menuToolbar(ab, "")
        //This is from Base activity
        checkUserStatus()
        //This is from Base activity
        isMaintainceMode()
        //call the function initinfo
        val data: ArrayList<DataInfo> = initInfo()
        //Recycler view will find
        tactic = findViewById(R.id.tacticinfo)
        //String function will help to find the text(spinner)
        val tacticowner = arrayOf(
            getString(R.string.tactic_name_1),
            getString(R.string.tactic_name_2),
            getString(R.string.tactic_help_1),
            getString(R.string.tactic_help_2),
            getString(R.string.tactic_help_3),
            getString(R.string.tactic_help_4),
            getString(R.string.tactic_help_5),

            )
        //imagename add the icons
        val imageNames = intArrayOf(
            R.mipmap.tactic,
            R.mipmap.tactic,
            R.mipmap.tactic,
            R.mipmap.tactic,
            R.mipmap.tactic,
            R.mipmap.tactic,
            R.mipmap.tactic
        )
        //find spinner
        val spinner = findViewById<Spinner>(R.id.spinner)
        //On spinner ItemSelectedListener  will replace
        spinner.onItemSelectedListener = this
        //Spinner adapter will set on applicationcontext
        spinner.adapter = SpinnerAdapter(applicationContext, imageNames, tacticowner)
        //on create recylerviewlayout adapter will add(fix the position of item class)
        tactic.layoutManager = LinearLayoutManager(this)
        //adapter for recyclerview this is from adapter class from data info
        adapter = TacticAdapter(data)
        //this recyclerview setAdapter gone scroll the cardview
        tactic.adapter = adapter
    }

    /**
     * This builds the seven cards in the same order as the spinner labels: tactic_name_1,
     * tactic_name_2, then tactic_help 1 to 5. Each DataInfo takes twelve strings, and any slot a
     * card does not use is an empty string.
     */
    private fun initInfo(): ArrayList<DataInfo> {
        //data info
        //from the data import keyitem and content the help menu will display
        var data: ArrayList<DataInfo> = ArrayList<DataInfo>()
        // The two name cards fill only the first slot (the title) and the fourth slot (the body
        // text).
        data!!.add(
            DataInfo(
                getString(R.string.tactic_name_1), "", "", getString (R.string.tactic_name_text_1),"",  "",
                "","","", "", "", ""
            )
        )
        data!!.add(
            DataInfo(
                getString(R.string.tactic_name_2), "", "", getString (R.string.tactic_name_text_2),"",  "",
                "","","", "", "", ""
            )
        )
        // Help cards 1 to 3 use the same strings after the second slot. Only the head and left
        // texts differ between them.
        data!!.add(
            DataInfo(
                getString(R.string.tactic_help_head_1),
                getString(R.string.tactic_help_left_1),
                getString(R.string.tactic_help_right_1),"",
                getString(R.string.tactic_help_diverse_2),
                getString(R.string.tactic_help_right_3),
                getString(R.string.tactic_help_diverse_3),
                getString(R.string.tactic_help_right_2),
                getString(R.string.tactic_help_diverse_4),
                getString(R.string.tactic_help_right_5),
                getString(R.string.tactic_help_diverse_5),
                getString(R.string.tactic_help_right_5)
            )
        )
        data!!.add(
            DataInfo(
                getString(R.string.tactic_help_head_2),
                getString(R.string.tactic_help_left_2),
                getString(R.string.tactic_help_right_1),"",
                getString(R.string.tactic_help_diverse_2),
                getString(R.string.tactic_help_right_3),
                getString(R.string.tactic_help_diverse_3),
                getString(R.string.tactic_help_right_2),
                getString(R.string.tactic_help_diverse_4),
                getString(R.string.tactic_help_right_5),
                getString(R.string.tactic_help_diverse_5),
                getString(R.string.tactic_help_right_5)
            )
        )
        data!!.add(
            DataInfo(
                getString(R.string.tactic_help_head_3),
                getString(R.string.tactic_help_left_3),
                getString(R.string.tactic_help_right_1),"",
                getString(R.string.tactic_help_diverse_2),
                getString(R.string.tactic_help_right_3),
                getString(R.string.tactic_help_diverse_3),
                getString(R.string.tactic_help_right_2),
                getString(R.string.tactic_help_diverse_4),
                getString(R.string.tactic_help_right_5),
                getString(R.string.tactic_help_diverse_5),
                getString(R.string.tactic_help_right_5)
            )
        )
        // Help cards 4 and 5 fill only the first three slots, and all other slots are empty.
        data!!.add(
            DataInfo(
                getString(R.string.tactic_help_head_4),
                getString(R.string.tactic_help_left_4),
                getString(R.string.tactic_help_right_3),"","","","",
                "","","","", ""
            )
        )
        data!!.add(
            DataInfo(
                getString(R.string.tactic_help_head_5),
                getString(R.string.tactic_help_left_5),
                getString(R.string.tactic_help_right_4),"","","","",
                "","","","", ""
            )
        )
        return data!!
    }

    /**
     * Nothing changes here, so the list stays where it was scrolled.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * A Spinner also reports its first selection (position 0) once it is laid out, so the list
     * starts at the top card.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This scrolls to the card at the same index as the spinner item. The card must exist,
        // which holds only while both lists stay the same length.
        tactic!!.scrollToPosition(position)
    }
    //if needed 3 dot menu:start
    //inflate(R.menu.back= Custom xml menu insert here
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back, menu)
        //return true = 3 dot menu will create else false
        return true
    }
}
//if needed 3 dot menu:end
