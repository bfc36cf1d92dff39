/*
 * Gives typed access to the views of the blog_row layout, whose root is a ConstraintLayout. It
 * exposes two ImageViews, three TextViews, an AppCompatButton and three LinearLayout rows. inflate
 * creates the view tree and passes it to bind. bind finds each of the nine children by id and
 * builds the instance only when none is missing. Unlike the DrawerLayout-based bindings in this
 * package, it has no public field for the root; getRoot is the only way to reach it.
 */
package com.zennetix.cmeedition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetix.cmeedition.R;

public final class BlogRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView archived;

    @NonNull
    public final TextView blocktext;

    @NonNull
    public final ImageView blogimage;

    @NonNull
    public final AppCompatButton bloglink;

    @NonNull
    public final TextView blogtime;

    @NonNull
    public final TextView blogtitle;

    /**
     * Fields use camel case while the layout ids use underscores. rowOne comes from R.id.row_one,
     * rowTwo from row_two and rowThree from row_three.
     */
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowTwo;

    /**
     * rowOne, rowThree and rowTwo are all LinearLayout and appear in alphabetical rather than
     * numeric order. Passing them in any other order would compile but swap the rows.
     */
    private BlogRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView archived,
            @NonNull TextView blocktext, @NonNull ImageView blogimage,
            @NonNull AppCompatButton bloglink, @NonNull TextView blogtime,
            @NonNull TextView blogtitle, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo) {
        this.rootView = rootView;
        this.archived = archived;
        this.blocktext = blocktext;
        this.blogimage = blogimage;
        this.bloglink = bloglink;
        this.blogtime = blogtime;
        this.blogtitle = blogtitle;
        this.rowOne = rowOne;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlogRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the ConstraintLayout root is inflated without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the ConstraintLayout root itself is returned and can be cast
        // in bind.
        View root = inflater.inflate(R.layout.blog_row, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlogRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported in the exception.
        int id;
        missingId: {
            // No root cast happens before the lookups. A root of the wrong type passes all nine
            // lookups and fails only at the cast in the constructor call.
            id = R.id.archived;
            ImageView archived = ViewBindings.findChildViewById(rootView, id);
            if (archived == null) {
                break missingId;
            }

            id = R.id.blocktext;
            TextView blocktext = ViewBindings.findChildViewById(rootView, id);
            if (blocktext == null) {
                break missingId;
            }

            id = R.id.blogimage;
            ImageView blogimage = ViewBindings.findChildViewById(rootView, id);
            if (blogimage == null) {
                break missingId;
            }

            id = R.id.bloglink;
            AppCompatButton bloglink = ViewBindings.findChildViewById(rootView, id);
            if (bloglink == null) {
                break missingId;
            }

            id = R.id.blogtime;
            TextView blogtime = ViewBindings.findChildViewById(rootView, id);
            if (blogtime == null) {
                break missingId;
            }

            id = R.id.blogtitle;
            TextView blogtitle = ViewBindings.findChildViewById(rootView, id);
            if (blogtitle == null) {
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

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new BlogRowBinding((ConstraintLayout) rootView, archived, blocktext, blogimage,
                    bloglink, blogtime, blogtitle, rowOne, rowThree, rowTwo);
        }
        // For example, if row_two were absent, id would equal R.id.row_two and the message would
        // end in id/row_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
