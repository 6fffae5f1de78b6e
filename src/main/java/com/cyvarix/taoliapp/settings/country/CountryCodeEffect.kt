/*
 * Sealed effect type that parameterizes the country-code view model's MVI base.
 */
package com.cyvarix.taoliapp.settings.country

sealed class CountryCodeEffect
