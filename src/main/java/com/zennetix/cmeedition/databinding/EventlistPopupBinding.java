/*
 * Holds typed references to the views of the eventlist_popup layout, whose root is a ScrollView.
 * The two inflate methods build the view tree from that layout and hand it to bind. bind looks up
 * each required child by ID and passes them all, with the root, to the private constructor. bind
 * can also be called directly on a tree inflated elsewhere, and afterwards callers work through
 * the public fields.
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

public final class EventlistPopupBinding implements ViewBinding {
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
  public final TextView headerdate;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView loadingbar;

  /**
   * The same ScrollView object as the root, because bind casts the root instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private EventlistPopupBinding(@NonNull ScrollView rootView,
      @NonNull ContentLoadingProgressBar ProgressBar, @NonNull AdView adView,
      @NonNull ImageView cancel, @NonNull CardView cwdownload, @NonNull MaterialButton download,
      @NonNull MaterialButton fullscreen, @NonNull SignInButton googlesignup,
      @NonNull TextView headerdate, @NonNull TextView headertitle, @NonNull ImageView imageView,
      @NonNull CardView loadingbar, @NonNull ScrollView scrollView, @NonNull TextView tView) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.adView = adView;
    this.cancel = cancel;
    this.cwdownload = cwdownload;
    this.download = download;
    this.fullscreen = fullscreen;
    this.googlesignup = googlesignup;
    this.headerdate = headerdate;
    this.headertitle = headertitle;
    this.imageView = imageView;
    this.loadingbar = loadingbar;
    this.scrollView = scrollView;
    this.tView = tView;
  }

  /**
   * Returns the ScrollView given to bind, the top of the inflated tree that a caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached and its layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static EventlistPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventlistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent, when given, only supplies layout parameters. Attaching is then done
    // by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.eventlist_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventlistPopupBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in ID-name order, uppercase first. A failed one breaks out with id still holding
    // that ID, so only the first missing view is reported even if several are absent. The return
    // inside the block means the code after it runs only on a break.
    missingId: {
      id = R.id.ProgressBar;
      // findChildViewById searches the root's descendants and yields null when none has this ID.
      // The result is cast to the local's type, so a view of another class under this ID fails
      // with a ClassCastException rather than null.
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

      id = R.id.headerdate;
      TextView headerdate = ViewBindings.findChildViewById(rootView, id);
      if (headerdate == null) {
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

      id = R.id.loadingbar;
      CardView loadingbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingbar == null) {
        break missingId;
      }

      // The root itself serves as this view, so the cast throws ClassCastException if bind is
      // given a tree whose root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tView;
      TextView tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) {
        break missingId;
      }

      return new EventlistPopupBinding((ScrollView) rootView, ProgressBar, adView, cancel,
          cwdownload, download, fullscreen, googlesignup, headerdate, headertitle, imageView,
          loadingbar, scrollView, tView);
    }
    // For example, a tree lacking tView yields a message naming it in package:id/tView form; the
    // NullPointerException reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
