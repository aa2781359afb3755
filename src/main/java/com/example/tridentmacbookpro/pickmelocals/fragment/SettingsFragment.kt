/*
 * Shows the settings screen by inflating fragment_settings and exposes a tag taken from Constant
 * for identifying the fragment.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.utils.Constant

class SettingsFragment : Fragment() {

    companion object {
        /**
         * In the companion, so it can be read without an instance.
         */
        val TAG = Constant.settingsFragment
    }

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var logoutBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false leaves attaching the view to the FragmentManager.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

}
