package com.github.pelsania.kotlin

import androidx.recyclerview.widget.RecyclerView
import com.github.pelsania.sadapter.SDataAdapter

/**
 * The recycler view's adapter as the data adapter that holds its items (ItemSwapCallback,
 * SmartSpaceDecoration); a recycler view with another adapter fails the cast.
 */
fun getDataAdapter(recyclerView: RecyclerView): SDataAdapter<*> = recyclerView.adapter as SDataAdapter<*>

val RecyclerView.recyclerAdapter: SDataAdapter<*>
    get() = getDataAdapter(this)
