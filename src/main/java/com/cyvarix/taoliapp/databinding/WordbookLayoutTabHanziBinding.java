/*
 * Binds the wordbook_layout_tab_hanzi layout, a LinearLayout root with a pinyin TextView and a
 * SquareTextView. inflate builds the tree and passes its root to bind. bind finds tv_pinyin and
 * then tv_text, and constructs the binding only if both are present. Otherwise it throws with the
 * name of the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.text.SquareTextView;

public final class WordbookLayoutTabHanziBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPinyin;

    /**
     * Typed as SquareTextView rather than TextView, so the view found under tv_text must be of
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final SquareTextView tvText;

    private WordbookLayoutTabHanziBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView tvPinyin,
                                          @NonNull SquareTextView tvText) {
        this.rootView = rootView;
        this.tvPinyin = tvPinyin;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookLayoutTabHanziBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookLayoutTabHanziBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.wordbook_layout_tab_hanzi, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookLayoutTabHanziBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // If tv_pinyin is missing, the break happens before tv_text is looked up, so only
        // tv_pinyin is reported.
        missingId: {
            id = R.id.tv_pinyin;
            TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
            if (tvPinyin == null) {
                break missingId;
            }

            id = R.id.tv_text;
            // findChildViewById is generic, so the cast to SquareTextView is checked at this
            // assignment; a plain TextView with this id throws ClassCastException instead of
            // producing null.
            SquareTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both children are found.
            return new WordbookLayoutTabHanziBinding((LinearLayout) rootView, tvPinyin, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
