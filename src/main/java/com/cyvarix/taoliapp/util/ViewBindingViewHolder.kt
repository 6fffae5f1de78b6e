/*
 * Keeps a typed ViewBinding next to the BaseViewHolder built from its root view.
 */
package com.cyvarix.taoliapp.util

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view)
