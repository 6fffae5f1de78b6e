/*
 * Lets the user reorder data rows by long-press dragging, with no swiping. getMovementFlags picks
 * drag directions from the layout manager. onMove swaps entries in the list of the adapter
 * returned by getDataAdapter and reports the move. onSelectedChanged dims the dragged row and
 * clearView restores it.
 */
package com.github.pelsania.sadapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.pelsania.kotlin.getDataAdapter
import java.util.Collections

class ItemSwapCallback : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlag: Int
        // Grid layouts can drag in four directions, since a neighbouring row may sit beside this
        // one; other layouts drag only up and down.
        dragFlag = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }

        // Swipe flags are 0, so no swipe is started and onSwiped has nothing to handle.
        return makeMovementFlags(dragFlag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition: Int = viewHolder.adapterPosition//拖动的position
        val toPosition: Int = target.adapterPosition//目标position
        // Adapter positions count the headers first; only data rows move, at their data index.
        val headerCount = getDataAdapter(recyclerView).getHeaderCount()
        // Refusing the move keeps headers, footers and the empty view where they are.
        if (!getDataAdapter(recyclerView).isDataPosition(fromPosition) || !getDataAdapter(recyclerView).isDataPosition(toPosition)) return false

        //交换数据
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(getDataAdapter(recyclerView).getData(), i - headerCount, i + 1 - headerCount)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(getDataAdapter(recyclerView).getData(), i - headerCount, i - 1 - headerCount)
            }
        }


        //获取recyclerView的Adapter并交换位置
        getDataAdapter(recyclerView).notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The row is dimmed to 0.8 while it is dragged; clearView sets it back to 1.
            holder?.itemView?.setAlpha(0.8f)
        }
        super.onSelectedChanged(holder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        viewHolder?.itemView?.setAlpha(1f)
        super.clearView(recyclerView, viewHolder)
    }
}
