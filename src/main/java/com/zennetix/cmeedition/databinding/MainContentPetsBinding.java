/*
 * Binds the main_content_pets layout, a LinearLayout root with three CardView children.
 * MainBinding.bind uses it for its MainPetsActivity section, and it can also be inflated on its
 * own. bind looks the three cards up in turn and stops at the first one missing.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class MainContentPetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView foxy;

  @NonNull
  public final CardView rhino;

  @NonNull
  public final CardView tiger;

  private MainContentPetsBinding(@NonNull LinearLayout rootView, @NonNull CardView foxy,
      @NonNull CardView rhino, @NonNull CardView tiger) {
    this.rootView = rootView;
    this.foxy = foxy;
    this.rhino = rhino;
    this.tiger = tiger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentPetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the single-argument inflate always
    // passes false.
    View root = inflater.inflate(R.layout.main_content_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentPetsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Example: with foxy present and rhino absent, id equals the rhino ID at the break and the
    // message names rhino; tiger is never searched.
    missingId: {
      id = R.id.foxy;
      CardView foxy = ViewBindings.findChildViewById(rootView, id);
      if (foxy == null) {
        break missingId;
      }

      id = R.id.rhino;
      CardView rhino = ViewBindings.findChildViewById(rootView, id);
      if (rhino == null) {
        break missingId;
      }

      id = R.id.tiger;
      CardView tiger = ViewBindings.findChildViewById(rootView, id);
      if (tiger == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookups, so a root of another type still passes all
      // three checks before failing here.
      return new MainContentPetsBinding((LinearLayout) rootView, foxy, rhino, tiger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
