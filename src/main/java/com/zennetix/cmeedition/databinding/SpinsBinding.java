/*
 * Holds typed references to the views of the spins layout, whose root is a DrawerLayout. The
 * inflate overloads inflate the layout and pass its root to bind; bind can also be called on a
 * view that is already inflated. bind finds each required child by resource id and hands them all
 * to the private constructor, so an instance exists only when every view was found. The
 * drawerLayout field and getRoot return the same root object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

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

public final class SpinsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardviewnoresults;

  @NonNull
  public final LinearLayout cardviewnoresultsimage;

  /**
   * Not looked up by id. bind casts the root itself, so this is the object getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listspins;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once it
   * succeeds.
   */
  private SpinsBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardviewnoresults, @NonNull LinearLayout cardviewnoresultsimage,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView listspins,
      @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardviewnoresults = cardviewnoresults;
    this.cardviewnoresultsimage = cardviewnoresultsimage;
    this.drawerLayout = drawerLayout;
    this.listspins = listspins;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; that is done by hand below. When attachToParent is
    // true, parent must be non-null, or addView throws. A non-null parent still lets the inflater
    // build the root's layout params.
    View root = inflater.inflate(R.layout.spins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's resource id.
    int id;
    // Lookups run in alphabetical order of id, so the first missing id in that order is the one
    // reported.
    missingId: {
      id = R.id.adView;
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

      // Throws ClassCastException if the layout root is not a DrawerLayout, before listspins and
      // the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.listspins;
      RecyclerView listspins = ViewBindings.findChildViewById(rootView, id);
      if (listspins == null) {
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

      return new SpinsBinding((DrawerLayout) rootView, adView, cardviewnoresults,
          cardviewnoresultsimage, drawerLayout, listspins, spinner, swipeRefreshLayout);
    }
    // Example: if only the spinner is absent, the first lookups succeed and id is R.id.spinner at
    // the break. The message then ends with that id's resource name, in the form
    // package:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
