/*
 * A data class holding an article id, so equal ids compare equal.
 */
package com.jaltevio.domain.model

data class ArticleUi(val id: String)
