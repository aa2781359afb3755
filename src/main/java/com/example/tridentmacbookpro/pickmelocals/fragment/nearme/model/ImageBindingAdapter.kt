/*
 * Binds a URL string to an ImageView's android:src through data binding and loads it with Glide,
 * logging each URL it gets.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model

import android.util.Log
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic

@Suppress("unused")
object ImageBindingAdapter
{
    @Suppress("MemberVisibilityCanBePrivate")
    @BindingAdapter("android:src")
    @JvmStatic fun setImageUrl(view: ImageView, url: String) {
        Log.d("Product Image Url", url)
        // An empty URL makes no Glide request, so the view keeps its current image.
        if(url.isNotEmpty())
            Glide.with(view.context)
                    .load(url)
                    .placeholder(null)
                    .into(view)
    }
}
