/*
 * Holds typed references to the views of the friends layout, whose root is a DrawerLayout. inflate
 * builds the tree and passes it to bind. bind finds seven children by ID and takes the root itself
 * as drawerLayout before calling the private constructor. Any missing child stops bind with an
 * exception, so a binding that exists always has every field set.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class FriendsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardviewnoresults;

  @NonNull
  public final LinearLayout cardviewnoresultsimage;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CardView info;

  @NonNull
  public final ImageView infolink;

  @NonNull
  public final RecyclerView listfriends;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * rootView and drawerLayout receive the same object from bind.
   */
  private FriendsBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardviewnoresults, @NonNull LinearLayout cardviewnoresultsimage,
      @NonNull DrawerLayout drawerLayout, @NonNull CardView info, @NonNull ImageView infolink,
      @NonNull RecyclerView listfriends, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardviewnoresults = cardviewnoresults;
    this.cardviewnoresultsimage = cardviewnoresultsimage;
    this.drawerLayout = drawerLayout;
    this.info = info;
    this.infolink = infolink;
    this.listfriends = listfriends;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned DrawerLayout is unattached and its layout parameters are
    // left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the DrawerLayout rather than the parent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups follow alphabetical ID order, and a break leaves id on the failed one, so with both
    // info and listfriends absent only info is named.
    missingId: {
      id = R.id.adView;
      // A null result means no descendant has this ID. A view under the ID that is not an AdView
      // throws ClassCastException at this assignment instead.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardviewnoresults;
      CardView cardviewnoresults = ViewBindings.findChildViewById(rootView, id);
      if (cardviewnoresults == null) {
        break missingId;
      }

      id = R.id.cardviewnoresultsimage;
      LinearLayout cardviewnoresultsimage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewnoresultsimage == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be reported missing. A root that is
      // not a DrawerLayout fails here with ClassCastException, before info and the later lookups
      // run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.info;
      // In this layout info must be a CardView, while FriendsDetailsBinding expects a TextView
      // under the same ID; each layout decides the class.
      CardView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infolink;
      ImageView infolink = ViewBindings.findChildViewById(rootView, id);
      if (infolink == null) {
        break missingId;
      }

      id = R.id.listfriends;
      RecyclerView listfriends = ViewBindings.findChildViewById(rootView, id);
      if (listfriends == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FriendsBinding((DrawerLayout) rootView, adView, cardviewnoresults,
          cardviewnoresultsimage, drawerLayout, info, infolink, listfriends, swipeRefreshLayout);
    }
    // The message names the first missing view by its resource name, for example ending in
    // id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
