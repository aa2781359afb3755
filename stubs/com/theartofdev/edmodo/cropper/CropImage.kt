// Stands in for Android Image Cropper (com.theartofdev.edmodo.cropper): start() opens the system
// picker (ACTION_GET_CONTENT, image/*) and the result's uri is the picked image as it is. There is
// no cropping screen; the builder's options are accepted and not applied.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    fun activity(): ActivityBuilder = ActivityBuilder()

    /** The result carried by the picker's [data]. */
    fun getActivityResult(data: Intent?): ActivityResult = ActivityResult(data?.data)

    class ActivityBuilder internal constructor() {
        fun setAllowFlipping(allowFlipping: Boolean) = this

        fun setAllowRotation(allowRotation: Boolean) = this

        fun setGuidelines(guidelines: CropImageView.Guidelines) = this

        fun setCropMenuCropButtonTitle(title: CharSequence) = this

        fun start(activity: Activity) = activity.startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CROP_IMAGE_ACTIVITY_REQUEST_CODE
        )
    }

    /** [uri] is the picked image; reading it from a result without one throws. */
    class ActivityResult internal constructor(private val picked: Uri?) {
        val uri: Uri get() = picked ?: throw IllegalStateException("No image was picked")
    }
}

/** Holds the option type the builder takes. */
object CropImageView {
    enum class Guidelines { ON }
}
