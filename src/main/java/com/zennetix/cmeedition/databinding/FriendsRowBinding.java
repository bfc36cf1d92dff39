/*
 * Holds direct references to the fifteen child views of the friends_row layout, whose root is a
 * TableLayout, so callers avoid repeated findViewById lookups. Either inflate overload creates the
 * layout and hands its root to bind, which looks up every child by id and builds the instance
 * through the private constructor. bind can also be called on a view that was inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to one inflated row.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * A view binding for FriendsRowBinding
 * Collection of view references generally used to initialise user interfaces.
 */
public final class FriendsRowBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is kept private, while the children are public fields.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView boardlevel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView friendadd;

  @NonNull
  public final ImageView friendclickstatus;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView linkdelete;

  @NonNull
  public final TextView plants;

  @NonNull
  public final CardView rowcolor;

  @NonNull
  public final TextView trading;

  @NonNull
  public final ImageView userban;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView userunban;

  @NonNull
  public final TextView villagelevel;

  private FriendsRowBinding(@NonNull TableLayout rootView, @NonNull TextView boardlevel,
      @NonNull TextView date, @NonNull TextView friendadd, @NonNull ImageView friendclickstatus,
      @NonNull ImageView gender, @NonNull ImageView info, @NonNull ImageView linkdelete,
      @NonNull TextView plants, @NonNull CardView rowcolor, @NonNull TextView trading,
      @NonNull ImageView userban, @NonNull TextView userid, @NonNull TextView username,
      @NonNull ImageView userunban, @NonNull TextView villagelevel) {
    this.rootView = rootView;
    this.boardlevel = boardlevel;
    this.date = date;
    this.friendadd = friendadd;
    this.friendclickstatus = friendclickstatus;
    this.gender = gender;
    this.info = info;
    this.linkdelete = linkdelete;
    this.plants = plants;
    this.rowcolor = rowcolor;
    this.trading = trading;
    this.userban = userban;
    this.userid = userid;
    this.username = username;
    this.userunban = userunban;
    this.villagelevel = villagelevel;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout params from a
   * container; callers must add getRoot() themselves if it should be shown.
   */
  @NonNull
  public static FriendsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and the add is done by hand below, because
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches.
    // Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.friends_row, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and reaching
    // the return inside it means all fifteen children were found. For example, if both date and
    // plants are absent, the boardlevel check passes, the date check breaks out with id set to
    // R.id.date, and plants is never checked.
    missingId: {
      id = R.id.boardlevel;
      TextView boardlevel = ViewBindings.findChildViewById(rootView, id);
      if (boardlevel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.friendadd;
      TextView friendadd = ViewBindings.findChildViewById(rootView, id);
      if (friendadd == null) {
        break missingId;
      }

      id = R.id.friendclickstatus;
      ImageView friendclickstatus = ViewBindings.findChildViewById(rootView, id);
      if (friendclickstatus == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linkdelete;
      ImageView linkdelete = ViewBindings.findChildViewById(rootView, id);
      if (linkdelete == null) {
        break missingId;
      }

      id = R.id.plants;
      TextView plants = ViewBindings.findChildViewById(rootView, id);
      if (plants == null) {
        break missingId;
      }

      id = R.id.rowcolor;
      CardView rowcolor = ViewBindings.findChildViewById(rootView, id);
      if (rowcolor == null) {
        break missingId;
      }

      id = R.id.trading;
      TextView trading = ViewBindings.findChildViewById(rootView, id);
      if (trading == null) {
        break missingId;
      }

      id = R.id.userban;
      ImageView userban = ViewBindings.findChildViewById(rootView, id);
      if (userban == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userunban;
      ImageView userunban = ViewBindings.findChildViewById(rootView, id);
      if (userunban == null) {
        break missingId;
      }

      id = R.id.villagelevel;
      TextView villagelevel = ViewBindings.findChildViewById(rootView, id);
      if (villagelevel == null) {
        break missingId;
      }

      // The cast requires rootView to be a TableLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FriendsRowBinding((TableLayout) rootView, boardlevel, date, friendadd,
          friendclickstatus, gender, info, linkdelete, plants, rowcolor, trading, userban, userid,
          username, userunban, villagelevel);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/date, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
