/*
 * A topic identified by a string key; two topics with the same key are equal.
 */
package com.jaltevio.domain.model

data class Topic(val key: String)
