/*
 * Binds the statistics card layout, whose LinearLayout root contains a CardView, two divider
 * views, an image, five LinearLayouts and eight TextViews. The inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind resolves all seventeen children by ID in
 * a fixed order and stops at the first one it cannot find. Callers get either a binding whose
 * every field refers to a descendant of the root, or a NullPointerException naming the absent ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookStudyStatCardBinding implements ViewBinding {
    /**
     * The outer LinearLayout returned by getRoot; the card is a descendant of it, not the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardStatistics;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Typed as AppCompatImageView, so the layout element must be that class or a subclass;
     * findChildViewById returns a generic type, so a mismatch surfaces as ClassCastException at
     * the assignment in bind.
     */
    @NonNull
    public final AppCompatImageView ivSubtitle;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout llDataContainer;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLabel3;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValue3;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * checked for null by then.
     */
    private WordbookStudyStatCardBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardStatistics, @NonNull View divider1, @NonNull View divider2,
            @NonNull AppCompatImageView ivSubtitle, @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
            @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llTitleContainer,
            @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvValue1,
            @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
        this.rootView = rootView;
        this.cardStatistics = cardStatistics;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivSubtitle = ivSubtitle;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llDataContainer = llDataContainer;
        this.llTitleContainer = llTitleContainer;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookStudyStatCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container, so no container supplies layout params for the root
        // and it is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookStudyStatCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to derive layout params; attaching is done explicitly below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.wordbook_study_stat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs even after the view was attached, so a missing child still throws with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static WordbookStudyStatCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup writes its ID to id before searching. If card_statistics through tv_label_1
        // are found but tv_label_2 is not, the break leaves id set to tv_label_2, the remaining
        // six lookups are skipped, and the message below names that ID.
        missingId: {
            id = R.id.card_statistics;
            CardView cardStatistics = ViewBindings.findChildViewById(rootView, id);
            if (cardStatistics == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.iv_subtitle;
            AppCompatImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (ivSubtitle == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_data_container;
            LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDataContainer == null) {
                break missingId;
            }

            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label_2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_label_3;
            TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value_1;
            TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_value_2;
            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tv_value_3;
            TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue3 == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, and the cast requires
            // the passed view itself to be a LinearLayout.
            return new WordbookStudyStatCardBinding((LinearLayout) rootView, cardStatistics,
                    divider1, divider2, ivSubtitle, ll1, ll2, ll3, llDataContainer,
                    llTitleContainer, tvLabel1, tvLabel2, tvLabel3, tvSubtitle, tvTitle, tvValue1,
                    tvValue2, tvValue3);
        }
        // Reached only by a break; getResourceName expands the numeric ID into its full
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
