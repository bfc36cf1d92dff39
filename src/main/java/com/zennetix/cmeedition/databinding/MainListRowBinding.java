/*
 * Binds one row of the main_list_row layout: a CardView root, exposed both through getRoot and as
 * clickcardview, with an ImageView and a TextView found beneath it. bind casts the root first and
 * then looks up the two children by ID, throwing on the first one missing.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class MainListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clickcardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private MainListRowBinding(@NonNull CardView rootView, @NonNull CardView clickcardview,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickcardview = clickcardview;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container; pass the container with
    // attachToParent false to get them without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // The root is the card itself, and findChildViewById does not match the root, so it is taken
      // by cast; a non-CardView root throws ClassCastException before any lookup.
      CardView clickcardview = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same CardView fills both the root slot and the clickcardview slot.
      return new MainListRowBinding(clickcardview, clickcardview, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
