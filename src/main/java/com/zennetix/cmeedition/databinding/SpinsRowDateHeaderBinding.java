/*
 * Holds typed references to the spins_row_date_header layout, whose root is a CardView. The
 * inflate overloads call bind, which needs only one child, the date text view. With a single
 * lookup, bind throws inline rather than breaking out of a labeled block. The datecardview field
 * is the root itself, so it is never looked up by id.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class SpinsRowDateHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView datecardview;

  /**
   * Private, so bind is the only way to build an instance. date and datecardview are both non-null
   * when it runs.
   */
  private SpinsRowDateHeaderBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull CardView datecardview) {
    this.rootView = rootView;
    this.date = date;
    this.datecardview = datecardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinsRowDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinsRowDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added by hand below.
    View root = inflater.inflate(R.layout.spins_row_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinsRowDateHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.date;
    TextView date = ViewBindings.findChildViewById(rootView, id);
    // A missing date throws at once, before the root is ever cast.
    if (date == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a CardView. The same object is passed
    // twice to the constructor.
    CardView datecardview = (CardView) rootView;

    return new SpinsRowDateHeaderBinding((CardView) rootView, date, datecardview);
  }
}
