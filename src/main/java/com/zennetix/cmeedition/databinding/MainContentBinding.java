/*
 * Binds the main_content layout: a LinearLayout root holding nine CardView children and one
 * TextView, each fetched by ID and stored in a final field. It is built either through its own
 * inflate methods or by MainBinding.bind from the view found under the MainActivity ID, so its
 * required IDs are also requirements of that outer layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView blog;

  @NonNull
  public final TextView cardmain43;

  @NonNull
  public final CardView castle;

  @NonNull
  public final CardView chestcosts;

  @NonNull
  public final CardView eventlist;

  @NonNull
  public final CardView pets;

  @NonNull
  public final CardView sets;

  @NonNull
  public final CardView tactic;

  @NonNull
  public final CardView village;

  @NonNull
  public final CardView wildland;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private MainContentBinding(@NonNull LinearLayout rootView, @NonNull CardView blog,
      @NonNull TextView cardmain43, @NonNull CardView castle, @NonNull CardView chestcosts,
      @NonNull CardView eventlist, @NonNull CardView pets, @NonNull CardView sets,
      @NonNull CardView tactic, @NonNull CardView village, @NonNull CardView wildland) {
    this.rootView = rootView;
    this.blog = blog;
    this.cardmain43 = cardmain43;
    this.castle = castle;
    this.chestcosts = chestcosts;
    this.eventlist = eventlist;
    this.pets = pets;
    this.sets = sets;
    this.tactic = tactic;
    this.village = village;
    this.wildland = wildland;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent so the root gets layout params, but with attachToRoot false;
    // attaching, when requested, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and this is checked only by the cast at the end after all ten
   * lookups have passed, so a wrong root with every child present fails with ClassCastException.
   */
  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run in field order, so when several views are missing only the first one is named in
    // the error (blog before cardmain43, and so on).
    missingId: {
      id = R.id.blog;
      CardView blog = ViewBindings.findChildViewById(rootView, id);
      if (blog == null) {
        break missingId;
      }

      id = R.id.cardmain43;
      TextView cardmain43 = ViewBindings.findChildViewById(rootView, id);
      if (cardmain43 == null) {
        break missingId;
      }

      id = R.id.castle;
      CardView castle = ViewBindings.findChildViewById(rootView, id);
      if (castle == null) {
        break missingId;
      }

      id = R.id.chestcosts;
      CardView chestcosts = ViewBindings.findChildViewById(rootView, id);
      if (chestcosts == null) {
        break missingId;
      }

      id = R.id.eventlist;
      CardView eventlist = ViewBindings.findChildViewById(rootView, id);
      if (eventlist == null) {
        break missingId;
      }

      id = R.id.pets;
      CardView pets = ViewBindings.findChildViewById(rootView, id);
      if (pets == null) {
        break missingId;
      }

      id = R.id.sets;
      CardView sets = ViewBindings.findChildViewById(rootView, id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.tactic;
      CardView tactic = ViewBindings.findChildViewById(rootView, id);
      if (tactic == null) {
        break missingId;
      }

      id = R.id.village;
      CardView village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      id = R.id.wildland;
      CardView wildland = ViewBindings.findChildViewById(rootView, id);
      if (wildland == null) {
        break missingId;
      }

      // All ten references are non-null here; the root cast is the only step that can still fail.
      return new MainContentBinding((LinearLayout) rootView, blog, cardmain43, castle, chestcosts,
          eventlist, pets, sets, tactic, village, wildland);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
