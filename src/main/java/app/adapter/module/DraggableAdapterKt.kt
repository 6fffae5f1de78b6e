/*
 * Adds a DraggableModule extension that builds a BaseDraggableModule bound to the given adapter.
 */
package app.adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

fun DraggableModule.createDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
    return BaseDraggableModule(baseQuickAdapter)
}
