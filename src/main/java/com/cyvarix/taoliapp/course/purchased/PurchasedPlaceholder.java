/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvarix.taoliapp.course.purchased;

public final class PurchasedPlaceholder {
}
