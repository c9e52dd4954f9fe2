package com.norbelia.total.country

/** A country and its dialling code without the "+", e.g. 86. */
class CountryCode(val name: String, val code: String) {
    override fun toString() = "$name +$code"
}
