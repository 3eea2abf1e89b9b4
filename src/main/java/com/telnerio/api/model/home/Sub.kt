/*
 * Holds one pair of non-null strings, a key and a value.
 */
package com.telnerio.api.model.home

data class Sub(val Key: String,
               val Value: String)
