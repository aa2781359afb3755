/*
 * Reacts to a card removal response. It always dismisses the confirmation dialog and the progress
 * dialog. On status 200 it reloads the cards so CardCountCallback can broadcast whether any
 * remain.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.example.tridentmacbookpro.pickmelocals.utils.CardValidation
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class RemoveCardListener(
    private val dialog: AlertDialog,
    private val viewModel:CardDetailViewModel,
    private val context:Context): CardValidation.CardValidationListner {
    override fun getResponse(value: Int?, mesage: String) {
        dialog.cancel()
        ProgressDialog.closeDialog()
        // Any other value, including null, leaves the card list as it is.
        if (value == 200) {
            viewModel.getCardDetails(context, CardCountCallback(viewModel))
        } else {
            ProgressDialog.closeDialog()
        }
    }
}
