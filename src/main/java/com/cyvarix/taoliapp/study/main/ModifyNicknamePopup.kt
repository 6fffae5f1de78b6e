/*
 * Shows a full-width drop-down popup describing a recommended nickname, with its pinyin,
 * explanation and avatar. Tapping the pinyin plays the entry's audio, and tapping modify calls
 * modifyListener. The entity passed to show is kept so that the pinyin click can read its audio
 * URL later.
 */
package com.cyvarix.taoliapp.study.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.cyvarix.taoliapp.databinding.LayoutModifyNicknameBinding
import com.cyvarix.taoliapp.feat.domain.entity.RcmdNicknameEntity
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingPopup
import com.cyvarix.taoliapp.media.AudioPlayCallback
import com.cyvarix.taoliapp.media.AudioPlayerManager

class ModifyNicknamePopup(context: Context) : ViewBindingPopup<LayoutModifyNicknameBinding>(context) {

    private var data: RcmdNicknameEntity? = null

    var modifyListener: (() -> Unit)? = null

    init {
        width = -1

        binding.pinyin.setOnClickListener {
            val TEST_AUDIO_URL =
                "https://media.example/video/sample.mp4"

            // In debug builds a blank audio URL is replaced with a sample URL in the stored entity
            // itself, so the change stays on that entity for later taps.
            if (EnvConfig.isDebug(true)) {
                if (data?.audioUrl.isNullOrBlank()) {
                    data?.audioUrl = TEST_AUDIO_URL
                }
            }

            // Nothing plays before show has stored an entity or when its audio URL is null; the
            // callbacks only log.
            data?.let { data ->
                data.audioUrl?.let { url ->
                    AudioPlayerManager.play(url, object : AudioPlayCallback {
                        override fun onPlay() {
                            logd("onPlay: audioUrl=$url")
                        }

                        override fun onStop() {
                            logd("onStop: audioUrl=$url")
                        }
                    })
                }
            }
        }

        binding.modify.setOnClickListener { modifyListener?.invoke() }
    }

    override fun getBindingInflater(): (LayoutInflater) -> LayoutModifyNicknameBinding {
        return LayoutModifyNicknameBinding::inflate
    }

    fun show(anchor: View, data: RcmdNicknameEntity) {
        // Stored before showing so that a pinyin tap right after opening has data to play.
        this.data = data

        showAsDropDown(anchor)
        updateView(data)
    }

    private fun updateView(data: RcmdNicknameEntity) {
        binding.pinyin.text = data.pinyin
        binding.nickname.text = data.nickname
        binding.explain.text = data.explain
        ImageLoader.with(context).load(data.avatarUrl).into(binding.avatar)
    }
}
