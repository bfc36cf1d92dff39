/*
 * Gives typed access to the thirteen views of the chest layout and its DrawerLayout root. The
 * inflate methods build the layout and hand its root to bind, which can also be used on an
 * existing root. bind looks up twelve children by ID in a fixed order and reuses the root as
 * drawerLayout. It either builds the object or throws a NullPointerException naming the first
 * missing ID.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class ChestBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardview;

  /**
   * Filled by casting the root in bind, not by an ID lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView errorimage;

  @NonNull
  public final TextView errorsearchtext;

  @NonNull
  public final RecyclerView listchest;

  @NonNull
  public final MaterialButton reload;

  /**
   * This is the AppCompat SearchView; a framework android.widget.SearchView under this ID would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout showspinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Likewise the AppCompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ChestBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardview, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout error,
      @NonNull ImageView errorimage, @NonNull TextView errorsearchtext,
      @NonNull RecyclerView listchest, @NonNull MaterialButton reload,
      @NonNull SearchView searchView, @NonNull LinearLayout showspinner,
      @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardview = cardview;
    this.drawerLayout = drawerLayout;
    this.error = error;
    this.errorimage = errorimage;
    this.errorsearchtext = errorsearchtext;
    this.listchest = listchest;
    this.reload = reload;
    this.searchView = searchView;
    this.showspinner = showspinner;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens below, where a true flag
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChestBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, if adView,
    // cardview and error are found but errorimage is absent, the message names errorimage and the
    // eight later lookups are skipped.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, once adView and cardview
      // have been found; a missing one of those two is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorimage;
      ImageView errorimage = ViewBindings.findChildViewById(rootView, id);
      if (errorimage == null) {
        break missingId;
      }

      id = R.id.errorsearchtext;
      TextView errorsearchtext = ViewBindings.findChildViewById(rootView, id);
      if (errorsearchtext == null) {
        break missingId;
      }

      id = R.id.listchest;
      RecyclerView listchest = ViewBindings.findChildViewById(rootView, id);
      if (listchest == null) {
        break missingId;
      }

      id = R.id.reload;
      MaterialButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.showspinner;
      LinearLayout showspinner = ViewBindings.findChildViewById(rootView, id);
      if (showspinner == null) {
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

      id = R.id.toolbar;
      // toolbar is the last lookup, so getting past it means all twelve children exist.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as drawerLayout, both the same object.
      return new ChestBinding((DrawerLayout) rootView, adView, cardview, drawerLayout, error,
          errorimage, errorsearchtext, listchest, reload, searchView, showspinner, spinner,
          swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
