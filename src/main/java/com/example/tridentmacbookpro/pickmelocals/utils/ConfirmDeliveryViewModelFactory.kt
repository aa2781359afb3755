package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel

/**
 * Makes the confirm-delivery map screen's view model with that screen's own context (a new
 * factory per call, so no earlier activity is kept).
 */
class ConfirmDeliveryViewModelFactory private constructor(private val context: Context) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ConfirmDeliveryViewModel::class.java)) { "Unknown view model $modelClass" }
        return ConfirmDeliveryViewModel(context) as T
    }

    companion object {
        fun getInstance(context: Context) = ConfirmDeliveryViewModelFactory(context)
    }
}
