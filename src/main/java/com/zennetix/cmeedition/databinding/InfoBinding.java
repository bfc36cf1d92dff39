/*
 * Binds the info layout, whose root is a DrawerLayout containing an AdView, a RecyclerView and a
 * Spinner. inflate creates the tree and passes the root to bind, which looks up those three
 * children by id and throws if any is absent. The root is exposed both through getRoot and through
 * the public drawerLayout field.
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

/**
 * A view binding for InfoBinding
 * Collection of view references generally used to initialise user interfaces.
 */
public final class InfoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Refers to the same object as rootView, because bind takes the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listinfo;

  @NonNull
  public final Spinner spinner;

  private InfoBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView listinfo,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.listinfo = listinfo;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that root is the DrawerLayout itself; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // There is no lookup or null check at this step, because the root itself is the drawer. A
      // root that is not a DrawerLayout throws ClassCastException at this cast, before listinfo is
      // searched. id is left unchanged here, since no failure can break out of the block at this
      // step.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.listinfo;
      RecyclerView listinfo = ViewBindings.findChildViewById(rootView, id);
      if (listinfo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The first and third arguments are the same root view, so rootView and drawerLayout end up
      // equal.
      return new InfoBinding((DrawerLayout) rootView, adView, drawerLayout, listinfo, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
