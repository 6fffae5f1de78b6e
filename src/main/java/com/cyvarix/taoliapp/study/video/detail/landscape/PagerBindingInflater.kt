/*
 * Exposes the pager layout binding's inflate as a function, and the declared type picks the
 * overload that takes only a LayoutInflater.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.VideoDetailLandscapeActivityPagerBinding

val pagerBindingInflater: (LayoutInflater) -> VideoDetailLandscapeActivityPagerBinding =
    VideoDetailLandscapeActivityPagerBinding::inflate
