/*
 * Binds the fragment layout: a ConstraintLayout root containing a SmartRefreshLayout, a
 * RecyclerView, a RelativeLayout and four TextViews. inflate builds the tree from the layout
 * resource and delegates to bind, which checks each required child and throws a
 * NullPointerException naming the first one absent. The root is exposed twice, through getRoot and
 * through clRoot, and both refer to the same view object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class WordbookTableFragmentTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root itself rather than finding it among the
     * children.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvPass;

    @NonNull
    public final TextView tvTitle;

    private WordbookTableFragmentTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvList,
            @NonNull TextView tvChoose, @NonNull TextView tvCollect, @NonNull TextView tvPass,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.refreshLayout = refreshLayout;
        this.rlBottom = rlBottom;
        this.rvList = rvList;
        this.tvChoose = tvChoose;
        this.tvCollect = tvCollect;
        this.tvPass = tvPass;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookTableFragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookTableFragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, but attaching waits for the explicit
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.wordbook_table_fragment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookTableFragmentTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only beneath the given view and never the
            // view itself, so the root's own ID could not be found that way; the root is cast
            // instead, which throws ClassCastException if it is not a ConstraintLayout.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // id is updated before each lookup, so a break leaves it holding the first ID not
            // found; refreshLayout is checked first and tv_title last, and clRoot never causes a
            // break.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_choose;
            TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_pass;
            TextView tvPass = ViewBindings.findChildViewById(rootView, id);
            if (tvPass == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as clRoot; this cast cannot fail because the
            // same cast already succeeded above.
            return new WordbookTableFragmentTypeBinding((ConstraintLayout) rootView, clRoot,
                    refreshLayout, rlBottom, rvList, tvChoose, tvCollect, tvPass, tvTitle);
        }
        // Reachable only by breaking out of the block; getResourceName converts id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
