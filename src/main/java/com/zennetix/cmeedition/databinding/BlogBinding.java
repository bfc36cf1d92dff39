/*
 * Gives typed access to the views of the blog layout under a DrawerLayout root: an AdView, a
 * CardView, a RecyclerView, a Spinner and a SwipeRefreshLayout. The inflate methods create the
 * tree and pass it to bind. bind looks up each child by id and returns an instance only when all
 * five are found; otherwise it throws with the name of the first missing id.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.gms.ads.AdView;

public final class BlogBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final CardView cardviewnoresults;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RecyclerView listblog;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters are in alphabetical field order, with drawerLayout between the card and the list.
     * The call in bind must keep the same order.
     */
    private BlogBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
            @NonNull CardView cardviewnoresults, @NonNull DrawerLayout drawerLayout,
            @NonNull RecyclerView listblog, @NonNull Spinner spinner,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.adView = adView;
        this.cardviewnoresults = cardviewnoresults;
        this.drawerLayout = drawerLayout;
        this.listblog = listblog;
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the layout root comes back rather than parent; bind
        // depends on that.
        View root = inflater.inflate(R.layout.blog, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported in the exception.
        int id;
        missingId: {
            // Lookups follow field order. A missing adView is therefore reported before the root's
            // type is ever checked.
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.cardviewnoresults;
            CardView cardviewnoresults = ViewBindings.findChildViewById(rootView, id);
            if (cardviewnoresults == null) {
                break missingId;
            }

            // Here the root cast sits between lookups. A root that is not a DrawerLayout, but does
            // contain adView and cardviewnoresults, throws ClassCastException at this point.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.listblog;
            RecyclerView listblog = ViewBindings.findChildViewById(rootView, id);
            if (listblog == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root argument and drawerLayout are the same object.
            return new BlogBinding((DrawerLayout) rootView, adView, cardviewnoresults, drawerLayout,
                    listblog, spinner, swipeRefreshLayout);
        }
        // For example, if listblog were absent, id would equal R.id.listblog and the message would
        // end in id/listblog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
