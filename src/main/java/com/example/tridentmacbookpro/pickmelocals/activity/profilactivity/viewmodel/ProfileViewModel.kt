/*
 * Backs the profile screen: it fills observable fields from the shared customer info, switches the
 * form between view and edit modes, and saves edits to Firebase. setvalue has to run first,
 * because it records the stored phone number that the Done tap compares against to choose between
 * a direct save and the ReAuthActivity hand-off. Taps arrive through onClickEvent, which
 * dispatches by view id. Image picking and provider linking are passed to the observing screen
 * through frameclick, which later reports back via setImageUri and UpdateSignInMethod.
 * fetchCustomerMaster and the unlink paths keep the Link/UnLink labels in step with the user's
 * stored sign-up methods, where 2 stands for Facebook and 3 for Google.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.reauth.ReAuthActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerMasterModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.firebase.auth.AuthCredential
import com.google.firebase.firestore.FieldValue

/**
 * Form state lives in observable fields for data binding, while url, uri and the two phone
 * snapshots are plain vars used by the save logic.
 */
class ProfileViewModel: ViewModel()
{
    /**
     * App-wide singleton that supplies network state, the country code list and the shared
     * customer info that saves update.
     */
    var pickMeLocals: PickMeLocals?

    private var mOldPhNumber="" ;
    /**
     * mOldPhNumber is the number loaded by setvalue, and mNewPhNumber is captured on Done. Equal
     * values take the direct-save path, and different ones go through re-authentication.
     */
    private var mNewPhNumber=""

    /**
     * Current profile image URL. A successful upload replaces it, and otherwise it is forwarded to
     * ReAuthActivity.
     */
    var url: String?=null
    /**
     * Image picked locally via setImageUri. When it is non-null, the next direct save uploads it
     * before writing the record.
     */
    var uri: Uri?=null
    var isName = false;
    /**
     * Set to true in edit mode and back to false after a direct save, so it marks the span between
     * the Edit and Done taps.
     */
    var isEnable = ObservableField<Boolean>(false);
    /**
     * Starts at 10 and is replaced by the country's mobile_Number_MaxDigits in setvalue. It keeps
     * its previous value if that lookup fails.
     */
    var maxLength=ObservableField<Int>(10);
    var firstname = ObservableField<String?>("");
    var lastname = ObservableField<String?>("");
    var phonenumber = ObservableField<String?>("");
    var countrycode = ObservableField<String?>("");
    var email = ObservableField<String?>("");
    /**
     * Doubles as the mode flag: "Edit" means view mode and "Done" means edit mode. The image,
     * provider and edit branches of onClickEvent all test this text.
     */
    var edit = ObservableField<String?>("Edit");
    var progressvisibility= ObservableBackground();
    /**
     * Edit mode sets the highlight drawable and visibility 1. A direct save resets them to
     * drawable 0 and visibility 0.
     */
    val background= ObservableBackground();
    val visibility= ObservableBackground();
    val isfblinked= ObservableBackground();
    /**
     * Holds "Link" or "UnLink". A tap on "Link" starts linking through frameclick, and any other
     * text starts an unlink.
     */
    var gmailtext = ObservableField<String?>("")
    var fbtext = ObservableField<String?>("")
    val isgmaillinked= ObservableBackground();
    /**
     * One-shot requests to the screen: "image" to pick a photo, and "gmail" or "fb" to start
     * provider linking. postValue delivers on the main thread, and if two posts happen before
     * delivery, only the last one reaches observers.
     */
    val frameclick = MutableLiveData<String>()
    /**
     * Cached from pickMeLocals.countryCodeArray whenever a country lookup runs.
     */
    var countryList: List<CountryCodeModel>?= null

