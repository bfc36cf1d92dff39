/*
 * Binds the logintext layout, a ScrollView root holding an ImageView, a TextView and a Google Play
 * services SignInButton. inflate creates the tree and hands the root to bind, which looks up each
 * child by id and throws NullPointerException naming the first one that is missing.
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
import com.google.android.gms.common.SignInButton;

/**
 * A view binding for LogintextBinding
 * Collection of view references generally used to initialise user interfaces.
 */
public final class LogintextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView googlelogin;

  /**
   * Typed as the Google sign-in button class, so this binding needs the Play services library that
   * provides SignInButton.
   */
  @NonNull
  public final SignInButton googlesignup;

  private LogintextBinding(@NonNull ScrollView rootView, @NonNull ImageView cancel,
      @NonNull TextView googlelogin, @NonNull SignInButton googlesignup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.googlelogin = googlelogin;
    this.googlesignup = googlesignup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogintextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogintextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives the ScrollView; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.logintext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogintextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // cancel, googlelogin and googlesignup are checked in that order. If cancel is found but
    // googlelogin is not, the block exits with id equal to R.id.googlelogin, and googlesignup is
    // never searched.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.googlelogin;
      TextView googlelogin = ViewBindings.findChildViewById(rootView, id);
      if (googlelogin == null) {
        break missingId;
      }

      id = R.id.googlesignup;
      SignInButton googlesignup = ViewBindings.findChildViewById(rootView, id);
      if (googlesignup == null) {
        break missingId;
      }

      // Casting to ScrollView assumes the layout's root type; a different root throws
      // ClassCastException.
      return new LogintextBinding((ScrollView) rootView, cancel, googlelogin, googlesignup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
