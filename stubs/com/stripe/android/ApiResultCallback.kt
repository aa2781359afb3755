// Stand-in for Stripe's ApiResultCallback (com.stripe.android).
package com.stripe.android

interface ApiResultCallback<ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
