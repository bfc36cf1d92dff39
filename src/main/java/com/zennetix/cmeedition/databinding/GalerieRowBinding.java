/*
 * Gives typed access to the views of the galerie_row layout: two text views, a button, an icon and
 * two LinearLayout rows under a ConstraintLayout root. Either inflate overload or a direct call to
 * bind yields an instance, and bind is the single place where the six children are looked up and
 * checked. Only after every lookup succeeds does bind call the constructor, so all the public
 * fields are non-null once an instance exists.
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

public final class GalerieRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView galeriedescription;

  @NonNull
  public final AppCompatButton galerielink;

  @NonNull
  public final TextView galeriename;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private GalerieRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView galeriedescription, @NonNull AppCompatButton galerielink,
      @NonNull TextView galeriename, @NonNull ImageView icon, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo) {
    this.rootView = rootView;
    this.galeriedescription = galeriedescription;
    this.galerielink = galerielink;
    this.galeriename = galeriename;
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
  public static GalerieRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalerieRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout params; the explicit
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.galerie_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalerieRowBinding bind(@NonNull View rootView) {
    int id;
    // The order of the six checks fixes which ID the error names. Each break leaves id at the view
    // that failed, so if icon and row_two are both missing, only icon is reported.
    missingId: {
      id = R.id.galeriedescription;
      TextView galeriedescription = ViewBindings.findChildViewById(rootView, id);
      if (galeriedescription == null) {
        break missingId;
      }

      id = R.id.galerielink;
      AppCompatButton galerielink = ViewBindings.findChildViewById(rootView, id);
      if (galerielink == null) {
        break missingId;
      }

      id = R.id.galeriename;
      TextView galeriename = ViewBindings.findChildViewById(rootView, id);
      if (galeriename == null) {
        break missingId;
      }

      // The icon ID is searched only among rootView's descendants, so the same ID used in another
      // layout does not interfere.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The fields rowOne and rowTwo are bound to the row_one and row_two IDs.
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

      // The ConstraintLayout cast throws ClassCastException if bind is given a view of another
      // type.
      return new GalerieRowBinding((ConstraintLayout) rootView, galeriedescription, galerielink,
          galeriename, icon, rowOne, rowTwo);
    }
    // Turns the numeric ID into its full resource name, e.g. com.zennetix.cmeedition:id/icon, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
