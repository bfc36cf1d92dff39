/*
 * Binds the slider layout, a RelativeLayout root holding a ViewPager, a LinearLayout, three text
 * views and a skip button. inflate builds the layout and passes the root to bind. bind looks up
 * six children by id and returns a binding only when all are present; otherwise it throws with the
 * first missing id.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennetix.cmeedition.R;

public final class SliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView. bind takes it from a cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button idBtnSkip;

  @NonNull
  public final LinearLayout idLLDots;

  @NonNull
  public final TextView idTVSlideOne;

  @NonNull
  public final TextView idTVSlideThree;

  @NonNull
  public final TextView idTVSlideTwo;

  @NonNull
  public final ViewPager idViewPager;

  /**
   * Called only from bind, after every lookup passed its null check, so no field is null.
   */
  private SliderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull Button idBtnSkip, @NonNull LinearLayout idLLDots, @NonNull TextView idTVSlideOne,
      @NonNull TextView idTVSlideThree, @NonNull TextView idTVSlideTwo,
      @NonNull ViewPager idViewPager) {
    this.rootView = rootView;
    this.container = container;
    this.idBtnSkip = idBtnSkip;
    this.idLLDots = idLLDots;
    this.idTVSlideOne = idTVSlideOne;
    this.idTVSlideThree = idTVSlideThree;
    this.idTVSlideTwo = idTVSlideTwo;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the new RelativeLayout rather than parent. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.idBtnSkip;
      Button idBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (idBtnSkip == null) {
        break missingId;
      }

      id = R.id.idLLDots;
      LinearLayout idLLDots = ViewBindings.findChildViewById(rootView, id);
      if (idLLDots == null) {
        break missingId;
      }

      id = R.id.idTVSlideOne;
      TextView idTVSlideOne = ViewBindings.findChildViewById(rootView, id);
      if (idTVSlideOne == null) {
        break missingId;
      }

      id = R.id.idTVSlideThree;
      TextView idTVSlideThree = ViewBindings.findChildViewById(rootView, id);
      if (idTVSlideThree == null) {
        break missingId;
      }

      id = R.id.idTVSlideTwo;
      TextView idTVSlideTwo = ViewBindings.findChildViewById(rootView, id);
      if (idTVSlideTwo == null) {
        break missingId;
      }

      id = R.id.idViewPager;
      ViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, in the order shown. If idLLDots and
      // idViewPager are both absent, idLLDots is the one reported.
      return new SliderBinding((RelativeLayout) rootView, container, idBtnSkip, idLLDots,
          idTVSlideOne, idTVSlideThree, idTVSlideTwo, idViewPager);
    }
    // id still holds the lookup that failed. getResourceName turns it into a resource name so the
    // message reads by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
