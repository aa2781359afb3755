/*
 * Creates the screen view models for ViewModelProvider through one process-wide factory.
 * getInstance builds the factory lazily and keeps the Context from the first call. That Context is
 * handed to the two delivery-address view models, and the others are built with no arguments.
 * destroyInstance clears the cached instance, so the next getInstance call captures a new Context.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel.AddCardViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.modifiergroupactivity.viewmodel.ModifierGroupViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel.RestaurantViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.viewmodel.RestaurantSearchViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel

/**
 * context is fixed at construction. Later getInstance calls with a different Context still return
 * the factory holding the first one.
 */
class ViewModelFactory private constructor(val context: Context): ViewModelProvider.NewInstanceFactory() {



    companion object
    {
        // @Volatile makes a write to INSTANCE in one thread visible to the unsynchronized read in
        // another.
        @Volatile
        private var INSTANCE: ViewModelFactory? =null
        fun getInstance(context: Context): ViewModelFactory
        {
            // Double-checked locking. The fast path returns without locking once INSTANCE is set.
            // Inside the lock, the check is repeated so that two racing threads create only one
            // factory.
            return INSTANCE?: synchronized(ViewModelFactory::class.java)
            {
                INSTANCE?:ViewModelFactory(context).also {
                    INSTANCE =it
                }
            }
        }
        // After this call, the next getInstance builds a new factory. Code still holding the old
        // factory keeps using it and its Context.
        fun destroyInstance()
        {
            INSTANCE=null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested in order and the first isAssignableFrom match wins. A requested
        // class that matches none of them throws IllegalArgumentException with its name. The final
        // cast to T is unchecked, which is what the @Suppress covers.
        return when{
            modelClass.isAssignableFrom(ChooseDeliveryViewModel::class.java) -> {
                ChooseDeliveryViewModel(context)
            }
            modelClass.isAssignableFrom(ConfirmDeliveryViewModel::class.java) -> {
                ConfirmDeliveryViewModel(context)
            }
            modelClass.isAssignableFrom(AddCardViewModel::class.java) -> {
                AddCardViewModel()
            }
            modelClass.isAssignableFrom(CardDetailViewModel::class.java) -> {
                CardDetailViewModel()
            }
            modelClass.isAssignableFrom(YourOrderViewModel::class.java) -> {
                YourOrderViewModel()
            }
            modelClass.isAssignableFrom(OrderDetailViewModel::class.java) -> {
                OrderDetailViewModel()
            }
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> {
                ProfileViewModel()
            }
            modelClass.isAssignableFrom(ChatViewModel::class.java) -> {
                ChatViewModel()
            }
            modelClass.isAssignableFrom(HomeScreenViewModel::class.java) -> {
                HomeScreenViewModel()
            }
            modelClass.isAssignableFrom(RestaurantViewModel::class.java) -> {
                RestaurantViewModel()
            }
            modelClass.isAssignableFrom(ModifierGroupViewModel::class.java) -> {
                ModifierGroupViewModel()
            }
            modelClass.isAssignableFrom(RestaurantSearchViewModel::class.java) -> {
                RestaurantSearchViewModel()
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }  as T
    }
}
