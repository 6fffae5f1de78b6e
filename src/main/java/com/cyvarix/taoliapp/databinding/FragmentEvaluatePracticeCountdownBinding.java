/*
 * Wraps the views of R.layout.fragment_evaluate_practice_countdown, a background
 * AppCompatImageView and three TextViews, in one object. Callers either use inflate, which creates
 * the tree and forwards its root to bind, or call bind on a root they already have. bind fetches
 * each view by ID, stops at the first one missing and throws NullPointerException. Otherwise it
 * casts the root to ConstraintLayout and constructs the binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * 开始答题界面：倒计时
 */
public final class FragmentEvaluatePracticeCountdownBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgPractiseStartIv;

    @NonNull
    public final TextView splashCountDown;

    @NonNull
    public final TextView splashDesc;

    @NonNull
    public final TextView splashTitle;

    private FragmentEvaluatePracticeCountdownBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull AppCompatImageView bgPractiseStartIv, @NonNull TextView splashCountDown,
                                                     @NonNull TextView splashDesc, @NonNull TextView splashTitle) {
        this.rootView = rootView;
        this.bgPractiseStartIv = bgPractiseStartIv;
        this.splashCountDown = splashCountDown;
        this.splashDesc = splashDesc;
        this.splashTitle = splashTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluatePracticeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_* attributes are dropped for lack of
        // a parent, so callers that need them should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluatePracticeCountdownBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies LayoutParams here; attachment waits for the addView
        // below so that root stays the layout's own root.
        View root = inflater.inflate(R.layout.fragment_evaluate_practice_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluatePracticeCountdownBinding bind(@NonNull View rootView) {
        // Set before each lookup so the shared path after the block can name whichever ID failed.
        int id;
        missingId:
        {
            id = R.id.bgPractiseStartIv;
            AppCompatImageView bgPractiseStartIv = ViewBindings.findChildViewById(rootView, id);
            if (bgPractiseStartIv == null) {
                break missingId;
            }

            id = R.id.splashCountDown;
            TextView splashCountDown = ViewBindings.findChildViewById(rootView, id);
            if (splashCountDown == null) {
                break missingId;
            }

            id = R.id.splashDesc;
            TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
            if (splashDesc == null) {
                break missingId;
            }

            id = R.id.splashTitle;
            TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
            if (splashTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentEvaluatePracticeCountdownBinding((ConstraintLayout) rootView,
                    bgPractiseStartIv, splashCountDown, splashDesc, splashTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
