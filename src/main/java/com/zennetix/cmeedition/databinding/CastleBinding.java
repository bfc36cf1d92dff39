/*
 * Gives typed access to the views of the castle layout, whose root is a DrawerLayout. Both inflate
 * methods build the layout and pass its root to bind, which can also be called on an existing
 * root. bind finds six required children by ID, reuses the root as drawerLayout, and either builds
 * the object or throws naming the first missing child.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class CastleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView castletext;

  @NonNull
  public final MaterialButton deletecachebutton;

  /**
   * Not found by ID: bind fills it by casting the root view, so this field and getRoot() return
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listcastle;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CastleBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull TextView castletext, @NonNull MaterialButton deletecachebutton,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView listcastle,
      @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.castletext = castletext;
    this.deletecachebutton = deletecachebutton;
    this.drawerLayout = drawerLayout;
    this.listcastle = listcastle;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params and the root is
    // attached by hand below. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.castle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if adView is found but castletext is absent, id equals R.id.castletext at the break
    // and the message names castletext. The lookups run in this fixed order, so only the first
    // missing child is reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.castletext;
      TextView castletext = ViewBindings.findChildViewById(rootView, id);
      if (castletext == null) {
        break missingId;
      }

      id = R.id.deletecachebutton;
      MaterialButton deletecachebutton = ViewBindings.findChildViewById(rootView, id);
      if (deletecachebutton == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here rather than the
      // missing-view error, and only once the three children above were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.listcastle;
      RecyclerView listcastle = ViewBindings.findChildViewById(rootView, id);
      if (listcastle == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new CastleBinding((DrawerLayout) rootView, adView, castletext, deletecachebutton,
          drawerLayout, listcastle, spinner, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