    object DataBindingAdapter {
        /**
         * Binding adapter for an ImageView's backgroundImageUrl attribute. It sits in an object
         * with JvmStatic so that data binding can call it as a static method.
         */
        @BindingAdapter("backgroundImageUrl")
        @JvmStatic
        fun loadBackgroundImage(view: ImageView, imageUrl: String?) {
            // The same placeholder shows while loading and when the load fails, so a missing or
            // broken URL leaves the placeholder in place.
            Glide.with(view.context)
                .load(imageUrl)
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
                .into(view)
        }

    }

    init {
        // Taken once at construction and later dereferenced with !!, except on the direct-save
        // path, which reads the instance again.
        pickMeLocals=PickMeLocals.getInstance()

    }

    /**
     * Each of the three text handlers only clears isName and ignores the changed text.
     */
    fun onPhoneTextChanged(text: CharSequence?) {
        isName = false;
    }

    fun onFnameTextChanged(text: CharSequence?) {
        isName = false;
    }

    fun onLnameTextChanged(text: CharSequence?) {
        isName = false;
    }

    /**
     * Single click handler for the form. The clear icons each empty one field, the frame and
     * provider labels act only in edit mode, and the edit label toggles modes and saves on Done.
     */
    fun onClickEvent(view: View){

        when(view.id) {
            R.id.img_f_clr ->{
                firstname.set("");
            }
            R.id.img_l_clr ->{
                lastname.set("")
            }
            R.id.img_ph_clr ->{
                phonenumber.set("")
            }
            // While editing, this asks the screen to pick a photo. In view mode the tap is
            // ignored.
            R.id.img_frame->{
                if(!edit.get().equals("Edit")) {
                    frameclick.postValue("image")
                }
            }

            R.id.google_txt ->{
                if(!edit.get().equals("Edit")) {
                    // Unlinking Google first removes the provider, then calls updateSignUpMethod
                    // with 3 for the stored user id. The label flips back to Link only when both
                    // steps return a non-empty response.
                    if (gmailtext.get().equals("Link")) {
                        frameclick.postValue("gmail")
                    } else {
                        ProgressDialog.setDialog(view.context)
                        FirebasePostData.getInstance()
                            .setUnlink(Constant.google_provider,
                                { response: String,error: String ->
                                    if (response != "") {
                                        // The dialog closes here as soon as the unlink succeeds,
                                        // before the sign-up method update has answered.
                                        ProgressDialog.closeDialog()
                                        // The user id comes from preferences and is asserted
                                        // non-null, so a missing id throws inside this callback.
                                        var userid =
                                            MyPreferences(view.context).getString(MyPreferences.userID)
                                        FirebasePostData.getInstance()
                                            .updateSignUpMethod(
                                                userid!!,
                                                3,
                                                { responses: String,errorr: String ->
                                                    if (responses != "") {
                                                        gmailtext.set("Link")
                                                    } else {
                                                        ProgressDialog.closeDialog()
                                                        Toast.makeText(view.context,errorr,Toast.LENGTH_SHORT).show()
                                                    }
                                                })

                                    } else {
                                        ProgressDialog.closeDialog()
                                        Toast.makeText(view.context,error,Toast.LENGTH_SHORT).show()
                                    }
                                })
                    }
                }
            }
            R.id.fb_txt ->{
                if(!edit.get().equals("Edit")) {
                    // Same two-step unlink as for Google, using facebook_provider and method flag
                    // 2.
                    if (fbtext.get().equals("Link")) {
                        frameclick.postValue("fb")
                    } else {
                        ProgressDialog.setDialog(view.context)
                        FirebasePostData.getInstance()
                            .setUnlink(Constant.facebook_provider,
                                { response: String,error: String ->
                                    if (response != "") {
                                        var userid =
                                            MyPreferences(view.context).getString(MyPreferences.userID)
                                        FirebasePostData.getInstance()
                                            .updateSignUpMethod(
                                                userid!!,
                                                2,
                                                { responses: String,errorr: String ->
                                                    ProgressDialog.closeDialog()
                                                    // Here the dialog closes once the second step
                                                    // answers, whether it succeeded or failed.
                                                    if (responses != "") {
                                                        fbtext.set("Link")
                                                    }else{
                                                        Toast.makeText(view.context,errorr,Toast.LENGTH_SHORT).show()
                                                    }
                                                })
                                    } else {
                                        ProgressDialog.closeDialog()
                                        Toast.makeText(view.context,error,Toast.LENGTH_SHORT).show()
                                    }
                                })
                    }
                }
                    }
            R.id.txt_profile_edit ->{
                // The first tap enters edit mode and changes nothing remotely. The second tap,
                // with the label now Done, runs the save.
                if(edit.get().equals("Edit")) {
                    isEnable.set(true);
                    edit.set("Done");
                    visibility.setVisibility(1);
                    background.setDrawableResource(R.drawable.fill_color_ishighlight_edittext);
                }else{
                    // When offline, an alert is shown, the form stays in edit mode and nothing is
                    // saved.
                    if(!pickMeLocals!!.networkReachable) {
                        Utils.showAlertWithoutButton(
                            view.context as AppCompatActivity,
                            AlertTitle.appName,
                            AlertMessage.checkConnection)
                        return
                    }
                    mNewPhNumber = phonenumber.get()!!
                    Log.e("number", mNewPhNumber + "---" + mOldPhNumber)
                    // An unchanged number is saved directly. A changed one must go through
                    // ReAuthActivity before anything is written.
                    if (mOldPhNumber.equals(mNewPhNumber)) {
                        // The name checks run before the mode resets, so a blank name leaves the
                        // form editable for correction.
                        if("${firstname.get()}".isEmpty()){
                            Toast.makeText(view.context,"Please Enter First Name",Toast.LENGTH_SHORT).show()
                            return
                        }
                        if("${lastname.get()}".isEmpty()){
                            Toast.makeText(view.context,"Please Enter Last Name",Toast.LENGTH_SHORT).show()
                            return
                        }
                        // The form leaves edit mode before the network calls return, so after a
                        // failed save it still shows view mode with the typed values.
                        isEnable.set(false);
                        edit.set("Edit");
                        visibility.setVisibility(0)
                        background.setDrawableResource(0);
                        // Names are trimmed before writing, and Firestore fills in the timestamp
                        // on the server.
                        var data = HashMap<String, Any>()
                        data["Customer_First_Name"] = firstname.get()!!.trim()
                         data["Customer_Last_Name"] = lastname.get()!!.trim()
                        data["Updated_At"] = FieldValue.serverTimestamp()
                        var myPreferences=MyPreferences(view.context)
                        var userid=myPreferences.getString(MyPreferences.userID)
                        // One dialog covers the whole chain below and is closed on each success
                        // and error branch.
                        ProgressDialog.setDialog(view.context)

                        var pickMeLocals=PickMeLocals.getInstance()
                        // With a new image, the upload runs first with the current url and the
                        // local uri, and its non-empty response is taken as the new image URL.
                        if (uri != null) {

                             FirebasePostData.getInstance()
                                 .uploadImage(
                                     userid!!,
                                     url!!,
                                     uri!!,
                                     { response: String,error: String ->
                                         if (response != "") {
                                             url = response
                                             // Shared info and the record change only after a
                                             // successful upload. If the upload fails, the dialog
                                             // closes with the error and none of the edits are saved.
                                             var customerSharedInfoModel=pickMeLocals.customerSharedInfo
                                             customerSharedInfoModel.customer_First_Name = firstname.get()!!.trim()
                                             customerSharedInfoModel.customer_Last_Name = lastname.get()!!.trim()
                                             customerSharedInfoModel.customer_Profile_Image = url
                                             pickMeLocals.setCustomerSharedInfor(customerSharedInfoModel)
                                             // The uploaded URL goes into the same field map, so
                                             // the names and the image are written in one update.
                                             data["Customer_Profile_Image"] = url!!
                                             FirebasePostData.getInstance()
                                                 .updateCustomerobj(userid, data,

                                                     { responses: String,errors: String ->
                                                         if (errors == "") {
                                                             // The cached display name is first and last name
                                                             // joined by a space, each trimmed. For example, "
                                                             // Ann " and "Lee" give "Ann Lee".
                                                             myPreferences.putString(
                                                                 MyPreferences.userName,
                                                                 firstname.get()!!.trim() + " " + lastname.get()!!.trim()
                                                             )
                                                             ProgressDialog.closeDialog()
                                                             Toast.makeText(
                                                                 view.context,
                                                                 "Updated Successfully",
                                                                 Toast.LENGTH_SHORT
                                                             ).show()
                                                         } else {
                                                             ProgressDialog.closeDialog()
                                                             Toast.makeText(view.context, errors, Toast.LENGTH_SHORT).show()
                                                         }
                                                     })
                                         } else {
                                             ProgressDialog.closeDialog()
                                             Toast.makeText(view.context, error, Toast.LENGTH_SHORT).show()
                                         }
                                     })

                        }
                        else
                        {
                            // Without a new image, shared info is updated after the write
                            // succeeds, and the record keeps its current image.
                            var customerSharedInfoModel = pickMeLocals.customerSharedInfo
                            FirebasePostData.getInstance()
                                .updateCustomerobj(
                                    userid!!,
                                    data,
                                    { response: String, error: String ->
                                        if (error == "") {
                                            // Shared info changes only in this success branch, so
                                            // a failed write leaves both it and the cached name
                                            // untouched.
                                            customerSharedInfoModel.customer_First_Name = firstname.get()!!.trim()
                                            customerSharedInfoModel.customer_Last_Name = lastname.get()!!.trim()
                                            pickMeLocals.setCustomerSharedInfor(customerSharedInfoModel)
                                            myPreferences.putString(
                                                MyPreferences.userName,
                                                firstname.get()!!.trim() + " " + lastname.get()!!.trim()
                                            )
                                            ProgressDialog.closeDialog()
                                            Toast.makeText(view.context, "Updated Successfully", Toast.LENGTH_SHORT).show()
                                        } else {
                                            ProgressDialog.closeDialog()
                                            Toast.makeText(view.context, error, Toast.LENGTH_SHORT).show()
                                        }
                                    })
                        }
                    }else{
                        // Default limit when the country cannot be resolved. Any exception in the
                        // lookup or the digit parsing is caught and leaves 10 in place.
                        var maxlength=10
                        try {
                            countryList = pickMeLocals!!.countryCodeArray
                            // The country is matched by the customer's stored country id, not by
                            // anything typed on this screen.
                            var countryCodeModel: CountryCodeModel? = countryList!!.find { it.documentId == pickMeLocals!!.customerSharedInfo.ref_Customer_Country_Code_Id}
                            maxlength=   countryCodeModel!!.mobile_Number_MaxDigits!!.toInt()
                        }
                        catch (ex:Exception)
                        {
                            // keep the default length when the country is unknown
                        }
                        var phoneno=phonenumber.get()
                            // Only numbers within the country limit continue. For example, with a
                            // limit of 10, an 11-character entry does nothing and the form stays
                            // in edit mode.
                            if (phoneno!!.length <= maxlength)
                            {
                                // This screen finishes right after the launch, so the pending
                                // names, image and number are carried on only in these extras.
                                val intent = Intent(view.context, ReAuthActivity::class.java)
                                intent.putExtra(Constant.NUMBER, phoneno);
                                // With no picked image, calling toString on the null uri passes
                                // the text "null".
                                intent.putExtra(Constant.uRI, uri.toString());
                                intent.putExtra(Constant.URL, url);
                                intent.putExtra(
                                    Constant.FNAME,
                                    firstname.get()!!.trim()
                                )
                                intent.putExtra(
                                    Constant.LNAME,
                                    lastname.get()!!.trim()
                                )
                                (view.context as Activity).startActivity(intent)
                                (view.context as Activity).finish()
                            }
                    }
                }
            }
        }
    }

