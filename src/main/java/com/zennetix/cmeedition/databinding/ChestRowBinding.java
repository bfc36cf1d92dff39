/*
 * Holds typed references to the views of the chest_row layout so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree from R.layout.chest_row and hand
 * it to bind. bind finds the four LinearLayout rows and five TextViews below the root and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. Because bind is the
 * only path to an instance, every field is non-null once an object exists. A missing view ends in
 * a NullPointerException that names its resource id.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class ChestRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView villagegolden;

  @NonNull
  public final TextView villagemagical;

  @NonNull
  public final TextView villagenumber;

  @NonNull
  public final TextView villagenumbertext;

  @NonNull
  public final TextView villagewooden;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check there.
   */
  private ChestRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo,
      @NonNull TextView villagegolden, @NonNull TextView villagemagical,
      @NonNull TextView villagenumber, @NonNull TextView villagenumbertext,
      @NonNull TextView villagewooden) {
    this.rootView = rootView;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.villagegolden = villagegolden;
    this.villagemagical = villagemagical;
    this.villagenumber = villagenumber;
    this.villagenumbertext = villagenumbertext;
    this.villagewooden = villagewooden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the inflated root rather than the parent. Attaching happens separately
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chest_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChestRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the view that was
    // not found. If row_four and row_two are both absent, row_four is reported because it is
    // checked first.
    missingId: {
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

      id = R.id.villagegolden;
      TextView villagegolden = ViewBindings.findChildViewById(rootView, id);
      if (villagegolden == null) {
        break missingId;
      }

      id = R.id.villagemagical;
      TextView villagemagical = ViewBindings.findChildViewById(rootView, id);
      if (villagemagical == null) {
        break missingId;
      }

      id = R.id.villagenumber;
      TextView villagenumber = ViewBindings.findChildViewById(rootView, id);
      if (villagenumber == null) {
        break missingId;
      }

      id = R.id.villagenumbertext;
      TextView villagenumbertext = ViewBindings.findChildViewById(rootView, id);
      if (villagenumbertext == null) {
        break missingId;
      }

      id = R.id.villagewooden;
      TextView villagewooden = ViewBindings.findChildViewById(rootView, id);
      if (villagewooden == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException, which the labeled block does not turn into the missing-id
      // message.
      return new ChestRowBinding((ConstraintLayout) rootView, rowFour, rowOne, rowThree, rowTwo,
          villagegolden, villagemagical, villagenumber, villagenumbertext, villagewooden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
