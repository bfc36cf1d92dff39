/*
 * Wraps the navigationview layout, whose root is itself a NavigationView; there are no child
 * lookups, so bind only checks the root for null and casts it.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetix.cmeedition.R;
import com.google.android.material.navigation.NavigationView;

public final class NavigationviewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView navigationMenu;

  private NavigationviewBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView navigationMenu) {
    this.rootView = rootView;
    this.navigationMenu = navigationMenu;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigationview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationviewBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, because casting null succeeds in Java and the
    // binding would otherwise hold a null root; a null root gives a NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of any other type throws ClassCastException.
    NavigationView navigationMenu = (NavigationView) rootView;

    return new NavigationviewBinding((NavigationView) rootView, navigationMenu);
  }
}
