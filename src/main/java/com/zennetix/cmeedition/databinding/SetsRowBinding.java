/*
 * Holds typed references to the views of the sets_row layout so callers can reach them without
 * their own id lookups. Either inflate overload builds the layout and hands its root to bind,
 * which looks up each required child by id and passes them all to the private constructor. bind
 * can also be called directly on a view that already exists. The result is all or nothing: a
 * binding is returned only when every child was found, and otherwise an exception names the first
 * missing id.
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

public final class SetsRowBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed only through getRoot. The cast in bind
   * requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public view field below sits beneath rootView. bind builds a binding only when
   * each one exists, so none of these fields is ever null.
   */
  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ImageView setimage;

  @NonNull
  public final TextView setname;

  @NonNull
  public final TextView setspins;

  @NonNull
  public final TextView setspins30;

  @NonNull
  public final TextView setvillage;

  @NonNull
  public final TextView setxp;

  @NonNull
  public final TextView setxp30;

  @NonNull
  public final TextView startvillage;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private SetsRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowSix,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo, @NonNull ImageView setimage,
      @NonNull TextView setname, @NonNull TextView setspins, @NonNull TextView setspins30,
      @NonNull TextView setvillage, @NonNull TextView setxp, @NonNull TextView setxp30,
      @NonNull TextView startvillage) {
    this.rootView = rootView;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowSix = rowSix;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.setimage = setimage;
    this.setname = setname;
    this.setspins = setspins;
    this.setspins30 = setspins30;
    this.setvillage = setvillage;
    this.setxp = setxp;
    this.setxp30 = setxp30;
    this.startvillage = startvillage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true would return
    // parent instead of the new row root, and bind needs that root. parent is still passed so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.sets_row, parent, false);
    // The view is added by hand instead. attachToParent true requires a non-null parent, since
    // parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view not found. For example, if row_four and setxp are both absent, the
    // message names row_four because it is checked first.
    missingId: {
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

      id = R.id.row_six;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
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

      id = R.id.setimage;
      ImageView setimage = ViewBindings.findChildViewById(rootView, id);
      if (setimage == null) {
        break missingId;
      }

      id = R.id.setname;
      TextView setname = ViewBindings.findChildViewById(rootView, id);
      if (setname == null) {
        break missingId;
      }

      id = R.id.setspins;
      TextView setspins = ViewBindings.findChildViewById(rootView, id);
      if (setspins == null) {
        break missingId;
      }

      id = R.id.setspins30;
      TextView setspins30 = ViewBindings.findChildViewById(rootView, id);
      if (setspins30 == null) {
        break missingId;
      }

      id = R.id.setvillage;
      TextView setvillage = ViewBindings.findChildViewById(rootView, id);
      if (setvillage == null) {
        break missingId;
      }

      id = R.id.setxp;
      TextView setxp = ViewBindings.findChildViewById(rootView, id);
      if (setxp == null) {
        break missingId;
      }

      id = R.id.setxp30;
      TextView setxp30 = ViewBindings.findChildViewById(rootView, id);
      if (setxp30 == null) {
        break missingId;
      }

      id = R.id.startvillage;
      TextView startvillage = ViewBindings.findChildViewById(rootView, id);
      if (startvillage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException rather than the missing-view error.
      return new SetsRowBinding((ConstraintLayout) rootView, rowFive, rowFour, rowOne, rowSix,
          rowThree, rowTwo, setimage, setname, setspins, setspins30, setvillage, setxp, setxp30,
          startvillage);
    }
    // getResourceName gives a readable name such as "com.zennetix.cmeedition:id/row_five" instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here, so no partially filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
