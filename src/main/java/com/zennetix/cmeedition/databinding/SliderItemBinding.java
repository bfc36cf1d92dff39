/*
 * Binds the views of the slider_item layout to typed fields. inflate builds the view tree from
 * R.layout.slider_item and hands its root to bind. bind looks up each required child by id and
 * passes them to the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere, as long as the root is a RelativeLayout. A missing child ends binding with a
 * NullPointerException that names its id, so a returned binding never holds a null field.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class SliderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIVSlider;

  /**
   * Same object as the root view: bind fills it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout idRLSlider;

  @NonNull
  public final TextView idTVSliderDescription;

  @NonNull
  public final TextView idTVSliderTitle;

  @NonNull
  public final CardView idTVSliderTitleCardView;

  private SliderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIVSlider,
      @NonNull RelativeLayout idRLSlider, @NonNull TextView idTVSliderDescription,
      @NonNull TextView idTVSliderTitle, @NonNull CardView idTVSliderTitleCardView) {
    this.rootView = rootView;
    this.idIVSlider = idIVSlider;
    this.idRLSlider = idRLSlider;
    this.idTVSliderDescription = idTVSliderDescription;
    this.idTVSliderTitle = idTVSliderTitle;
    this.idTVSliderTitleCardView = idTVSliderTitleCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the view gets no layout params from a container, and the
    // caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.idIVSlider;
      ImageView idIVSlider = ViewBindings.findChildViewById(rootView, id);
      if (idIVSlider == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout idRLSlider = (RelativeLayout) rootView;

      id = R.id.idTVSliderDescription;
      TextView idTVSliderDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTVSliderDescription == null) {
        break missingId;
      }

      id = R.id.idTVSliderTitle;
      TextView idTVSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTVSliderTitle == null) {
        break missingId;
      }

      id = R.id.idTVSliderTitleCardView;
      CardView idTVSliderTitleCardView = ViewBindings.findChildViewById(rootView, id);
      if (idTVSliderTitleCardView == null) {
        break missingId;
      }

      return new SliderItemBinding((RelativeLayout) rootView, idIVSlider, idRLSlider,
          idTVSliderDescription, idTVSliderTitle, idTVSliderTitleCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
