package com.cyvarix.taoliapp.fx.mvi

import java.io.Serializable

/**
 * <pre>
 * A generic data class representing a four element heterogeneous value
 *
 * Note: This class like [Pair] and [Triple], can consider as a convenient data
 * holder, used mainly for these three class idea:
 * 1, return a data holder from a function, like a four return type;
 * 2, reference a kind of data, like a data row in a table or a data item in a list;
 * 3, data transfer convenience, like a array, list or map.
 *
 * Usually, when you will find those data holder classes don't match what you
 * want, you will define a formal data class. For convenience, you may define
 * the four datat types in Square<A,B,C,D> as well, like
 * Square<String, String, String, String>.
 *
 * By adding some specified operator in class Pair or Triple like we here talk
 * about, it will make us think those data classes are specified class, like
 * Point Address Calculation unit and so on.
 *
 * For example, here is a demo taking Triple as declaration:
 *
 * fun Triple<Double,Double,Double>.calu(): Double {
 *     return (this.first + this.second) / this.third
 * }
 *
 * fun main() {
 *      val triple = Triple(3.0, 6.0, 3.0)
 *      print(triple.calu())
 * }
 *
 * Notice that the example demo job is to provide "first" and "second" element
 * an Index caculated result, will effect by "third" weight element's size.
 * Followed the example code above, the demo will be print out 3.
 *
 * When using these operator way on extension functions, don't forget to use
 * some annotatins when nessary, like: @JvmName, @JvmField and @JvmStatic, to
 * help clearly denote how the functions to treated at either Kotlin-code level
 * or bytecode level.
 *
 * In many languages, most methods are defined as members of classes,
 * but in Kotlin, methods can be defined either as members of classes
 * or as "extension methods". Clojure also distinguishes between
 * defining a new type and defining methods that work on that type,
 * although keyword purposes are slightly different.
 * @param   A   the type of the first element
 * @param   B   the type of the second element
 * @param   C   the type of the third element
 * @param   D   the type of the four element
 * @constructor Creates a data holder class with four elements.
 * @property    first   the first element
 * @property    second  the second element
 * @property    third   the third element
 * @property    four    the four element
 * </pre>
 */
data class Square<out A, out B, out C, out D>(
    val first : A,
    val second: B,
    val third : C,
    val four  : D
) : Serializable {

    /**
     * Prints the values only, without field names; for example Square(1, 2, 3, 4) prints (1, 2, 3,
     * 4).
     */
    override fun toString() : String =
        "($first, $second, $third, $four)"

}
