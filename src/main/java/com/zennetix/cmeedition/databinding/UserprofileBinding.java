/*
 * Binds the userprofile layout, a DrawerLayout root containing buttons, images, text views, a
 * card, a linear layout, a rating view from the EasyRatingView library and a WebView. The inflate
 * methods build the layout and hand its root to bind, which finds thirteen children by id, stops
 * at the first that is absent, and builds the binding only when all are present. The drawerLayout
 * field is the root itself, not a separate child.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aids61517.easyratingview.EasyRatingView;
import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class UserprofileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ImageView becomeavip;

  @NonNull
  public final CardView cvremoteinfo;

  /**
   * Holds the root view, the same instance getRoot returns; bind sets it by casting rather than by
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView googleinfotext;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final TextView spins;

  @NonNull
  public final TextView useremail;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final TextView username;

  @NonNull
  public final EasyRatingView userrating;

  @NonNull
  public final TextView userspins;

  @NonNull
  public final LinearLayout viplogo;

  @NonNull
  public final WebView webview;

  private UserprofileBinding(@NonNull DrawerLayout rootView, @NonNull MaterialButton back,
      @NonNull ImageView becomeavip, @NonNull CardView cvremoteinfo,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView googleinfotext,
      @NonNull MaterialButton logout, @NonNull TextView spins, @NonNull TextView useremail,
      @NonNull ImageView userimage, @NonNull TextView username, @NonNull EasyRatingView userrating,
      @NonNull TextView userspins, @NonNull LinearLayout viplogo, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.becomeavip = becomeavip;
    this.cvremoteinfo = cvremoteinfo;
    this.drawerLayout = drawerLayout;
    this.googleinfotext = googleinfotext;
    this.logout = logout;
    this.spins = spins;
    this.useremail = useremail;
    this.userimage = userimage;
    this.username = username;
    this.userrating = userrating;
    this.userspins = userspins;
    this.viplogo = viplogo;
    this.webview = webview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root carries no parent layout params and is in no
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added below instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.userprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserprofileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id to id, so when one returns null the break leaves id
    // pointing at that view and the lookups after it are skipped; with both back and webview
    // missing, only back is reported.
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.becomeavip;
      ImageView becomeavip = ViewBindings.findChildViewById(rootView, id);
      if (becomeavip == null) {
        break missingId;
      }

      id = R.id.cvremoteinfo;
      CardView cvremoteinfo = ViewBindings.findChildViewById(rootView, id);
      if (cvremoteinfo == null) {
        break missingId;
      }

      // Casting the root here, after three lookups, means a root that is not a DrawerLayout throws
      // ClassCastException only if back, becomeavip and cvremoteinfo were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.googleinfotext;
      TextView googleinfotext = ViewBindings.findChildViewById(rootView, id);
      if (googleinfotext == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.spins;
      TextView spins = ViewBindings.findChildViewById(rootView, id);
      if (spins == null) {
        break missingId;
      }

      id = R.id.useremail;
      TextView useremail = ViewBindings.findChildViewById(rootView, id);
      if (useremail == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userrating;
      // The type parameter of findChildViewById is inferred from this declaration, so a view with
      // id userrating that is not an EasyRatingView fails with ClassCastException at this
      // assignment.
      EasyRatingView userrating = ViewBindings.findChildViewById(rootView, id);
      if (userrating == null) {
        break missingId;
      }

      id = R.id.userspins;
      TextView userspins = ViewBindings.findChildViewById(rootView, id);
      if (userspins == null) {
        break missingId;
      }

      id = R.id.viplogo;
      LinearLayout viplogo = ViewBindings.findChildViewById(rootView, id);
      if (viplogo == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new UserprofileBinding((DrawerLayout) rootView, back, becomeavip, cvremoteinfo,
          drawerLayout, googleinfotext, logout, spins, useremail, userimage, username, userrating,
          userspins, viplogo, webview);
    }
    // Runs only after a break; the id's name is looked up from the root's Resources to build the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
