/*
 * Holds typed references to the views of the pets layout, whose root is a DrawerLayout. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves all thirteen required
 * children by ID and calls the private constructor only when every lookup succeeds. A missing
 * child ends in a NullPointerException naming its resource. All fields are final, so a binding
 * always points at the same views, and getRoot returns the same object that drawerLayout holds.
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

/**
 * The type Pets binding.
 * <p>
 * Uses view binding
 */
public final class PetsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores the same DrawerLayout object here and in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardview;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is always identical to
   * what getRoot returns.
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
  public final RecyclerView listpets;

  @NonNull
  public final TextView petstext;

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

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances only come from bind, which has already checked every child reference
   * for null.
   */
  private PetsBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardview, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout error,
      @NonNull ImageView errorimage, @NonNull TextView errorsearchtext,
      @NonNull RecyclerView listpets, @NonNull TextView petstext, @NonNull MaterialButton reload,
      @NonNull SearchView searchView, @NonNull LinearLayout showspinner, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardview = cardview;
    this.drawerLayout = drawerLayout;
    this.error = error;
    this.errorimage = errorimage;
    this.errorsearchtext = errorsearchtext;
    this.listpets = listpets;
    this.petstext = petstext;
    this.reload = reload;
    this.searchView = searchView;
    this.showspinner = showspinner;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, with
    // attachToRoot false; attaching is done separately by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its ID.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below; id always
    // holds the last ID tried, which is the one that was missing.
    missingId: {
      id = R.id.adView;
      // The generic result is cast to the variable's type on assignment, so a view of the wrong
      // class under this ID throws ClassCastException instead of breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // The root must itself be a DrawerLayout or this cast throws ClassCastException; because it
      // runs after the adView and cardview checks, a missing adView or cardview is reported first.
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

      id = R.id.listpets;
      RecyclerView listpets = ViewBindings.findChildViewById(rootView, id);
      if (listpets == null) {
        break missingId;
      }

      id = R.id.petstext;
      TextView petstext = ViewBindings.findChildViewById(rootView, id);
      if (petstext == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root is cast again here for the
      // private rootView field.
      return new PetsBinding((DrawerLayout) rootView, adView, cardview, drawerLayout, error,
          errorimage, errorsearchtext, listpets, petstext, reload, searchView, showspinner, spinner,
          swipeRefreshLayout, toolbar);
    }
    // getResourceName gives the package:type/entry form, so if error and toolbar were both absent,
    // error is checked first and the message ends with id/error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
