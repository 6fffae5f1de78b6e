package delegate

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A view property that redraws its view when a new value is set (RadiusLayout's radius).
 */
class ViewPropertyDelegate<T>(default: T, private val invalidator: () -> Unit) : ReadWriteProperty<Any?, T> {

    private var propertyValue: T = default

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = propertyValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (propertyValue != value) {
            propertyValue = value
            invalidator()
        }
    }
}

fun <T> View.viewProperty(default: T): ViewPropertyDelegate<T> = ViewPropertyDelegate(default) { invalidate() }
