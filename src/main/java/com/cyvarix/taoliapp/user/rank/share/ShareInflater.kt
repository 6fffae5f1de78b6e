/*
 * Singleton that inflates the share screen's binding without a parent; RankShareActivity uses it
 * as bindingInflater.
 */
package com.cyvarix.taoliapp.user.rank.share

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.RankShareActivityBinding

object ShareInflater: (LayoutInflater) -> RankShareActivityBinding {
    override fun invoke(inflater: LayoutInflater): RankShareActivityBinding =
        RankShareActivityBinding.inflate(inflater)
}
