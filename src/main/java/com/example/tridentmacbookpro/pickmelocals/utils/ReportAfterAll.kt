package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Starts [each] for every one of [items] and calls [callback] once, after the last has reported:
 * Constant.success, or Constant.failure with the first failure's message. An empty list reports
 * success at once.
 */
fun <T> reportAfterAll(items: List<T>, callback: (String, String) -> Unit, each: (T, (String, String) -> Unit) -> Unit) {
    if (items.isEmpty()) return callback(Constant.success, "")
    var remaining = items.size
    var firstError: String? = null
    items.forEach { item ->
        each(item) { response, error ->
            if (response != Constant.success && firstError == null) firstError = error
            if (--remaining == 0) {
                val failure = firstError
                if (failure == null) callback(Constant.success, "") else callback(Constant.failure, failure)
            }
        }
    }
}
