/*
 * Binds the contact layout, whose root is a DrawerLayout, to typed fields for an ad view, three
 * buttons, three images and three row containers. inflate builds the tree from R.layout.contact
 * and calls bind. bind looks up each child by id in a fixed order and builds the instance through
 * the private constructor only when all ten are found. The drawerLayout field is the root itself,
 * so it and getRoot refer to the same object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout rowOne1;

  @NonNull
  public final LinearLayout rowOne2;

  @NonNull
  public final LinearLayout rowOne3;

  private ContactBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
      @NonNull AppCompatButton button3, @NonNull DrawerLayout drawerLayout, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull LinearLayout rowOne1,
      @NonNull LinearLayout rowOne2, @NonNull LinearLayout rowOne3) {
    this.rootView = rootView;
    this.adView = adView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.drawerLayout = drawerLayout;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.rowOne1 = rowOne1;
    this.rowOne2 = rowOne2;
    this.rowOne3 = rowOne3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root. The optional addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the first absent view in
    // this order: adView, button1, button2, button3, icon, icon_1, icon_2, row_one_1, row_one_2,
    // row_one_3.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the DrawerLayout is taken by cast and id is not updated. A root of another type
      // throws ClassCastException here, before the remaining lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.row_one_1;
      LinearLayout rowOne1 = ViewBindings.findChildViewById(rootView, id);
      if (rowOne1 == null) {
        break missingId;
      }

      id = R.id.row_one_2;
      LinearLayout rowOne2 = ViewBindings.findChildViewById(rootView, id);
      if (rowOne2 == null) {
        break missingId;
      }

      id = R.id.row_one_3;
      LinearLayout rowOne3 = ViewBindings.findChildViewById(rootView, id);
      if (rowOne3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same reference as drawerLayout.
      return new ContactBinding((DrawerLayout) rootView, adView, button1, button2, button3,
          drawerLayout, icon, icon1, icon2, rowOne1, rowOne2, rowOne3);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
