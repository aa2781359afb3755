// Stands in for Anko's support-library helpers (org.jetbrains.anko.support.v4), on AndroidX fragments.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Fragment.startActivity() = startActivity(Intent(requireContext(), T::class.java))
