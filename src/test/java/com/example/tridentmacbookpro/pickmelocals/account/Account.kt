package com.example.tridentmacbookpro.pickmelocals.account

import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.shadows.ShadowLog

/** What the account tests share: the masters the start and home screens load, the customer, the backend, the SMS. */
object Account {
    /** Constants (referral text, privacy policies), cities and countries into PickMeLocals, as start and home do. */
    fun loadMasters() {
        val pml = PickMeLocals.getInstance()
        val data = FirebaseGetData.getInstance()
        data.fetchConstants { refTxt, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, privacy, _, _, _, _ ->
            pml.refTxt = refTxt
            pml.privacyPolicyList = privacy
        }
        data.fetchOperatingCityMaster { cities, _ -> pml.setOperatingCityModel(cities) }
        data.fetchCountryCode { countries, _ -> pml.countryCodeArray = countries }
        TestApp.idle()
    }

    /** The seed customer as Settings loads it (also kept in PickMeLocals, as Settings does). */
    fun customer(): CustomerSharedInfoModel {
        var model: CustomerSharedInfoModel? = null
        FirebaseGetData.getInstance().fetchCustomer(TestApp.CUSTOMER) { c, _ -> model = c }
        TestApp.idle()
        PickMeLocals.getInstance().setCustomerSharedInfor(model!!)
        return model!!
    }

    /** The fields of a backend document. */
    fun doc(collection: String, id: String = TestApp.CUSTOMER): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        FirebaseFirestore.getInstance().collection(collection).document(id).get().addOnSuccessListener { data = it.data }
        TestApp.idle()
        return data!!
    }

    /** The last code the sign-in stand-in sent (logged as the SMS would carry it). */
    fun smsCode(): String = ShadowLog.getLogsForTag("PhoneAuthStub").last().msg.substringAfterLast(": ")
}
