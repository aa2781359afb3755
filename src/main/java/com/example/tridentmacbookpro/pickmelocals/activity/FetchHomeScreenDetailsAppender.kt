/*
 * Appends each line it receives to the shared StringBuffer that the caller later reads.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

internal class FetchHomeScreenDetailsAppender(private val sb: StringBuffer) : (String) -> Unit {
    override fun invoke(line: String) {
        sb.append(line)
    }
}
