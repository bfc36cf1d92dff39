/*
 * Holds typed references to the five child views of the wildland_row layout plus its
 * ConstraintLayout root. Both inflate methods build the view tree and then delegate to bind, which
 * throws if any child is missing, so a returned instance never has a null field.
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

public final class WildlandRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newwildland;

  @NonNull
  public final AppCompatButton redirectbutton;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final TextView wildlandname;

  @NonNull
  public final TextView wildlandupdate;

  /**
   * Private; bind is the single entry point and passes only views it has already found.
   */
  private WildlandRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView newwildland,
      @NonNull AppCompatButton redirectbutton, @NonNull ImageView userimage,
      @NonNull TextView wildlandname, @NonNull TextView wildlandupdate) {
    this.rootView = rootView;
    this.newwildland = newwildland;
    this.redirectbutton = redirectbutton;
    this.userimage = userimage;
    this.wildlandname = wildlandname;
    this.wildlandupdate = wildlandupdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WildlandRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WildlandRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the parent supplies layout parameters only; attaching
    // happens on the next lines, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.wildland_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WildlandRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in the order listed, so when several are absent the exception names the
    // first one, for example newwildland before wildlandname.
    missingId: {
      id = R.id.newwildland;
      ImageView newwildland = ViewBindings.findChildViewById(rootView, id);
      if (newwildland == null) {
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

      id = R.id.wildlandname;
      TextView wildlandname = ViewBindings.findChildViewById(rootView, id);
      if (wildlandname == null) {
        break missingId;
      }

      id = R.id.wildlandupdate;
      TextView wildlandupdate = ViewBindings.findChildViewById(rootView, id);
      if (wildlandupdate == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a tree whose root is not a ConstraintLayout makes
      // this cast throw ClassCastException, even though all five children were found.
      return new WildlandRowBinding((ConstraintLayout) rootView, newwildland, redirectbutton,
          userimage, wildlandname, wildlandupdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
