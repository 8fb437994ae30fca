/*
 * Contract for subscription state: a synchronous check, a suspend Outcome lookup, and connect and
 * disconnect calls.
 */
package data.repository

import common.Outcome
import subscription.Subscription

interface SubscriptionManager {
    fun isSubscribed(): Boolean
    suspend fun getSubscriptionStatus(): Outcome<Subscription, Throwable>
    fun connect()
    fun disconnect()
}
