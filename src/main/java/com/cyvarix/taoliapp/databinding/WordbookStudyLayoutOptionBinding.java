/*
 * Binds the option layout to typed references: a LinearLayout root holding two CardViews and two
 * TextViews. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind can also wrap a view inflated elsewhere, and it either returns a binding with all
 * four children set or throws, so every field is non-null once an instance exists.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookStudyLayoutOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardLeft;

    @NonNull
    public final CardView cardRight;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private WordbookStudyLayoutOptionBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardLeft, @NonNull CardView cardRight, @NonNull TextView tvLeft,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookStudyLayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so no container supplies layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookStudyLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root get layout params from that container without
        // being attached yet; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.wordbook_study_layout_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookStudyLayoutOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it naming the first view not found,
        // checked in the order card_left, card_right, tv_left, tv_right.
        missingId: {
            id = R.id.card_left;
            CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
            if (cardLeft == null) {
                break missingId;
            }

            id = R.id.card_right;
            CardView cardRight = ViewBindings.findChildViewById(rootView, id);
            if (cardRight == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new WordbookStudyLayoutOptionBinding((LinearLayout) rootView, cardLeft,
                    cardRight, tvLeft, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
