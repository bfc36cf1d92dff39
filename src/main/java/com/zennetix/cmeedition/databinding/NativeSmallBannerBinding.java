/*
 * Binds the native_small_banner layout, whose LinearLayout root is also exposed as
 * adviewlinearlayout and must contain a TemplateView under the nativeTemplateView ID. Instances
 * come only from inflate or bind; bind performs one lookup and otherwise throws.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeSmallBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviewlinearlayout;

  @NonNull
  public final TemplateView nativeTemplateView;

  private NativeSmallBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adviewlinearlayout, @NonNull TemplateView nativeTemplateView) {
    this.rootView = rootView;
    this.adviewlinearlayout = adviewlinearlayout;
    this.nativeTemplateView = nativeTemplateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById does not match the root itself; a root
      // of a different class throws ClassCastException here.
      LinearLayout adviewlinearlayout = (LinearLayout) rootView;

      id = R.id.nativeTemplateView;
      // The result is cast to TemplateView on assignment, so a different view type under this ID
      // fails with ClassCastException rather than with the missing-view error.
      TemplateView nativeTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      return new NativeSmallBannerBinding((LinearLayout) rootView, adviewlinearlayout,
          nativeTemplateView);
    }
    // Reachable only from the nativeTemplateView check, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
