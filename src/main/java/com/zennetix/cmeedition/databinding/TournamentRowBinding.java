/*
 * Wraps the tournament_row layout, a TableLayout root with two TextViews, infoname and
 * infodescription. inflate creates the layout and delegates to bind, which resolves both TextViews
 * by id and throws if either is absent.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class TournamentRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView infodescription;

  @NonNull
  public final TextView infoname;

  private TournamentRowBinding(@NonNull TableLayout rootView, @NonNull TextView infodescription,
      @NonNull TextView infoname) {
    this.rootView = rootView;
    this.infodescription = infodescription;
    this.infoname = infoname;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true it is added to parent
    // below, which must then be non-null.
    View root = inflater.inflate(R.layout.tournament_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // infodescription is checked first, so if both views are missing the error names
      // infodescription.
      id = R.id.infodescription;
      TextView infodescription = ViewBindings.findChildViewById(rootView, id);
      if (infodescription == null) {
        break missingId;
      }

      id = R.id.infoname;
      TextView infoname = ViewBindings.findChildViewById(rootView, id);
      if (infoname == null) {
        break missingId;
      }

      // Casting to TableLayout means a row view with any other root type fails here with
      // ClassCastException rather than later at use.
      return new TournamentRowBinding((TableLayout) rootView, infodescription, infoname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
