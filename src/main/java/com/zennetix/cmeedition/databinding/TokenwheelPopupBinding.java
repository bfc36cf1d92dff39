/*
 * Holds typed references to the six named child views of the tokenwheel_popup layout, whose root
 * is a ScrollView. Both inflate methods end in bind, which can also take an already inflated view.
 * bind finds each child by id and returns an instance only after all six are found, so the public
 * fields are never null.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class TokenwheelPopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MaterialButton fullscreen;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView infotext;

  private TokenwheelPopupBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
      @NonNull ImageView cancel, @NonNull MaterialButton fullscreen,
      @NonNull TextView headertitle, @NonNull ImageView imageView, @NonNull TextView infotext) {
    this.rootView = rootView;
    this.adView = adView;
    this.cancel = cancel;
    this.fullscreen = fullscreen;
    this.headertitle = headertitle;
    this.imageView = imageView;
    this.infotext = infotext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenwheelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root gets no layout params from a parent and
    // sits in no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenwheelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked for it, so parent only shapes
    // layout params here and the add happens on the next line; attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.tokenwheel_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenwheelPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view, which the throw below reports.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      MaterialButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.headertitle;
      TextView headertitle = ViewBindings.findChildViewById(rootView, id);
      if (headertitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infotext;
      TextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; binding a view with any other root
      // type throws ClassCastException here.
      return new TokenwheelPopupBinding((ScrollView) rootView, adView, cancel, fullscreen,
          headertitle, imageView, infotext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
