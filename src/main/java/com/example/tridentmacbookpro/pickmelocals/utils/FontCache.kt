/*
 * Loads typefaces from the app's assets and keeps them in one process-wide map keyed by name, so
 * each font file is read once and then reused.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import android.graphics.Typeface

import java.util.HashMap

object FontCache {
    private val fontCache = HashMap<String, Typeface>()

    fun getTypeface(fontname: String, context: Context): Typeface? {
        var typeface: Typeface? = fontCache[fontname]
        // The fontname is used as the asset path as given, for example "fonts/a.ttf". A failed
        // load returns null and caches nothing, so the next call with that name tries again.
        if (typeface == null) {
            try {
                val fontAssetName = "$fontname"
                typeface = Typeface.createFromAsset(context.assets, fontAssetName)

                fontCache[fontname] = typeface
            } catch (e: Exception) {
                return null
            }

        }
        return typeface
    }
}
