/*
 * Adapts UserMineFragmentBinding.inflate to a three-argument function, so the binding can be built
 * from an inflater, an optional parent and an attach flag passed straight through.
 */
package com.cyvarix.taoliapp.user.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.UserMineFragmentBinding

internal object MineFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, UserMineFragmentBinding> {
          override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): UserMineFragmentBinding = UserMineFragmentBinding.inflate(inflater, parent, attachToParent)
}
