/*
 * Sealed root of the size types below, so a when over its subclasses needs no else branch.
 */
package layout

sealed class BaseSize
