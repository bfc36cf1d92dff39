/*
 * Gives typed access to the tournament layout, whose root is a DrawerLayout holding an ad view, a
 * spinner, a toolbar and a RecyclerView. The two inflate methods inflate that layout and pass the
 * root to bind, which finds the four child views by id and fails with an exception naming the
 * first one absent.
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

public final class TournamentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView tournamentinfo;

  private TournamentBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull Spinner spinner, @NonNull Toolbar toolbar,
      @NonNull RecyclerView tournamentinfo) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tournamentinfo = tournamentinfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only shapes the root's layout params; attaching is done explicitly
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // drawerLayout is not looked up: it is the root itself, so the drawerLayout field and
      // getRoot return the same object, and a root of another type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tournamentinfo;
      RecyclerView tournamentinfo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentinfo == null) {
        break missingId;
      }

      return new TournamentBinding((DrawerLayout) rootView, adView, drawerLayout, spinner, toolbar,
          tournamentinfo);
    }
    // Reached only through a break, with id still holding the last id assigned, that of the view
    // that was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
