/*
 * Builds a referral record from the callback's result, the stored user and city IDs and
 * referrerUid. It then posts the record with CreateRefferal, and SuccessReferralCallback shows the
 * success alert.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel

import android.content.Context
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.firestore.FieldValue

internal class ReferralCreateCallback(val viewModel: CardDetailViewModel, val context: Context, val referrerUid: String):
    Function1<String,Unit>{
    override fun invoke(res: String) {
        // Replaces the view model's preference object with a fresh one for this context before
        // reading from it.
        viewModel.myPreference = MyPreferences(context)
        var user_Id = viewModel.myPreference.getString(MyPreferences.userID)
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
        hashMap["Referred_By"] = res
        // userID and cityId must be stored, or either !! throws before anything is posted.
        hashMap["Ref_Customer_Id"] = user_Id!!
        hashMap["Referral_Code"] = referrerUid
        hashMap["Updated_At"] = FieldValue.serverTimestamp()
        // Both timestamps are set by the Firestore server, so they match on creation.
        hashMap["Created_At"] = FieldValue.serverTimestamp()
        hashMap["Ref_Operating_City_Id"] = viewModel.myPreference.cityId!!

        FirebasePostData.instance.CreateRefferal(hashMap, SuccessReferralCallback(viewModel, context))
    }
}
