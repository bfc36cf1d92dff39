/*
 * Holds typed references to the views of the amazon_in_app_buy layout: a LinearLayout root, an
 * image, a Material button, a card and two text views. Callers either inflate the layout through
 * an inflate overload or pass an already inflated view to bind. Both paths end in bind, which
 * finds every child by ID before it calls the private constructor, so a finished instance never
 * holds a null view.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class AmazonInAppBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amazon;

  @NonNull
  public final MaterialButton btnbuy;

  @NonNull
  public final CardView cardviewbuymessage;

  @NonNull
  public final TextView privacytext;

  @NonNull
  public final TextView tvbuymessage;

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private AmazonInAppBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView amazon,
      @NonNull MaterialButton btnbuy, @NonNull CardView cardviewbuymessage,
      @NonNull TextView privacytext, @NonNull TextView tvbuymessage) {
    this.rootView = rootView;
    this.amazon = amazon;
    this.btnbuy = btnbuy;
    this.cardviewbuymessage = cardviewbuymessage;
    this.privacytext = privacytext;
    this.tvbuymessage = tvbuymessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmazonInAppBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmazonInAppBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the inflater build the root's
    // layout params from parent without adding it. The add happens below only when it is asked
    // for, so a true attachToParent needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.amazon_in_app_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmazonInAppBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A null result breaks out of the labelled
    // block with id still naming that view, so the error reports the first missing view in this
    // order; for example, if both btnbuy and tvbuymessage are absent, btnbuy is reported.
    missingId: {
      id = R.id.amazon;
      ImageView amazon = ViewBindings.findChildViewById(rootView, id);
      if (amazon == null) {
        break missingId;
      }

      id = R.id.btnbuy;
      MaterialButton btnbuy = ViewBindings.findChildViewById(rootView, id);
      if (btnbuy == null) {
        break missingId;
      }

      id = R.id.cardviewbuymessage;
      CardView cardviewbuymessage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewbuymessage == null) {
        break missingId;
      }

      id = R.id.privacytext;
      TextView privacytext = ViewBindings.findChildViewById(rootView, id);
      if (privacytext == null) {
        break missingId;
      }

      id = R.id.tvbuymessage;
      TextView tvbuymessage = ViewBindings.findChildViewById(rootView, id);
      if (tvbuymessage == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's LinearLayout root; passing any other
      // view type throws ClassCastException here.
      return new AmazonInAppBuyBinding((LinearLayout) rootView, amazon, btnbuy, cardviewbuymessage,
          privacytext, tvbuymessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
