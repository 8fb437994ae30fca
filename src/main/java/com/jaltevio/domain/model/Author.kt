/*
 * Holds an author's id and display name; it is Serializable so it can travel in a Bundle.
 */
package com.jaltevio.domain.model

import java.io.Serializable

data class Author(val id: String, val name: String) : Serializable
