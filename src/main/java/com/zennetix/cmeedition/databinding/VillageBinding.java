/*
 * Wraps the village layout so callers reach its views through typed final fields instead of
 * repeated lookups. Both inflate methods end in bind, and a caller can also pass an existing view
 * tree straight to bind. bind resolves twelve children by id in a fixed order. It either builds
 * the binding with every field set or throws, so no binding exists with a view missing. The root
 * must be a DrawerLayout, and the drawerLayout field is that same root object.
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

public final class VillageBinding implements ViewBinding {
  /**
   * Set from the same cast of the root as drawerLayout, so getRoot() and drawerLayout return one
   * instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView errorimage;

  @NonNull
  public final TextView errorsearchtext;

  @NonNull
  public final RecyclerView listvillage;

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

  private VillageBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardview, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout error,
      @NonNull ImageView errorimage, @NonNull TextView errorsearchtext,
      @NonNull RecyclerView listvillage, @NonNull MaterialButton reload,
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
    this.listvillage = listvillage;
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
  public static VillageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VillageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. That way parent only supplies
    // layout params, and the inflater returns the layout's own root rather than parent, which is
    // what bind casts. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.village, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static VillageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out with id still naming that view and falls through to the throw
    // below. Full success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, a tree missing both reload and toolbar is reported as missing
      // reload.
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up. If adView and cardview are both found,
      // a root that is not a DrawerLayout throws ClassCastException at this point. If either is
      // missing, the NullPointerException below comes first.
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

      id = R.id.listvillage;
      RecyclerView listvillage = ViewBindings.findChildViewById(rootView, id);
      if (listvillage == null) {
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

      // The second cast is applied to the same object, so the rootView and drawerLayout fields
      // hold one instance.
      return new VillageBinding((DrawerLayout) rootView, adView, cardview, drawerLayout, error,
          errorimage, errorsearchtext, listvillage, reload, searchView, showspinner, spinner,
          swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/cardview, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
