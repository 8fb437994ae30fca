/*
 * Declares Subscription as a class with no state or members.
 */
package subscription

class Subscription
