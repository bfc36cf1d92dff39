/*
 * Exposes the wildland layout's views through typed fields under a DrawerLayout root. inflate
 * creates the tree and passes it to bind. bind resolves seven children by id and takes the root
 * itself as drawerLayout. The first missing child stops construction with a NullPointerException
 * naming it. The drawerLayout field and getRoot() hold the same object, since both come from
 * casting the root.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class WildlandBinding implements ViewBinding {
  /**
   * rootView and drawerLayout are set from casts of one object in bind, so both refer to a single
   * view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton deletecachebutton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listwildland;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wildlandtext;

  /**
   * Private, so bind is the only way in, and bind calls it only after all seven lookups succeed.
   */
  private WildlandBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull MaterialButton deletecachebutton, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView listwildland, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView wildlandtext) {
    this.rootView = rootView;
    this.adView = adView;
    this.deletecachebutton = deletecachebutton;
    this.drawerLayout = drawerLayout;
    this.listwildland = listwildland;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.wildlandtext = wildlandtext;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WildlandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached, and the caller must put getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WildlandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the DrawerLayout root, not parent. Attaching
    // happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wildland, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root stays added to parent while the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static WildlandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Success returns from inside the block. Any break lands on the throw after it, with id set to
    // the failed lookup.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.deletecachebutton;
      MaterialButton deletecachebutton = ViewBindings.findChildViewById(rootView, id);
      if (deletecachebutton == null) {
        break missingId;
      }

      // The root is cast in place of a lookup. Once adView and deletecachebutton are found, a root
      // that is not a DrawerLayout throws ClassCastException here, before the later children are
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.listwildland;
      RecyclerView listwildland = ViewBindings.findChildViewById(rootView, id);
      if (listwildland == null) {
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

      // wildlandtext is checked last, so it is reported only when all six earlier children exist.
      id = R.id.wildlandtext;
      TextView wildlandtext = ViewBindings.findChildViewById(rootView, id);
      if (wildlandtext == null) {
        break missingId;
      }

      return new WildlandBinding((DrawerLayout) rootView, adView, deletecachebutton, drawerLayout,
          listwildland, spinner, swipeRefreshLayout, toolbar, wildlandtext);
    }
    // The int id becomes its package:type/entry name. The message then reads the fixed prefix
    // followed by a name such as one ending in id/wildlandtext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
