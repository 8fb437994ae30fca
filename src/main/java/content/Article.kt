/*
 * An article identified by its id; equal ids mean equal articles.
 */
package content

data class Article(val id: String)
