/*
 * Gives typed access to the views of the moreapps_row layout: name and description text views, a
 * download button, an icon and two LinearLayout rows under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which resolves the six children in a fixed order and only then calls
 * the private constructor. A missing child stops the lookups and throws, naming the first ID in
 * the order that was not found.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class MoreappsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appdescription;

  @NonNull
  public final TextView appname;

  @NonNull
  public final AppCompatButton downloadapp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * Reached only from bind, once all six views have passed their null checks.
   */
  private MoreappsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appdescription,
      @NonNull TextView appname, @NonNull AppCompatButton downloadapp, @NonNull ImageView icon,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo) {
    this.rootView = rootView;
    this.appdescription = appdescription;
    this.appname = appname;
    this.downloadapp = downloadapp;
    this.icon = icon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreappsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreappsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here, and addView attaches the root when
    // requested, so a true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.moreapps_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreappsRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the failing view's ID; for
    // example, if downloadapp is absent, the three later lookups never run.
    missingId: {
      id = R.id.appdescription;
      TextView appdescription = ViewBindings.findChildViewById(rootView, id);
      if (appdescription == null) {
        break missingId;
      }

      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.downloadapp;
      AppCompatButton downloadapp = ViewBindings.findChildViewById(rootView, id);
      if (downloadapp == null) {
        break missingId;
      }

      // The icon lookup searches only under rootView, so the same icon ID used in other layouts
      // does not collide.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type.
      return new MoreappsRowBinding((ConstraintLayout) rootView, appdescription, appname,
          downloadapp, icon, rowOne, rowTwo);
    }
    // Gives the full name of the missing ID, e.g. com.zennetix.cmeedition:id/appname, instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
