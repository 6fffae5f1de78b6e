/*
 * Holds the course configuration for the current language and notifies registered callbacks each
 * time one is applied. loadConfig reads a cached list on the IO dispatcher and applies the
 * matching entry on the main thread, then calls loadFromServer, which fetches the list, rewrites
 * that cache file and applies the matching entry again. Callbacks added with addCallback run on
 * every application until removeCallback drops them.
 */
package app.course2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.pelsania.common.GsonUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.CourseConfigEntity
import container.AppContainer
import app.common2.I18nManager
import app.common.AppStorage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import app.net.CoroutineLauncher

object ZCourse {

    private const val CONFIG_FILE_NAME = "course_config"

    /**
     * Set only by the two load paths, to the content of the first entry whose lang equals
     * I18nManager.languageCode; stays null until such an entry with non-null content is found.
     */
    var selectedConfig: CourseConfigEntity.CourseConfigItemEntity? = null
        private set

    /**
     * Callbacks are not removed after running, so each one fires again on every later config
     * application.
     */
    private val pendingCallbacks = arrayListOf<() -> Unit>()

    fun loadConfig(fragment: Fragment) {
        // Apply the locally cached config first, then refresh it from the server
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // The file holds the list that loadFromServer writes; a null result leaves
            // selectedConfig unchanged.
            val list = GsonUtils.readFile<List<CourseConfigEntity>>(
                File(AppStorage.getCacheDir(), CONFIG_FILE_NAME),
                object : TypeToken<List<CourseConfigEntity>>() {}
            )
            if (list != null) {
                I18nManager.localeOrDefault
                val item = list.firstOrNull { it.lang == I18nManager.languageCode }
                val config = item?.content
                if (config != null) {
                    // Assignment and callbacks happen on the main thread for the cached path.
                    withContext(Dispatchers.Main) {
                        selectedConfig = config
                        pendingCallbacks.forEach { it.invoke() }
                    }
                }
            }
        }
        // Called right after launching the cache read, not after it finishes, so the server result
        // may be applied before or after the cached one.
        loadFromServer(fragment)
    }

    /**
     * Set while a request is in flight so repeated calls return early; cleared only in
     * onSingleAction.
     */
    private var loading = false
    fun loadFromServer(fragment: Fragment) {
        if(loading) return
        loading = true
        GlobalScope.launch {
            CoroutineLauncher.launchRequest(
                this,
                {
                    AppContainer.courseRepository.fetchCourseConfig()
                }, {
                    // The fresh list is cached first, then applied only while the fragment is
                    // neither detached nor being removed.
                    onSingleFallback {
                        Logger2.info("configs:",it)
                        withContext(Dispatchers.IO) {
                            GsonUtils.writeFile(File(AppStorage.getCacheDir(), CONFIG_FILE_NAME), it)
                        }
                        if(!fragment.isDetached && !fragment.isRemoving) {
                            Logger2.debug("lan = ${I18nManager.localeOrDefault.language}")
                            val item = it.firstOrNull { it.lang == I18nManager.languageCode }
                            val config = item?.content
                            if (config != null) {
                                selectedConfig = config
                                pendingCallbacks.forEach { it.invoke() }
                            }
                        }
                    }
                    onSingleAction {
                        loading = false
                    }
                }
            )
        }
    }

    fun addCallback(cb: () -> Unit) {
        pendingCallbacks.add(cb)
        // Only the new callback runs right away whenever a config is already
        // present.
        if(selectedConfig != null){
          cb.invoke()
        }
    }

    fun removeCallback(cb: () -> Unit) {
        // Equality matching drops every registration of the same lambda instance, so a callback
        // added twice is fully removed.
        pendingCallbacks.removeAll { it == cb }
    }
}
