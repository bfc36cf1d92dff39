/*
 * Holds typed references to the views of one village_row layout under a ConstraintLayout root: a
 * button, three LinearLayout rows, three text views and an image view. Callers either inflate,
 * which delegates to bind, or bind an existing tree. bind checks the eight ids in order and throws
 * on the first missing one, so a built binding has all fields set.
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

public final class VillageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton morecosts;

  /**
   * Field names are camelCase forms of the ids: rowOne is looked up as R.id.row_one, rowTwo as
   * row_two and rowThree as row_three.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView villagecoins;

  @NonNull
  public final ImageView villageimage;

  @NonNull
  public final TextView villagename;

  @NonNull
  public final TextView villagenumber;

  /**
   * Only bind reaches this constructor, after all eight children are found, so none of the fields
   * is null.
   */
  private VillageRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton morecosts,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowTwo, @NonNull TextView villagecoins,
      @NonNull ImageView villageimage, @NonNull TextView villagename,
      @NonNull TextView villagenumber) {
    this.rootView = rootView;
    this.morecosts = morecosts;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.villagecoins = villagecoins;
    this.villageimage = villageimage;
    this.villagename = villagename;
    this.villagenumber = villagenumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VillageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has nothing to build layout params against and is returned
    // detached. The three-argument form with a parent supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VillageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params matching parent's type but leaves the adding
    // to the branch below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.village_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VillageRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every lookup must pass for the return inside this block to run. The first null breaks out to
    // the throw, with id naming that view.
    missingId: {
      id = R.id.morecosts;
      AppCompatButton morecosts = ViewBindings.findChildViewById(rootView, id);
      if (morecosts == null) {
        break missingId;
      }

      // Checks run morecosts, row_one, row_three, row_two, then the text and image views. So if
      // both row_two and row_three are missing, the message names row_three.
      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.villagecoins;
      TextView villagecoins = ViewBindings.findChildViewById(rootView, id);
      if (villagecoins == null) {
        break missingId;
      }

      id = R.id.villageimage;
      ImageView villageimage = ViewBindings.findChildViewById(rootView, id);
      if (villageimage == null) {
        break missingId;
      }

      id = R.id.villagename;
      TextView villagename = ViewBindings.findChildViewById(rootView, id);
      if (villagename == null) {
        break missingId;
      }

      id = R.id.villagenumber;
      TextView villagenumber = ViewBindings.findChildViewById(rootView, id);
      if (villagenumber == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight children are found.
      return new VillageRowBinding((ConstraintLayout) rootView, morecosts, rowOne, rowThree,
          rowTwo, villagecoins, villageimage, villagename, villagenumber);
    }
    // getResourceName gives the package:type/entry form, for the case above a name ending in
    // id/row_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
