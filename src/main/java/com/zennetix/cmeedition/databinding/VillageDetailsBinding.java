/*
 * Gives typed access to the seven required child views of the village_details layout and to its
 * ScrollView root through getRoot(). Both inflate methods build the tree and hand it to bind. bind
 * finds each child by id and stops at the first absent one to throw. Only when all are present
 * does it construct the binding, so every public field is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class VillageDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView attacks;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView costs;

  @NonNull
  public final CardView idTVSliderTitleCardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private VillageDetailsBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
      @NonNull TextView attacks, @NonNull ImageView cancel, @NonNull TextView costs,
      @NonNull CardView idTVSliderTitleCardView, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.adView = adView;
    this.attacks = attacks;
    this.cancel = cancel;
    this.costs = costs;
    this.idTVSliderTitleCardView = idTVSliderTitleCardView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VillageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VillageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's ScrollView root rather than
    // parent. parent only supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.village_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VillageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id naming that view. Success returns inside
    // it, so the code after the block is the failure path only.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.attacks;
      TextView attacks = ViewBindings.findChildViewById(rootView, id);
      if (attacks == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.costs;
      TextView costs = ViewBindings.findChildViewById(rootView, id);
      if (costs == null) {
        break missingId;
      }

      id = R.id.idTVSliderTitleCardView;
      CardView idTVSliderTitleCardView = ViewBindings.findChildViewById(rootView, id);
      if (idTVSliderTitleCardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all seven lookups succeed. A wrong root type with a
      // child missing reports the missing child. A wrong root type with all children present
      // throws ClassCastException here.
      return new VillageDetailsBinding((ScrollView) rootView, adView, attacks, cancel, costs,
          idTVSliderTitleCardView, image, name);
    }
    // If cancel and image were both missing, id still holds R.id.cancel because cancel is checked
    // first. Its full resource name is the one that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
