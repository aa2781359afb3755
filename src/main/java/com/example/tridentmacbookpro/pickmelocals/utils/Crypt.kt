package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * The app's key for CryptLib: order OTPs, delivery codes, cash-back codes and card ids are
 * encrypted and decrypted with it. Read as Crypt.key or Crypt.getKey().
 */
object Crypt {
    const val key = "PickMeLocals-order-codes"

    fun getKey(): String = key
}
