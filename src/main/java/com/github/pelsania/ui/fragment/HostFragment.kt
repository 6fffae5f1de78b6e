package com.github.pelsania.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment that a [com.github.pelsania.ui.activity.HostActivity] hosts, or a headless helper
 * added to one; [onViewReady] runs once its view exists. T is the type of data it is given.
 */
open class HostFragment<T> : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    open fun onViewReady() {}
}
