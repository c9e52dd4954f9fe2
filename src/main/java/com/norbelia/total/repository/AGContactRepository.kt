/*
 * Wraps the single contact-form send.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGContactApi

/** The view models' access to AGContactApi. */
class AGContactRepository(private val api: AGContactApi) {

    /**
     * The caller supplies package_name, and the three strings make up the whole body.
     */
    suspend fun sendContact(contact: String, content: String, packageName: String) =
        api.sendContact(mapOf("contact" to contact, "content" to content, "package_name" to packageName))
}
