/*
 * Reads village price and reward data from one Firebase Realtime Database node, adds each
 * village's twenty-five price fields into one coin total, and shows the total and rewards in five
 * rows. When the checkbox is ticked, it also writes these values to a second node. One button
 * handles a single id typed by the user, after a range check. The other button reads every id from
 * 0 to sumvillages at once. Both paths use the same parsing, summing and writing steps and the
 * same row views, so a bulk run leaves the rows showing whichever village's read finished last.
 */
package com.zennetix.cmeedition.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.zennetix.cmeedition.BaseActivity
import com.zennetix.cmeedition.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.HashMap

class CoinMasterApiActivity : BaseActivity() {

    /**
     * Bounds both paths. The single path accepts ids 1 to 570. The bulk loop runs 0..570
     * inclusive, which is 571 reads and includes id 0, an id the single path rejects.
     */
    private val sumvillages = 570
    /**
     * Source node. Its children are keyed "village_<id>" with a lowercase v, and each holds "Price
     * 1" to "Price 5", "name" and "Reward".
     */
    private val mbase = FirebaseDatabase.getInstance().reference.child("Coinmaster_API").child("Villages_API")
    /**
     * Target node. Writes go to "Village_<id>" with a capital V, so target keys differ in case
     * from the source keys for the same id.
     */
    internal val mupdate = FirebaseDatabase.getInstance().reference.child("Villages")

    /**
     * Rows that wrap the five result text views. They stay hidden until one of the buttons is
     * pressed.
     */
    private lateinit var llid : LinearLayout
    private lateinit var llname : LinearLayout
    private lateinit var llprice : LinearLayout
    private lateinit var llattacksuccess : LinearLayout
    private lateinit var llattackblocked : LinearLayout
    private lateinit var cardviewerrormessage : CardView

    /**
     * Gates every write to mupdate. It is unchecked on each onCreate, so a freshly opened screen
     * only reads until the box is ticked.
     */
    internal lateinit var checkbox : CheckBox

    /**
     * Free-text id input, read only by the single-village button. The bulk button ignores it.
     */
    private lateinit var vid : EditText
    private lateinit var databaseupdate : Button
    private lateinit var databasecompleteupdate : Button

    internal lateinit var villageid : TextView
    internal lateinit var villagename : TextView
    internal lateinit var villageprice : TextView
    internal lateinit var villageattacksuccess : TextView
    internal lateinit var villageattackblocked : TextView

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById lookups below, because they search this
        // content view.
        setContentView(R.layout.write_villages_to_database)
        activityTransition()
        backButtonPressedDispatcher()
        checkUserStatus()
        val cardmaintitle = getString(R.string.cardmain38)
        menuToolbar(cardmaintitle, "")
        isMaintainceMode()
        checkFirebaseConnectionTimer(3000)

        villageid = findViewById(R.id.villageid)
        villagename = findViewById(R.id.villagename)
        villageprice = findViewById(R.id.villageprice)
        villageattacksuccess = findViewById(R.id.villageattacksuccess)
        villageattackblocked = findViewById(R.id.villageattackblocked)

        cardviewerrormessage = findViewById(R.id.cardviewerrormessage)

        llid = findViewById(R.id.llid)
        llname = findViewById(R.id.llname)
        llprice = findViewById(R.id.llprice)
        llattacksuccess = findViewById(R.id.llattacksuccess)
        llattackblocked = findViewById(R.id.llattackblocked)

        checkbox = findViewById(R.id.checkbox)
        checkbox.isChecked = false

        vid = findViewById(R.id.vid)
        databaseupdate = findViewById(R.id.databaseupdate)
        databasecompleteupdate = findViewById(R.id.databasecompleteupdate)

        // Turns off background synchronization for the source node, so the client does not keep a
        // live local copy of Villages_API while the screen is open.
        mbase.keepSynced(false)

        // Starting state: all result rows and the error card are hidden.
        llid.visibility = View.GONE
        llname.visibility = View.GONE
        llprice.visibility = View.GONE
        llattacksuccess.visibility = View.GONE
        llattackblocked.visibility = View.GONE
        cardviewerrormessage.visibility = View.GONE

