/*
 * Holds typed references to the three child views of the spins_details_info layout, whose root is
 * a ScrollView. The inflate overloads inflate the layout and call bind, which checks cancel,
 * headertitle and spinstimer in that order. An instance is built only when all three are found;
 * otherwise bind throws with the first missing id.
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

public final class SpinsDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final TextView spinstimer;

  /**
   * Private, so every instance comes from bind with all three children checked.
   */
  private SpinsDetailsInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView cancel,
      @NonNull TextView headertitle, @NonNull TextView spinstimer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.headertitle = headertitle;
    this.spinstimer = spinstimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.spins_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinsDetailsInfoBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's resource id.
    int id;
    // Example: if headertitle is absent, cancel is found, id becomes R.id.headertitle and the
    // spinstimer lookup never runs.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.headertitle;
      TextView headertitle = ViewBindings.findChildViewById(rootView, id);
      if (headertitle == null) {
        break missingId;
      }

      id = R.id.spinstimer;
      TextView spinstimer = ViewBindings.findChildViewById(rootView, id);
      if (spinstimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView, but only after all three
      // lookups pass.
      return new SpinsDetailsInfoBinding((ScrollView) rootView, cancel, headertitle, spinstimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
