/*
 * Binds the sideevent layout, a DrawerLayout root holding an ad view plus seven text views and
 * seven web views numbered 0 to 6. inflate creates the layout and hands the root to bind. bind
 * checks each child by id in a fixed order and constructs the binding only when all fifteen are
 * present; otherwise it throws with the first missing id. drawerLayout is the root itself,
 * obtained by a cast rather than a lookup.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class SideeventBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The numbered fields come in two runs of seven, sideeventsdate0 to sideeventsdate6 and webview0
   * to webview6. Each is guaranteed non-null, because only bind's checked lookups reach the
   * constructor.
   */
  @NonNull
  public final TextView sideeventsdate0;

  @NonNull
  public final TextView sideeventsdate1;

  @NonNull
  public final TextView sideeventsdate2;

  @NonNull
  public final TextView sideeventsdate3;

  @NonNull
  public final TextView sideeventsdate4;

  @NonNull
  public final TextView sideeventsdate5;

  @NonNull
  public final TextView sideeventsdate6;

  @NonNull
  public final WebView webview0;

  @NonNull
  public final WebView webview1;

  @NonNull
  public final WebView webview2;

  @NonNull
  public final WebView webview3;

  @NonNull
  public final WebView webview4;

  @NonNull
  public final WebView webview5;

  @NonNull
  public final WebView webview6;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private SideeventBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView sideeventsdate0,
      @NonNull TextView sideeventsdate1, @NonNull TextView sideeventsdate2,
      @NonNull TextView sideeventsdate3, @NonNull TextView sideeventsdate4,
      @NonNull TextView sideeventsdate5, @NonNull TextView sideeventsdate6, @NonNull WebView webview0,
      @NonNull WebView webview1, @NonNull WebView webview2, @NonNull WebView webview3,
      @NonNull WebView webview4, @NonNull WebView webview5, @NonNull WebView webview6) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.sideeventsdate0 = sideeventsdate0;
    this.sideeventsdate1 = sideeventsdate1;
    this.sideeventsdate2 = sideeventsdate2;
    this.sideeventsdate3 = sideeventsdate3;
    this.sideeventsdate4 = sideeventsdate4;
    this.sideeventsdate5 = sideeventsdate5;
    this.sideeventsdate6 = sideeventsdate6;
    this.webview0 = webview0;
    this.webview1 = webview1;
    this.webview2 = webview2;
    this.webview3 = webview3;
    this.webview4 = webview4;
    this.webview5 = webview5;
    this.webview6 = webview6;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideeventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new DrawerLayout rather than parent.
    // parent is given only so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.sideevent, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideeventBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup jump straight to the error with id still set to that
    // lookup. If webview2 and webview5 are both missing, webview2 is reported because it is
    // checked first.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // This cast follows only the adView lookup. A root of another type is therefore reported as
      // ClassCastException when adView exists, and as a missing adView otherwise.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.sideeventsdate0;
      TextView sideeventsdate0 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate0 == null) {
        break missingId;
      }

      id = R.id.sideeventsdate1;
      TextView sideeventsdate1 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate1 == null) {
        break missingId;
      }

      id = R.id.sideeventsdate2;
      TextView sideeventsdate2 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate2 == null) {
        break missingId;
      }

      id = R.id.sideeventsdate3;
      TextView sideeventsdate3 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate3 == null) {
        break missingId;
      }

      id = R.id.sideeventsdate4;
      TextView sideeventsdate4 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate4 == null) {
        break missingId;
      }

      id = R.id.sideeventsdate5;
      TextView sideeventsdate5 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate5 == null) {
        break missingId;
      }

      id = R.id.sideeventsdate6;
      TextView sideeventsdate6 = ViewBindings.findChildViewById(rootView, id);
      if (sideeventsdate6 == null) {
        break missingId;
      }

      id = R.id.webview0;
      WebView webview0 = ViewBindings.findChildViewById(rootView, id);
      if (webview0 == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      id = R.id.webview2;
      WebView webview2 = ViewBindings.findChildViewById(rootView, id);
      if (webview2 == null) {
        break missingId;
      }

      id = R.id.webview3;
      WebView webview3 = ViewBindings.findChildViewById(rootView, id);
      if (webview3 == null) {
        break missingId;
      }

      id = R.id.webview4;
      WebView webview4 = ViewBindings.findChildViewById(rootView, id);
      if (webview4 == null) {
        break missingId;
      }

      id = R.id.webview5;
      WebView webview5 = ViewBindings.findChildViewById(rootView, id);
      if (webview5 == null) {
        break missingId;
      }

      id = R.id.webview6;
      WebView webview6 = ViewBindings.findChildViewById(rootView, id);
      if (webview6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView is passed both as the private
      // root and as drawerLayout.
      return new SideeventBinding((DrawerLayout) rootView, adView, drawerLayout, sideeventsdate0,
          sideeventsdate1, sideeventsdate2, sideeventsdate3, sideeventsdate4, sideeventsdate5,
          sideeventsdate6, webview0, webview1, webview2, webview3, webview4, webview5, webview6);
    }
    // getResourceName gives a name such as "com.zennetix.cmeedition:id/webview3" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always takes this path, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
