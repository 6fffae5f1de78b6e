/*
 * An empty class with no fields or methods.
 */
package com.cyvarix.taoliapp.pay.billing;

public final class BillingPlaceholder {
}
