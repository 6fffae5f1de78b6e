/*
 * Caches, per runtime class, values read by reflection from class annotations: an Int from
 * EntranceEntry and a Player2 annotation instance. Each getter checks its map first and reads the
 * annotation only on a miss, storing what it found so later calls for the same class skip
 * reflection. Both maps are public fields shared by every caller.
 */
package annotation

import androidx.collection.SimpleArrayMap

object AnnotationCache {
    @JvmField
    val annotationValues = SimpleArrayMap<Class<*>, Int>()
    @JvmField
    val annotationEntries = SimpleArrayMap<Class<*>, Player2>()

    @JvmStatic
    fun getAnnotatedValue(target: Any): Int {
        val clazz = target.javaClass
        var value = annotationValues[clazz]
        if (value == null) {
            val annotation = clazz.getAnnotation(EntranceEntry::class.java)
            if (annotation != null) {
                value = annotation.value
                annotationValues.put(clazz, value)
            }
        }
        return value ?: 0
    }

    @JvmStatic
    fun getAnnotatedEntry(target: Any): Player2? {
        val clazz = target.javaClass
        var annotationEntry = annotationEntries[clazz]
        if (annotationEntry == null) {
            annotationEntry = clazz.getAnnotation(Player2::class.java)
            if (annotationEntry != null) {
                annotationEntries.put(clazz, annotationEntry)
                return annotationEntry
            } else {
                val parentAnnotation = clazz.superclass?.getAnnotation(
                    Player2::class.java
                )
                if (parentAnnotation != null) {
                    annotationEntries.put(clazz, parentAnnotation)
                    annotationEntry = parentAnnotation
                }
            }
        }
        return annotationEntry
    }
}
