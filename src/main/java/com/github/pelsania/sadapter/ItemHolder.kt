/*
 * Wraps a ready-made view for header, footer, empty and inflated rows.
 */
package com.github.pelsania.sadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

}
