/*
 * Holds typed references to the nineteen child views of the friends_details layout under its
 * ScrollView root. These include three EditTexts, two RadioGroups each paired with two
 * RadioButtons, three MaterialButtons, and several text views and containers. inflate builds the
 * tree and passes it to bind. bind looks up all nineteen by ID and creates the binding only when
 * every one exists; callers then read the public fields directly.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class FriendsDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText boardlevel;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MaterialButton deletebutton;

  @NonNull
  public final TextView info;

  @NonNull
  public final CardView infolayout1;

  @NonNull
  public final LinearLayout infolayout2;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final TextView infotext1;

  @NonNull
  public final EditText password;

  /**
   * The group and each of its two buttons are looked up separately by their own IDs; bind does not
   * check that plants1 and plants2 sit inside this group.
   */
  @NonNull
  public final RadioGroup plants;

  @NonNull
  public final RadioButton plants1;

  @NonNull
  public final RadioButton plants2;

  @NonNull
  public final MaterialButton scammerreport;

  /**
   * Same arrangement as plants: the group and trading1 and trading2 are found independently from
   * the root.
   */
  @NonNull
  public final RadioGroup trading;

  @NonNull
  public final RadioButton trading1;

  @NonNull
  public final RadioButton trading2;

  @NonNull
  public final TextView tvdeactivationtimer;

  @NonNull
  public final MaterialButton updatebutton;

  @NonNull
  public final EditText villagelevel;

  /**
   * Called only from bind with every reference non-null. Several neighbouring parameters share a
   * type, such as the EditTexts, TextViews and RadioButtons, so a swapped argument would still
   * compile and silently bind the wrong view.
   */
  private FriendsDetailsBinding(@NonNull ScrollView rootView, @NonNull EditText boardlevel,
      @NonNull ImageView cancel, @NonNull MaterialButton deletebutton, @NonNull TextView info,
      @NonNull CardView infolayout1, @NonNull LinearLayout infolayout2, @NonNull TextView infotext,
      @NonNull TextView infotext1, @NonNull EditText password, @NonNull RadioGroup plants,
      @NonNull RadioButton plants1, @NonNull RadioButton plants2,
      @NonNull MaterialButton scammerreport, @NonNull RadioGroup trading,
      @NonNull RadioButton trading1, @NonNull RadioButton trading2,
      @NonNull TextView tvdeactivationtimer, @NonNull MaterialButton updatebutton,
      @NonNull EditText villagelevel) {
    this.rootView = rootView;
    this.boardlevel = boardlevel;
    this.cancel = cancel;
    this.deletebutton = deletebutton;
    this.info = info;
    this.infolayout1 = infolayout1;
    this.infolayout2 = infolayout2;
    this.infotext = infotext;
    this.infotext1 = infotext1;
    this.password = password;
    this.plants = plants;
    this.plants1 = plants1;
    this.plants2 = plants2;
    this.scammerreport = scammerreport;
    this.trading = trading;
    this.trading1 = trading1;
    this.trading2 = trading2;
    this.tvdeactivationtimer = tvdeactivationtimer;
    this.updatebutton = updatebutton;
    this.villagelevel = villagelevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView comes back unattached with its layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView itself is returned; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.friends_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in alphabetical ID order, and a break leaves id on the failed one. If password
    // and villagelevel are both absent, only password is reported.
    missingId: {
      id = R.id.boardlevel;
      EditText boardlevel = ViewBindings.findChildViewById(rootView, id);
      if (boardlevel == null) {
        break missingId;
      }

      id = R.id.cancel;
      // R.id.cancel is also looked up by EventlistPopupBinding, and both expect an ImageView under
      // it.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deletebutton;
      MaterialButton deletebutton = ViewBindings.findChildViewById(rootView, id);
      if (deletebutton == null) {
        break missingId;
      }

      id = R.id.info;
      // Here info must be a TextView, whereas FriendsBinding expects a CardView under the same ID;
      // the local's type decides the cast, and a mismatch throws ClassCastException.
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infolayout1;
      CardView infolayout1 = ViewBindings.findChildViewById(rootView, id);
      if (infolayout1 == null) {
        break missingId;
      }

      id = R.id.infolayout2;
      LinearLayout infolayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infolayout2 == null) {
        break missingId;
      }

      id = R.id.infotext;
      TextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.infotext1;
      TextView infotext1 = ViewBindings.findChildViewById(rootView, id);
      if (infotext1 == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.plants;
      RadioGroup plants = ViewBindings.findChildViewById(rootView, id);
      if (plants == null) {
        break missingId;
      }

      id = R.id.plants1;
      // Searched from the root rather than inside plants, so a RadioButton with this ID anywhere
      // in the tree satisfies it.
      RadioButton plants1 = ViewBindings.findChildViewById(rootView, id);
      if (plants1 == null) {
        break missingId;
      }

      id = R.id.plants2;
      RadioButton plants2 = ViewBindings.findChildViewById(rootView, id);
      if (plants2 == null) {
        break missingId;
      }

      id = R.id.scammerreport;
      MaterialButton scammerreport = ViewBindings.findChildViewById(rootView, id);
      if (scammerreport == null) {
        break missingId;
      }

      id = R.id.trading;
      RadioGroup trading = ViewBindings.findChildViewById(rootView, id);
      if (trading == null) {
        break missingId;
      }

      id = R.id.trading1;
      RadioButton trading1 = ViewBindings.findChildViewById(rootView, id);
      if (trading1 == null) {
        break missingId;
      }

      id = R.id.trading2;
      RadioButton trading2 = ViewBindings.findChildViewById(rootView, id);
      if (trading2 == null) {
        break missingId;
      }

      id = R.id.tvdeactivationtimer;
      TextView tvdeactivationtimer = ViewBindings.findChildViewById(rootView, id);
      if (tvdeactivationtimer == null) {
        break missingId;
      }

      id = R.id.updatebutton;
      MaterialButton updatebutton = ViewBindings.findChildViewById(rootView, id);
      if (updatebutton == null) {
        break missingId;
      }

      id = R.id.villagelevel;
      // Last lookup; passing it means all nineteen views exist.
      EditText villagelevel = ViewBindings.findChildViewById(rootView, id);
      if (villagelevel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ScrollView throws
      // ClassCastException here even after every child was found.
      return new FriendsDetailsBinding((ScrollView) rootView, boardlevel, cancel, deletebutton,
          info, infolayout1, infolayout2, infotext, infotext1, password, plants, plants1, plants2,
          scammerreport, trading, trading1, trading2, tvdeactivationtimer, updatebutton,
          villagelevel);
    }
    // Runs only after a break, and names the first missing view, for example in
    // package:id/villagelevel form, inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
