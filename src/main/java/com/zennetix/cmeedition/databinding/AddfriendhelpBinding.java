/*
 * Gives typed access to the views of the addfriendhelp layout, found by id when the binding is
 * built. inflate creates the tree, attaches it to a parent by hand if asked, and calls bind. bind
 * checks each required child in order, casts the root to DrawerLayout, and builds the instance
 * only when every view is found. Otherwise it throws a NullPointerException naming the first
 * missing id. All fields are final and set once in the constructor.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class AddfriendhelpBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, because bind passes the root, cast to DrawerLayout, for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addfriend1;

  @NonNull
  public final TextView addfriend2;

  @NonNull
  public final TextView addfriend3;

  @NonNull
  public final TextView addfriend4;

  @NonNull
  public final TextView addfriend5;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView friendpreview1;

  @NonNull
  public final ImageView friendpreview2;

  @NonNull
  public final ImageView friendpreview3;

  @NonNull
  public final TextView importantmessage;

  private AddfriendhelpBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull TextView addfriend1, @NonNull TextView addfriend2, @NonNull TextView addfriend3,
      @NonNull TextView addfriend4, @NonNull TextView addfriend5, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView friendpreview1, @NonNull ImageView friendpreview2,
      @NonNull ImageView friendpreview3, @NonNull TextView importantmessage) {
    this.rootView = rootView;
    this.adView = adView;
    this.addfriend1 = addfriend1;
    this.addfriend2 = addfriend2;
    this.addfriend3 = addfriend3;
    this.addfriend4 = addfriend4;
    this.addfriend5 = addfriend5;
    this.drawerLayout = drawerLayout;
    this.friendpreview1 = friendpreview1;
    this.friendpreview2 = friendpreview2;
    this.friendpreview3 = friendpreview3;
    this.importantmessage = importantmessage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddfriendhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddfriendhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root. With true
    // the inflater would return parent instead, and bind would receive the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.addfriendhelp, parent, false);
    // parent must be non-null whenever attachToParent is true. The one-argument overload passes
    // null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddfriendhelpBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id set, to be reported below.
    int id;
    // The block is left by break at the first null lookup, with id naming that view. For example,
    // if friendpreview2 is absent, friendpreview3 and importantmessage are never searched and the
    // error reports friendpreview2.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addfriend1;
      TextView addfriend1 = ViewBindings.findChildViewById(rootView, id);
      if (addfriend1 == null) {
        break missingId;
      }

      id = R.id.addfriend2;
      TextView addfriend2 = ViewBindings.findChildViewById(rootView, id);
      if (addfriend2 == null) {
        break missingId;
      }

      id = R.id.addfriend3;
      TextView addfriend3 = ViewBindings.findChildViewById(rootView, id);
      if (addfriend3 == null) {
        break missingId;
      }

      id = R.id.addfriend4;
      TextView addfriend4 = ViewBindings.findChildViewById(rootView, id);
      if (addfriend4 == null) {
        break missingId;
      }

      id = R.id.addfriend5;
      TextView addfriend5 = ViewBindings.findChildViewById(rootView, id);
      if (addfriend5 == null) {
        break missingId;
      }

      // Not a lookup: this throws ClassCastException if the root is not a DrawerLayout, and it
      // leaves id unchanged.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.friendpreview1;
      ImageView friendpreview1 = ViewBindings.findChildViewById(rootView, id);
      if (friendpreview1 == null) {
        break missingId;
      }

      id = R.id.friendpreview2;
      ImageView friendpreview2 = ViewBindings.findChildViewById(rootView, id);
      if (friendpreview2 == null) {
        break missingId;
      }

      id = R.id.friendpreview3;
      ImageView friendpreview3 = ViewBindings.findChildViewById(rootView, id);
      if (friendpreview3 == null) {
        break missingId;
      }

      id = R.id.importantmessage;
      TextView importantmessage = ViewBindings.findChildViewById(rootView, id);
      if (importantmessage == null) {
        break missingId;
      }

      // Only reachable when every lookup returned a view, so no argument is null.
      return new AddfriendhelpBinding((DrawerLayout) rootView, adView, addfriend1, addfriend2,
          addfriend3, addfriend4, addfriend5, drawerLayout, friendpreview1, friendpreview2,
          friendpreview3, importantmessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
