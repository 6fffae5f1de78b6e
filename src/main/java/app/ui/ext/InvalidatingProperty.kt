/*
 * A delegate that stores a value and runs a callback whenever an assignment changes it.
 */
package app.ui.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class InvalidatingProperty<T>(private var value: T, private val invalidator: () -> Unit) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Equality, not identity, decides, so assigning an equal value skips the invalidator.
        if (this.value != value) {
            this.value = value
            invalidator.invoke()
        }
    }
}
