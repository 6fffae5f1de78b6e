/*
 * Wraps ActivityVideoDetailBinding.inflate as a one-argument function object, so the activity
 * binding can be built from a LayoutInflater.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.ActivityVideoDetailBinding

internal object VideoDetailActivityBindingInflater : Function1<LayoutInflater,
    ActivityVideoDetailBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityVideoDetailBinding =
        ActivityVideoDetailBinding.inflate(inflater)
}
