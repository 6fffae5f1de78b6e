/*
 * Defines a closed set of two certificate actions, each a stateless singleton.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

sealed class CertificateAction {
    object CertificateActionFirst : CertificateAction()
    object CertificateActionSecond : CertificateAction()
}
