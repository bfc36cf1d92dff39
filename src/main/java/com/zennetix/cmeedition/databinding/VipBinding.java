/*
 * Binds the vip layout, a ScrollView root with two image views, a MaterialButton and two text
 * views, to typed fields. Inflation goes through bind, which finds the five children by id in
 * order and throws naming the first absent one. A VipBinding therefore exists only when all five
 * are present.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class VipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView becomeavip;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MaterialButton redirect1;

  @NonNull
  public final TextView viptext;

  @NonNull
  public final TextView viptext5;

  /**
   * Only bind calls this, once every child is found, so no field is null.
   */
  private VipBinding(@NonNull ScrollView rootView, @NonNull ImageView becomeavip,
      @NonNull ImageView cancel, @NonNull MaterialButton redirect1, @NonNull TextView viptext,
      @NonNull TextView viptext5) {
    this.rootView = rootView;
    this.becomeavip = becomeavip;
    this.cancel = cancel;
    this.redirect1 = redirect1;
    this.viptext = viptext;
    this.viptext5 = viptext5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of parent, which bind needs.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Lookups go becomeavip, cancel, redirect1, viptext, viptext5. If viptext and viptext5 are
    // both absent, viptext is reported because it is checked first.
    missingId: {
      id = R.id.becomeavip;
      ImageView becomeavip = ViewBindings.findChildViewById(rootView, id);
      if (becomeavip == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.redirect1;
      MaterialButton redirect1 = ViewBindings.findChildViewById(rootView, id);
      if (redirect1 == null) {
        break missingId;
      }

      id = R.id.viptext;
      TextView viptext = ViewBindings.findChildViewById(rootView, id);
      if (viptext == null) {
        break missingId;
      }

      id = R.id.viptext5;
      TextView viptext5 = ViewBindings.findChildViewById(rootView, id);
      if (viptext5 == null) {
        break missingId;
      }

      // The ScrollView cast follows all lookups, so a wrong root type throws ClassCastException
      // only when every child exists.
      return new VipBinding((ScrollView) rootView, becomeavip, cancel, redirect1, viptext,
          viptext5);
    }
    // The int id becomes its package:type/entry name for the message, for example one ending in
    // id/viptext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
