/*
 * Works out whether a fragment is actually visible to the user by combining four things: the
 * host's resumed state, the visibility of a parent VisibleFragment, isVisible and userVisibleHint.
 * Lifecycle, hidden-state, hint and window attach/detach callbacks each call updateVisibility.
 * updateVisibility recomputes the cached flag through checkVisibility and then feeds the open
 * hooks that subclasses override. A child VisibleFragment registers as a listener on its parent in
 * onAttach, so when a parent's flag flips the change is passed down and each child rechecks its
 * own state.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment.workaround

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.workaround.OnFragmentVisibilityChangedListener

abstract class VisibleFragment : Fragment(), View.OnAttachStateChangeListener,
    OnFragmentVisibilityChangedListener {
    private val _tag = "VisibleFragment:::${javaClass.simpleName}:::${hashCode()}"
    private var _loggable = false

    /**
     * A plain list, so adding the same listener twice makes it get two calls per change, and
     * remove drops only one of those entries.
     */
    private var visibilityChangedListeners = mutableListOf<OnFragmentVisibilityChangedListener>()
    fun addOnVisibilityChangedListener(listener: OnFragmentVisibilityChangedListener?) {
        if (listener != null) {
            visibilityChangedListeners.add(listener)
        }
    }

    fun removeOnVisibilityChangedListener(listener: OnFragmentVisibilityChangedListener?) {
        if (listener != null && visibilityChangedListeners.isNotEmpty()) {
            visibilityChangedListeners.remove(listener)
        }
    }

    /**
     * Set only in onActivityVisibilityChanged, from onResume and onPause. It stays false until the
     * first onResume, so nothing counts as visible before that.
     */
    private var isParentActivityVisible: Boolean = false

    private var _isVisibleToUser: Boolean = false

    /**
     * Kept from onAttach to onDetach so that checkVisibility can read the parent's flag without a
     * lookup.
     */
    private var localParentFragment: VisibleFragment? = null

    /**
     * 表示Fragment是否与用户交互。
     * 通过[Fragment.onResume]、[Fragment.onPause]、
     * [Fragment.onAttach]、[Fragment.onHiddenChanged]、[Fragment.setUserVisibleHint]、
     * [View.OnAttachStateChangeListener.onViewAttachedToWindow]等
     * 过程中result = isParentActivityVisible &amp;&amp;
     * (localParentFragment == null || localParentFragment.isVisibleToUser())
     * &amp;&amp; [Fragment.isVisible]
     * &amp;&amp; [Fragment.getUserVisibleHint]
     * [Fragment.getUserVisibleHint]依赖的值在setUserVisibleHint时会变化；
     */
    val isVisibleToUser: Boolean get() = _isVisibleToUser

    /**
     * 判断本Fragment是否与用户交互状态发生变化，参考[VisibleFragment.isVisibleToUser]判定
     */
    fun checkVisibility(expect: Boolean) {
        // If the caller's expectation already matches the cached flag, nothing is recomputed. For
        // example, a window attach while the fragment is already visible is a no-op. A mismatch
        // triggers a full recompute, which can still leave the flag unchanged.
        if (expect == isVisibleToUser) {
            "checkVisibility: expected($expect)==isVisibleToUser, return".logDebug(_tag, loggable = _loggable)
            return
        }
        // The parent counts as visible only while the host is resumed; with no VisibleFragment
        // parent, the host state alone decides.
        val parentIsVisible = if (isParentActivityVisible) {
            localParentFragment?.isVisibleToUser ?: true
        } else false

        val visible = isVisible
        val hint = userVisibleHint

        val visibleToUser = parentIsVisible && visible && hint
        "checkVisibility: $visibleToUser=$parentIsVisible(parent) & $visible(visible) & $hint(hint)".logDebug(_tag, loggable = _loggable)
        // The cached flag and the listeners change only on a real transition, so children are
        // never told the same value twice from here.
        if (visibleToUser != isVisibleToUser) {
            _isVisibleToUser = visibleToUser
            onVisibilityChanged(visibleToUser)
        }
    }

    /**
     * visibleState is 0 until the fragment is first shown, 1 while it is visible and -1 after it
     * has been hidden. hasReVisible latches true once the fragment is shown a second time.
     */
    private var visibleState: Int = 0
    private var hasReVisible: Boolean = false
    fun updateVisibility(expect: Boolean) {
        val originVisible = isVisibleToUser
        checkVisibility(expect)
        val isVisibleToUser = isVisibleToUser
        // The IfNeed hooks run on every update, even an unchanged one; the IfChanged hooks run
        // only when the flag flips.
        visibilityIfNeed(isVisibleToUser)
        val changed = isVisibleToUser != originVisible
        if (changed) {
            visibilityIfChanged(isVisibleToUser)
        }
        if (isVisibleToUser) {
            // Trace: first show gives 0→1 with (first=true, re=false); hide gives 1→-1 with
            // reInvisible=false; second show gives -1→1 with (false, true); the next hide gives
            // reInvisible=true.
            val isFirstVisible = visibleState == 0
            val isReVisible = if (visibleState == -1) {
                hasReVisible = true
                true
            } else false
            visibleState = 1
            visibleIfNeed(isFirstVisible, isReVisible)
            if (changed) {
                visibleIfChanged(isFirstVisible, isReVisible)
            }
        } else {
            // Updates while the fragment is still invisible leave the state unchanged and report
            // reInvisible=false.
            val isReInvisible = if (visibleState == 1) {
                visibleState = -1
                hasReVisible
            } else false
            invisibleIfNeed(isReInvisible)
            if (changed) {
                invisibleIfChanged(isReInvisible)
            }
        }
    }

    open fun visibilityIfNeed(isVisibleToUser: Boolean) {}

    open fun visibilityIfChanged(isVisibleToUser: Boolean) {}

    open fun visibleIfNeed(isFirstVisible: Boolean, isReVisible: Boolean) {
        "visibility#ifNeed#visible: isFirstVisible=$isFirstVisible, isReVisible=$isReVisible".logDebug(_tag, loggable = _loggable)
    }

    open fun visibleIfChanged(isFirstVisible: Boolean, isReVisible: Boolean) {
        "visibility#ifChanged#visible: isFirstVisible=$isFirstVisible, isReVisible=$isReVisible".logDebug(_tag, loggable = _loggable)
    }

    open fun invisibleIfNeed(isReInvisible: Boolean) {
        "visibility#ifNeed#invisible: isReInvisible=$isReInvisible".logDebug(_tag, loggable = _loggable)
    }

    open fun invisibleIfChanged(isReInvisible: Boolean) {
        "visibility#ifChanged#invisible: isReInvisible=$isReInvisible".logDebug(_tag, loggable = _loggable)
    }

    /**
     * 监听本Fragment对应Activity被切到后台或来到前台改变
     */
    open fun onActivityVisibilityChanged(isParentActivityVisible: Boolean) {
        "onActivityVisibilityChanged: isVisible = $isParentActivityVisible".logDebug(_tag, loggable = _loggable)
        // Stored before updating, because checkVisibility reads this field.
        this.isParentActivityVisible = isParentActivityVisible
        updateVisibility(isParentActivityVisible)
    }

    override fun onAttach(context: Context) {
        "onAttach() called".logDebug(_tag, loggable = _loggable)
        super.onAttach(context)
        // 在[Fragment.onCreate]之前，继续监听可能的父Fragment可见性变化
        parentFragment.let {
            if (it is VisibleFragment) {
                it.addOnVisibilityChangedListener(this)
                localParentFragment = it
            }
        }
        // On a first attach the host is not yet resumed, so this leaves the fragment invisible and
        // fires invisibleIfNeed(false).
        updateVisibility(true)
    }

    override fun onDetach() {
        "onDetach() called".logDebug(_tag, loggable = _loggable)
        // Unregisters first so that the parent stops pushing changes to a detaching child.
        localParentFragment?.removeOnVisibilityChangedListener(this)
        super.onDetach()
        // 在[Fragment.onDestroy]之后
        updateVisibility(false)
        // Cleared only after the final update, which may still read the parent.
        localParentFragment = null
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        "onFragmentVisibilityChanged: isVisible = $isVisible".logDebug(_tag, loggable = _loggable)
        updateVisibility(isVisible)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        "onHiddenChanged: hidden = $hidden".logDebug(_tag, loggable = _loggable)
        super.onHiddenChanged(hidden)
        // Hiding the fragment means it is expected to be invisible, and showing it means it is
        // expected to be visible.
        updateVisibility(!hidden)
    }

    override fun onPause() {
        "onPause() called".logDebug(_tag, loggable = _loggable)
        super.onPause()
        onActivityVisibilityChanged(false)
    }

    override fun onResume() {
        "onResume() called".logDebug(_tag, loggable = _loggable)
        super.onResume()
        onActivityVisibilityChanged(true)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        "setUserVisibleHint: isVisibleToUser = $isVisibleToUser".logDebug(_tag, loggable = _loggable)
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility(isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each created view reports window attach and detach back to this fragment, where they
        // drive updateVisibility.
        view.addOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {
        "onViewAttachedToWindow() called".logDebug(_tag, loggable = _loggable)
        updateVisibility(true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        "onViewDetachedFromWindow() called".logDebug(_tag, loggable = _loggable)
        updateVisibility(false)
    }

    /**
     * Reached only from checkVisibility on a real flip, and it pushes the new value to every
     * registered child.
     */
    open fun onVisibilityChanged(isVisibleToUser: Boolean) {
        visibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(isVisibleToUser)
        }
    }
}
