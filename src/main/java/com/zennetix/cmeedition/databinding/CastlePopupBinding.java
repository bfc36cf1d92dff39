/*
 * Gives typed access to the twenty-five views of the castle_popup layout, whose root is a
 * ScrollView. The inflate methods build the layout and hand its root to bind, which can also be
 * called on an existing root. bind looks up twenty-four children by ID in a fixed order and takes
 * the root itself as scrollView. It passes everything to the private constructor, or stops at the
 * first lookup that returns null and throws a NullPointerException naming that ID.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.colormoon.readmoretextview.ReadMoreTextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;

public final class CastlePopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Named exactly as its ID, R.id.ProgressBar, capital letter included.
   */
  @NonNull
  public final ContentLoadingProgressBar ProgressBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView battle;

  /**
   * The view under this ID must be this library's ReadMoreTextView class, not a plain TextView.
   */
  @NonNull
  public final ReadMoreTextView battletext;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MaterialButton closecosts;

  @NonNull
  public final CardView cwdownload;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final MaterialButton fullscreen;

  /**
   * A SignInButton from Google Play services; the view with this ID must be of that type.
   */
  @NonNull
  public final SignInButton googlesignup;

  @NonNull
  public final TextView headerprice;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final TextView headerupdate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llcosts;

  @NonNull
  public final CardView loadingbar;

  @NonNull
  public final TextView minbet;

  @NonNull
  public final TextView pricerow1;

  @NonNull
  public final TextView pricerow2;

  @NonNull
  public final TextView pricerow3;

  @NonNull
  public final TextView pricerow4;

  @NonNull
  public final TextView pricerow5;

  /**
   * Not a child lookup: bind fills it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton showcosts;

  @NonNull
  public final TextView tView;

  private CastlePopupBinding(@NonNull ScrollView rootView,
      @NonNull ContentLoadingProgressBar ProgressBar, @NonNull AdView adView,
      @NonNull CardView battle, @NonNull ReadMoreTextView battletext, @NonNull ImageView cancel,
      @NonNull MaterialButton closecosts, @NonNull CardView cwdownload,
      @NonNull MaterialButton download, @NonNull MaterialButton fullscreen,
      @NonNull SignInButton googlesignup, @NonNull TextView headerprice,
      @NonNull TextView headertitle, @NonNull TextView headerupdate, @NonNull ImageView imageView,
      @NonNull LinearLayout llcosts, @NonNull CardView loadingbar, @NonNull TextView minbet,
      @NonNull TextView pricerow1, @NonNull TextView pricerow2, @NonNull TextView pricerow3,
      @NonNull TextView pricerow4, @NonNull TextView pricerow5, @NonNull ScrollView scrollView,
      @NonNull MaterialButton showcosts, @NonNull TextView tView) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.adView = adView;
    this.battle = battle;
    this.battletext = battletext;
    this.cancel = cancel;
    this.closecosts = closecosts;
    this.cwdownload = cwdownload;
    this.download = download;
    this.fullscreen = fullscreen;
    this.googlesignup = googlesignup;
    this.headerprice = headerprice;
    this.headertitle = headertitle;
    this.headerupdate = headerupdate;
    this.imageView = imageView;
    this.llcosts = llcosts;
    this.loadingbar = loadingbar;
    this.minbet = minbet;
    this.pricerow1 = pricerow1;
    this.pricerow2 = pricerow2;
    this.pricerow3 = pricerow3;
    this.pricerow4 = pricerow4;
    this.pricerow5 = pricerow5;
    this.scrollView = scrollView;
    this.showcosts = showcosts;
    this.tView = tView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CastlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the parent only supplies layout params and
    // the root is added by hand below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.castle_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastlePopupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, with id still holding the ID
    // searched last. For example, if the first fifteen lookups succeed and loadingbar, the
    // sixteenth, is absent, id equals R.id.loadingbar at the break and the message names it. Later
    // children such as minbet are never checked.
    missingId: {
      id = R.id.ProgressBar;
      // findChildViewById is generic over the target type. A view found under this ID but of
      // another class therefore throws ClassCastException on assignment rather than taking the
      // missing-view path.
      ContentLoadingProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.battle;
      CardView battle = ViewBindings.findChildViewById(rootView, id);
      if (battle == null) {
        break missingId;
      }

      id = R.id.battletext;
      ReadMoreTextView battletext = ViewBindings.findChildViewById(rootView, id);
      if (battletext == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closecosts;
      MaterialButton closecosts = ViewBindings.findChildViewById(rootView, id);
      if (closecosts == null) {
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

      id = R.id.headerprice;
      TextView headerprice = ViewBindings.findChildViewById(rootView, id);
      if (headerprice == null) {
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

      id = R.id.llcosts;
      LinearLayout llcosts = ViewBindings.findChildViewById(rootView, id);
      if (llcosts == null) {
        break missingId;
      }

      id = R.id.loadingbar;
      CardView loadingbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingbar == null) {
        break missingId;
      }

      id = R.id.minbet;
      TextView minbet = ViewBindings.findChildViewById(rootView, id);
      if (minbet == null) {
        break missingId;
      }

      id = R.id.pricerow1;
      TextView pricerow1 = ViewBindings.findChildViewById(rootView, id);
      if (pricerow1 == null) {
        break missingId;
      }

      id = R.id.pricerow2;
      TextView pricerow2 = ViewBindings.findChildViewById(rootView, id);
      if (pricerow2 == null) {
        break missingId;
      }

      id = R.id.pricerow3;
      TextView pricerow3 = ViewBindings.findChildViewById(rootView, id);
      if (pricerow3 == null) {
        break missingId;
      }

      id = R.id.pricerow4;
      TextView pricerow4 = ViewBindings.findChildViewById(rootView, id);
      if (pricerow4 == null) {
        break missingId;
      }

      id = R.id.pricerow5;
      TextView pricerow5 = ViewBindings.findChildViewById(rootView, id);
      if (pricerow5 == null) {
        break missingId;
      }

      // Casting here means a non-ScrollView root throws ClassCastException, but only after the
      // twenty-two lookups above succeed; a child missing earlier is reported first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.showcosts;
      MaterialButton showcosts = ViewBindings.findChildViewById(rootView, id);
      if (showcosts == null) {
        break missingId;
      }

      // tView is the last lookup, so reaching the constructor means all twenty-four children were
      // found.
      id = R.id.tView;
      TextView tView = ViewBindings.findChildViewById(rootView, id);
      if (tView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object passed as
      // scrollView.
      return new CastlePopupBinding((ScrollView) rootView, ProgressBar, adView, battle, battletext,
          cancel, closecosts, cwdownload, download, fullscreen, googlesignup, headerprice,
          headertitle, headerupdate, imageView, llcosts, loadingbar, minbet, pricerow1, pricerow2,
          pricerow3, pricerow4, pricerow5, scrollView, showcosts, tView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
