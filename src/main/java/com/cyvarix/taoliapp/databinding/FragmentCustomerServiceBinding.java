/*
 * Gives typed access to the views of R.layout.fragment_customer_service so callers avoid repeated
 * ID lookups. The inflate overloads build the view tree and pass its root to bind, and bind alone
 * can wrap a tree inflated elsewhere. bind looks up seven required children in a fixed order and
 * throws on the first one it cannot find, so any instance that exists holds all of them. The root
 * is cast to ConstraintLayout, so a layout with another root type fails with ClassCastException.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

/**
 * 客服界面
 */
public final class FragmentCustomerServiceBinding implements ViewBinding {
    /**
     * Root of the tree, kept private so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view fields are assigned once by the constructor and are never null, because bind
     * throws before construction if any lookup fails.
     */
    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ShapeableImageView customerServiceAvatarIv;

    @NonNull
    public final FrameLayout customerServiceCenterFl;

    @NonNull
    public final FrameLayout customerServiceFl;

    @NonNull
    public final View customerServiceLine;

    @NonNull
    public final TextView customerServiceNameTv;

    @NonNull
    public final RecyclerView customerServiceRv;

    /**
     * Private so that bind, which has already checked each view, is the only way to create an
     * instance.
     */
    private FragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView backIv, @NonNull ShapeableImageView customerServiceAvatarIv,
                                           @NonNull FrameLayout customerServiceCenterFl, @NonNull FrameLayout customerServiceFl,
                                           @NonNull View customerServiceLine, @NonNull TextView customerServiceNameTv,
                                           @NonNull RecyclerView customerServiceRv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.customerServiceAvatarIv = customerServiceAvatarIv;
        this.customerServiceCenterFl = customerServiceCenterFl;
        this.customerServiceFl = customerServiceFl;
        this.customerServiceLine = customerServiceLine;
        this.customerServiceNameTv = customerServiceNameTv;
        this.customerServiceRv = customerServiceRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are ignored and the returned tree
     * is not attached anywhere.
     */
    @NonNull
    public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies LayoutParams for the root.
        // Attaching is done by the explicit addView below, which means bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
        // With attachToParent true and a null parent, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block to the single error path after it.
        missingId:
        {
            id = R.id.back_iv;
            // findChildViewById returns null when no view with this ID is found under rootView.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.customerServiceAvatarIv;
            ShapeableImageView customerServiceAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceAvatarIv == null) {
                break missingId;
            }

            id = R.id.customerServiceCenterFl;
            FrameLayout customerServiceCenterFl = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceCenterFl == null) {
                break missingId;
            }

            id = R.id.customerServiceFl;
            FrameLayout customerServiceFl = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceFl == null) {
                break missingId;
            }

            id = R.id.customerServiceLine;
            View customerServiceLine = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceLine == null) {
                break missingId;
            }

            id = R.id.customerServiceNameTv;
            TextView customerServiceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceNameTv == null) {
                break missingId;
            }

            id = R.id.customerServiceRv;
            RecyclerView customerServiceRv = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceRv == null) {
                break missingId;
            }

            return new FragmentCustomerServiceBinding((ConstraintLayout) rootView, backIv,
                    customerServiceAvatarIv, customerServiceCenterFl, customerServiceFl,
                    customerServiceLine, customerServiceNameTv, customerServiceRv);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
        // so a missing customerServiceRv is reported by its entry name customerServiceRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
