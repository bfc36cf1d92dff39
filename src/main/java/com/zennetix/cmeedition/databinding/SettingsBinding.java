/*
 * Gives typed access to the views of the settings layout, whose root is a DrawerLayout. inflate
 * builds the layout and passes its root to bind. bind looks up thirteen children by id in a fixed
 * order and either returns a complete binding or throws, naming the first absent id. The
 * drawerLayout field is never looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class SettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same instance is stored a second time as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cwpush;

  @NonNull
  public final MaterialButton deletecachebutton;

  /**
   * Same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialButton notificationauthenication;

  @NonNull
  public final MaterialButton notificationsettings;

  @NonNull
  public final SwitchCompat pushmessageswitch1;

  @NonNull
  public final SwitchCompat pushmessageswitch2;

  @NonNull
  public final SwitchCompat pushmessageswitch3;

  @NonNull
  public final TextView pushsettingstext;

  @NonNull
  public final TextView pushtextevents;

  @NonNull
  public final SwitchCompat setfontlocaleswitch;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView token;

  /**
   * Only bind calls this, after every looked-up view passed its null check, so no field here is
   * ever null.
   */
  private SettingsBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull CardView cwpush, @NonNull MaterialButton deletecachebutton,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialButton notificationauthenication,
      @NonNull MaterialButton notificationsettings, @NonNull SwitchCompat pushmessageswitch1,
      @NonNull SwitchCompat pushmessageswitch2, @NonNull SwitchCompat pushmessageswitch3,
      @NonNull TextView pushsettingstext, @NonNull TextView pushtextevents,
      @NonNull SwitchCompat setfontlocaleswitch, @NonNull Spinner spinner,
      @NonNull TextView token) {
    this.rootView = rootView;
    this.adView = adView;
    this.cwpush = cwpush;
    this.deletecachebutton = deletecachebutton;
    this.drawerLayout = drawerLayout;
    this.notificationauthenication = notificationauthenication;
    this.notificationsettings = notificationsettings;
    this.pushmessageswitch1 = pushmessageswitch1;
    this.pushmessageswitch2 = pushmessageswitch2;
    this.pushmessageswitch3 = pushmessageswitch3;
    this.pushsettingstext = pushsettingstext;
    this.pushtextevents = pushtextevents;
    this.setfontlocaleswitch = setfontlocaleswitch;
    this.spinner = spinner;
    this.token = token;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new DrawerLayout rather than parent,
    // which is what bind needs. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the view that failed. If
    // adView and spinner are both absent, the error names adView, the first one checked.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cwpush;
      CardView cwpush = ViewBindings.findChildViewById(rootView, id);
      if (cwpush == null) {
        break missingId;
      }

      id = R.id.deletecachebutton;
      MaterialButton deletecachebutton = ViewBindings.findChildViewById(rootView, id);
      if (deletecachebutton == null) {
        break missingId;
      }

      // The root is cast only after three lookups. A root of another type therefore fails with
      // ClassCastException only if adView, cwpush and deletecachebutton were all found first;
      // otherwise the missing view is reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.notificationauthenication;
      MaterialButton notificationauthenication = ViewBindings.findChildViewById(rootView, id);
      if (notificationauthenication == null) {
        break missingId;
      }

      id = R.id.notificationsettings;
      MaterialButton notificationsettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationsettings == null) {
        break missingId;
      }

      id = R.id.pushmessageswitch1;
      SwitchCompat pushmessageswitch1 = ViewBindings.findChildViewById(rootView, id);
      if (pushmessageswitch1 == null) {
        break missingId;
      }

      id = R.id.pushmessageswitch2;
      SwitchCompat pushmessageswitch2 = ViewBindings.findChildViewById(rootView, id);
      if (pushmessageswitch2 == null) {
        break missingId;
      }

      id = R.id.pushmessageswitch3;
      SwitchCompat pushmessageswitch3 = ViewBindings.findChildViewById(rootView, id);
      if (pushmessageswitch3 == null) {
        break missingId;
      }

      id = R.id.pushsettingstext;
      TextView pushsettingstext = ViewBindings.findChildViewById(rootView, id);
      if (pushsettingstext == null) {
        break missingId;
      }

      id = R.id.pushtextevents;
      TextView pushtextevents = ViewBindings.findChildViewById(rootView, id);
      if (pushtextevents == null) {
        break missingId;
      }

      id = R.id.setfontlocaleswitch;
      SwitchCompat setfontlocaleswitch = ViewBindings.findChildViewById(rootView, id);
      if (setfontlocaleswitch == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. rootView is passed twice, once as the
      // private root and once as drawerLayout.
      return new SettingsBinding((DrawerLayout) rootView, adView, cwpush, deletecachebutton,
          drawerLayout, notificationauthenication, notificationsettings, pushmessageswitch1,
          pushmessageswitch2, pushmessageswitch3, pushsettingstext, pushtextevents,
          setfontlocaleswitch, spinner, token);
    }
    // getResourceName turns the numeric id into a name such as "com.zennetix.cmeedition:id/spinner" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends in this NullPointerException, never in a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