    /**
     * Loads the form from shared customer info and records the stored number for the later Done
     * comparison.
     */
    fun setvalue(customerSharedInfoModel: CustomerSharedInfoModel)
    {
        firstname.set(customerSharedInfoModel.customer_First_Name);
        lastname.set(customerSharedInfoModel.customer_Last_Name);
        url = customerSharedInfoModel.customer_Profile_Image;
        phonenumber.set("${customerSharedInfoModel.customer_Mobile_Number}")
        // This snapshot is compared against the field on Done. Editing the field never changes it.
        mOldPhNumber = "${customerSharedInfoModel.customer_Mobile_Number}"
        email.set(customerSharedInfoModel.customer_Email_Address);
         // Looks up the customer's country to show its dialling prefix and set maxLength. For
         // example, country code 44 with max digits "10" shows "+44" and a limit of 10.
         try {
         countryList = pickMeLocals!!.countryCodeArray
         var countryCodeModel: CountryCodeModel? = countryList!!.find { it.documentId == customerSharedInfoModel.ref_Customer_Country_Code_Id}
         countrycode.set("+"+countryCodeModel!!.country_Code)
         maxLength.set(countryCodeModel.mobile_Number_MaxDigits!!.toInt())
         }catch (ex:Exception)
         {
             // Any failure here, such as a missing list, no match, or a null or non-numeric digit
             // count, sets the +44 prefix and leaves maxLength at its prior value. This includes
             // the case where the prefix was already set just before the parse failed.
             countrycode.set("+44")
         }

    }
    /**
     * Only stores the uri. It is uploaded on the next Done with an unchanged number, or forwarded
     * to ReAuthActivity.
     */
    fun setImageUri(imguri: Uri) {
        uri = imguri
    }

