/*
 * Binds the event_row layout, a TableLayout root holding two TextViews for a name and a
 * description. inflate creates the tree from R.layout.event_row. bind finds infodescription, then
 * infoname, below the root and builds the instance only when both exist.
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

public final class EventRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView infodescription;

  @NonNull
  public final TextView infoname;

  private EventRowBinding(@NonNull TableLayout rootView, @NonNull TextView infodescription,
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
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the parent's layout params while
    // leaving attachment to the caller. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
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

      // A root that is not a TableLayout fails this cast with ClassCastException after both
      // lookups have succeeded.
      return new EventRowBinding((TableLayout) rootView, infodescription, infoname);
    }
    // id holds whichever of the two lookups failed; infodescription wins when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
