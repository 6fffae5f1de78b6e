/*
 * Binds the pinyin mix main fragment layout, whose single looked-up child is a ViewPager2 under a
 * root ConstraintLayout. Both inflate overloads end in bind, which throws naming viewPager2 if
 * that child is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class FragmentChinesePinYinMixMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentChinesePinYinMixMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChinesePinYinMixMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout params, and attaches by hand when asked, which needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentChinesePinYinMixMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chinese_pin_yin_mix_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChinesePinYinMixMainBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, leaving this block always means viewPager2 was not found among the
        // root's descendants.
        missingId: {
            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FragmentChinesePinYinMixMainBinding((ConstraintLayout) rootView, viewPager2);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
