/*
 * Shows a remote animated GIF in the image view and waits for the get-start button, which opens
 * LoginActivity and finishes this screen so that Back does not return to it.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity

class video_activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_activity)


       val imageView= findViewById<ImageView>(R.id.imageView)

        // Glide fetches and decodes the GIF off the main thread and ties the request to this
        // activity's lifecycle.
        Glide.with(this)
            .load("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/LoginVideo%2FVideo.gif?alt=media&token=YOUR_DOWNLOAD_TOKEN")
            .into(imageView)


        val btn_get_start= findViewById<Button>(R.id.btn_get_start)
        btn_get_start.setOnClickListener{
            startActivity(Intent(this@video_activity, LoginActivity::class.java))
            // Finishing drops this screen from the back stack.
            finish()
        }

    }
}
