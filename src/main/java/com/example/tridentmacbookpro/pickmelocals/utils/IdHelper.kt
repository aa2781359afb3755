package com.example.tridentmacbookpro.pickmelocals.utils

import java.security.SecureRandom

/**
 * Makes document ids in Firestore's style: 20 random letters and digits.
 */
object IdHelper {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    fun generateID(): String = String(CharArray(20) { CHARS[random.nextInt(CHARS.length)] })
}
