/*
 * Binds the updatecheck layout: a ScrollView root holding a content loading progress bar, a card,
 * a cancel image, a download button, four download image views and two TextViews. inflate builds
 * the view tree and bind resolves the children by id, one after another, throwing a
 * NullPointerException that names the first id it cannot find. Because bind returns only after
 * every lookup succeeds, callers never have to null check the fields.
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
import com.google.android.material.button.MaterialButton;

public final class UpdatecheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ContentLoadingProgressBar ProgressBar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final ImageView downloadamazonimage;

  @NonNull
  public final ImageView downloadapkimage;

  @NonNull
  public final ImageView downloadhuaweiimage;

  @NonNull
  public final ImageView downloadsamsungimage;

  @NonNull
  public final CardView loadingbar;

  /**
   * Refers to the same ScrollView as rootView and getRoot; bind takes it from the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tView;

  @NonNull
  public final TextView text;

  private UpdatecheckBinding(@NonNull ScrollView rootView,
      @NonNull ContentLoadingProgressBar ProgressBar, @NonNull ImageView cancel,
      @NonNull MaterialButton download, @NonNull ImageView downloadamazonimage,
      @NonNull ImageView downloadapkimage, @NonNull ImageView downloadhuaweiimage,
      @NonNull ImageView downloadsamsungimage, @NonNull CardView loadingbar,
      @NonNull ScrollView scrollView, @NonNull TextView tView, @NonNull TextView text) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.cancel = cancel;
    this.download = download;
    this.downloadamazonimage = downloadamazonimage;
    this.downloadapkimage = downloadapkimage;
    this.downloadhuaweiimage = downloadhuaweiimage;
    this.downloadsamsungimage = downloadsamsungimage;
    this.loadingbar = loadingbar;
    this.scrollView = scrollView;
    this.tView = tView;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually means parent, if any, only supplies layout
    // params for the ScrollView; attachToParent true with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.updatecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatecheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first; any miss breaks out of the block so
      // the code after it can report which view is absent, e.g. if download is missing, id still
      // holds R.id.download and the message names it.
      id = R.id.ProgressBar;
      ContentLoadingProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadamazonimage;
      ImageView downloadamazonimage = ViewBindings.findChildViewById(rootView, id);
      if (downloadamazonimage == null) {
        break missingId;
      }

      id = R.id.downloadapkimage;
      ImageView downloadapkimage = ViewBindings.findChildViewById(rootView, id);
      if (downloadapkimage == null) {
        break missingId;
      }

      id = R.id.downloadhuaweiimage;
      ImageView downloadhuaweiimage = ViewBindings.findChildViewById(rootView, id);
      if (downloadhuaweiimage == null) {
        break missingId;
      }

      id = R.id.downloadsamsungimage;
      ImageView downloadsamsungimage = ViewBindings.findChildViewById(rootView, id);
      if (downloadsamsungimage == null) {
        break missingId;
      }

      id = R.id.loadingbar;
      CardView loadingbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingbar == null) {
        break missingId;
      }

      // No lookup is done for scrollView; the root itself is cast, so a root that is not a
      // ScrollView throws ClassCastException before tView and text are searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tView;
      TextView tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new UpdatecheckBinding((ScrollView) rootView, ProgressBar, cancel, download,
          downloadamazonimage, downloadapkimage, downloadhuaweiimage, downloadsamsungimage,
          loadingbar, scrollView, tView, text);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
