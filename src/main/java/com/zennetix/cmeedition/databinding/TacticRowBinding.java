/*
 * Binds the nineteen required children of R.layout.tactic_row to public fields: twelve TextViews,
 * the LinearLayout pigs and six TableRows. The root is a TableLayout, which getRoot returns.
 * inflate turns the layout into views and passes the root to bind. bind checks each id in a fixed
 * order and builds the binding only when all are found; otherwise it throws for the first absent
 * one. Each inflate call creates a fresh view tree, so each binding refers only to its own row's
 * views.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views found by the bind call that created it.
 */
public final class TacticRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView infodescription;

  @NonNull
  public final TextView infodescription10;

  @NonNull
  public final TextView infodescription11;

  @NonNull
  public final TextView infodescription2;

  @NonNull
  public final TextView infodescription3;

  @NonNull
  public final TextView infodescription4;

  @NonNull
  public final TextView infodescription5;

  @NonNull
  public final TextView infodescription6;

  @NonNull
  public final TextView infodescription7;

  @NonNull
  public final TextView infodescription8;

  @NonNull
  public final TextView infodescription9;

  @NonNull
  public final TextView infoname;

  @NonNull
  public final LinearLayout pigs;

  @NonNull
  public final TableRow tablerow1;

  @NonNull
  public final TableRow tablerow2;

  @NonNull
  public final TableRow tablerow3;

  @NonNull
  public final TableRow tablerow4;

  @NonNull
  public final TableRow tablerow5;

  @NonNull
  public final TableRow tablerow6;

  private TacticRowBinding(@NonNull TableLayout rootView, @NonNull TextView infodescription,
      @NonNull TextView infodescription10, @NonNull TextView infodescription11,
      @NonNull TextView infodescription2, @NonNull TextView infodescription3,
      @NonNull TextView infodescription4, @NonNull TextView infodescription5,
      @NonNull TextView infodescription6, @NonNull TextView infodescription7,
      @NonNull TextView infodescription8, @NonNull TextView infodescription9,
      @NonNull TextView infoname, @NonNull LinearLayout pigs, @NonNull TableRow tablerow1,
      @NonNull TableRow tablerow2, @NonNull TableRow tablerow3, @NonNull TableRow tablerow4,
      @NonNull TableRow tablerow5, @NonNull TableRow tablerow6) {
    this.rootView = rootView;
    this.infodescription = infodescription;
    this.infodescription10 = infodescription10;
    this.infodescription11 = infodescription11;
    this.infodescription2 = infodescription2;
    this.infodescription3 = infodescription3;
    this.infodescription4 = infodescription4;
    this.infodescription5 = infodescription5;
    this.infodescription6 = infodescription6;
    this.infodescription7 = infodescription7;
    this.infodescription8 = infodescription8;
    this.infodescription9 = infodescription9;
    this.infoname = infoname;
    this.pigs = pigs;
    this.tablerow1 = tablerow1;
    this.tablerow2 = tablerow2;
    this.tablerow3 = tablerow3;
    this.tablerow4 = tablerow4;
    this.tablerow5 = tablerow5;
    this.tablerow6 = tablerow6;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TacticRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no container layout params and is returned detached; any
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TacticRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only so its layout params
    // apply to the root, and the root is added by hand below, so bind always gets the row's
    // TableLayout and not the parent.
    View root = inflater.inflate(R.layout.tactic_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TacticRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order written, which sorts names as text rather than by number, so
      // infodescription10 and infodescription11 are checked before infodescription2. If
      // infodescription2 and infodescription10 were both absent, the error would name
      // infodescription10.
      id = R.id.infodescription;
      // findChildViewById searches the children of rootView, so a view whose id matches only the
      // root itself is not found here.
      TextView infodescription = ViewBindings.findChildViewById(rootView, id);
      if (infodescription == null) {
        break missingId;
      }

      id = R.id.infodescription10;
      TextView infodescription10 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription10 == null) {
        break missingId;
      }

      id = R.id.infodescription11;
      TextView infodescription11 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription11 == null) {
        break missingId;
      }

      id = R.id.infodescription2;
      TextView infodescription2 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription2 == null) {
        break missingId;
      }

      id = R.id.infodescription3;
      TextView infodescription3 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription3 == null) {
        break missingId;
      }

      id = R.id.infodescription4;
      TextView infodescription4 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription4 == null) {
        break missingId;
      }

      id = R.id.infodescription5;
      TextView infodescription5 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription5 == null) {
        break missingId;
      }

      id = R.id.infodescription6;
      TextView infodescription6 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription6 == null) {
        break missingId;
      }

      id = R.id.infodescription7;
      TextView infodescription7 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription7 == null) {
        break missingId;
      }

      id = R.id.infodescription8;
      TextView infodescription8 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription8 == null) {
        break missingId;
      }

      id = R.id.infodescription9;
      TextView infodescription9 = ViewBindings.findChildViewById(rootView, id);
      if (infodescription9 == null) {
        break missingId;
      }

      id = R.id.infoname;
      TextView infoname = ViewBindings.findChildViewById(rootView, id);
      if (infoname == null) {
        break missingId;
      }

      // pigs is required like the rest: a tactic_row layout without a view of this id fails the
      // whole bind, even if every TextView and TableRow is present.
      id = R.id.pigs;
      LinearLayout pigs = ViewBindings.findChildViewById(rootView, id);
      if (pigs == null) {
        break missingId;
      }

      id = R.id.tablerow1;
      TableRow tablerow1 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow1 == null) {
        break missingId;
      }

      id = R.id.tablerow2;
      TableRow tablerow2 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow2 == null) {
        break missingId;
      }

      id = R.id.tablerow3;
      TableRow tablerow3 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow3 == null) {
        break missingId;
      }

      id = R.id.tablerow4;
      TableRow tablerow4 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow4 == null) {
        break missingId;
      }

      id = R.id.tablerow5;
      TableRow tablerow5 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow5 == null) {
        break missingId;
      }

      id = R.id.tablerow6;
      TableRow tablerow6 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow6 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a TableLayout. Any other root type throws
      // ClassCastException here, and only after all nineteen children have been found.
      return new TacticRowBinding((TableLayout) rootView, infodescription, infodescription10,
          infodescription11, infodescription2, infodescription3, infodescription4, infodescription5,
          infodescription6, infodescription7, infodescription8, infodescription9, infoname, pigs,
          tablerow1, tablerow2, tablerow3, tablerow4, tablerow5, tablerow6);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/name form,
    // e.g. "com.zennetix.cmeedition:id/tablerow3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
