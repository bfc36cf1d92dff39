/*
 * Binds the speeder_details layout, a ScrollView with an ImageView, a TextView and a WebView, to
 * public fields. inflate builds it from R.layout.speeder_details and passes the root to bind. bind
 * looks up the three children in turn and throws a NullPointerException naming the first missing
 * id.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class SpeederDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView name;

  @NonNull
  public final WebView webview;

  private SpeederDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView cancel,
      @NonNull TextView name, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.name = name;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeederDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeederDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A given parent only shapes the layout params, and attaching
    // happens in the addView call below.
    View root = inflater.inflate(R.layout.speeder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeederDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.webview;
      // webview is checked last, so when several ids are missing the error names cancel or name
      // first.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new SpeederDetailsBinding((ScrollView) rootView, cancel, name, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
