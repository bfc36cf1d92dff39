/*
 * Gives typed access to the views of the admin_pushlinks layout: a DrawerLayout root, sixteen
 * CardView tiles and five LinearLayout rows. Callers can inflate the layout through one of the two
 * inflate methods, or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up every child by id and only then calls the private constructor. A finished instance therefore
 * holds a non-null reference in every field, and getRoot returns the same DrawerLayout that the
 * drawerLayout field holds. If the layout lacks any of these ids, bind throws instead of returning
 * a partial object.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

/**
 * Instances come only from bind, so each public field is set once and never reassigned. Callers
 * read the views from these fields instead of calling findViewById again.
 */
public final class AdminPushlinksBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind passes the same object here and to
     * drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * This is the layout root itself, not a child. bind gets it by casting rootView, never through
     * findChildViewById.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Each push CardView below is a required child of the layout. Its field name matches its id in
     * the layout resource.
     */
    @NonNull
    public final CardView pushamazonspeeder;

    @NonNull
    public final CardView pushappupdate;

    @NonNull
    public final CardView pushbigvillage;

    @NonNull
    public final CardView pushblognews;

    @NonNull
    public final CardView pushcastle;

    @NonNull
    public final CardView pusheventlists;

    @NonNull
    public final CardView pushgoldtrade;

    @NonNull
    public final CardView pushgooglespeeder;

    @NonNull
    public final CardView pushsaisonevents;

    @NonNull
    public final CardView pushseasoncards;

    @NonNull
    public final CardView pushspintournament;

    @NonNull
    public final CardView pushteamchest;

    @NonNull
    public final CardView pushtokenadventure;

    @NonNull
    public final CardView pushvillageupdate;

    @NonNull
    public final CardView pushwiki;

    @NonNull
    public final CardView pushwildland;

    /**
     * The five LinearLayout rows are looked up after all the cards and are just as required.
     */
    @NonNull
    public final LinearLayout tileheader;

    @NonNull
    public final LinearLayout tilemiddle;

    @NonNull
    public final LinearLayout tilemiddle1;

    @NonNull
    public final LinearLayout tilemiddle2;

    @NonNull
    public final LinearLayout tiletop;

    /**
     * All card parameters share the type CardView and all row parameters share LinearLayout.
     * Swapping two of them would still compile but would bind the wrong views, so this order must
     * match the argument order of the call in bind.
     */
    private AdminPushlinksBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull CardView pushamazonspeeder, @NonNull CardView pushappupdate,
            @NonNull CardView pushbigvillage, @NonNull CardView pushblognews,
            @NonNull CardView pushcastle, @NonNull CardView pusheventlists,
            @NonNull CardView pushgoldtrade, @NonNull CardView pushgooglespeeder,
            @NonNull CardView pushsaisonevents, @NonNull CardView pushseasoncards,
            @NonNull CardView pushspintournament, @NonNull CardView pushteamchest,
            @NonNull CardView pushtokenadventure, @NonNull CardView pushvillageupdate,
            @NonNull CardView pushwiki, @NonNull CardView pushwildland,
            @NonNull LinearLayout tileheader, @NonNull LinearLayout tilemiddle,
            @NonNull LinearLayout tilemiddle1, @NonNull LinearLayout tilemiddle2,
            @NonNull LinearLayout tiletop) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.pushamazonspeeder = pushamazonspeeder;
        this.pushappupdate = pushappupdate;
        this.pushbigvillage = pushbigvillage;
        this.pushblognews = pushblognews;
        this.pushcastle = pushcastle;
        this.pusheventlists = pusheventlists;
        this.pushgoldtrade = pushgoldtrade;
        this.pushgooglespeeder = pushgooglespeeder;
        this.pushsaisonevents = pushsaisonevents;
        this.pushseasoncards = pushseasoncards;
        this.pushspintournament = pushspintournament;
        this.pushteamchest = pushteamchest;
        this.pushtokenadventure = pushtokenadventure;
        this.pushvillageupdate = pushvillageupdate;
        this.pushwiki = pushwiki;
        this.pushwildland = pushwildland;
        this.tileheader = tileheader;
        this.tilemiddle = tilemiddle;
        this.tilemiddle1 = tilemiddle1;
        this.tilemiddle2 = tilemiddle2;
        this.tiletop = tiletop;
    }

    /**
     * Required by ViewBinding; returns the DrawerLayout root so it can be shown or added to a
     * parent.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static AdminPushlinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView. When it is false, parent only supplies the root's layout parameters.
     */
    @NonNull
    public static AdminPushlinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than
        // parent; bind needs that root to cast it to DrawerLayout.
        View root = inflater.inflate(R.layout.admin_pushlinks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree built from admin_pushlinks, whether it was inflated here or elsewhere. The
     * root must be a DrawerLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static AdminPushlinksBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported in the exception.
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id just tried.
        // That skips the constructor call and falls through to the error path.
        missingId: {
            // The cast comes first, so a root of the wrong type fails before any child lookup.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.pushamazonspeeder;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none has this id.
            CardView pushamazonspeeder = ViewBindings.findChildViewById(rootView, id);
            if (pushamazonspeeder == null) {
                break missingId;
            }

            id = R.id.pushappupdate;
            CardView pushappupdate = ViewBindings.findChildViewById(rootView, id);
            if (pushappupdate == null) {
                break missingId;
            }

            id = R.id.pushbigvillage;
            CardView pushbigvillage = ViewBindings.findChildViewById(rootView, id);
            if (pushbigvillage == null) {
                break missingId;
            }

            id = R.id.pushblognews;
            CardView pushblognews = ViewBindings.findChildViewById(rootView, id);
            if (pushblognews == null) {
                break missingId;
            }

            id = R.id.pushcastle;
            CardView pushcastle = ViewBindings.findChildViewById(rootView, id);
            if (pushcastle == null) {
                break missingId;
            }

            id = R.id.pusheventlists;
            CardView pusheventlists = ViewBindings.findChildViewById(rootView, id);
            if (pusheventlists == null) {
                break missingId;
            }

            id = R.id.pushgoldtrade;
            CardView pushgoldtrade = ViewBindings.findChildViewById(rootView, id);
            if (pushgoldtrade == null) {
                break missingId;
            }

            id = R.id.pushgooglespeeder;
            CardView pushgooglespeeder = ViewBindings.findChildViewById(rootView, id);
            if (pushgooglespeeder == null) {
                break missingId;
            }

            id = R.id.pushsaisonevents;
            CardView pushsaisonevents = ViewBindings.findChildViewById(rootView, id);
            if (pushsaisonevents == null) {
                break missingId;
            }

            id = R.id.pushseasoncards;
            CardView pushseasoncards = ViewBindings.findChildViewById(rootView, id);
            if (pushseasoncards == null) {
                break missingId;
            }

            id = R.id.pushspintournament;
            CardView pushspintournament = ViewBindings.findChildViewById(rootView, id);
            if (pushspintournament == null) {
                break missingId;
            }

            id = R.id.pushteamchest;
            CardView pushteamchest = ViewBindings.findChildViewById(rootView, id);
            if (pushteamchest == null) {
                break missingId;
            }

            id = R.id.pushtokenadventure;
            CardView pushtokenadventure = ViewBindings.findChildViewById(rootView, id);
            if (pushtokenadventure == null) {
                break missingId;
            }

            id = R.id.pushvillageupdate;
            CardView pushvillageupdate = ViewBindings.findChildViewById(rootView, id);
            if (pushvillageupdate == null) {
                break missingId;
            }

            id = R.id.pushwiki;
            CardView pushwiki = ViewBindings.findChildViewById(rootView, id);
            if (pushwiki == null) {
                break missingId;
            }

            id = R.id.pushwildland;
            CardView pushwildland = ViewBindings.findChildViewById(rootView, id);
            if (pushwildland == null) {
                break missingId;
            }

            id = R.id.tileheader;
            LinearLayout tileheader = ViewBindings.findChildViewById(rootView, id);
            if (tileheader == null) {
                break missingId;
            }

            id = R.id.tilemiddle;
            LinearLayout tilemiddle = ViewBindings.findChildViewById(rootView, id);
            if (tilemiddle == null) {
                break missingId;
            }

            id = R.id.tilemiddle1;
            LinearLayout tilemiddle1 = ViewBindings.findChildViewById(rootView, id);
            if (tilemiddle1 == null) {
                break missingId;
            }

            id = R.id.tilemiddle2;
            LinearLayout tilemiddle2 = ViewBindings.findChildViewById(rootView, id);
            if (tilemiddle2 == null) {
                break missingId;
            }

            id = R.id.tiletop;
            LinearLayout tiletop = ViewBindings.findChildViewById(rootView, id);
            if (tiletop == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. rootView and drawerLayout are
            // the same object passed twice.
            return new AdminPushlinksBinding((DrawerLayout) rootView, drawerLayout, pushamazonspeeder,
                    pushappupdate, pushbigvillage, pushblognews, pushcastle, pusheventlists,
                    pushgoldtrade, pushgooglespeeder, pushsaisonevents, pushseasoncards,
                    pushspintournament, pushteamchest, pushtokenadventure, pushvillageupdate,
                    pushwiki, pushwildland, tileheader, tilemiddle, tilemiddle1, tilemiddle2,
                    tiletop);
        }
        // getResourceName turns the numeric id into a name of the form package:id/name. For
        // example, if pushwiki were absent, id would equal R.id.pushwiki and the message would end
        // in id/pushwiki.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a caller that wants to handle a missing
        // view around bind or inflate must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
