/*
 * Gives typed access to the five child views of the castle_row layout and its ConstraintLayout
 * root. The inflate methods build the layout and hand its root to bind. bind finds each child by
 * ID in a fixed order, throws NullPointerException naming the first one missing, and otherwise
 * builds the object through the private constructor.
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

public final class CastleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castlename;

  @NonNull
  public final TextView castleupdate;

  @NonNull
  public final ImageView newcastle;

  @NonNull
  public final AppCompatButton redirectbutton;

  @NonNull
  public final ImageView userimage;

  private CastleRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView castlename,
      @NonNull TextView castleupdate, @NonNull ImageView newcastle,
      @NonNull AppCompatButton redirectbutton, @NonNull ImageView userimage) {
    this.rootView = rootView;
    this.castlename = castlename;
    this.castleupdate = castleupdate;
    this.newcastle = newcastle;
    this.redirectbutton = redirectbutton;
    this.userimage = userimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the row take that parent's layout params
    // without being added to it. Only attachToParent true adds it, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.castle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastleRowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // On a break, id still holds the ID searched last. For example, if castlename and castleupdate
    // are found but newcastle is absent, the message names newcastle, and redirectbutton and
    // userimage are not checked.
    missingId: {
      id = R.id.castlename;
      TextView castlename = ViewBindings.findChildViewById(rootView, id);
      if (castlename == null) {
        break missingId;
      }

      id = R.id.castleupdate;
      TextView castleupdate = ViewBindings.findChildViewById(rootView, id);
      if (castleupdate == null) {
        break missingId;
      }

      id = R.id.newcastle;
      ImageView newcastle = ViewBindings.findChildViewById(rootView, id);
      if (newcastle == null) {
        break missingId;
      }

      id = R.id.redirectbutton;
      // The view under this ID must be an AppCompatButton or a subclass; a plain framework Button
      // would throw ClassCastException on assignment.
      AppCompatButton redirectbutton = ViewBindings.findChildViewById(rootView, id);
      if (redirectbutton == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException once all five children were found.
      return new CastleRowBinding((ConstraintLayout) rootView, castlename, castleupdate, newcastle,
          redirectbutton, userimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
