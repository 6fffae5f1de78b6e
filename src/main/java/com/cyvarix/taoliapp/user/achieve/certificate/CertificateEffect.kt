/*
 * Sealed root for one-off certificate effects, declaring no subtypes itself.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

sealed class CertificateEffect {
}
