/*
 * Binds the important layout, a ScrollView holding an ImageView and a WebView, so callers can
 * reach both without findViewById. inflate creates the tree and defers to bind, which looks up
 * cancel and then webview, and throws NullPointerException naming whichever one is missing first.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * A view binding for ImportantBinding
 * Collection of view references generally used to initialise user interfaces.
 */
public final class ImportantBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final WebView webview;

  private ImportantBinding(@NonNull ScrollView rootView, @NonNull ImageView cancel,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned binding always wraps the ScrollView itself;
    // if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.important, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // If cancel is missing, the block exits before webview is searched, so the message names
    // cancel even when both views are absent.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView; any other root type fails with
      // ClassCastException.
      return new ImportantBinding((ScrollView) rootView, cancel, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
