/*
 * Inflates a VideoPlayerActivity1Binding from a LayoutInflater. As a function object, it can be
 * passed anywhere a (LayoutInflater) -> binding function is expected.
 */
package com.cyvarix.taoliapp.study.video.player

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.VideoPlayerActivity1Binding

object ViewBindingInflater : (LayoutInflater) -> VideoPlayerActivity1Binding {
  override fun invoke(inflater: LayoutInflater): VideoPlayerActivity1Binding = VideoPlayerActivity1Binding.inflate(inflater)
}
