/*
 * Binds the views of R.layout.tactic to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and returns a TacticBinding holding them,
 * or throws naming the first one not found. The root must be a DrawerLayout; getRoot returns it,
 * and the drawerLayout field is that same object rather than the result of a child lookup.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class TacticBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RecyclerView tacticinfo;

  @NonNull
  public final Toolbar toolbar;

  private TacticBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull Spinner spinner,
      @NonNull RecyclerView tacticinfo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.spinner = spinner;
    this.tacticinfo = tacticinfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TacticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TacticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added below instead, so bind gets
    // the layout root and not the parent. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.tactic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TacticBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a DrawerLayout fails here with a
      // ClassCastException, after adView has already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tacticinfo;
      RecyclerView tacticinfo = ViewBindings.findChildViewById(rootView, id);
      if (tacticinfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TacticBinding((DrawerLayout) rootView, adView, drawerLayout, spinner, tacticinfo,
          toolbar);
    }
    // Gives the full name of the first missing view in lookup order, e.g.
    // "com.zennetix.cmeedition:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
