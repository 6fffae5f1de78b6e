/*
 * Shows one fragment at a time inside this FrameLayout and switches between fragment classes by
 * index. setup stores the classes and optional Bundles, then hides every other index and shows the
 * chosen one in one synchronous transaction. setCurrentItem swaps two indexes the same way. Hidden
 * fragments are capped at STARTED and the shown one is set to RESUMED. setup must run before any
 * other call.
 */
package com.github.pelsania.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

class ContentLayout(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    private var currentIndex: Int = 0
    private lateinit var classNames: Array<java.lang.Class<*>>
    private lateinit var fragmentManager: FragmentManager
    private var count = 0
    private var fragments: Array<Fragment?>? = null
    private var arguments: Array<Bundle?>? = null
    fun setup(
        fm: FragmentManager,
        clsNames: Array<java.lang.Class<*>>,
        bundles: Array<Bundle?>? = null,
        index: Int = 0
    ) {
        classNames = clsNames
        arguments = bundles
        count = clsNames.size
        fragmentManager = fm
        val transaction = fm.beginTransaction()
        for (i in 0 until count) {
            if (i != index) {
                hideItem(transaction, i)
            } else {
                showItem(transaction, i)
            }
        }
        transaction.commitNow()
        currentIndex = index
    }

    fun getArguments(i: Int): Bundle? {
        return arguments?.get(i) ?: null
    }

    fun <T : Fragment> getItem(i: Int): T {
        if (fragments == null) {
            fragments = arrayOfNulls(count)
        }
        // Looks in the cache first, then by tag in the manager, which also finds fragments the
        // manager restored. Only if both fail does it create a new fragment from the class name
        // and that index's Bundle.
        val fragment = fragments!![i] ?: fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + i)
            ?: Fragment.instantiate(context, classNames[i].name, getArguments(i))
        fragments!![i] = fragment
        return fragment as T
    }

    private fun hideItem(transaction: FragmentTransaction, i: Int) {
        // An index that was never added has nothing to hide.
        val value: Fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + i)?: return

        if (value.isHidden) {
            return
        }
        transaction.hide(value)
        transaction.setMaxLifecycle(value, Lifecycle.State.STARTED)
    }

    private fun showItem(transaction: FragmentTransaction, i: Int) {
        val value: Fragment = getItem(i)
        if (!value.isAdded) {
            // Adds the fragment into this layout's own view id, so the layout needs an id. The tag
            // lets getItem and hideItem find the fragment later.
            transaction.add(id, value, FRAGMENT_TAG_PREFIX + i)
        } else {
            transaction.show(value)
            transaction.setMaxLifecycle(value, Lifecycle.State.RESUMED)
        }
    }

    fun <T : Fragment> getCurretItem(): T {
        return getItem<T>(currentIndex)
    }

    fun setCurrentItem(index: Int) {
        if (currentIndex == index) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        hideItem(transaction, currentIndex)
        showItem(transaction, index)
        transaction.commitNow()
        currentIndex = index
    }

    companion object {
        private val FRAGMENT_TAG_PREFIX = ContentLayout::class.java.name + ":"
    }
}
