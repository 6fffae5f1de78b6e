/*
 * Keeps at most one child of this linear layout selected, using each child's selected state. Child
 * clicks and setCurrentItem both go through select, which a listener can veto. Each change calls
 * onSelectionChanged. XML attributes set the starting index and whether tapping the selected child
 * clears it.
 */
package com.github.pelsania.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.github.pelsania.alib.R
import com.github.pelsania.ui.widget.twidget.TLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class RadioLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr : Int = 0
) : TLinearLayout(context, attr, defStyleAttr) {
    private var listener: OnItemClickListener2? = null
    private var selectedIndex: Int = -1
        private set
    private var selfCancelable = false
    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.RadioLayout, 0, 0)
        selfCancelable = array.getBoolean(R.styleable.RadioLayout_rl_selfCancel,false)
        this.selectedIndex = array.getInteger(R.styleable.RadioLayout_rl_selectIndex, -1)
        array.recycle()
    }
    open fun onSelectionChanged(){}
    /** select should have called after layout finished **/
    @JvmOverloads
    fun select(index: Int,fromUser: Boolean = false){
        // A true return consumes the click and leaves the selection unchanged.
        if (listener?.onItemClick(index,fromUser) == true) {
            return
        }
        if (index != selectedIndex){
            getChildAt(index).isSelected = true
            if (selectedIndex != -1){
                getChildAt(selectedIndex).isSelected = false
            }
            selectedIndex = index
            onSelectionChanged()
        } else {
            // 客户端选中后，点击当前item时：
            if (!getChildAt(selectedIndex).isSelected) { // 选中状态为假则设置为选中状态
                getChildAt(selectedIndex).isSelected = true
                onSelectionChanged()
            } else { // 选中状态为真则取消或者不处理
                if (selfCancelable) {
                    getChildAt(selectedIndex).isSelected = false
                    selectedIndex = -1
                    onSelectionChanged()
                }
            }
        }
    }

     /**
      * Binds only the children present now, so children added later need another call.
      */
     fun bindChildClicks() {
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener {
                select(i,true)
                // Reports each child click to the Sensors Data auto-tracking helper after the
                // selection is handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    fun getCurrent():Int {
        return selectedIndex
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val cnt = childCount
        // A starting index outside the children is kept, but no child is marked as selected.
        if (selectedIndex in 0 until cnt){
            getChildAt(selectedIndex).isSelected = true
        }

        bindChildClicks()
    }

    fun setOnItemClickListener(listener: OnItemClickListener2) {
        this.listener = listener
    }

    @JvmOverloads
    fun setCurrentItem(i: Int){
        select(i)
    }

    interface OnItemClickListener2 {
        fun onItemClick(nextIndex : Int,fromUser:Boolean):Boolean
    }
}
