/*
 * Inflates the portrait pager layout binding from a LayoutInflater, using the binding's
 * single-argument inflate, so no parent view is attached.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.VideoDetailPortraitActivityPagerBinding

/**
 * Implements the function type, so it can be passed wherever a LayoutInflater-to-binding factory
 * is expected.
 */
private object PagerBindingInflater : (LayoutInflater) -> VideoDetailPortraitActivityPagerBinding {
    override fun invoke(layoutInflater: LayoutInflater): VideoDetailPortraitActivityPagerBinding {
        return VideoDetailPortraitActivityPagerBinding.inflate(layoutInflater)
    }
}
