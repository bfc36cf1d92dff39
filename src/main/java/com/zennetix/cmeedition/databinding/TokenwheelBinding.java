/*
 * Binds R.layout.tokenwheel, with a DrawerLayout root, to an AdView, five ImageViews named detail1
 * to detail5, and two TextViews. inflate turns the layout into views and hands its root to bind.
 * bind checks the ids in the order adView, detail1 to detail5, tokenwheeltipp, tokenwheeltipp2,
 * and either builds the binding or throws naming the first absent id. The drawerLayout field and
 * getRoot both return the root itself, not a child.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class TokenwheelBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView detail1;

  @NonNull
  public final ImageView detail2;

  @NonNull
  public final ImageView detail3;

  @NonNull
  public final ImageView detail4;

  @NonNull
  public final ImageView detail5;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView tokenwheeltipp;

  @NonNull
  public final TextView tokenwheeltipp2;

  private TokenwheelBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull ImageView detail1, @NonNull ImageView detail2, @NonNull ImageView detail3,
      @NonNull ImageView detail4, @NonNull ImageView detail5, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView tokenwheeltipp, @NonNull TextView tokenwheeltipp2) {
    this.rootView = rootView;
    this.adView = adView;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.detail4 = detail4;
    this.detail5 = detail5;
    this.drawerLayout = drawerLayout;
    this.tokenwheeltipp = tokenwheeltipp;
    this.tokenwheeltipp2 = tokenwheeltipp2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenwheelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenwheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added with
    // addView, which needs a non-null parent, so bind always gets the tokenwheel root.
    View root = inflater.inflate(R.layout.tokenwheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenwheelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // adView is checked first, so if the ad view and any detail image are both missing, the
      // error names adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.detail1;
      ImageView detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = R.id.detail2;
      ImageView detail2 = ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.detail3;
      ImageView detail3 = ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = R.id.detail4;
      ImageView detail4 = ViewBindings.findChildViewById(rootView, id);
      if (detail4 == null) {
        break missingId;
      }

      id = R.id.detail5;
      ImageView detail5 = ViewBindings.findChildViewById(rootView, id);
      if (detail5 == null) {
        break missingId;
      }

      // The root is cast midway, after the five detail lookups. A root that is not a DrawerLayout
      // throws ClassCastException here, before the two TextViews are checked, so their absence
      // would not be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.tokenwheeltipp;
      TextView tokenwheeltipp = ViewBindings.findChildViewById(rootView, id);
      if (tokenwheeltipp == null) {
        break missingId;
      }

      id = R.id.tokenwheeltipp2;
      TextView tokenwheeltipp2 = ViewBindings.findChildViewById(rootView, id);
      if (tokenwheeltipp2 == null) {
        break missingId;
      }

      return new TokenwheelBinding((DrawerLayout) rootView, adView, detail1, detail2, detail3,
          detail4, detail5, drawerLayout, tokenwheeltipp, tokenwheeltipp2);
    }
    // id is updated before every lookup, so it holds the failing id. For example, a layout missing
    // only tokenwheeltipp2 ends the message with :id/tokenwheeltipp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
