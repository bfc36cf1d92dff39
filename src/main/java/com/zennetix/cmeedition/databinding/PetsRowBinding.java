/*
 * Holds typed references to the views of one pets_row layout, rooted in a ConstraintLayout. The
 * children are seven views whose IDs start with pet, six of them TextViews and one an ImageView,
 * plus five LinearLayout rows. inflate builds the tree from the layout and passes it to bind,
 * which looks up all twelve children before the private constructor runs. The first missing child
 * aborts with a NullPointerException naming its resource. Every field is final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * The type Pets row binding.
 * <p>
 * Uses view binding
 */
public final class PetsRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView petbonus;

  @NonNull
  public final TextView petbonusname;

  @NonNull
  public final TextView petlevel;

  @NonNull
  public final TextView petname;

  @NonNull
  public final TextView petscore;

  @NonNull
  public final ImageView petsimage;

  @NonNull
  public final TextView petxp;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * Private so that instances only come from bind, after all twelve lookups have returned a view.
   */
  private PetsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView petbonus,
      @NonNull TextView petbonusname, @NonNull TextView petlevel, @NonNull TextView petname,
      @NonNull TextView petscore, @NonNull ImageView petsimage, @NonNull TextView petxp,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo) {
    this.rootView = rootView;
    this.petbonus = petbonus;
    this.petbonusname = petbonusname;
    this.petlevel = petlevel;
    this.petname = petname;
    this.petscore = petscore;
    this.petsimage = petsimage;
    this.petxp = petxp;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent-derived layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pets_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetsRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its ID.
    int id;
    // id always holds the ID of the last lookup attempted, so breaking out leaves the missing ID
    // ready for the error message.
    missingId: {
      // Lookups run in the order shown, and that order decides which ID is reported: with petxp
      // and row_two both missing, the message names petxp.
      id = R.id.petbonus;
      TextView petbonus = ViewBindings.findChildViewById(rootView, id);
      if (petbonus == null) {
        break missingId;
      }

      id = R.id.petbonusname;
      TextView petbonusname = ViewBindings.findChildViewById(rootView, id);
      if (petbonusname == null) {
        break missingId;
      }

      id = R.id.petlevel;
      TextView petlevel = ViewBindings.findChildViewById(rootView, id);
      if (petlevel == null) {
        break missingId;
      }

      id = R.id.petname;
      TextView petname = ViewBindings.findChildViewById(rootView, id);
      if (petname == null) {
        break missingId;
      }

      id = R.id.petscore;
      TextView petscore = ViewBindings.findChildViewById(rootView, id);
      if (petscore == null) {
        break missingId;
      }

      id = R.id.petsimage;
      ImageView petsimage = ViewBindings.findChildViewById(rootView, id);
      if (petsimage == null) {
        break missingId;
      }

      id = R.id.petxp;
      TextView petxp = ViewBindings.findChildViewById(rootView, id);
      if (petxp == null) {
        break missingId;
      }

      id = R.id.row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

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

      // The root is cast only here, after all twelve lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      return new PetsRowBinding((ConstraintLayout) rootView, petbonus, petbonusname, petlevel,
          petname, petscore, petsimage, petxp, rowFive, rowFour, rowOne, rowThree, rowTwo);
    }
    // Turns the numeric ID into its package:type/entry name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
