/*
 * Holds typed references to the views of the spins_details layout, whose root is a ScrollView.
 * Both inflate overloads end in bind, which can also be called on a view that is already inflated.
 * bind looks up fourteen children by id in a fixed order and builds an instance only if every
 * lookup succeeds. If a lookup fails, it throws NullPointerException naming the first missing id.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class SpinsDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CardView cardViewColor;

  /**
   * A view found under R.id.collect that is not a MaterialButton fails in bind with
   * ClassCastException at the assignment, not with the missing-view exception.
   */
  @NonNull
  public final MaterialButton collect;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView facebookmessanger;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final EditText link;

  @NonNull
  public final ImageView spinimage;

  @NonNull
  public final TextView spininfo;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final TextView userspins;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been null-checked.
   */
  private SpinsDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView cancel,
      @NonNull CardView cardViewColor, @NonNull MaterialButton collect, @NonNull ImageView copy,
      @NonNull ImageView facebookmessanger, @NonNull TextView headertitle, @NonNull TextView info,
      @NonNull ImageView instagram, @NonNull EditText link, @NonNull ImageView spinimage,
      @NonNull TextView spininfo, @NonNull ImageView telegram, @NonNull TextView userspins,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardViewColor = cardViewColor;
    this.collect = collect;
    this.copy = copy;
    this.facebookmessanger = facebookmessanger;
    this.headertitle = headertitle;
    this.info = info;
    this.instagram = instagram;
    this.link = link;
    this.spinimage = spinimage;
    this.spininfo = spininfo;
    this.telegram = telegram;
    this.userspins = userspins;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens below, so a true flag with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.spins_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinsDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's resource id.
    int id;
    // Lookups follow the alphabetical order of the ids, from cancel to whatsapp. A lookup after
    // the first failure never runs.
    missingId: {
      id = R.id.cancel;
      // findChildViewById returns whatever type the variable asks for. A view of another type
      // under this id fails with ClassCastException here.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardViewColor;
      CardView cardViewColor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewColor == null) {
        break missingId;
      }

      // Example: if cancel and cardViewColor are found but collect is not, id holds R.id.collect
      // at the break. The nine lookups after it are skipped.
      id = R.id.collect;
      MaterialButton collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.facebookmessanger;
      ImageView facebookmessanger = ViewBindings.findChildViewById(rootView, id);
      if (facebookmessanger == null) {
        break missingId;
      }

      id = R.id.headertitle;
      TextView headertitle = ViewBindings.findChildViewById(rootView, id);
      if (headertitle == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.link;
      EditText link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.spinimage;
      ImageView spinimage = ViewBindings.findChildViewById(rootView, id);
      if (spinimage == null) {
        break missingId;
      }

      id = R.id.spininfo;
      TextView spininfo = ViewBindings.findChildViewById(rootView, id);
      if (spininfo == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.userspins;
      TextView userspins = ViewBindings.findChildViewById(rootView, id);
      if (userspins == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A layout with both a missing
      // view and a wrong root type reports the missing view first.
      return new SpinsDetailsBinding((ScrollView) rootView, cancel, cardViewColor, collect, copy,
          facebookmessanger, headertitle, info, instagram, link, spinimage, spininfo, telegram,
          userspins, whatsapp);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
