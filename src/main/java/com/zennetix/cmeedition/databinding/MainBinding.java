/*
 * Holds typed references to the views of the main layout, whose root must be a DrawerLayout.
 * Callers inflate the layout through either inflate method, and both end in bind, or they pass an
 * already inflated root straight to bind. bind resolves each required child by ID in a fixed order
 * and builds the two nested bindings for the included sections along the way. It constructs the
 * object only once every lookup has succeeded, and the first missing view aborts with an exception
 * naming its ID. Every field is final, so the references never change after construction.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;

public final class MainBinding implements ViewBinding {
  /**
   * The same DrawerLayout object as drawerLayout, kept separately so getRoot can return it with
   * the narrowed DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A binding for the included section found under this ID, not a raw view;
   * MainContentBinding.bind builds it while this class's bind is running.
   */
  @NonNull
  public final MainContentBinding MainActivity;

  @NonNull
  public final MainContentPetsBinding MainPetsActivity;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialButton btnsideevent;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton floatlogin;

  @NonNull
  public final FloatingActionMenu floatmenu;

  @NonNull
  public final FloatingActionButton floatnews;

  @NonNull
  public final FloatingActionButton floatvip;

  @NonNull
  public final SignInButton googlesignup;

  @NonNull
  public final RecyclerView mainlistview;

  @NonNull
  public final TextView saisontimer;

  @NonNull
  public final LinearLayout saisontimerlinear;

  @NonNull
  public final LinearLayout showgooglelogin;

  @NonNull
  public final LinearLayout sideevent;

  @NonNull
  public final CardView speeder;

  @NonNull
  public final CardView spins;

  @NonNull
  public final LinearLayout tileadview;

  @NonNull
  public final LinearLayout tilemiddle;

  @NonNull
  public final LinearLayout tilescroller;

  @NonNull
  public final LinearLayout tiletop;

  /**
   * Private so instances come only from bind, which has already checked every lookup for null
   * before calling here.
   */
  private MainBinding(@NonNull DrawerLayout rootView, @NonNull MainContentBinding MainActivity,
      @NonNull MainContentPetsBinding MainPetsActivity, @NonNull AdView adView,
      @NonNull MaterialButton btnsideevent, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton floatlogin, @NonNull FloatingActionMenu floatmenu,
      @NonNull FloatingActionButton floatnews, @NonNull FloatingActionButton floatvip,
      @NonNull SignInButton googlesignup, @NonNull RecyclerView mainlistview,
      @NonNull TextView saisontimer, @NonNull LinearLayout saisontimerlinear,
      @NonNull LinearLayout showgooglelogin, @NonNull LinearLayout sideevent,
      @NonNull CardView speeder, @NonNull CardView spins, @NonNull LinearLayout tileadview,
      @NonNull LinearLayout tilemiddle, @NonNull LinearLayout tilescroller,
      @NonNull LinearLayout tiletop) {
    this.rootView = rootView;
    this.MainActivity = MainActivity;
    this.MainPetsActivity = MainPetsActivity;
    this.adView = adView;
    this.btnsideevent = btnsideevent;
    this.drawerLayout = drawerLayout;
    this.floatlogin = floatlogin;
    this.floatmenu = floatmenu;
    this.floatnews = floatnews;
    this.floatvip = floatvip;
    this.googlesignup = googlesignup;
    this.mainlistview = mainlistview;
    this.saisontimer = saisontimer;
    this.saisontimerlinear = saisontimerlinear;
    this.showgooglelogin = showgooglelogin;
    this.sideevent = sideevent;
    this.speeder = speeder;
    this.spins = spins;
    this.tileadview = tileadview;
    this.tilemiddle = tilemiddle;
    this.tilescroller = tilescroller;
    this.tiletop = tiletop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the view that bind received; after inflate, this is the freshly inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so the inflater can build the root's
    // layout params from it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.main, parent, false);
    // Requires a non-null parent when attachToParent is true; the single-argument inflate never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required IDs; the root itself must be a
   * DrawerLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so when a break fires it still holds the ID that was
    // not found; for example, if adView is found but btnsideevent is not, id equals the
    // btnsideevent ID when control reaches the message.
    missingId: {
      id = R.id.MainActivity;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // which is why the root-valued field is taken by cast instead.
      View MainActivity = ViewBindings.findChildViewById(rootView, id);
      if (MainActivity == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so a view missing inside the
      // included section is reported under its own ID and none of the later checks in this method
      // run.
      MainContentBinding binding_MainActivity = MainContentBinding.bind(MainActivity);

      id = R.id.MainPetsActivity;
      View MainPetsActivity = ViewBindings.findChildViewById(rootView, id);
      if (MainPetsActivity == null) {
        break missingId;
      }
      MainContentPetsBinding binding_MainPetsActivity = MainContentPetsBinding.bind(MainPetsActivity);

      id = R.id.adView;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails with ClassCastException rather than with the missing-view error.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnsideevent;
      MaterialButton btnsideevent = ViewBindings.findChildViewById(rootView, id);
      if (btnsideevent == null) {
        break missingId;
      }

      // Cast, not lookup, because the root is the drawer; id is not changed here, so a root of the
      // wrong type throws ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.floatlogin;
      FloatingActionButton floatlogin = ViewBindings.findChildViewById(rootView, id);
      if (floatlogin == null) {
        break missingId;
      }

      id = R.id.floatmenu;
      FloatingActionMenu floatmenu = ViewBindings.findChildViewById(rootView, id);
      if (floatmenu == null) {
        break missingId;
      }

      id = R.id.floatnews;
      FloatingActionButton floatnews = ViewBindings.findChildViewById(rootView, id);
      if (floatnews == null) {
        break missingId;
      }

      id = R.id.floatvip;
      FloatingActionButton floatvip = ViewBindings.findChildViewById(rootView, id);
      if (floatvip == null) {
        break missingId;
      }

      id = R.id.googlesignup;
      SignInButton googlesignup = ViewBindings.findChildViewById(rootView, id);
      if (googlesignup == null) {
        break missingId;
      }

      id = R.id.mainlistview;
      RecyclerView mainlistview = ViewBindings.findChildViewById(rootView, id);
      if (mainlistview == null) {
        break missingId;
      }

      id = R.id.saisontimer;
      TextView saisontimer = ViewBindings.findChildViewById(rootView, id);
      if (saisontimer == null) {
        break missingId;
      }

      id = R.id.saisontimerlinear;
      LinearLayout saisontimerlinear = ViewBindings.findChildViewById(rootView, id);
      if (saisontimerlinear == null) {
        break missingId;
      }

      id = R.id.showgooglelogin;
      LinearLayout showgooglelogin = ViewBindings.findChildViewById(rootView, id);
      if (showgooglelogin == null) {
        break missingId;
      }

      id = R.id.sideevent;
      LinearLayout sideevent = ViewBindings.findChildViewById(rootView, id);
      if (sideevent == null) {
        break missingId;
      }

      id = R.id.speeder;
      CardView speeder = ViewBindings.findChildViewById(rootView, id);
      if (speeder == null) {
        break missingId;
      }

      id = R.id.spins;
      CardView spins = ViewBindings.findChildViewById(rootView, id);
      if (spins == null) {
        break missingId;
      }

      id = R.id.tileadview;
      LinearLayout tileadview = ViewBindings.findChildViewById(rootView, id);
      if (tileadview == null) {
        break missingId;
      }

      id = R.id.tilemiddle;
      LinearLayout tilemiddle = ViewBindings.findChildViewById(rootView, id);
      if (tilemiddle == null) {
        break missingId;
      }

      id = R.id.tilescroller;
      LinearLayout tilescroller = ViewBindings.findChildViewById(rootView, id);
      if (tilescroller == null) {
        break missingId;
      }

      id = R.id.tiletop;
      LinearLayout tiletop = ViewBindings.findChildViewById(rootView, id);
      if (tiletop == null) {
        break missingId;
      }

      // Reached only when all 20 lookups have succeeded; the root is handed over twice, once as
      // rootView and once as drawerLayout.
      return new MainBinding((DrawerLayout) rootView, binding_MainActivity,
          binding_MainPetsActivity, adView, btnsideevent, drawerLayout, floatlogin, floatmenu,
          floatnews, floatvip, googlesignup, mainlistview, saisontimer, saisontimerlinear,
          showgooglelogin, sideevent, speeder, spins, tileadview, tilemiddle, tilescroller,
          tiletop);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable; callers that catch binding failures get a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
