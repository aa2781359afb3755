// Stand-in for Facebook's FacebookException (com.facebook).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
