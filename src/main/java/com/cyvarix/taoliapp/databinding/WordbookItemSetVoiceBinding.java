/*
 * Binds the wordbook_item_set_voice layout, which exposes its ConstraintLayout root and one
 * TextView. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * tv_voice_type and either constructs the binding or throws a NullPointerException that names the
 * missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookItemSetVoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvVoiceType;

    private WordbookItemSetVoiceBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvVoiceType) {
        this.rootView = rootView;
        this.tvVoiceType = tvVoiceType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookItemSetVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookItemSetVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wordbook_item_set_voice, parent, false);
        // A non-null parent is required here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookItemSetVoiceBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // There is only one lookup, so breaking out of this block always leaves id equal to
        // R.id.tv_voice_type, and that is the only name the error can report.
        missingId: {
            id = R.id.tv_voice_type;
            TextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceType == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeds, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            return new WordbookItemSetVoiceBinding((ConstraintLayout) rootView, tvVoiceType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
