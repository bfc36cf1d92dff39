/*
 * Holds typed references to the five child views of the eventlist_row layout and its
 * ConstraintLayout root. inflate builds the tree from that layout and passes it to bind, which
 * looks up each child by ID and creates the binding only if all are found. bind alone fits a row
 * view that was inflated elsewhere.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class EventlistRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventdate;

  @NonNull
  public final TextView eventname;

  @NonNull
  public final ImageView newevent;

  @NonNull
  public final AppCompatButton redirectbutton;

  @NonNull
  public final ImageView userimage;

  private EventlistRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventdate,
      @NonNull TextView eventname, @NonNull ImageView newevent,
      @NonNull AppCompatButton redirectbutton, @NonNull ImageView userimage) {
    this.rootView = rootView;
    this.eventdate = eventdate;
    this.eventname = eventname;
    this.newevent = newevent;
    this.redirectbutton = redirectbutton;
    this.userimage = userimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the row's own root; when attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.eventlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventlistRowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups go in alphabetical ID order, and the first null breaks out with id naming that view.
    // So if both eventdate and userimage are absent, only eventdate is reported.
    missingId: {
      id = R.id.eventdate;
      TextView eventdate = ViewBindings.findChildViewById(rootView, id);
      if (eventdate == null) {
        break missingId;
      }

      id = R.id.eventname;
      TextView eventname = ViewBindings.findChildViewById(rootView, id);
      if (eventname == null) {
        break missingId;
      }

      id = R.id.newevent;
      ImageView newevent = ViewBindings.findChildViewById(rootView, id);
      if (newevent == null) {
        break missingId;
      }

      id = R.id.redirectbutton;
      AppCompatButton redirectbutton = ViewBindings.findChildViewById(rootView, id);
      if (redirectbutton == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new EventlistRowBinding((ConstraintLayout) rootView, eventdate, eventname, newevent,
          redirectbutton, userimage);
    }
    // getResourceName turns the integer ID back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
