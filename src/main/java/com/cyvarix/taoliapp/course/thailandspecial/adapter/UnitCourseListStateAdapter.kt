/*
 * Supplies the ViewPager2 pages for a list of weeks, one child fragment per WeekItem. update
 * stores the shared course settings and the week list, then refreshes every page. createFragment
 * copies those settings into each new fragment, so a page only picks up values stored before it
 * was created. Each created fragment is also recorded by position, so callers can reach a page
 * through getCurrentFragment.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.course.thailandspecial.fragment.UnitCourseListChildFragment
import com.cyvarix.taoliapp.course.thailandspecial.fragment.UnitCourseListViewCallback
import com.cyvarix.taoliapp.feat.domain.entity.WeekItem
import java.lang.ref.WeakReference

class UnitCourseListStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Its size is the page count, and its order fixes which WeekItem each position shows.
     */
    val dataList = arrayListOf<WeekItem>()

    /**
     * Holds the most recently created fragment for each position. An entry is replaced when the
     * same position is created again and is never removed here.
     */
    private val sparseArray = SparseArray<UnitCourseListChildFragment>()

    private var courseId = ""
    private var productId = ""
    private var productType = ""
    private var productTag = ""
    private var targetHskLevel = ""
    private var credentials: String? = ""
    private var classId: String? = ""
    private var from = ""
    private var isBuy = false

    private var isPreview = false
    private var unitCourseListViewCallback: UnitCourseListViewCallback? = null

    /**
     * Every setting is overwritten before the list is replaced. After the full refresh, pages
     * created from then on see the new values together with the new weeks. A null callback clears
     * the previous one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(
        courseId: String,
        productId: String,
        productType: String,
        productTag: String,
        isBuy: Boolean,
        targetHskLevel: String,
        credentials: String?,
        classId: String?,
        from: String,
        list: List<WeekItem>,
        isPreview: Boolean,
        unitCourseListViewCallback: UnitCourseListViewCallback? = null
    ) {
        this.courseId = courseId
        this.productId = productId
        this.productType = productType
        this.productTag = productTag
        this.isBuy = isBuy
        this.isPreview = isPreview
        this.targetHskLevel = targetHskLevel
        this.credentials = credentials
        this.classId = classId
        this.from = from
        this.unitCourseListViewCallback = unitCourseListViewCallback
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // With no weeks there is no WeekItem to index, so a plain empty fragment is returned
        // instead.
        if (dataList.isEmpty()) {
            return Fragment()
        }
        val onlyPosition = (dataList.size == 1) // 为1 表示只有一个列表页
        val weekItem = dataList[position]
        return UnitCourseListChildFragment.newInstance().apply {
            this.courseId = this@UnitCourseListStateAdapter.courseId
            this.productId = this@UnitCourseListStateAdapter.productId
            this.productType = this@UnitCourseListStateAdapter.productType
            this.productTag = this@UnitCourseListStateAdapter.productTag
            this.isBuy = this@UnitCourseListStateAdapter.isBuy
            this.targetHskLevel = this@UnitCourseListStateAdapter.targetHskLevel
            this.credentials = this@UnitCourseListStateAdapter.credentials
            this.classId = this@UnitCourseListStateAdapter.classId
            this.from = this@UnitCourseListStateAdapter.from
            this.isPreview = this@UnitCourseListStateAdapter.isPreview
            this.weekItem = weekItem
            // Marks the page as the week outline only when there are several pages and this item
            // is week 0. For example, weeks [0,1,2] give true at position 0, while a single week 0
            // gives false.
            this.weekOutLine = !onlyPosition && (weekItem.week == 0)
            // The callback is wrapped in a WeakReference, so the child fragment does not hold it
            // strongly.
            this.unitCourseListViewCallback =
                WeakReference(this@UnitCourseListStateAdapter.unitCourseListViewCallback)
        }.also { sparseArray.put(position, it) }
    }

    /**
     * Returns null for a position whose fragment has not been created yet.
     */
    fun getCurrentFragment(position: Int): UnitCourseListChildFragment? {
        return sparseArray[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
