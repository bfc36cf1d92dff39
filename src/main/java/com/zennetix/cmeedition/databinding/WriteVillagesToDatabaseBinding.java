/*
 * Holds typed references to the views of the write_villages_to_database layout, whose root is a
 * DrawerLayout. Both inflate methods produce the view tree and pass it to bind, which finds each
 * required child by id in a fixed order and calls the private constructor only when all of them
 * exist. A missing view ends bind with an exception naming that view's resource, so a returned
 * instance has no null fields. Here the scroll view is a child found by id, while drawerLayout is
 * the root itself.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class WriteVillagesToDatabaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView cardviewerrormessage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialButton databasecompleteupdate;

  @NonNull
  public final MaterialButton databaseupdate;

  /**
   * The root view, not a child; bind fills it by casting rootView instead of searching by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llattackblocked;

  @NonNull
  public final LinearLayout llattacksuccess;

  @NonNull
  public final LinearLayout llid;

  @NonNull
  public final LinearLayout llname;

  @NonNull
  public final LinearLayout llprice;

  /**
   * Found by id among the root's descendants, so the layout needs a ScrollView with this id below
   * the DrawerLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tileheader;

  @NonNull
  public final EditText vid;

  @NonNull
  public final TextView villageattackblocked;

  @NonNull
  public final TextView villageattacksuccess;

  @NonNull
  public final TextView villageid;

  @NonNull
  public final TextView villagename;

  @NonNull
  public final TextView villageprice;

  /**
   * Private; every argument comes from bind after its null check, and rootView and drawerLayout
   * receive the same object.
   */
  private WriteVillagesToDatabaseBinding(@NonNull DrawerLayout rootView,
      @NonNull CardView cardviewerrormessage, @NonNull CheckBox checkbox,
      @NonNull MaterialButton databasecompleteupdate, @NonNull MaterialButton databaseupdate,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llattackblocked,
      @NonNull LinearLayout llattacksuccess, @NonNull LinearLayout llid,
      @NonNull LinearLayout llname, @NonNull LinearLayout llprice, @NonNull ScrollView scrollView,
      @NonNull LinearLayout tileheader, @NonNull EditText vid,
      @NonNull TextView villageattackblocked, @NonNull TextView villageattacksuccess,
      @NonNull TextView villageid, @NonNull TextView villagename, @NonNull TextView villageprice) {
    this.rootView = rootView;
    this.cardviewerrormessage = cardviewerrormessage;
    this.checkbox = checkbox;
    this.databasecompleteupdate = databasecompleteupdate;
    this.databaseupdate = databaseupdate;
    this.drawerLayout = drawerLayout;
    this.llattackblocked = llattackblocked;
    this.llattacksuccess = llattacksuccess;
    this.llid = llid;
    this.llname = llname;
    this.llprice = llprice;
    this.scrollView = scrollView;
    this.tileheader = tileheader;
    this.vid = vid;
    this.villageattackblocked = villageattackblocked;
    this.villageattacksuccess = villageattacksuccess;
    this.villageid = villageid;
    this.villagename = villagename;
    this.villageprice = villageprice;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteVillagesToDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteVillagesToDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here; the parent, if given, only provides layout parameters,
    // and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.write_villages_to_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteVillagesToDatabaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so after a break id still names the view that
    // failed; with llid missing, for instance, id equals R.id.llid and the views from llname
    // onward are not searched.
    missingId: {
      id = R.id.cardviewerrormessage;
      // The generic lookup is assigned to the declared type, so a view with this id but of another
      // class throws ClassCastException rather than being reported as missing.
      CardView cardviewerrormessage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewerrormessage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.databasecompleteupdate;
      MaterialButton databasecompleteupdate = ViewBindings.findChildViewById(rootView, id);
      if (databasecompleteupdate == null) {
        break missingId;
      }

      id = R.id.databaseupdate;
      MaterialButton databaseupdate = ViewBindings.findChildViewById(rootView, id);
      if (databaseupdate == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a search; a root that is not a DrawerLayout
      // throws ClassCastException here, before any later child is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.llattackblocked;
      LinearLayout llattackblocked = ViewBindings.findChildViewById(rootView, id);
      if (llattackblocked == null) {
        break missingId;
      }

      id = R.id.llattacksuccess;
      LinearLayout llattacksuccess = ViewBindings.findChildViewById(rootView, id);
      if (llattacksuccess == null) {
        break missingId;
      }

      id = R.id.llid;
      LinearLayout llid = ViewBindings.findChildViewById(rootView, id);
      if (llid == null) {
        break missingId;
      }

      id = R.id.llname;
      LinearLayout llname = ViewBindings.findChildViewById(rootView, id);
      if (llname == null) {
        break missingId;
      }

      id = R.id.llprice;
      LinearLayout llprice = ViewBindings.findChildViewById(rootView, id);
      if (llprice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tileheader;
      LinearLayout tileheader = ViewBindings.findChildViewById(rootView, id);
      if (tileheader == null) {
        break missingId;
      }

      id = R.id.vid;
      EditText vid = ViewBindings.findChildViewById(rootView, id);
      if (vid == null) {
        break missingId;
      }

      id = R.id.villageattackblocked;
      TextView villageattackblocked = ViewBindings.findChildViewById(rootView, id);
      if (villageattackblocked == null) {
        break missingId;
      }

      id = R.id.villageattacksuccess;
      TextView villageattacksuccess = ViewBindings.findChildViewById(rootView, id);
      if (villageattacksuccess == null) {
        break missingId;
      }

      id = R.id.villageid;
      TextView villageid = ViewBindings.findChildViewById(rootView, id);
      if (villageid == null) {
        break missingId;
      }

      id = R.id.villagename;
      TextView villagename = ViewBindings.findChildViewById(rootView, id);
      if (villagename == null) {
        break missingId;
      }

      id = R.id.villageprice;
      TextView villageprice = ViewBindings.findChildViewById(rootView, id);
      if (villageprice == null) {
        break missingId;
      }

      return new WriteVillagesToDatabaseBinding((DrawerLayout) rootView, cardviewerrormessage,
          checkbox, databasecompleteupdate, databaseupdate, drawerLayout, llattackblocked,
          llattacksuccess, llid, llname, llprice, scrollView, tileheader, vid, villageattackblocked,
          villageattacksuccess, villageid, villagename, villageprice);
    }
    // Only a break reaches this line; the numeric id is mapped to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