    /**
     * Resets both labels to Link, then marks as UnLink each provider whose id appears in the
     * customer's sign-up methods: 2 for Facebook and 3 for Google. Other ids are ignored, and both
     * linked indicators end at 1 whatever the record holds.
     */
    fun fetchCustomerMaster(userID: String){
        fbtext.set("Link")
        gmailtext.set("Link")
        isfblinked.setSingupVisibleVisibility(1)
        isgmaillinked.setSingupVisibleVisibility(1)
       // The list of sign-up method ids is asserted non-null before it is iterated.
       FirebaseGetData.getInstance().fetchCustomerMaster(userID){response: CustomerMasterModel,error: String ->
               response.ref_Customer_Signup_Method_Id!!.forEach {
                   when(it){
                       2 ->{
                           isfblinked.setSingupVisibleVisibility(1)
                           fbtext.set("UnLink")
                       }
                       3 ->{
                           isgmaillinked.setSingupVisibleVisibility(1)
                           gmailtext.set("UnLink")
                       }
                   }
               }
            }
        }

    /**
     * Called by the screen with a provider credential. The flag is passed through unchanged, and
     * the response names which provider was linked.
     */
    fun UpdateSignInMethod(authCredential: AuthCredential, userID: String, flag: Int, context: Context) {
        FirebasePostData.getInstance().updateSignInMethod(
            authCredential,
            userID,
            flag
        ) { response: String,error: String ->
            if (error == "") {
                // The responses "gmail" and "fb" mirror the frameclick values. Any other success
                // response leaves the labels as they were.
                if (response == "gmail") {
                    gmailtext.set("UnLink")
                    isgmaillinked.setSingupVisibleVisibility(1)
                } else if (response == "fb") {
                    fbtext.set("UnLink")
                    isfblinked.setSingupVisibleVisibility(1)
                }

            } else {
                // A failure only shows a toast, and the labels keep their current text.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
