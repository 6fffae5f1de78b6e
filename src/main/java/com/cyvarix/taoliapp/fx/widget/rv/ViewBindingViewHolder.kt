/*
 * View holder that keeps a row's ViewBinding next to its root view.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view)
