/*
 * Result type for an operation: either a Success holding its value, or a Failure holding a
 * nullable message.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.viewmodel

sealed class ResultOf<out T> {
    data class Success<out T>(val value:T):ResultOf<T>()
    data class Failure(val message : String?):ResultOf<Nothing>()
}
