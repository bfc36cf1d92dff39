/*
 * Binds the info_row layout, a TableLayout root with two TextViews and five ImageViews. inflate
 * builds the row and passes its root to bind. bind finds each of the seven children by id in turn
 * and constructs the binding, or throws a NullPointerException naming the first id that cannot be
 * found.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * A view binding for InfoRowBinding
 * Collection of view references generally used to initialise user interfaces.
 */
public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView cardtrade;

  @NonNull
  public final ImageView cmf;

  @NonNull
  public final ImageView facebooksupport;

  @NonNull
  public final ImageView homepage;

  @NonNull
  public final TextView infodescription;

  @NonNull
  public final TextView infoname;

  @NonNull
  public final ImageView telegram;

  /**
   * Private; its only caller is bind, after each of the seven lookups has returned non-null.
   */
  private InfoRowBinding(@NonNull TableLayout rootView, @NonNull ImageView cardtrade,
      @NonNull ImageView cmf, @NonNull ImageView facebooksupport, @NonNull ImageView homepage,
      @NonNull TextView infodescription, @NonNull TextView infoname, @NonNull ImageView telegram) {
    this.rootView = rootView;
    this.cardtrade = cardtrade;
    this.cmf = cmf;
    this.facebooksupport = facebooksupport;
    this.homepage = homepage;
    this.infodescription = infodescription;
    this.infoname = infoname;
    this.telegram = telegram;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the row's layout params from
    // the parent while still returning the row's own root. The add below happens only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // For a row missing both cmf and telegram, the cardtrade check passes and the cmf check breaks
    // out. telegram is never searched, so only cmf appears in the message.
    missingId: {
      id = R.id.cardtrade;
      ImageView cardtrade = ViewBindings.findChildViewById(rootView, id);
      if (cardtrade == null) {
        break missingId;
      }

      id = R.id.cmf;
      ImageView cmf = ViewBindings.findChildViewById(rootView, id);
      if (cmf == null) {
        break missingId;
      }

      id = R.id.facebooksupport;
      ImageView facebooksupport = ViewBindings.findChildViewById(rootView, id);
      if (facebooksupport == null) {
        break missingId;
      }

      id = R.id.homepage;
      ImageView homepage = ViewBindings.findChildViewById(rootView, id);
      if (homepage == null) {
        break missingId;
      }

      id = R.id.infodescription;
      TextView infodescription = ViewBindings.findChildViewById(rootView, id);
      if (infodescription == null) {
        break missingId;
      }

      id = R.id.infoname;
      TextView infoname = ViewBindings.findChildViewById(rootView, id);
      if (infoname == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      // The cast requires the row's root to be a TableLayout; any other type throws
      // ClassCastException.
      return new InfoRowBinding((TableLayout) rootView, cardtrade, cmf, facebooksupport, homepage,
          infodescription, infoname, telegram);
    }
    // The id left over from the failed check is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