        databaseupdate.setOnClickListener {
            val inputText = vid.text.toString().trim()
            // toIntOrNull returns null for blank text, non-numeric text or values outside the Int
            // range. For example, "12" passes the check, while "", "abc", "0" and "571" all fall
            // through to the error card.
            val inputNumber = inputText.toIntOrNull()
            if (inputNumber != null && inputNumber >=1 && inputNumber <= sumvillages) {
                val vidinput = inputNumber
                // The rows become visible before the read completes. Until data arrives, they show
                // whatever text they held before, which is the previous village or the layout
                // defaults.
                cardviewerrormessage.visibility = View.GONE
                llid.visibility = View.VISIBLE
                llname.visibility = View.VISIBLE
                llprice.visibility = View.VISIBLE
                llattacksuccess.visibility = View.VISIBLE
                llattackblocked.visibility = View.VISIBLE

                // addListenerForSingleValueEvent detaches after the first result, so each click
                // reads this node once.
                mbase.child("village_$vidinput").addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // getValue(Long::class.java) yields null when the child is absent. Prices
                        // 1 to 4 are expected as numbers.
                        val priceCrop1 = snapshot.child("Price 1").child("Crop").getValue(Long::class.java)
                        val priceFarm1 = snapshot.child("Price 1").child("Farm").getValue(Long::class.java)
                        val priceHouse1 = snapshot.child("Price 1").child("House").getValue(Long::class.java)
                        val priceShip1 = snapshot.child("Price 1").child("Ship").getValue(Long::class.java)
                        val priceStatue1 = snapshot.child("Price 1").child("Statue").getValue(Long::class.java)

                        val priceCrop2 = snapshot.child("Price 2").child("Crop").getValue(Long::class.java)
                        val priceFarm2 = snapshot.child("Price 2").child("Farm").getValue(Long::class.java)
                        val priceHouse2 = snapshot.child("Price 2").child("House").getValue(Long::class.java)
                        val priceShip2 = snapshot.child("Price 2").child("Ship").getValue(Long::class.java)
                        val priceStatue2 = snapshot.child("Price 2").child("Statue").getValue(Long::class.java)

                        val priceCrop3 = snapshot.child("Price 3").child("Crop").getValue(Long::class.java)
                        val priceFarm3 = snapshot.child("Price 3").child("Farm").getValue(Long::class.java)
                        val priceHouse3 = snapshot.child("Price 3").child("House").getValue(Long::class.java)
                        val priceShip3 = snapshot.child("Price 3").child("Ship").getValue(Long::class.java)
                        val priceStatue3 = snapshot.child("Price 3").child("Statue").getValue(Long::class.java)

                        val priceCrop4 = snapshot.child("Price 4").child("Crop").getValue(Long::class.java)
                        val priceFarm4 = snapshot.child("Price 4").child("Farm").getValue(Long::class.java)
                        val priceHouse4 = snapshot.child("Price 4").child("House").getValue(Long::class.java)
                        val priceShip4 = snapshot.child("Price 4").child("Ship").getValue(Long::class.java)
                        val priceStatue4 = snapshot.child("Price 4").child("Statue").getValue(Long::class.java)

                        // Price 5 and the rewards are stored as strings
                        val priceCrop5 = snapshot.child("Price 5").child("Crop").getValue(String::class.java)?.toLong()
                        // toLong accepts only plain integer text such as "1500". Any other text
                        // makes it throw NumberFormatException inside this callback.
                        val priceFarm5 = snapshot.child("Price 5").child("Farm").getValue(String::class.java)?.toLong()
                        val priceHouse5 = snapshot.child("Price 5").child("House").getValue(String::class.java)?.toLong()
                        val priceShip5 = snapshot.child("Price 5").child("Ship").getValue(String::class.java)?.toLong()
                        val priceStatue5 = snapshot.child("Price 5").child("Statue").getValue(String::class.java)?.toLong()

                        // May be null. A missing name does not block the total or the write; it
                        // only leaves the name row untouched.
                        val villagename = snapshot.child("name").getValue(String::class.java)
                        // The rewards are nullable and are not part of the check below. A village
                        // with all prices but no rewards is still shown and written.
                        val attackblocked = snapshot.child("Reward").child("blocked_attack").getValue(String::class.java)?.toLong()
                        val attacksuccess = snapshot.child("Reward").child("attack").getValue(String::class.java)?.toLong()

                        // All twenty-five prices must be present. If any one is missing, nothing
                        // is shown, logged or written for this id, and the rows keep their earlier
                        // values.
                        if (priceCrop1 != null && priceCrop2 != null && priceCrop3 != null && priceCrop4 != null && priceCrop5!= null && priceFarm1 != null && priceFarm2 != null && priceFarm3 != null && priceFarm4 != null && priceFarm5!= null && priceHouse1 != null && priceHouse2 != null && priceHouse3 != null && priceHouse4 != null && priceHouse5!= null && priceShip1 != null && priceShip2 != null && priceShip3 != null && priceShip4 != null && priceShip5!= null && priceStatue1 != null && priceStatue2 != null && priceStatue3 != null && priceStatue4 != null && priceStatue5 != null )
                        {
                            // A plain Long addition of five levels of five buildings. For example,
                            // if every one of the twenty-five fields is 100, the total is 2500.
                            val sum1 = priceCrop1 + priceCrop2 + priceCrop3 + priceCrop4 + priceCrop5 + priceFarm1 + priceFarm2 + priceFarm3 + priceFarm4 + priceFarm5 + priceHouse1 + priceHouse2 + priceHouse3 + priceHouse4 + priceHouse5 + priceShip1 + priceShip2 + priceShip3 + priceShip4 + priceShip5 + priceStatue1 + priceStatue2 + priceStatue3 + priceStatue4 + priceStatue5
                            Log.d("Kosten" , "id=$vidinput" + " / name=" + villagename + " / total= " + sum1 + " / attacksuccess= " + attacksuccess + " / attackblocked= " + attackblocked)

                            if (villagename != null) {
                                htmlText(this@CoinMasterApiActivity.villagename,villagename)
                            }

                            // A null reward prints as the text "null", because Kotlin's toString
                            // on a null reference returns that string.
                            htmlText(villageprice, sum1.toString())
                            htmlText(villageid, vidinput.toString())
                            htmlText(villageattacksuccess, attacksuccess.toString())
                            htmlText(villageattackblocked, attackblocked.toString())

                            // The coin total is stored as a String, while the two rewards are
                            // stored as Longs. Readers of the target node see mixed types.
                            val sum2= sum1.toString()
                            // updateChildren changes only the keys present in this map. A reward
                            // that is null here leaves the existing target value unchanged instead
                            // of deleting it.
                            val result = HashMap<String, Any>()
                            result["Village_Coins"] = sum2
                            if (attacksuccess != null) {
                                result["Village_Attack_Success"] = attacksuccess
                            }
                            if (attackblocked != null) {
                                result["Village_Attack_Blocked"] = attackblocked
                            }
                            // The checkbox is read when the data arrives, not when the button was
                            // clicked.
                            if (checkbox.isChecked) {
                                // The write's completion is not observed, so the screen shows
                                // nothing about whether it succeeded.
                                mupdate.child("Village_" + vidinput).updateChildren(result)
                            }
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        // Failures are logged and shown in a toast. The rows keep showing their previous values.
                        Log.d("WriteVillagestoDatabaseActivity", "WriteVillagestoDatabaseActivity: " + databaseError.message)
                        Toast.makeText(this@CoinMasterApiActivity, databaseError.message, Toast.LENGTH_LONG).show()
                    }
                })
            } else {
                cardviewerrormessage.visibility = View.VISIBLE
            }
        }

        // Unlike the single path, this button does not hide the error card. It shows the rows
        // unconditionally and ignores the id field.
        databasecompleteupdate.setOnClickListener {
            llid.visibility = View.VISIBLE
            llname.visibility = View.VISIBLE
            llprice.visibility = View.VISIBLE
            llattacksuccess.visibility = View.VISIBLE
            llattackblocked.visibility = View.VISIBLE
            // The loop only attaches listeners and returns at once. The reads complete later, in
            // whatever order the database answers.
            for (id in 0 .. sumvillages) {
                // Up to 571 single-read listeners are attached at once. Each detaches after its
                // first result.
                mbase.child("village_" + id).addListenerForSingleValueEvent(object : ValueEventListener {
                    // Every callback writes into the same five text views. After the run, the rows
                    // show the last read to finish, which is not necessarily village 570.
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val priceCrop1 = snapshot.child("Price 1").child("Crop").getValue(Long::class.java)
                        val priceFarm1 = snapshot.child("Price 1").child("Farm").getValue(Long::class.java)
                        val priceHouse1 = snapshot.child("Price 1").child("House").getValue(Long::class.java)
                        val priceShip1 = snapshot.child("Price 1").child("Ship").getValue(Long::class.java)
                        val priceStatue1 = snapshot.child("Price 1").child("Statue").getValue(Long::class.java)

                        val priceCrop2 = snapshot.child("Price 2").child("Crop").getValue(Long::class.java)
                        val priceFarm2 = snapshot.child("Price 2").child("Farm").getValue(Long::class.java)
                        val priceHouse2 = snapshot.child("Price 2").child("House").getValue(Long::class.java)
                        val priceShip2 = snapshot.child("Price 2").child("Ship").getValue(Long::class.java)
                        val priceStatue2 = snapshot.child("Price 2").child("Statue").getValue(Long::class.java)

                        val priceCrop3 = snapshot.child("Price 3").child("Crop").getValue(Long::class.java)
                        val priceFarm3 = snapshot.child("Price 3").child("Farm").getValue(Long::class.java)
                        val priceHouse3 = snapshot.child("Price 3").child("House").getValue(Long::class.java)
                        val priceShip3 = snapshot.child("Price 3").child("Ship").getValue(Long::class.java)
                        val priceStatue3 = snapshot.child("Price 3").child("Statue").getValue(Long::class.java)

                        val priceCrop4 = snapshot.child("Price 4").child("Crop").getValue(Long::class.java)
                        val priceFarm4 = snapshot.child("Price 4").child("Farm").getValue(Long::class.java)
                        val priceHouse4 = snapshot.child("Price 4").child("House").getValue(Long::class.java)
                        val priceShip4 = snapshot.child("Price 4").child("Ship").getValue(Long::class.java)
                        val priceStatue4 = snapshot.child("Price 4").child("Statue").getValue(Long::class.java)

                        // Price 5 and the rewards are stored as strings
                        val priceCrop5 = snapshot.child("Price 5").child("Crop").getValue(String::class.java)?.toLong()
                        val priceFarm5 = snapshot.child("Price 5").child("Farm").getValue(String::class.java)?.toLong()
                        val priceHouse5 = snapshot.child("Price 5").child("House").getValue(String::class.java)?.toLong()
                        val priceShip5 = snapshot.child("Price 5").child("Ship").getValue(String::class.java)?.toLong()
                        val priceStatue5 = snapshot.child("Price 5").child("Statue").getValue(String::class.java)?.toLong()

                        val villagename = snapshot.child("name").getValue(String::class.java)
                        val attackblocked = snapshot.child("Reward").child("blocked_attack").getValue(String::class.java)?.toLong()
                        val attacksuccess = snapshot.child("Reward").child("attack").getValue(String::class.java)?.toLong()

                        // The same all-prices check applies here. Ids with no node or an
                        // incomplete node, possibly including id 0, are skipped silently.
                        if (priceCrop1 != null && priceCrop2 != null && priceCrop3 != null && priceCrop4 != null && priceCrop5!= null && priceFarm1 != null && priceFarm2 != null && priceFarm3 != null && priceFarm4 != null && priceFarm5!= null && priceHouse1 != null && priceHouse2 != null && priceHouse3 != null && priceHouse4 != null && priceHouse5!= null && priceShip1 != null && priceShip2 != null && priceShip3 != null && priceShip4 != null && priceShip5!= null && priceStatue1 != null && priceStatue2 != null && priceStatue3 != null && priceStatue4 != null && priceStatue5 != null )
                        {
                            val sum1 = priceCrop1 + priceCrop2 + priceCrop3 + priceCrop4 + priceCrop5 + priceFarm1 + priceFarm2 + priceFarm3 + priceFarm4 + priceFarm5 + priceHouse1 + priceHouse2 + priceHouse3 + priceHouse4 + priceHouse5 + priceShip1 + priceShip2 + priceShip3 + priceShip4 + priceShip5 + priceStatue1 + priceStatue2 + priceStatue3 + priceStatue4 + priceStatue5
                            // A Kotlin for-loop variable is a fresh val in each iteration, so each
                            // listener logs, shows and writes its own id, not the final loop
                            // value.
                            Log.d("Kosten" , "id=$id" + " / name=" + villagename + " / total= " + sum1 + " / attacksuccess= " + attacksuccess + " / attackblocked= " + attackblocked)

                            if (villagename != null) {
                                htmlText(this@CoinMasterApiActivity.villagename,villagename)
                            }

                            htmlText(villageprice, sum1.toString())
                            htmlText(villageid, id.toString())
                            htmlText(villageattacksuccess, attacksuccess.toString())
                            htmlText(villageattackblocked, attackblocked.toString())

                            val sum2= sum1.toString()
                            val result = HashMap<String, Any>()
                            result["Village_Coins"] = sum2
                            if (attacksuccess != null) {
                                result["Village_Attack_Success"] = attacksuccess
                            }
                            if (attackblocked != null) {
                                result["Village_Attack_Blocked"] = attackblocked
                            }
                            // The checkbox is checked separately in each callback, so ticking or
                            // unticking it during a bulk run changes which of the remaining
                            // villages get written.
                            if (checkbox.isChecked) {
                                mupdate.child("Village_" + id).updateChildren(result)
                            }
                        }
                    }

                    // Unlike the single path, this path shows no toast. Failed reads appear only
                    // in the log, and that id is neither shown nor written.
                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.d("WriteVillagestoDatabaseActivity", "WriteVillagestoDatabaseActivity: " + databaseError.message)
                    }
                })
            }
        }
    }
}
