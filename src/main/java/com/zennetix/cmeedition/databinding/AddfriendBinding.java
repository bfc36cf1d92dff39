/*
 * Holds typed references to the views of the addfriend layout, found once by id so callers need no
 * further lookups. Both inflate overloads create the view tree and pass it to bind, which looks up
 * each required child in a fixed order and hands the results to the private constructor. bind can
 * also be called directly on a tree that is already inflated. The root must be a DrawerLayout and
 * every looked-up id must be present below it, or bind throws instead of returning a partly filled
 * object. All fields are final and set only in the constructor, so a binding never changes after
 * creation.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class AddfriendBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since bind casts the root view and passes it for both. It is
   * kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addfrienderrormessage;

  @NonNull
  public final LinearLayout addfriends;

  @NonNull
  public final LinearLayout addfriendsforbidden;

  @NonNull
  public final MaterialButton backbutton;

  @NonNull
  public final MaterialButton backmainbutton;

  @NonNull
  public final EditText boardlevel;

  @NonNull
  public final EditText boardvillage;

  @NonNull
  public final CardView cardviewerrormessage;

  @NonNull
  public final EditText coinmasterlink;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RadioButton diverse;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView errormessage;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final LinearLayout genderlayout;

  @NonNull
  public final TextView genderlayouttext;

  @NonNull
  public final RadioButton men;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final RadioGroup plants;

  @NonNull
  public final RadioButton plants1;

  @NonNull
  public final RadioButton plants2;

  @NonNull
  public final MaterialButton savebutton;

  @NonNull
  public final RadioGroup trading;

  @NonNull
  public final RadioButton trading1;

  @NonNull
  public final RadioButton trading2;

  @NonNull
  public final RadioButton woman;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private AddfriendBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull TextView addfrienderrormessage, @NonNull LinearLayout addfriends,
      @NonNull LinearLayout addfriendsforbidden, @NonNull MaterialButton backbutton,
      @NonNull MaterialButton backmainbutton, @NonNull EditText boardlevel,
      @NonNull EditText boardvillage, @NonNull CardView cardviewerrormessage,
      @NonNull EditText coinmasterlink, @NonNull ImageView copy, @NonNull RadioButton diverse,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView errormessage, @NonNull RadioGroup gender,
      @NonNull LinearLayout genderlayout, @NonNull TextView genderlayouttext,
      @NonNull RadioButton men, @NonNull EditText name, @NonNull EditText password,
      @NonNull RadioGroup plants, @NonNull RadioButton plants1, @NonNull RadioButton plants2,
      @NonNull MaterialButton savebutton, @NonNull RadioGroup trading,
      @NonNull RadioButton trading1, @NonNull RadioButton trading2, @NonNull RadioButton woman) {
    this.rootView = rootView;
    this.adView = adView;
    this.addfrienderrormessage = addfrienderrormessage;
    this.addfriends = addfriends;
    this.addfriendsforbidden = addfriendsforbidden;
    this.backbutton = backbutton;
    this.backmainbutton = backmainbutton;
    this.boardlevel = boardlevel;
    this.boardvillage = boardvillage;
    this.cardviewerrormessage = cardviewerrormessage;
    this.coinmasterlink = coinmasterlink;
    this.copy = copy;
    this.diverse = diverse;
    this.drawerLayout = drawerLayout;
    this.errormessage = errormessage;
    this.gender = gender;
    this.genderlayout = genderlayout;
    this.genderlayouttext = genderlayouttext;
    this.men = men;
    this.name = name;
    this.password = password;
    this.plants = plants;
    this.plants1 = plants1;
    this.plants2 = plants2;
    this.savebutton = savebutton;
    this.trading = trading;
    this.trading1 = trading1;
    this.trading2 = trading2;
    this.woman = woman;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // This is the node to attach to a window or container. Every public field is a descendant of
    // it, except drawerLayout, which is this node itself.
    return rootView;
  }

  @NonNull
  public static AddfriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout parameters from a
    // container and is not attached anywhere, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Inflating with the
    // parent still lets the inflater build layout parameters suited to it. Attaching is done by
    // hand with addView so that root stays the layout's own top view, because with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.addfriend, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AddfriendBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id set, to be reported below.
    int id;
    // A labeled block: each failed lookup jumps out with break and skips the constructor call, so
    // only a run in which every check passes reaches the return inside. Lookups run in the listed
    // order, so when several ids are missing only the first is reported. For example, with both
    // boardlevel and name absent, id holds R.id.boardlevel at the break and the message names that
    // one.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views under rootView and returns null for an id it does not
      // find. The result is cast to the declared type, so a view with the right id but another
      // class fails with ClassCastException and never reaches the missingId report.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addfrienderrormessage;
      TextView addfrienderrormessage = ViewBindings.findChildViewById(rootView, id);
      if (addfrienderrormessage == null) {
        break missingId;
      }

      id = R.id.addfriends;
      LinearLayout addfriends = ViewBindings.findChildViewById(rootView, id);
      if (addfriends == null) {
        break missingId;
      }

      id = R.id.addfriendsforbidden;
      LinearLayout addfriendsforbidden = ViewBindings.findChildViewById(rootView, id);
      if (addfriendsforbidden == null) {
        break missingId;
      }

      id = R.id.backbutton;
      MaterialButton backbutton = ViewBindings.findChildViewById(rootView, id);
      if (backbutton == null) {
        break missingId;
      }

      id = R.id.backmainbutton;
      MaterialButton backmainbutton = ViewBindings.findChildViewById(rootView, id);
      if (backmainbutton == null) {
        break missingId;
      }

      id = R.id.boardlevel;
      EditText boardlevel = ViewBindings.findChildViewById(rootView, id);
      if (boardlevel == null) {
        break missingId;
      }

      id = R.id.boardvillage;
      EditText boardvillage = ViewBindings.findChildViewById(rootView, id);
      if (boardvillage == null) {
        break missingId;
      }

      id = R.id.cardviewerrormessage;
      CardView cardviewerrormessage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewerrormessage == null) {
        break missingId;
      }

      id = R.id.coinmasterlink;
      EditText coinmasterlink = ViewBindings.findChildViewById(rootView, id);
      if (coinmasterlink == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.diverse;
      RadioButton diverse = ViewBindings.findChildViewById(rootView, id);
      if (diverse == null) {
        break missingId;
      }

      // No lookup happens here: the drawerLayout field is the root itself, so this cast throws
      // ClassCastException when bind gets a view that is not a DrawerLayout. It sits between
      // lookups and leaves id unchanged.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errormessage;
      TextView errormessage = ViewBindings.findChildViewById(rootView, id);
      if (errormessage == null) {
        break missingId;
      }

      id = R.id.gender;
      RadioGroup gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderlayout;
      LinearLayout genderlayout = ViewBindings.findChildViewById(rootView, id);
      if (genderlayout == null) {
        break missingId;
      }

      id = R.id.genderlayouttext;
      TextView genderlayouttext = ViewBindings.findChildViewById(rootView, id);
      if (genderlayouttext == null) {
        break missingId;
      }

      id = R.id.men;
      RadioButton men = ViewBindings.findChildViewById(rootView, id);
      if (men == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.plants;
      RadioGroup plants = ViewBindings.findChildViewById(rootView, id);
      if (plants == null) {
        break missingId;
      }

      id = R.id.plants1;
      RadioButton plants1 = ViewBindings.findChildViewById(rootView, id);
      if (plants1 == null) {
        break missingId;
      }

      id = R.id.plants2;
      RadioButton plants2 = ViewBindings.findChildViewById(rootView, id);
      if (plants2 == null) {
        break missingId;
      }

      id = R.id.savebutton;
      MaterialButton savebutton = ViewBindings.findChildViewById(rootView, id);
      if (savebutton == null) {
        break missingId;
      }

      id = R.id.trading;
      RadioGroup trading = ViewBindings.findChildViewById(rootView, id);
      if (trading == null) {
        break missingId;
      }

      id = R.id.trading1;
      RadioButton trading1 = ViewBindings.findChildViewById(rootView, id);
      if (trading1 == null) {
        break missingId;
      }

      id = R.id.trading2;
      RadioButton trading2 = ViewBindings.findChildViewById(rootView, id);
      if (trading2 == null) {
        break missingId;
      }

      id = R.id.woman;
      RadioButton woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so every constructor argument is non-null, as
      // the @NonNull annotations require.
      return new AddfriendBinding((DrawerLayout) rootView, adView, addfrienderrormessage, addfriends,
          addfriendsforbidden, backbutton, backmainbutton, boardlevel, boardvillage,
          cardviewerrormessage, coinmasterlink, copy, diverse, drawerLayout, errormessage, gender,
          genderlayout, genderlayouttext, men, name, password, plants, plants1, plants2, savebutton,
          trading, trading1, trading2, woman);
    }
    // getResourceName gives the full package:type/entry name, e.g.
    // com.zennetix.cmeedition:id/savebutton, which points straight at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that bind's @NonNull result holds and no partly filled
    // binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
