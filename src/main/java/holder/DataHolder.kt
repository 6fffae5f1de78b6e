/*
 * Wraps a single non-null value of any type as a read-only property.
 */
package holder

class DataHolder constructor(val data: Any)
