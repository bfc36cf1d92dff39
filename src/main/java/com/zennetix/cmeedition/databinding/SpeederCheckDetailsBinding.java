/*
 * Binds the speeder_check_details layout, a ScrollView holding an AdView, two ImageViews and
 * eleven TextViews, to public final fields. inflate creates the tree from
 * R.layout.speeder_check_details and routes it through bind. bind checks the fourteen children one
 * by one in the order written and builds the binding only if all are found. The ScrollView root
 * stays private and is reached through getRoot(). Callers fill the text fields directly; nothing
 * here sets their content.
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

public final class SpeederCheckDetailsBinding implements ViewBinding {
  /**
   * Private, so the only way to reach the root is getRoot(), whose return type is narrowed to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView speederupdateavaiable;

  @NonNull
  public final TextView versioncode;

  @NonNull
  public final TextView versionfirstinstall;

  @NonNull
  public final TextView versionlastinstall;

  @NonNull
  public final TextView versionminsdk;

  @NonNull
  public final TextView versionname;

  @NonNull
  public final TextView versionnumber;

  @NonNull
  public final TextView versionnumbernew;

  @NonNull
  public final TextView versionpackage;

  @NonNull
  public final TextView versiontargetsdk;

  /**
   * Private: instances come only from bind, which passes only views it has found and checked
   * against null.
   */
  private SpeederCheckDetailsBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
      @NonNull ImageView cancel, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView speederupdateavaiable, @NonNull TextView versioncode,
      @NonNull TextView versionfirstinstall, @NonNull TextView versionlastinstall,
      @NonNull TextView versionminsdk, @NonNull TextView versionname,
      @NonNull TextView versionnumber, @NonNull TextView versionnumbernew,
      @NonNull TextView versionpackage, @NonNull TextView versiontargetsdk) {
    this.rootView = rootView;
    this.adView = adView;
    this.cancel = cancel;
    this.image = image;
    this.name = name;
    this.speederupdateavaiable = speederupdateavaiable;
    this.versioncode = versioncode;
    this.versionfirstinstall = versionfirstinstall;
    this.versionlastinstall = versionlastinstall;
    this.versionminsdk = versionminsdk;
    this.versionname = versionname;
    this.versionnumber = versionnumber;
    this.versionnumbernew = versionnumbernew;
    this.versionpackage = versionpackage;
    this.versiontargetsdk = versiontargetsdk;
  }

  /**
   * The narrowed return type lets callers use ScrollView methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeederCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeederCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching the view itself, while a non-null parent still lends its
    // layout params. The addView below attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.speeder_check_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeederCheckDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // adView is checked first, so a layout without it reports adView even when later ids are
      // missing too.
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

      // image and cancel are both ImageViews, and only presence and type are checked. Swapping
      // their ids in the layout would still bind without error.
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

      id = R.id.speederupdateavaiable;
      TextView speederupdateavaiable = ViewBindings.findChildViewById(rootView, id);
      if (speederupdateavaiable == null) {
        break missingId;
      }

      id = R.id.versioncode;
      TextView versioncode = ViewBindings.findChildViewById(rootView, id);
      if (versioncode == null) {
        break missingId;
      }

      id = R.id.versionfirstinstall;
      TextView versionfirstinstall = ViewBindings.findChildViewById(rootView, id);
      if (versionfirstinstall == null) {
        break missingId;
      }

      id = R.id.versionlastinstall;
      TextView versionlastinstall = ViewBindings.findChildViewById(rootView, id);
      if (versionlastinstall == null) {
        break missingId;
      }

      id = R.id.versionminsdk;
      TextView versionminsdk = ViewBindings.findChildViewById(rootView, id);
      if (versionminsdk == null) {
        break missingId;
      }

      id = R.id.versionname;
      TextView versionname = ViewBindings.findChildViewById(rootView, id);
      if (versionname == null) {
        break missingId;
      }

      id = R.id.versionnumber;
      TextView versionnumber = ViewBindings.findChildViewById(rootView, id);
      if (versionnumber == null) {
        break missingId;
      }

      id = R.id.versionnumbernew;
      TextView versionnumbernew = ViewBindings.findChildViewById(rootView, id);
      if (versionnumbernew == null) {
        break missingId;
      }

      id = R.id.versionpackage;
      TextView versionpackage = ViewBindings.findChildViewById(rootView, id);
      if (versionpackage == null) {
        break missingId;
      }

      id = R.id.versiontargetsdk;
      TextView versiontargetsdk = ViewBindings.findChildViewById(rootView, id);
      if (versiontargetsdk == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to ScrollView here, so a
      // root of another type passes every lookup and still fails with ClassCastException at this
      // point.
      return new SpeederCheckDetailsBinding((ScrollView) rootView, adView, cancel, image, name,
          speederupdateavaiable, versioncode, versionfirstinstall, versionlastinstall,
          versionminsdk, versionname, versionnumber, versionnumbernew, versionpackage,
          versiontargetsdk);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.zennetix.cmeedition:id/versionname".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; callers that go through inflate see it from
    // there as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
