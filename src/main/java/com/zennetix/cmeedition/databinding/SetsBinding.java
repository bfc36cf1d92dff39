/*
 * Holds typed references to the views of the sets layout, whose root is a DrawerLayout. The
 * structure matches PetsBinding, except that the list is listsets and there is no petstext or
 * toolbar, so bind resolves eleven children. Either inflate overload builds the tree and passes it
 * to bind. bind checks each child in order and constructs the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * The type Sets binding.
 * <p>
 * Uses view binding
 */
public final class SetsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same DrawerLayout object here and in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardview;

  /**
   * Set from the root by a cast rather than by an ID lookup, so it always equals getRoot.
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
  public final RecyclerView listsets;

  @NonNull
  public final MaterialButton reload;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout showspinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that instances only come from bind, once all eleven children are known to be
   * non-null.
   */
  private SetsBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardview, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout error,
      @NonNull ImageView errorimage, @NonNull TextView errorsearchtext,
      @NonNull RecyclerView listsets, @NonNull MaterialButton reload,
      @NonNull SearchView searchView, @NonNull LinearLayout showspinner, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardview = cardview;
    this.drawerLayout = drawerLayout;
    this.error = error;
    this.errorimage = errorimage;
    this.errorsearchtext = errorsearchtext;
    this.listsets = listsets;
    this.reload = reload;
    this.searchView = searchView;
    this.showspinner = showspinner;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Narrows the return type to DrawerLayout so callers need no cast for drawer operations.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static SetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params since attachToRoot is false; attaching is left
    // to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its ID.
    int id;
    // id carries the ID of the lookup in progress, so breaking out of this block leaves the
    // missing one for the error message.
    missingId: {
      id = R.id.adView;
      // The generic lookup result is cast on assignment, so a view of another class under this ID
      // throws ClassCastException rather than breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; this cast throws ClassCastException otherwise, and it
      // runs only after the adView and cardview checks pass.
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

      id = R.id.listsets;
      RecyclerView listsets = ViewBindings.findChildViewById(rootView, id);
      if (listsets == null) {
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

      // Reached only after every lookup returned a view; the root is cast a second time here for
      // the private rootView field.
      return new SetsBinding((DrawerLayout) rootView, adView, cardview, drawerLayout, error,
          errorimage, errorsearchtext, listsets, reload, searchView, showspinner, spinner,
          swipeRefreshLayout);
    }
    // With cardview missing, the root cast above never runs and the message ends with id/cardview,
    // in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
