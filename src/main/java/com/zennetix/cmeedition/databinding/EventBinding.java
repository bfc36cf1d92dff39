/*
 * Binds the event layout: a DrawerLayout root with an ad view, a RecyclerView and a Spinner.
 * inflate builds the tree from R.layout.event and calls bind. bind resolves the children in the
 * order adView, eventinfo, spinner and constructs the binding only when all three exist.
 * drawerLayout and getRoot are the same root object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class EventBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView eventinfo;

  @NonNull
  public final Spinner spinner;

  private EventBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView eventinfo,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.eventinfo = eventinfo;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only if requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only beneath it, so it is cast
      // directly. id still holds the adView value here, but it is overwritten before the next
      // lookup, so a later break reports the right view.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventinfo;
      RecyclerView eventinfo = ViewBindings.findChildViewById(rootView, id);
      if (eventinfo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new EventBinding((DrawerLayout) rootView, adView, drawerLayout, eventinfo, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
