/*
 * Wraps the header layout, a LinearLayout root with eight named children: three TextViews and five
 * ImageViews. inflate builds the view tree and passes its root to bind, which resolves each child
 * by id and constructs the binding, or throws if any id is absent. bind alone suits a header view
 * that was already inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * A view binding for HeaderBinding
 * Collection of view references generally used to initialise user interfaces.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final ImageView homepage;

  @NonNull
  public final ImageView menuMainActivity;

  @NonNull
  public final TextView menuonlinestatus;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final TextView welcometext;

  /**
   * Private so that instances come only from bind, which has already made sure that none of the
   * eight children is null.
   */
  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView facebook,
      @NonNull TextView greeting, @NonNull ImageView homepage, @NonNull ImageView menuMainActivity,
      @NonNull TextView menuonlinestatus, @NonNull ImageView telegram,
      @NonNull ImageView userimage, @NonNull TextView welcometext) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.greeting = greeting;
    this.homepage = homepage;
    this.menuMainActivity = menuMainActivity;
    this.menuonlinestatus = menuonlinestatus;
    this.telegram = telegram;
    this.userimage = userimage;
    this.welcometext = welcometext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the header comes back detached and the
    // caller decides where its root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the header's own LinearLayout, and the
    // optional add below then attaches it. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // Lookups run in the same order as the constructor's parameters; the first one that comes back
    // null leaves the block with id still holding that child's id.
    missingId: {
      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.homepage;
      ImageView homepage = ViewBindings.findChildViewById(rootView, id);
      if (homepage == null) {
        break missingId;
      }

      id = R.id.menuMainActivity;
      ImageView menuMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (menuMainActivity == null) {
        break missingId;
      }

      id = R.id.menuonlinestatus;
      TextView menuonlinestatus = ViewBindings.findChildViewById(rootView, id);
      if (menuonlinestatus == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.welcometext;
      TextView welcometext = ViewBindings.findChildViewById(rootView, id);
      if (welcometext == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new HeaderBinding((LinearLayout) rootView, facebook, greeting, homepage,
          menuMainActivity, menuonlinestatus, telegram, userimage, welcometext);
    }
    // For example, a header layout lacking welcometext passes the first seven checks and breaks
    // with id equal to R.id.welcometext. The exception message then ends with that resource name,
    // such as package:id/welcometext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
