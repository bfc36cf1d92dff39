/*
 * Holds typed references to the views of the spins_row layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up twelve
 * children by id and returns an instance only when all exist; otherwise it throws
 * NullPointerException naming the first id not found. Field names follow the ids, with underscores
 * turned into camel case, so row_four becomes rowFour.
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

public final class SpinsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view under R.id.download that is not an AppCompatButton fails in bind with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final AppCompatButton download;

  /**
   * Bound from R.id.row_four. The other row fields map from row_one, row_two and row_three the
   * same way.
   */
  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView spindate;

  @NonNull
  public final ImageView spindelete;

  @NonNull
  public final ImageView spinimage;

  @NonNull
  public final ImageView spininfos;

  @NonNull
  public final TextView spinname;

  @NonNull
  public final TextView spinnumber;

  @NonNull
  public final TextView spintime;

  /**
   * Private, so every instance comes from bind, which null-checks each of the twelve children
   * first.
   */
  private SpinsRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton download,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowTwo, @NonNull TextView spindate, @NonNull ImageView spindelete,
      @NonNull ImageView spinimage, @NonNull ImageView spininfos, @NonNull TextView spinname,
      @NonNull TextView spinnumber, @NonNull TextView spintime) {
    this.rootView = rootView;
    this.download = download;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.spindate = spindate;
    this.spindelete = spindelete;
    this.spinimage = spinimage;
    this.spininfos = spininfos;
    this.spinname = spinname;
    this.spinnumber = spinnumber;
    this.spintime = spintime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the code below, which calls parent.addView only when asked. A true flag
    // with a null parent therefore throws there.
    View root = inflater.inflate(R.layout.spins_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinsRowBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's resource id.
    int id;
    // Lookups run in alphabetical order of id: download, then the row ids, then the spin ids. The
    // reported id is always the first missing one in that order.
    missingId: {
      id = R.id.download;
      AppCompatButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The id keeps its underscore form here, though the local variable uses camel case.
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

      id = R.id.spindate;
      TextView spindate = ViewBindings.findChildViewById(rootView, id);
      if (spindate == null) {
        break missingId;
      }

      id = R.id.spindelete;
      ImageView spindelete = ViewBindings.findChildViewById(rootView, id);
      if (spindelete == null) {
        break missingId;
      }

      // Example: if spinimage and spintime are both absent, the first seven lookups succeed, id is
      // R.id.spinimage at the break, and spintime is never checked.
      id = R.id.spinimage;
      ImageView spinimage = ViewBindings.findChildViewById(rootView, id);
      if (spinimage == null) {
        break missingId;
      }

      id = R.id.spininfos;
      ImageView spininfos = ViewBindings.findChildViewById(rootView, id);
      if (spininfos == null) {
        break missingId;
      }

      id = R.id.spinname;
      TextView spinname = ViewBindings.findChildViewById(rootView, id);
      if (spinname == null) {
        break missingId;
      }

      id = R.id.spinnumber;
      TextView spinnumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnumber == null) {
        break missingId;
      }

      id = R.id.spintime;
      TextView spintime = ViewBindings.findChildViewById(rootView, id);
      if (spintime == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // wrong root type.
      return new SpinsRowBinding((ConstraintLayout) rootView, download, rowFour, rowOne, rowThree,
          rowTwo, spindate, spindelete, spinimage, spininfos, spinname, spinnumber, spintime);
    }
    // The break leaves a numeric id; getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
