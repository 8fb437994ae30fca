/*
 * A tag identified by an integer id; equality and hashing follow that id.
 */
package com.jaltevio.domain.model

data class Tag(val id: Int)
