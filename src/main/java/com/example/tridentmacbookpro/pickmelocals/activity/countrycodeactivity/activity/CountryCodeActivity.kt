/*
 * Shows a list of country codes fetched from Firebase. A progress dialog is opened before the
 * fetch and closed in the callback, and the list is filled only when the callback reports no
 * error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.countrycodeactivity.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.adapter.RcCountryCodeAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class CountryCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_code)
        findViewById<FrameLayout>(R.id.back_country).setOnClickListener {
            finish()
        }
        // Defaults to false when the extra is absent; the value is passed on to the adapter
        // unchanged.
        val islogin           =  intent.getBooleanExtra("islogin",false)

      ProgressDialog.setDialog(this)
        // The dialog closes on every callback; on an error or a missing response a message is
        // shown and the adapter is not set.
        FirebaseGetData.getInstance().fetchCountryCode{response,error->
              ProgressDialog.closeDialog()
            if (error.isNotEmpty()) {
                Toast.makeText(this, "Unable to load country codes", Toast.LENGTH_SHORT).show()
                return@fetchCountryCode
            }
            // The adapter receives this activity, the fetched response and the islogin flag.
            findViewById<RecyclerView>(R.id.rc_country).adapter=RcCountryCodeAdapter(this,response,islogin)
        }
    }




}
