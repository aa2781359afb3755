/*
 * Empty view model for the premier offer add-product screen that holds no state.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferaddproduct.viewmodel

import androidx.lifecycle.ViewModel

class POAddProductViewModel : ViewModel(){

}
