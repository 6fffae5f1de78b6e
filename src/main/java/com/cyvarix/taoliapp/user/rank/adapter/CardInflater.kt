/*
 * Singleton function object that inflates RankCardItemBinding, passing inflater, parent and attach
 * flag straight through, so RankCardAdapter can return one shared instance.
 */
package com.cyvarix.taoliapp.user.rank.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.RankCardItemBinding

object CardInflater : (LayoutInflater, ViewGroup, Boolean) -> RankCardItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean,
    ): RankCardItemBinding = RankCardItemBinding.inflate(inflater, container, attachToParent)
}
