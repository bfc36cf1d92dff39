/*
 * Holds typed references to the views of the wildland_popup layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated tree to bind. Both paths end in bind, which looks up each required child by id and only
 * then calls the private constructor. If any required view is absent, bind throws instead of
 * returning a partly filled object, so every public field of a returned instance is non-null and
 * set once.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;

public final class WildlandPopupBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the same object that bind stores in
   * scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ContentLoadingProgressBar ProgressBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CardView cwdownload;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final MaterialButton fullscreen;

  @NonNull
  public final SignInButton googlesignup;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final TextView headerupdate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView loadingbar;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * each argument was found.
   */
  private WildlandPopupBinding(@NonNull ScrollView rootView,
      @NonNull ContentLoadingProgressBar ProgressBar, @NonNull AdView adView,
      @NonNull ImageView cancel, @NonNull CardView cwdownload, @NonNull MaterialButton download,
      @NonNull MaterialButton fullscreen, @NonNull SignInButton googlesignup,
      @NonNull TextView headertitle, @NonNull TextView headerupdate, @NonNull ImageView imageView,
      @NonNull CardView loadingbar, @NonNull ScrollView scrollView, @NonNull TextView tView) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.adView = adView;
    this.cancel = cancel;
    this.cwdownload = cwdownload;
    this.download = download;
    this.fullscreen = fullscreen;
    this.googlesignup = googlesignup;
    this.headertitle = headertitle;
    this.headerupdate = headerupdate;
    this.imageView = imageView;
    this.loadingbar = loadingbar;
    this.scrollView = scrollView;
    this.tView = tView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WildlandPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WildlandPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is always done on the
    // next lines; with attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.wildland_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WildlandPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so id ends up holding the first
    // missing view; if adView is absent, for example, id is R.id.adView and the views after it are
    // never searched.
    missingId: {
      id = R.id.ProgressBar;
      ContentLoadingProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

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

      id = R.id.cwdownload;
      CardView cwdownload = ViewBindings.findChildViewById(rootView, id);
      if (cwdownload == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      MaterialButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.googlesignup;
      SignInButton googlesignup = ViewBindings.findChildViewById(rootView, id);
      if (googlesignup == null) {
        break missingId;
      }

      id = R.id.headertitle;
      TextView headertitle = ViewBindings.findChildViewById(rootView, id);
      if (headertitle == null) {
        break missingId;
      }

      id = R.id.headerupdate;
      TextView headerupdate = ViewBindings.findChildViewById(rootView, id);
      if (headerupdate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingbar;
      CardView loadingbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingbar == null) {
        break missingId;
      }

      // Supplied by the root itself, so there is no lookup or null check; the cast throws
      // ClassCastException if the tree's root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tView;
      TextView tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) {
        break missingId;
      }

      return new WildlandPopupBinding((ScrollView) rootView, ProgressBar, adView, cancel, cwdownload,
          download, fullscreen, googlesignup, headertitle, headerupdate, imageView, loadingbar,
          scrollView, tView);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
