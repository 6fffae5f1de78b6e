/*
 * Binds the pinyin mix fragment layout. Its root ConstraintLayout holds three FrameLayouts (option
 * container, stem container, close area), two FlexboxLayouts (option and stem flows) and two text
 * views (next and stem text). Either inflate overload or a direct call reaches bind. bind resolves
 * all seven by id before constructing, so a binding exists only for a view tree containing every
 * one of them.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class FragmentChinesePinYinMixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView next;

    @NonNull
    public final FrameLayout optionContainer;

    @NonNull
    public final FlexboxLayout optionFlow;

    @NonNull
    public final FrameLayout stemContainer;

    @NonNull
    public final FlexboxLayout stemFlow;

    @NonNull
    public final TextView stemText;

    @NonNull
    public final FrameLayout titleCloseFl;

    private FragmentChinesePinYinMixBinding(@NonNull ConstraintLayout rootView, @NonNull TextView next,
            @NonNull FrameLayout optionContainer, @NonNull FlexboxLayout optionFlow,
            @NonNull FrameLayout stemContainer, @NonNull FlexboxLayout stemFlow,
            @NonNull TextView stemText, @NonNull FrameLayout titleCloseFl) {
        this.rootView = rootView;
        this.next = next;
        this.optionContainer = optionContainer;
        this.optionFlow = optionFlow;
        this.stemContainer = stemContainer;
        this.stemFlow = stemFlow;
        this.stemText = stemText;
        this.titleCloseFl = titleCloseFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChinesePinYinMixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params while inflating. Attaching happens via addView, which
     * requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentChinesePinYinMixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chinese_pin_yin_mix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the field order next, option container, option flow, stem container, stem
     * flow, stem text, close area. Each id is stored before its lookup, so a missing optionFlow is
     * reported as optionFlow even if later views are also absent. The final cast needs the root to
     * be a ConstraintLayout.
     */
    @NonNull
    public static FragmentChinesePinYinMixBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.optionContainer;
            FrameLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            id = R.id.optionFlow;
            FlexboxLayout optionFlow = ViewBindings.findChildViewById(rootView, id);
            if (optionFlow == null) {
                break missingId;
            }

            id = R.id.stemContainer;
            FrameLayout stemContainer = ViewBindings.findChildViewById(rootView, id);
            if (stemContainer == null) {
                break missingId;
            }

            id = R.id.stemFlow;
            FlexboxLayout stemFlow = ViewBindings.findChildViewById(rootView, id);
            if (stemFlow == null) {
                break missingId;
            }

            id = R.id.stemText;
            TextView stemText = ViewBindings.findChildViewById(rootView, id);
            if (stemText == null) {
                break missingId;
            }

            id = R.id.titleCloseFl;
            FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
            if (titleCloseFl == null) {
                break missingId;
            }

            return new FragmentChinesePinYinMixBinding((ConstraintLayout) rootView, next, optionContainer, optionFlow,
                stemContainer, stemFlow, stemText, titleCloseFl);
        }
        // Only a break reaches this line, so id identifies the first view that failed to resolve,
        // and the message carries its resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
