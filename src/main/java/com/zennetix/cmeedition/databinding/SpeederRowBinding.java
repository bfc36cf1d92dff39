/*
 * Maps the speeder_row layout onto public final fields: a ConstraintLayout holding a button, two
 * ImageViews, four TextViews, four LinearLayouts, a CardView and a WebView. inflate inflates
 * R.layout.speeder_row and hands the root to bind. bind looks up the thirteen children in the
 * order written and only then builds the binding, so no field of a returned instance is null.
 * Calling inflate with a parent and attachToParent false applies the parent's layout params
 * without adding the view to it.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class SpeederRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton downloadapp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView linknumber;

  /**
   * Fields use camel case while the layout ids use underscores; for example, rowFour is found
   * under R.id.row_four.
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
  public final TextView speederdate;

  @NonNull
  public final ImageView speederinfo;

  @NonNull
  public final CardView speederinfolayout;

  @NonNull
  public final TextView speedername;

  @NonNull
  public final TextView speedersize;

  @NonNull
  public final WebView webview;

  /**
   * Parameters follow the same alphabetical id order as the lookups in bind.
   */
  private SpeederRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton downloadapp, @NonNull ImageView icon, @NonNull TextView linknumber,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowTwo, @NonNull TextView speederdate, @NonNull ImageView speederinfo,
      @NonNull CardView speederinfolayout, @NonNull TextView speedername,
      @NonNull TextView speedersize, @NonNull WebView webview) {
    this.rootView = rootView;
    this.downloadapp = downloadapp;
    this.icon = icon;
    this.linknumber = linknumber;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.speederdate = speederdate;
    this.speederinfo = speederinfo;
    this.speederinfolayout = speederinfolayout;
    this.speedername = speedername;
    this.speedersize = speedersize;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeederRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeederRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching, and a parent only provides layout params. The addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.speeder_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeederRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.downloadapp;
      // Lookups start here and run in id order. If both downloadapp and webview are missing, the
      // message names downloadapp, because the block is left at the first failure.
      AppCompatButton downloadapp = ViewBindings.findChildViewById(rootView, id);
      if (downloadapp == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linknumber;
      TextView linknumber = ViewBindings.findChildViewById(rootView, id);
      if (linknumber == null) {
        break missingId;
      }

      id = R.id.row_four;
      // The declared LinearLayout type is checked at assignment, so a row id on another view class
      // fails with ClassCastException.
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

      id = R.id.speederdate;
      TextView speederdate = ViewBindings.findChildViewById(rootView, id);
      if (speederdate == null) {
        break missingId;
      }

      id = R.id.speederinfo;
      ImageView speederinfo = ViewBindings.findChildViewById(rootView, id);
      if (speederinfo == null) {
        break missingId;
      }

      id = R.id.speederinfolayout;
      CardView speederinfolayout = ViewBindings.findChildViewById(rootView, id);
      if (speederinfolayout == null) {
        break missingId;
      }

      id = R.id.speedername;
      TextView speedername = ViewBindings.findChildViewById(rootView, id);
      if (speedername == null) {
        break missingId;
      }

      id = R.id.speedersize;
      TextView speedersize = ViewBindings.findChildViewById(rootView, id);
      if (speedersize == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All thirteen views have been found by now; the cast of the root to ConstraintLayout is the
      // last step that can still fail.
      return new SpeederRowBinding((ConstraintLayout) rootView, downloadapp, icon, linknumber,
          rowFour, rowOne, rowThree, rowTwo, speederdate, speederinfo, speederinfolayout,
          speedername, speedersize, webview);
    }
    // getResourceName turns the int id back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
