/*
 * Binds the privacy layout, rooted in a DrawerLayout, to an AdView, a MaterialButton and a
 * TextView. inflate builds the tree and bind looks up the three children by ID, with the root
 * itself serving as drawerLayout. The private constructor runs only after every lookup succeeds. A
 * missing child leads to a NullPointerException naming its resource.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * The type Privacy binding.
 * <p>
 * Uses view binding
 */
public final class PrivacyBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Filled from the root by a cast in bind rather than by an ID lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialButton privacybutton;

  @NonNull
  public final TextView privacytext;

  private PrivacyBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialButton privacybutton,
      @NonNull TextView privacytext) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.privacybutton = privacybutton;
    this.privacytext = privacytext;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params since attachToRoot is false; addView then attaches
    // the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // This cast sits between the adView and privacybutton checks: a missing adView is reported
      // first, and a root that is not a DrawerLayout throws ClassCastException before
      // privacybutton is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.privacybutton;
      MaterialButton privacybutton = ViewBindings.findChildViewById(rootView, id);
      if (privacybutton == null) {
        break missingId;
      }

      id = R.id.privacytext;
      TextView privacytext = ViewBindings.findChildViewById(rootView, id);
      if (privacytext == null) {
        break missingId;
      }

      return new PrivacyBinding((DrawerLayout) rootView, adView, drawerLayout, privacybutton,
          privacytext);
    }
    // If privacytext alone were absent, id would still hold R.id.privacytext here, and the message
    // would end with id/privacytext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
