/*
 * Holds typed references to the views of the speeder layout, whose root is a DrawerLayout. inflate
 * turns R.layout.speeder into a view tree and hands the root to bind. bind resolves seven children
 * by id, takes drawerLayout from the root itself, and passes them all, with the root, to the
 * private constructor. Lookups run in a fixed order and stop at the first missing id with a
 * NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SpeederBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardviewnoresults;

  @NonNull
  public final CardView cardviewspeederinfo;

  /**
   * Refers to the same DrawerLayout as rootView, exposed as a public field; getRoot() returns that
   * same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listspeeder;

  @NonNull
  public final CardView speedercheck;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SpeederBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardviewnoresults, @NonNull CardView cardviewspeederinfo,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView listspeeder,
      @NonNull CardView speedercheck, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardviewnoresults = cardviewnoresults;
    this.cardviewspeederinfo = cardviewspeederinfo;
    this.drawerLayout = drawerLayout;
    this.listspeeder = listspeeder;
    this.speedercheck = speedercheck;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeederBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot stays false. The explicit
    // addView below does the attaching, so passing true for attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.speeder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeederBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.adView;
      // The declared type on the left fixes the lookup's generic result type. A view of another
      // class under this id fails with ClassCastException here, not with the missing-view error.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardviewnoresults;
      CardView cardviewnoresults = ViewBindings.findChildViewById(rootView, id);
      if (cardviewnoresults == null) {
        break missingId;
      }

      id = R.id.cardviewspeederinfo;
      CardView cardviewspeederinfo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewspeederinfo == null) {
        break missingId;
      }

      // Taken by cast rather than by id because the root is the drawer. A root that is not a
      // DrawerLayout fails here, after the first three lookups have already passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.listspeeder;
      RecyclerView listspeeder = ViewBindings.findChildViewById(rootView, id);
      if (listspeeder == null) {
        break missingId;
      }

      id = R.id.speedercheck;
      CardView speedercheck = ViewBindings.findChildViewById(rootView, id);
      if (speedercheck == null) {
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

      return new SpeederBinding((DrawerLayout) rootView, adView, cardviewnoresults,
          cardviewspeederinfo, drawerLayout, listspeeder, speedercheck, spinner,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
