/*
 * Gives typed access to the views of the speedercheck layout: an ad view, five text views, one
 * image, eighty install image views, five row layouts, a swipe-refresh container and twenty table
 * rows. Either inflate method inflates R.layout.speedercheck and hands the new root to bind. bind
 * can also be called directly on a tree that already exists. bind looks up each required child by
 * id in a fixed order and throws at the first id it cannot find; otherwise it passes every view to
 * the private constructor, which stores them in final fields. The root must be a DrawerLayout, and
 * it is kept twice, as rootView and as drawerLayout.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

/**
 * Holds references to views only. It copies no data out of them and adds no behaviour, so reading
 * or changing a view goes straight through a field. Instances come only from bind, directly or
 * through inflate, because the constructor is private. Each instance stays tied to the single view
 * tree it was bound to.
 */
public final class SpeedercheckBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the bound tree, returned by getRoot. bind passes the same
   * object here and to drawerLayout, so the two always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Ad view bound from R.id.adView. It is the first view bind checks, so a layout that lacks it
   * fails before any other lookup is tried.
   */
  @NonNull
  public final AdView adView;

  /**
   * Text view under R.id.apiversion. bind only locates it and sets no text on it.
   */
  @NonNull
  public final TextView apiversion;

  /**
   * Text view under R.id.cpuinfo, found right after apiversion and before the root cast in bind.
   */
  @NonNull
  public final TextView cpuinfo;

  /**
   * Not looked up by id. bind fills it with the root view itself, cast to DrawerLayout, so
   * drawerLayout and getRoot() are always the same object and the layout root needs no id of its
   * own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Text view under R.id.googleservices. Like the other text views, bind only finds it.
   */
  @NonNull
  public final TextView googleservices;

  /**
   * Single image view under R.id.image, separate from the eighty install views.
   */
  @NonNull
  public final ImageView image;

  /**
   * First of eighty image views, install1 through install80, each bound from the id with the same
   * number. Fields, constructor parameters and lookups all follow text order rather than numeric
   * order, so install10 to install19 come right after install1 and before install2.
   */
  @NonNull
  public final ImageView install1;

  @NonNull
  public final ImageView install10;

  @NonNull
  public final ImageView install11;

  @NonNull
  public final ImageView install12;

  @NonNull
  public final ImageView install13;

  @NonNull
  public final ImageView install14;

  @NonNull
  public final ImageView install15;

  @NonNull
  public final ImageView install16;

  @NonNull
  public final ImageView install17;

  @NonNull
  public final ImageView install18;

  @NonNull
  public final ImageView install19;

  /**
   * install2 only appears after the ten install1x fields, because of text ordering.
   */
  @NonNull
  public final ImageView install2;

  @NonNull
  public final ImageView install20;

  @NonNull
  public final ImageView install21;

  @NonNull
  public final ImageView install22;

  @NonNull
  public final ImageView install23;

  @NonNull
  public final ImageView install24;

  @NonNull
  public final ImageView install25;

  @NonNull
  public final ImageView install26;

  @NonNull
  public final ImageView install27;

  @NonNull
  public final ImageView install28;

  @NonNull
  public final ImageView install29;

  @NonNull
  public final ImageView install3;

  @NonNull
  public final ImageView install30;

  @NonNull
  public final ImageView install31;

  @NonNull
  public final ImageView install32;

  @NonNull
  public final ImageView install33;

  @NonNull
  public final ImageView install34;

  @NonNull
  public final ImageView install35;

  @NonNull
  public final ImageView install36;

  @NonNull
  public final ImageView install37;

  @NonNull
  public final ImageView install38;

  @NonNull
  public final ImageView install39;

  @NonNull
  public final ImageView install4;

  @NonNull
  public final ImageView install40;

  @NonNull
  public final ImageView install41;

  @NonNull
  public final ImageView install42;

  @NonNull
  public final ImageView install43;

  @NonNull
  public final ImageView install44;

  @NonNull
  public final ImageView install45;

  @NonNull
  public final ImageView install46;

  @NonNull
  public final ImageView install47;

  @NonNull
  public final ImageView install48;

  @NonNull
  public final ImageView install49;

  @NonNull
  public final ImageView install5;

  @NonNull
  public final ImageView install50;

  @NonNull
  public final ImageView install51;

  @NonNull
  public final ImageView install52;

  @NonNull
  public final ImageView install53;

  @NonNull
  public final ImageView install54;

  @NonNull
  public final ImageView install55;

  @NonNull
  public final ImageView install56;

  @NonNull
  public final ImageView install57;

  @NonNull
  public final ImageView install58;

  @NonNull
  public final ImageView install59;

  @NonNull
  public final ImageView install6;

  @NonNull
  public final ImageView install60;

  @NonNull
  public final ImageView install61;

  @NonNull
  public final ImageView install62;

  @NonNull
  public final ImageView install63;

  @NonNull
  public final ImageView install64;

  @NonNull
  public final ImageView install65;

  @NonNull
  public final ImageView install66;

  @NonNull
  public final ImageView install67;

  @NonNull
  public final ImageView install68;

  @NonNull
  public final ImageView install69;

  @NonNull
  public final ImageView install7;

  @NonNull
  public final ImageView install70;

  @NonNull
  public final ImageView install71;

  @NonNull
  public final ImageView install72;

  @NonNull
  public final ImageView install73;

  @NonNull
  public final ImageView install74;

  @NonNull
  public final ImageView install75;

  @NonNull
  public final ImageView install76;

  @NonNull
  public final ImageView install77;

  @NonNull
  public final ImageView install78;

  @NonNull
  public final ImageView install79;

  @NonNull
  public final ImageView install8;

  /**
   * install80 is the highest number. In text order it sits between install8 and install9, which is
   * also where it appears in the constructor and in bind.
   */
  @NonNull
  public final ImageView install80;

  @NonNull
  public final ImageView install9;

  /**
   * Text view under R.id.modelinfo, located by bind without setting any text.
   */
  @NonNull
  public final TextView modelinfo;

  /**
   * Text view under R.id.recommendspeeder. Its lookup is the last text-view lookup in bind.
   */
  @NonNull
  public final TextView recommendspeeder;

  /**
   * Five linear layouts bound from the ids row_one to row_five. Each field name is the id with the
   * underscore dropped and the next letter capitalised. The order is alphabetical by word, so
   * rowFive comes first and rowTwo last.
   */
  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * Found by id inside the tree rather than as the root. bind sets no refresh listener or
   * indicator state on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * First of twenty table rows, tablerow1 through tablerow20, again in text order. So tablerow10
   * to tablerow19 follow tablerow1, and tablerow20 follows tablerow2.
   */
  @NonNull
  public final TableRow tablerow1;

  @NonNull
  public final TableRow tablerow10;

  @NonNull
  public final TableRow tablerow11;

  @NonNull
  public final TableRow tablerow12;

  @NonNull
  public final TableRow tablerow13;

  @NonNull
  public final TableRow tablerow14;

  @NonNull
  public final TableRow tablerow15;

  @NonNull
  public final TableRow tablerow16;

  @NonNull
  public final TableRow tablerow17;

  @NonNull
  public final TableRow tablerow18;

  @NonNull
  public final TableRow tablerow19;

  /**
   * tablerow2 follows tablerow19 here, and tablerow20 follows it.
   */
  @NonNull
  public final TableRow tablerow2;

  @NonNull
  public final TableRow tablerow20;

  @NonNull
  public final TableRow tablerow3;

  @NonNull
  public final TableRow tablerow4;

  @NonNull
  public final TableRow tablerow5;

  @NonNull
  public final TableRow tablerow6;

  @NonNull
  public final TableRow tablerow7;

  @NonNull
  public final TableRow tablerow8;

  /**
   * Last field, matching the last constructor parameter and the last lookup in bind.
   */
  @NonNull
  public final TableRow tablerow9;

  private SpeedercheckBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull TextView apiversion, @NonNull TextView cpuinfo, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView googleservices, @NonNull ImageView image, @NonNull ImageView install1,
      @NonNull ImageView install10, @NonNull ImageView install11, @NonNull ImageView install12,
      @NonNull ImageView install13, @NonNull ImageView install14, @NonNull ImageView install15,
      @NonNull ImageView install16, @NonNull ImageView install17, @NonNull ImageView install18,
      @NonNull ImageView install19, @NonNull ImageView install2, @NonNull ImageView install20,
      @NonNull ImageView install21, @NonNull ImageView install22, @NonNull ImageView install23,
      @NonNull ImageView install24, @NonNull ImageView install25, @NonNull ImageView install26,
      @NonNull ImageView install27, @NonNull ImageView install28, @NonNull ImageView install29,
      @NonNull ImageView install3, @NonNull ImageView install30, @NonNull ImageView install31,
      @NonNull ImageView install32, @NonNull ImageView install33, @NonNull ImageView install34,
      @NonNull ImageView install35, @NonNull ImageView install36, @NonNull ImageView install37,
      @NonNull ImageView install38, @NonNull ImageView install39, @NonNull ImageView install4,
      @NonNull ImageView install40, @NonNull ImageView install41, @NonNull ImageView install42,
      @NonNull ImageView install43, @NonNull ImageView install44, @NonNull ImageView install45,
      @NonNull ImageView install46, @NonNull ImageView install47, @NonNull ImageView install48,
      @NonNull ImageView install49, @NonNull ImageView install5, @NonNull ImageView install50,
      @NonNull ImageView install51, @NonNull ImageView install52, @NonNull ImageView install53,
      @NonNull ImageView install54, @NonNull ImageView install55, @NonNull ImageView install56,
      @NonNull ImageView install57, @NonNull ImageView install58, @NonNull ImageView install59,
      @NonNull ImageView install6, @NonNull ImageView install60, @NonNull ImageView install61,
      @NonNull ImageView install62, @NonNull ImageView install63, @NonNull ImageView install64,
      @NonNull ImageView install65, @NonNull ImageView install66, @NonNull ImageView install67,
      @NonNull ImageView install68, @NonNull ImageView install69, @NonNull ImageView install7,
      @NonNull ImageView install70, @NonNull ImageView install71, @NonNull ImageView install72,
      @NonNull ImageView install73, @NonNull ImageView install74, @NonNull ImageView install75,
      @NonNull ImageView install76, @NonNull ImageView install77, @NonNull ImageView install78,
      @NonNull ImageView install79, @NonNull ImageView install8, @NonNull ImageView install80,
      @NonNull ImageView install9, @NonNull TextView modelinfo,
      @NonNull TextView recommendspeeder, @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TableRow tablerow1,
      @NonNull TableRow tablerow10, @NonNull TableRow tablerow11, @NonNull TableRow tablerow12,
      @NonNull TableRow tablerow13, @NonNull TableRow tablerow14, @NonNull TableRow tablerow15,
      @NonNull TableRow tablerow16, @NonNull TableRow tablerow17, @NonNull TableRow tablerow18,
      @NonNull TableRow tablerow19, @NonNull TableRow tablerow2, @NonNull TableRow tablerow20,
      @NonNull TableRow tablerow3, @NonNull TableRow tablerow4, @NonNull TableRow tablerow5,
      @NonNull TableRow tablerow6, @NonNull TableRow tablerow7, @NonNull TableRow tablerow8,
      @NonNull TableRow tablerow9) {
    // Stores the arguments as given, with no checks. Non-null values are guaranteed by the lookups
    // in bind, not tested here.
    this.rootView = rootView;
    // From here on, each field takes the parameter of the same name, one for one.
    this.adView = adView;
    this.apiversion = apiversion;
    this.cpuinfo = cpuinfo;
    // When called from bind, this is the same object as rootView.
    this.drawerLayout = drawerLayout;
    this.googleservices = googleservices;
    this.image = image;
    // The install assignments follow text order, matching the parameters one for one.
    this.install1 = install1;
    this.install10 = install10;
    this.install11 = install11;
    this.install12 = install12;
    this.install13 = install13;
    this.install14 = install14;
    this.install15 = install15;
    this.install16 = install16;
    this.install17 = install17;
    this.install18 = install18;
    this.install19 = install19;
    this.install2 = install2;
    this.install20 = install20;
    this.install21 = install21;
    this.install22 = install22;
    this.install23 = install23;
    this.install24 = install24;
    this.install25 = install25;
    this.install26 = install26;
    this.install27 = install27;
    this.install28 = install28;
    this.install29 = install29;
    this.install3 = install3;
    this.install30 = install30;
    this.install31 = install31;
    this.install32 = install32;
    this.install33 = install33;
    this.install34 = install34;
    this.install35 = install35;
    this.install36 = install36;
    this.install37 = install37;
    this.install38 = install38;
    this.install39 = install39;
    this.install4 = install4;
    this.install40 = install40;
    this.install41 = install41;
    this.install42 = install42;
    this.install43 = install43;
    this.install44 = install44;
    this.install45 = install45;
    this.install46 = install46;
    this.install47 = install47;
    this.install48 = install48;
    this.install49 = install49;
    this.install5 = install5;
    this.install50 = install50;
    this.install51 = install51;
    this.install52 = install52;
    this.install53 = install53;
    this.install54 = install54;
    this.install55 = install55;
    this.install56 = install56;
    this.install57 = install57;
    this.install58 = install58;
    this.install59 = install59;
    this.install6 = install6;
    this.install60 = install60;
    this.install61 = install61;
    this.install62 = install62;
    this.install63 = install63;
    this.install64 = install64;
    this.install65 = install65;
    this.install66 = install66;
    this.install67 = install67;
    this.install68 = install68;
    this.install69 = install69;
    this.install7 = install7;
    this.install70 = install70;
    this.install71 = install71;
    this.install72 = install72;
    this.install73 = install73;
    this.install74 = install74;
    this.install75 = install75;
    this.install76 = install76;
    this.install77 = install77;
    this.install78 = install78;
    this.install79 = install79;
    this.install8 = install8;
    this.install80 = install80;
    this.install9 = install9;
    this.modelinfo = modelinfo;
    this.recommendspeeder = recommendspeeder;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    // The tablerow assignments likewise follow text order, from tablerow1 through tablerow9.
    this.tablerow1 = tablerow1;
    this.tablerow10 = tablerow10;
    this.tablerow11 = tablerow11;
    this.tablerow12 = tablerow12;
    this.tablerow13 = tablerow13;
    this.tablerow14 = tablerow14;
    this.tablerow15 = tablerow15;
    this.tablerow16 = tablerow16;
    this.tablerow17 = tablerow17;
    this.tablerow18 = tablerow18;
    this.tablerow19 = tablerow19;
    this.tablerow2 = tablerow2;
    this.tablerow20 = tablerow20;
    this.tablerow3 = tablerow3;
    this.tablerow4 = tablerow4;
    this.tablerow5 = tablerow5;
    this.tablerow6 = tablerow6;
    this.tablerow7 = tablerow7;
    this.tablerow8 = tablerow8;
    this.tablerow9 = tablerow9;
  }

  /**
   * Satisfies ViewBinding by returning the bound root. The return type is narrowed to
   * DrawerLayout, so callers get drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // This is the inflated or passed-in root, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching. With a null parent the inflater
   * has no ViewGroup to build layout params from, so layout attributes on the root of the layout
   * are not applied until the caller places the root somewhere.
   */
  @NonNull
  public static SpeedercheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both paths go through the same inflate and bind
    // steps.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView below throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static SpeedercheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params built from it, but always with attach set to
    // false. LayoutInflater.inflate with attach true returns the parent rather than the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.speedercheck, parent, false);
    // Attaching by hand after inflation keeps the returned view fixed as the root whatever the
    // flag is. addView with no index places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception from bind, possibly after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only one from inflate, but
   * rootView itself must be a DrawerLayout. ViewBindings.findChildViewById searches rootView's
   * children and their descendants, so an id carried only by rootView itself would not be found.
   * Returns a complete binding or throws; it never returns null or a partial binding.
   */
  @NonNull
  public static SpeedercheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // A labelled block, not a loop. break missingId jumps straight to the code after the block,
    // and the only way to finish the block without breaking is the return at its end.
    missingId: {
      // Only the first failure is reported. If both install3 and tablerow2 were missing, the
      // exception would name install3, because install3 is checked first.
      id = R.id.adView;
      // findChildViewById is generic, so its result is cast to AdView on assignment. A view of
      // another type under this id fails with a ClassCastException, not with the missing-view
      // exception.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so after a break it still holds the id of the view
      // that was just checked.
      id = R.id.apiversion;
      TextView apiversion = ViewBindings.findChildViewById(rootView, id);
      if (apiversion == null) {
        break missingId;
      }

      // cpuinfo is the last lookup that runs before the root cast below.
      id = R.id.cpuinfo;
      TextView cpuinfo = ViewBindings.findChildViewById(rootView, id);
      if (cpuinfo == null) {
        break missingId;
      }

      // The root itself, taken by a cast rather than a lookup. A root that is not a DrawerLayout
      // throws ClassCastException here, but only if adView, apiversion and cpuinfo have already
      // been found, because those checks come first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // After the root cast, the lookups go on in alphabetical order of id name.
      id = R.id.googleservices;
      TextView googleservices = ViewBindings.findChildViewById(rootView, id);
      if (googleservices == null) {
        break missingId;
      }

      // This lookup and the later ImageView ones cast to ImageView on assignment, so a subclass of
      // ImageView in the layout is also accepted.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // install lookups follow text order: after install1 come install10 to install19, then
      // install2. For example, a layout lacking both install2 and install15 reports install15,
      // since install15 is checked sooner.
      id = R.id.install1;
      ImageView install1 = ViewBindings.findChildViewById(rootView, id);
      if (install1 == null) {
        break missingId;
      }

      id = R.id.install10;
      ImageView install10 = ViewBindings.findChildViewById(rootView, id);
      if (install10 == null) {
        break missingId;
      }

      id = R.id.install11;
      ImageView install11 = ViewBindings.findChildViewById(rootView, id);
      if (install11 == null) {
        break missingId;
      }

      id = R.id.install12;
      ImageView install12 = ViewBindings.findChildViewById(rootView, id);
      if (install12 == null) {
        break missingId;
      }

      id = R.id.install13;
      ImageView install13 = ViewBindings.findChildViewById(rootView, id);
      if (install13 == null) {
        break missingId;
      }

      id = R.id.install14;
      ImageView install14 = ViewBindings.findChildViewById(rootView, id);
      if (install14 == null) {
        break missingId;
      }

      id = R.id.install15;
      ImageView install15 = ViewBindings.findChildViewById(rootView, id);
      if (install15 == null) {
        break missingId;
      }

      id = R.id.install16;
      ImageView install16 = ViewBindings.findChildViewById(rootView, id);
      if (install16 == null) {
        break missingId;
      }

      id = R.id.install17;
      ImageView install17 = ViewBindings.findChildViewById(rootView, id);
      if (install17 == null) {
        break missingId;
      }

      id = R.id.install18;
      ImageView install18 = ViewBindings.findChildViewById(rootView, id);
      if (install18 == null) {
        break missingId;
      }

      id = R.id.install19;
      ImageView install19 = ViewBindings.findChildViewById(rootView, id);
      if (install19 == null) {
        break missingId;
      }

      // install2 is checked only after all ten install1x ids have been found.
      id = R.id.install2;
      ImageView install2 = ViewBindings.findChildViewById(rootView, id);
      if (install2 == null) {
        break missingId;
      }

      id = R.id.install20;
      ImageView install20 = ViewBindings.findChildViewById(rootView, id);
      if (install20 == null) {
        break missingId;
      }

      id = R.id.install21;
      ImageView install21 = ViewBindings.findChildViewById(rootView, id);
      if (install21 == null) {
        break missingId;
      }

      id = R.id.install22;
      ImageView install22 = ViewBindings.findChildViewById(rootView, id);
      if (install22 == null) {
        break missingId;
      }

      id = R.id.install23;
      ImageView install23 = ViewBindings.findChildViewById(rootView, id);
      if (install23 == null) {
        break missingId;
      }

      id = R.id.install24;
      ImageView install24 = ViewBindings.findChildViewById(rootView, id);
      if (install24 == null) {
        break missingId;
      }

      id = R.id.install25;
      ImageView install25 = ViewBindings.findChildViewById(rootView, id);
      if (install25 == null) {
        break missingId;
      }

      id = R.id.install26;
      ImageView install26 = ViewBindings.findChildViewById(rootView, id);
      if (install26 == null) {
        break missingId;
      }

      id = R.id.install27;
      ImageView install27 = ViewBindings.findChildViewById(rootView, id);
      if (install27 == null) {
        break missingId;
      }

      id = R.id.install28;
      ImageView install28 = ViewBindings.findChildViewById(rootView, id);
      if (install28 == null) {
        break missingId;
      }

      id = R.id.install29;
      ImageView install29 = ViewBindings.findChildViewById(rootView, id);
      if (install29 == null) {
        break missingId;
      }

      id = R.id.install3;
      ImageView install3 = ViewBindings.findChildViewById(rootView, id);
      if (install3 == null) {
        break missingId;
      }

      id = R.id.install30;
      ImageView install30 = ViewBindings.findChildViewById(rootView, id);
      if (install30 == null) {
        break missingId;
      }

      id = R.id.install31;
      ImageView install31 = ViewBindings.findChildViewById(rootView, id);
      if (install31 == null) {
        break missingId;
      }

      id = R.id.install32;
      ImageView install32 = ViewBindings.findChildViewById(rootView, id);
      if (install32 == null) {
        break missingId;
      }

      id = R.id.install33;
      ImageView install33 = ViewBindings.findChildViewById(rootView, id);
      if (install33 == null) {
        break missingId;
      }

      id = R.id.install34;
      ImageView install34 = ViewBindings.findChildViewById(rootView, id);
      if (install34 == null) {
        break missingId;
      }

      id = R.id.install35;
      ImageView install35 = ViewBindings.findChildViewById(rootView, id);
      if (install35 == null) {
        break missingId;
      }

      id = R.id.install36;
      ImageView install36 = ViewBindings.findChildViewById(rootView, id);
      if (install36 == null) {
        break missingId;
      }

      id = R.id.install37;
      ImageView install37 = ViewBindings.findChildViewById(rootView, id);
      if (install37 == null) {
        break missingId;
      }

      id = R.id.install38;
      ImageView install38 = ViewBindings.findChildViewById(rootView, id);
      if (install38 == null) {
        break missingId;
      }

      id = R.id.install39;
      ImageView install39 = ViewBindings.findChildViewById(rootView, id);
      if (install39 == null) {
        break missingId;
      }

      id = R.id.install4;
      ImageView install4 = ViewBindings.findChildViewById(rootView, id);
      if (install4 == null) {
        break missingId;
      }

      id = R.id.install40;
      ImageView install40 = ViewBindings.findChildViewById(rootView, id);
      if (install40 == null) {
        break missingId;
      }

      id = R.id.install41;
      ImageView install41 = ViewBindings.findChildViewById(rootView, id);
      if (install41 == null) {
        break missingId;
      }

      id = R.id.install42;
      ImageView install42 = ViewBindings.findChildViewById(rootView, id);
      if (install42 == null) {
        break missingId;
      }

      id = R.id.install43;
      ImageView install43 = ViewBindings.findChildViewById(rootView, id);
      if (install43 == null) {
        break missingId;
      }

      id = R.id.install44;
      ImageView install44 = ViewBindings.findChildViewById(rootView, id);
      if (install44 == null) {
        break missingId;
      }

      id = R.id.install45;
      ImageView install45 = ViewBindings.findChildViewById(rootView, id);
      if (install45 == null) {
        break missingId;
      }

      id = R.id.install46;
      ImageView install46 = ViewBindings.findChildViewById(rootView, id);
      if (install46 == null) {
        break missingId;
      }

      id = R.id.install47;
      ImageView install47 = ViewBindings.findChildViewById(rootView, id);
      if (install47 == null) {
        break missingId;
      }

      id = R.id.install48;
      ImageView install48 = ViewBindings.findChildViewById(rootView, id);
      if (install48 == null) {
        break missingId;
      }

      id = R.id.install49;
      ImageView install49 = ViewBindings.findChildViewById(rootView, id);
      if (install49 == null) {
        break missingId;
      }

      id = R.id.install5;
      ImageView install5 = ViewBindings.findChildViewById(rootView, id);
      if (install5 == null) {
        break missingId;
      }

      id = R.id.install50;
      ImageView install50 = ViewBindings.findChildViewById(rootView, id);
      if (install50 == null) {
        break missingId;
      }

      id = R.id.install51;
      ImageView install51 = ViewBindings.findChildViewById(rootView, id);
      if (install51 == null) {
        break missingId;
      }

      id = R.id.install52;
      ImageView install52 = ViewBindings.findChildViewById(rootView, id);
      if (install52 == null) {
        break missingId;
      }

      id = R.id.install53;
      ImageView install53 = ViewBindings.findChildViewById(rootView, id);
      if (install53 == null) {
        break missingId;
      }

      id = R.id.install54;
      ImageView install54 = ViewBindings.findChildViewById(rootView, id);
      if (install54 == null) {
        break missingId;
      }

      id = R.id.install55;
      ImageView install55 = ViewBindings.findChildViewById(rootView, id);
      if (install55 == null) {
        break missingId;
      }

      id = R.id.install56;
      ImageView install56 = ViewBindings.findChildViewById(rootView, id);
      if (install56 == null) {
        break missingId;
      }

      id = R.id.install57;
      ImageView install57 = ViewBindings.findChildViewById(rootView, id);
      if (install57 == null) {
        break missingId;
      }

      id = R.id.install58;
      ImageView install58 = ViewBindings.findChildViewById(rootView, id);
      if (install58 == null) {
        break missingId;
      }

      id = R.id.install59;
      ImageView install59 = ViewBindings.findChildViewById(rootView, id);
      if (install59 == null) {
        break missingId;
      }

      id = R.id.install6;
      ImageView install6 = ViewBindings.findChildViewById(rootView, id);
      if (install6 == null) {
        break missingId;
      }

      id = R.id.install60;
      ImageView install60 = ViewBindings.findChildViewById(rootView, id);
      if (install60 == null) {
        break missingId;
      }

      id = R.id.install61;
      ImageView install61 = ViewBindings.findChildViewById(rootView, id);
      if (install61 == null) {
        break missingId;
      }

      id = R.id.install62;
      ImageView install62 = ViewBindings.findChildViewById(rootView, id);
      if (install62 == null) {
        break missingId;
      }

      id = R.id.install63;
      ImageView install63 = ViewBindings.findChildViewById(rootView, id);
      if (install63 == null) {
        break missingId;
      }

      id = R.id.install64;
      ImageView install64 = ViewBindings.findChildViewById(rootView, id);
      if (install64 == null) {
        break missingId;
      }

      id = R.id.install65;
      ImageView install65 = ViewBindings.findChildViewById(rootView, id);
      if (install65 == null) {
        break missingId;
      }

      id = R.id.install66;
      ImageView install66 = ViewBindings.findChildViewById(rootView, id);
      if (install66 == null) {
        break missingId;
      }

      id = R.id.install67;
      ImageView install67 = ViewBindings.findChildViewById(rootView, id);
      if (install67 == null) {
        break missingId;
      }

      id = R.id.install68;
      ImageView install68 = ViewBindings.findChildViewById(rootView, id);
      if (install68 == null) {
        break missingId;
      }

      id = R.id.install69;
      ImageView install69 = ViewBindings.findChildViewById(rootView, id);
      if (install69 == null) {
        break missingId;
      }

      id = R.id.install7;
      ImageView install7 = ViewBindings.findChildViewById(rootView, id);
      if (install7 == null) {
        break missingId;
      }

      id = R.id.install70;
      ImageView install70 = ViewBindings.findChildViewById(rootView, id);
      if (install70 == null) {
        break missingId;
      }

      id = R.id.install71;
      ImageView install71 = ViewBindings.findChildViewById(rootView, id);
      if (install71 == null) {
        break missingId;
      }

      id = R.id.install72;
      ImageView install72 = ViewBindings.findChildViewById(rootView, id);
      if (install72 == null) {
        break missingId;
      }

      id = R.id.install73;
      ImageView install73 = ViewBindings.findChildViewById(rootView, id);
      if (install73 == null) {
        break missingId;
      }

      id = R.id.install74;
      ImageView install74 = ViewBindings.findChildViewById(rootView, id);
      if (install74 == null) {
        break missingId;
      }

      id = R.id.install75;
      ImageView install75 = ViewBindings.findChildViewById(rootView, id);
      if (install75 == null) {
        break missingId;
      }

      id = R.id.install76;
      ImageView install76 = ViewBindings.findChildViewById(rootView, id);
      if (install76 == null) {
        break missingId;
      }

      id = R.id.install77;
      ImageView install77 = ViewBindings.findChildViewById(rootView, id);
      if (install77 == null) {
        break missingId;
      }

      id = R.id.install78;
      ImageView install78 = ViewBindings.findChildViewById(rootView, id);
      if (install78 == null) {
        break missingId;
      }

      id = R.id.install79;
      ImageView install79 = ViewBindings.findChildViewById(rootView, id);
      if (install79 == null) {
        break missingId;
      }

      id = R.id.install8;
      ImageView install8 = ViewBindings.findChildViewById(rootView, id);
      if (install8 == null) {
        break missingId;
      }

      // install80 is looked up between install8 and install9, following text order.
      id = R.id.install80;
      ImageView install80 = ViewBindings.findChildViewById(rootView, id);
      if (install80 == null) {
        break missingId;
      }

      // Last of the eighty install lookups.
      id = R.id.install9;
      ImageView install9 = ViewBindings.findChildViewById(rootView, id);
      if (install9 == null) {
        break missingId;
      }

      // The text views modelinfo and recommendspeeder are checked only after every install view
      // has been found.
      id = R.id.modelinfo;
      TextView modelinfo = ViewBindings.findChildViewById(rootView, id);
      if (modelinfo == null) {
        break missingId;
      }

      id = R.id.recommendspeeder;
      TextView recommendspeeder = ViewBindings.findChildViewById(rootView, id);
      if (recommendspeeder == null) {
        break missingId;
      }

      // The row ids are checked in alphabetical order of their names: row_five, row_four, row_one,
      // row_three, row_two. A layout missing both row_two and row_five therefore reports row_five.
      id = R.id.row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // Must be a SwipeRefreshLayout or a subclass of it. It is found inside the drawer, not as
      // the root.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // tablerow lookups again follow text order: tablerow1, then tablerow10 to tablerow19, then
      // tablerow2 and tablerow20.
      id = R.id.tablerow1;
      TableRow tablerow1 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow1 == null) {
        break missingId;
      }

      id = R.id.tablerow10;
      TableRow tablerow10 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow10 == null) {
        break missingId;
      }

      id = R.id.tablerow11;
      TableRow tablerow11 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow11 == null) {
        break missingId;
      }

      id = R.id.tablerow12;
      TableRow tablerow12 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow12 == null) {
        break missingId;
      }

      id = R.id.tablerow13;
      TableRow tablerow13 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow13 == null) {
        break missingId;
      }

      id = R.id.tablerow14;
      TableRow tablerow14 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow14 == null) {
        break missingId;
      }

      id = R.id.tablerow15;
      TableRow tablerow15 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow15 == null) {
        break missingId;
      }

      id = R.id.tablerow16;
      TableRow tablerow16 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow16 == null) {
        break missingId;
      }

      id = R.id.tablerow17;
      TableRow tablerow17 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow17 == null) {
        break missingId;
      }

      id = R.id.tablerow18;
      TableRow tablerow18 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow18 == null) {
        break missingId;
      }

      id = R.id.tablerow19;
      TableRow tablerow19 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow19 == null) {
        break missingId;
      }

      id = R.id.tablerow2;
      TableRow tablerow2 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow2 == null) {
        break missingId;
      }

      // tablerow20 sits between tablerow2 and tablerow3 in this order.
      id = R.id.tablerow20;
      TableRow tablerow20 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow20 == null) {
        break missingId;
      }

      id = R.id.tablerow3;
      TableRow tablerow3 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow3 == null) {
        break missingId;
      }

      id = R.id.tablerow4;
      TableRow tablerow4 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow4 == null) {
        break missingId;
      }

      id = R.id.tablerow5;
      TableRow tablerow5 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow5 == null) {
        break missingId;
      }

      id = R.id.tablerow6;
      TableRow tablerow6 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow6 == null) {
        break missingId;
      }

      id = R.id.tablerow7;
      TableRow tablerow7 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow7 == null) {
        break missingId;
      }

      id = R.id.tablerow8;
      TableRow tablerow8 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow8 == null) {
        break missingId;
      }

      // Final lookup. Getting past it means every required view exists under the root.
      id = R.id.tablerow9;
      TableRow tablerow9 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow9 == null) {
        break missingId;
      }

      // Reached only when no lookup failed, so every argument is non-null. rootView is cast again
      // here and is the same object as drawerLayout. This argument list must stay in the
      // constructor's parameter order.
      return new SpeedercheckBinding((DrawerLayout) rootView, adView, apiversion, cpuinfo,
          drawerLayout, googleservices, image, install1, install10, install11, install12, install13,
          install14, install15, install16, install17, install18, install19, install2, install20,
          install21, install22, install23, install24, install25, install26, install27, install28,
          install29, install3, install30, install31, install32, install33, install34, install35,
          install36, install37, install38, install39, install4, install40, install41, install42,
          install43, install44, install45, install46, install47, install48, install49, install5,
          install50, install51, install52, install53, install54, install55, install56, install57,
          install58, install59, install6, install60, install61, install62, install63, install64,
          install65, install66, install67, install68, install69, install7, install70, install71,
          install72, install73, install74, install75, install76, install77, install78, install79,
          install8, install80, install9, modelinfo, recommendspeeder, rowFive, rowFour, rowOne,
          rowThree, rowTwo, swipeRefreshLayout, tablerow1, tablerow10, tablerow11, tablerow12,
          tablerow13, tablerow14, tablerow15, tablerow16, tablerow17, tablerow18, tablerow19,
          tablerow2, tablerow20, tablerow3, tablerow4, tablerow5, tablerow6, tablerow7, tablerow8,
          tablerow9);
    }
    // Reached only through a break, so `id` is the first id that was not found. It comes from R,
    // so the resource name exists and resolves. For example, a layout without install42 produces
    // "Missing required view with ID: com.zennetix.cmeedition:id/install42".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the id name, so the caller can
    // see which id failed. No binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
