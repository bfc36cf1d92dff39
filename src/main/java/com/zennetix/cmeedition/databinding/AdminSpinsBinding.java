/*
 * Gives typed access to the views of the admin_spins layout under a DrawerLayout root: two
 * EditText fields, a Spinner, a MaterialButton, a TextView, a CardView, a ScrollView and three
 * LinearLayout rows. Both inflate methods hand the new tree to bind. bind fetches each child by id
 * in a fixed order and calls the private constructor only when all ten are present. The resulting
 * fields are final and non-null, and getRoot and drawerLayout refer to the same root object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;
import com.google.android.material.button.MaterialButton;

public final class AdminSpinsBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Same object as rootView; the cast of the root doubles as the drawer reference.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TextView infotext;

    @NonNull
    public final EditText link;

    @NonNull
    public final CardView pushspins;

    @NonNull
    public final EditText rewardname;

    @NonNull
    public final MaterialButton savebutton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final LinearLayout tilebottom;

    @NonNull
    public final LinearLayout tileheader;

    @NonNull
    public final LinearLayout tiletop;

    /**
     * link and rewardname are both EditText, and the three rows are all LinearLayout. Their
     * arguments could be swapped without a compile error, so keep the order used in bind.
     */
    private AdminSpinsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull TextView infotext, @NonNull EditText link, @NonNull CardView pushspins,
            @NonNull EditText rewardname, @NonNull MaterialButton savebutton,
            @NonNull ScrollView scrollView, @NonNull Spinner spinner,
            @NonNull LinearLayout tilebottom, @NonNull LinearLayout tileheader,
            @NonNull LinearLayout tiletop) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.infotext = infotext;
        this.link = link;
        this.pushspins = pushspins;
        this.rewardname = rewardname;
        this.savebutton = savebutton;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.tilebottom = tilebottom;
        this.tileheader = tileheader;
        this.tiletop = tiletop;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdminSpinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdminSpinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false, so the returned view is the layout root, not parent.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.admin_spins, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdminSpinsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported in the exception.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a DrawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.infotext;
            TextView infotext = ViewBindings.findChildViewById(rootView, id);
            if (infotext == null) {
                break missingId;
            }

            id = R.id.link;
            EditText link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.pushspins;
            CardView pushspins = ViewBindings.findChildViewById(rootView, id);
            if (pushspins == null) {
                break missingId;
            }

            id = R.id.rewardname;
            EditText rewardname = ViewBindings.findChildViewById(rootView, id);
            if (rewardname == null) {
                break missingId;
            }

            id = R.id.savebutton;
            MaterialButton savebutton = ViewBindings.findChildViewById(rootView, id);
            if (savebutton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tilebottom;
            LinearLayout tilebottom = ViewBindings.findChildViewById(rootView, id);
            if (tilebottom == null) {
                break missingId;
            }

            id = R.id.tileheader;
            LinearLayout tileheader = ViewBindings.findChildViewById(rootView, id);
            if (tileheader == null) {
                break missingId;
            }

            id = R.id.tiletop;
            LinearLayout tiletop = ViewBindings.findChildViewById(rootView, id);
            if (tiletop == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views.
            return new AdminSpinsBinding((DrawerLayout) rootView, drawerLayout, infotext, link,
                    pushspins, rewardname, savebutton, scrollView, spinner, tilebottom, tileheader,
                    tiletop);
        }
        // id still holds the last id tried. For example, if savebutton were absent, id would equal
        // R.id.savebutton and the message would end in id/savebutton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
