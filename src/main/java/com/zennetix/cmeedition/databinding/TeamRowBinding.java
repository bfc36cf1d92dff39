/*
 * Binds R.layout.team_row, whose root is a ConstraintLayout, to six child views: two
 * LinearLayouts, two TextViews, an ImageView and an AppCompatButton. inflate creates the view tree
 * and passes its root to bind. bind looks up each id in turn and either constructs the binding or
 * throws for the first id not found. Each inflate call makes fresh views, so every call gives a
 * new binding over its own views.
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

public final class TeamRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView userdescription;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final AppCompatButton userlink;

  @NonNull
  public final TextView username;

  private TeamRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull TextView userdescription,
      @NonNull ImageView userimage, @NonNull AppCompatButton userlink,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.userdescription = userdescription;
    this.userimage = userimage;
    this.userlink = userlink;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is done separately below, so bind gets the
    // team_row root. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.team_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The fields take camel-case names, while the lookups use the layout's id names row_one and
      // row_two; this code alone pairs each id with its field.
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

      id = R.id.userdescription;
      TextView userdescription = ViewBindings.findChildViewById(rootView, id);
      if (userdescription == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.userlink;
      AppCompatButton userlink = ViewBindings.findChildViewById(rootView, id);
      if (userlink == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast last, after all six lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child exists.
      return new TeamRowBinding((ConstraintLayout) rootView, rowOne, rowTwo, userdescription,
          userimage, userlink, username);
    }
    // The message uses the resource name, not the field name, e.g. "com.zennetix.cmeedition:id/row_one"
    // rather than rowOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
