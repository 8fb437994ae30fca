/*
 * Declares ContentKey as a class with no state or members.
 */
package content

class ContentKey
