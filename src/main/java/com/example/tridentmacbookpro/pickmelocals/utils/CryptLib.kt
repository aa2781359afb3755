package com.example.tridentmacbookpro.pickmelocals.utils

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 in CBC mode with PKCS#5 padding. The AES key is the SHA-256 digest of the key text; each
 * encryption draws a fresh 16-byte IV and returns Base64(IV followed by the cipher text), so the
 * same text encrypts differently every time and only the key is needed to decrypt.
 */
class CryptLib {
    fun encryptPlainTextWithRandomIV(plainText: String, key: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(iv + sealed)
    }

    /** Throws when the text is not of encryptPlainTextWithRandomIV's form or the key differs. */
    fun decryptCipherTextWithRandomIV(cipherText: String, key: String): String {
        val all = Base64.getDecoder().decode(cipherText.trim())
        val plain = cipher(Cipher.DECRYPT_MODE, key, all.copyOf(16)).doFinal(all, 16, all.size - 16)
        return String(plain, Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
            init(mode, SecretKeySpec(digest, "AES"), IvParameterSpec(iv))
        }
}
