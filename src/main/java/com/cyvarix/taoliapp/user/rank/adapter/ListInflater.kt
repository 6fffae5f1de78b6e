/*
 * Singleton function object that inflates RankListItemBinding, passing inflater, parent and attach
 * flag straight through, so RankListAdapter can return one shared instance.
 */
package com.cyvarix.taoliapp.user.rank.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.RankListItemBinding

object ListInflater : (LayoutInflater, ViewGroup, Boolean) -> RankListItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean,
    ): RankListItemBinding = RankListItemBinding.inflate(inflater, container, attachToParent)
}
