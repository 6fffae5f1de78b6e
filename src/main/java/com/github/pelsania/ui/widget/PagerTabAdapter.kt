/*
 * Supplies ViewPager2 pages by creating a fragment of a configured class for each position. setup
 * stores the classes and optional per-position Bundles. Their count becomes the item count, which
 * stays 0 until setup runs.
 */
package com.github.pelsania.ui.widget

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerTabAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    private val tagPrefix : String = "PagerTabAdapter"
    private lateinit var classNames: Array<java.lang.Class<*>>
    private var arguments: Array<Bundle?>? = null
    private lateinit var fragmentManager: FragmentManager
    private var count = 0
    /**
     * This is read once at construction, and the !! throws if the fragment has no activity yet.
     */
    var activity: FragmentActivity = fragment.activity!!
    private var fragments: Array<Fragment?>? = null
    fun setup(
        fm: FragmentManager,
        clsNames: Array<java.lang.Class<*>>,
        bundles: Array<Bundle?>? = null
    ) {
        classNames = clsNames
        arguments = bundles
        count = clsNames.size
        fragmentManager = fm
    }

    override fun createFragment(position: Int): Fragment {
        if (fragments == null) {
            fragments = arrayOfNulls(count)
        }
        // A new instance is created on every call, as FragmentStateAdapter requires;
        // FragmentStateAdapter itself does not use these tags.
        val fragment = Fragment.instantiate(activity, classNames[position].name, getArguments(position))
        // Keeps only the latest instance created for each position.
        fragments!![position] = fragment
        return fragment
    }
    private fun getArguments(i: Int): Bundle? {
        return arguments?.get(i) ?: null
    }
    override fun getItemCount(): Int {
        return count
    }
}
