/*
 * Binds the eventlist layout: a DrawerLayout root containing an ad view, a MaterialButton, a
 * TextView, a RecyclerView, a SwipeRefreshLayout and a Toolbar. inflate builds the tree from
 * R.layout.eventlist and passes it to bind. bind looks up the six children in field order and
 * builds the instance through the private constructor only when all are present. The drawerLayout
 * field and getRoot return the same root object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class EventlistBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton deletecachebutton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView eventlisttext;

  @NonNull
  public final RecyclerView listevents;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private EventlistBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton deletecachebutton, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView eventlisttext, @NonNull RecyclerView listevents,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.deletecachebutton = deletecachebutton;
    this.drawerLayout = drawerLayout;
    this.eventlisttext = eventlisttext;
    this.listevents = listevents;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the inflated root, not the parent.
    // When attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.eventlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Before each lookup id is set to that view's id, so after a break it names the first missing
    // one. With deletecachebutton and toolbar both absent, the exception names deletecachebutton.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.deletecachebutton;
      MaterialButton deletecachebutton = ViewBindings.findChildViewById(rootView, id);
      if (deletecachebutton == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's children and their
      // descendants, never the root. A root that is not a DrawerLayout throws ClassCastException
      // here, after adView and deletecachebutton have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventlisttext;
      TextView eventlisttext = ViewBindings.findChildViewById(rootView, id);
      if (eventlisttext == null) {
        break missingId;
      }

      id = R.id.listevents;
      RecyclerView listevents = ViewBindings.findChildViewById(rootView, id);
      if (listevents == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EventlistBinding((DrawerLayout) rootView, adView, deletecachebutton, drawerLayout,
          eventlisttext, listevents, swipeRefreshLayout, toolbar);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
