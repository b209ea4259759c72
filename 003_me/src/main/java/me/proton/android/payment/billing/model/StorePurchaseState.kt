/*
 * The state of a store purchase: paid, still waiting for payment, or any other state.
 */
package me.proton.android.payment.billing.model

enum class StorePurchaseState { PURCHASED, PENDING, UNKNOWN }
