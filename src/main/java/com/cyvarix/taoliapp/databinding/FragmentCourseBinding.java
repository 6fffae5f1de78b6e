/*
 * Gives typed access to the fragment_course layout: a ConstraintLayout root holding a
 * MagicIndicator, an ImageView named ivIxroTor, an AnchorRecyclerView, a SmartRefreshLayout and a
 * StatefulView. The inflate overloads create the tree, optionally attach it to a parent, and call
 * bind. bind resolves the five children in field order. The binding is constructed only when every
 * lookup succeeds. The first failure ends the search and throws with that child's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.AnchorRecyclerView;
import com.cyvarix.taoliapp.fx.widget.StatefulView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public final class FragmentCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator anchorIndicator;

    @NonNull
    public final ImageView ivIxroTor;

    @NonNull
    public final AnchorRecyclerView recyclerViewContent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatefulView statefulView;

    /**
     * Reached only from bind after all five lookups returned non-null views, which the NonNull
     * annotations on the fields depend on.
     */
    private FragmentCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator anchorIndicator, @NonNull ImageView ivIxroTor,
            @NonNull AnchorRecyclerView recyclerViewContent,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StatefulView statefulView) {
        this.rootView = rootView;
        this.anchorIndicator = anchorIndicator;
        this.ivIxroTor = ivIxroTor;
        this.recyclerViewContent = recyclerViewContent;
        this.refreshLayout = refreshLayout;
        this.statefulView = statefulView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to the next lines, so bind receives the inflated root.
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. For example, if
            // recyclerViewContent is absent, anchorIndicator and ivIxroTor have already been
            // found, refreshLayout and statefulView are never searched, and the message names
            // recyclerViewContent.
            id = R.id.anchorIndicator;
            MagicIndicator anchorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (anchorIndicator == null) {
                break missingId;
            }

            id = R.id.ivIxroTor;
            ImageView ivIxroTor = ViewBindings.findChildViewById(rootView, id);
            if (ivIxroTor == null) {
                break missingId;
            }

            id = R.id.recyclerViewContent;
            AnchorRecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.statefulView;
            StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
            if (statefulView == null) {
                break missingId;
            }

            // The root cast comes last, so it throws ClassCastException only for a root that is
            // not a ConstraintLayout but still contains all five ids.
            return new FragmentCourseBinding((ConstraintLayout) rootView, anchorIndicator, ivIxroTor,
                    recyclerViewContent, refreshLayout, statefulView);
        }
        // id holds the id of the lookup that failed, and getResourceName turns it into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
