/*
 * Binds the views of R.layout.fragment_evaluate_history_list: an empty-state FrameLayout, a
 * MaterialToolbar, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and hands its
 * root to bind. bind checks each ID in turn, leaves its labeled block on the first miss and throws
 * NullPointerException naming that ID. Only when all four are found does it cast the root to
 * ConstraintLayout and construct the binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

/**
 * 评测历史列表界面
 */
public final class FragmentEvaluateHistoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout emptyStateFl;

    @NonNull
    public final MaterialToolbar materialToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * refreshLayout is typed with a library class, so the layout must declare a SmartRefreshLayout
     * or a subclass under this ID.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private; instances exist only through bind, which guarantees that none of these arguments is
     * null.
     */
    private FragmentEvaluateHistoryListBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FrameLayout emptyStateFl, @NonNull MaterialToolbar materialToolbar,
                                               @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyStateFl = emptyStateFl;
        this.materialToolbar = materialToolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluateHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluateHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_evaluate_history_list, parent, false);
        // Attaching by addView after inflation, rather than through inflate, keeps the return
        // value as the inflated root, which bind requires.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluateHistoryListBinding bind(@NonNull View rootView) {
        // Remembers the ID of the current lookup for the error message after the block.
        int id;
        missingId:
        {
            id = R.id.emptyStateFl;
            FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateFl == null) {
                break missingId;
            }

            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentEvaluateHistoryListBinding((ConstraintLayout) rootView, emptyStateFl,
                    materialToolbar, recyclerView, refreshLayout);
        }
        // getResourceName yields the package:id/entry form, so the message names the missing view
        // by its resource entry, such as refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
