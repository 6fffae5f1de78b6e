package com.github.pelsania.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.pelsania.ui.fragment.HostFragment

/**
 * An activity that shows one [HostFragment], named by class in the intent extra [EXTRA_CLASS_NAME],
 * as its whole content.
 */
open class HostActivity : AppCompatActivity() {

    /** The class name of the hosted fragment. */
    val className: String
        get() = intent?.getStringExtra(EXTRA_CLASS_NAME).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && className.isNotEmpty()) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commitNow()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> requireHostFragment(): HostFragment<T> =
        supportFragmentManager.findFragmentByTag(TAG) as HostFragment<T>

    companion object {
        const val EXTRA_CLASS_NAME = "className"
        private const val TAG = "host_fragment"
    }
}
