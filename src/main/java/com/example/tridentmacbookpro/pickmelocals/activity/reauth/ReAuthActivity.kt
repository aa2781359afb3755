/*
 * Re-verifies the customer's phone number with Firebase phone authentication, then saves the
 * edited name and number, and a new profile image if one was given. onCreate reads the number,
 * names and image references from the intent, builds the dialling prefix from the shared
 * customer's country, and starts verification at once through setMobVerfi. A credential comes
 * either from Firebase's automatic verification or from the six-digit pin the user types, paired
 * with the verification id stored in onCodeSent. Both paths pass through verificationNum into
 * UpdateMobileNumberAthu, which updates the Firebase user's number, optionally uploads the image,
 * writes the customer document and finishes. The countdown timer, mTime, verfic and the resend
 * token are shared by the send, resend and click handlers.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.reauth

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.chaos.view.PinView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FieldValue
import java.util.concurrent.TimeUnit

class ReAuthActivity : AppCompatActivity(),View.OnClickListener {

    var pinview: PinView? = null
    var imgBackFromAuth: ImageView? = null
    var txtOtpLabel: TextView? = null
    var txtOtpTimer: TextView? = null
    var btnOtp: Button? = null
    /**
     * Verification id from the latest onCodeSent; the verify button needs it to build a
     * credential, and it stays null until a code has been sent.
     */
    private var verfic: String? = null
    private var timer: CountDownTimer? = null
    /**
     * Seconds shown in the resend label; each tick prints the value and then decrements it, and it
     * is set back to 30 when the countdown finishes or a resend is requested.
     */
    private var mTime = 30
    /**
     * Saved only from the first onCodeSent; ResendOTP passes it to Firebase so the new request
     * counts as a resend for the same number.
     */
    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Image reference from the intent; when non-empty, an upload runs before the customer update,
     * and this field is replaced by the upload's response.
     */
    var url: String? = null
    var uri: Uri? = null

    /**
     * Number without the country prefix; it must parse as a Long, because it is stored that way in
     * the customer document and the shared info.
     */
    var mStrRegNumber = ""
    var mFname = ""
    var mLname = ""
    /**
     * Starts as "+" and gets the matched country code appended once in onCreate; for example, code
     * 44 gives "+44", which is put in front of the number for every Firebase request.
     */
    var countryCodeStr = "+"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_re_auth)

        // The number and both names are required extras; the !! throws here if any of them is
        // missing.
        mStrRegNumber = intent.getStringExtra(Constant.NUMBER)!!
        url= intent.getStringExtra(Constant.URL)
        uri= Uri.parse(intent.getStringExtra(Constant.uRI))
        mFname=intent.getStringExtra(Constant.FNAME)!!
        mLname=intent.getStringExtra(Constant.LNAME)!!

        Log.e("eee",mStrRegNumber)

        val pickMeLocals = PickMeLocals.instance
        val info = pickMeLocals!!.customerSharedInfo

        // Linear search for the country whose documentId matches the customer's country id,
        // stopping at the first match; with no match, model stays null and countryCodeStr remains
        // just "+".
        var model: CountryCodeModel? = null;
        for (`object` in pickMeLocals.countryCodeArray!!) {

            if (`object`.documentId == info.ref_Customer_Country_Code_Id) {
                model = `object`;
                break;
            }
        }
        val countryCode = model?.country_Code
        if (countryCode != null) {countryCodeStr += countryCode}

        // An empty number sends no code, so verfic stays null and the verify button cannot build a
        // credential.
        if (mStrRegNumber.length > 0) {
            setMobVerfi(mStrRegNumber)
        }
        pinview = findViewById(R.id.pinView);
        imgBackFromAuth = findViewById(R.id.img_back_from_reauth);
        txtOtpLabel = findViewById(R.id.txt_otp_label);
        btnOtp = findViewById(R.id.btn_otp_verify);
        txtOtpTimer = findViewById(R.id.txt_Otp_Timer);

        txtOtpTimer!!.setOnClickListener(this);
        btnOtp!!.setOnClickListener(this);
        imgBackFromAuth!!.setOnClickListener(this);

        // The verify button starts dimmed and disabled; the watcher below enables it only when the
        // pin holds exactly six characters.
        btnOtp!!.setBackgroundResource(R.drawable.dim_round_getstarted);
        btnOtp!!.setEnabled(false);

        setTxtColor();
        pinview!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // For example, a full six-digit pin enables verify, and deleting one digit (length
                // 5) dims and disables it again.
                if (s.length == 6) {
                    btnOtp!!.setBackgroundResource(R.drawable.fill_round_get_started_btn);
                    btnOtp!!.setEnabled(true);
                }
                else{
                    btnOtp!!.setBackgroundResource(R.drawable.dim_round_getstarted);
                    btnOtp!!.setEnabled(false);
                }
            }
        })

    }

    /**
     * Thirty-second countdown with a one-second tick, started each time a code is sent. While it
     * runs, the resend label is gray, shows the remaining seconds and cannot be clicked. onFinish
     * makes it orange and clickable again, and adds a "Not your mobile number?" prompt to the
     * instruction label.
     */
    private fun setTimer() {
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray);
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.White));

                txtOtpTimer!!.setText("Resend OTP in 0:" + mTime);
                mTime -= 1;
                txtOtpTimer!!.setClickable(false);
            }

            override fun onFinish() {
                mTime = 30;

                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_charcoal);
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.Orange_Gamboge));
                txtOtpTimer!!.setClickable(true);

                val s = "Enter the OTP sent to your mobile number<b> " + countryCodeStr +
                        " " + mStrRegNumber + " <font color=" + getResources().getColor(R.color.Orange_Gamboge) +
                        "  face'" + getResources().getString(R.string.OpenSansRegular) + "'>Not your mobile number?</font>";

                // Html.fromHtml with a flags argument exists only from API 24 (N); older versions
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txtOtpLabel!!.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtOtpLabel!!.setText(Html.fromHtml(s));
                }
                txtOtpTimer!!.setText("Resend OTP");
            }
        }.start();
    }

    /**
     * Resets the instruction label to the plain sentence with the full number in bold, removing
     * the prompt that the timer's onFinish adds; called at start-up and whenever verification
     * moves on.
     */
    fun setTxtColor() {
        val s = "Enter the OTP sent to your mobile number<b> " + countryCodeStr +
                " " + mStrRegNumber + "</b>";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtOtpLabel!!.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txtOtpLabel!!.setText(Html.fromHtml(s));
        }
    }


    /**
     * Applies the credential to the signed-in Firebase user. Each branch of the completion
     * listener closes the progress dialog, either after showing an error sheet or before finishing
     * the activity.
     */
    private fun UpdateMobileNumberAthu(credential: PhoneAuthCredential) {
        val currentUser = FirebaseAuth.getInstance().currentUser

        currentUser!!.updatePhoneNumber(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.e("moblie","task success")
                    // Field map for the customer document; Updated_At takes the server's time, and
                    // Customer_Profile_Image is added only after a successful upload.
                    val update = HashMap<String, Any>()
                    update["Customer_First_Name"] = mFname
                    update["Customer_Last_Name"] = mLname
                    update["Customer_Mobile_Number"] = mStrRegNumber.toLong()
                    update["Updated_At"] = FieldValue.serverTimestamp()

                    // The user id stored in preferences keys both the image upload and the
                    // document update.
                    val preferences= MyPreferences(this)
                    val id=preferences.getString(MyPreferences.userID)

                    val pickMeLocals = PickMeLocals.instance

                    // A non-empty url means a new image was chosen. The document is written only
                    // after the upload returns a non-empty response, which becomes the stored
                    // image; an empty response ends with an error sheet and nothing is written.
                    if (url!!.isNotEmpty()) {
                        Log.e("moblie","uri != null")
                        FirebasePostData.instance!!.uploadImage(id!!,url!!,uri!!) { response, error ->
                            if (response != "") {
                                this.url=response

                                // The shared info is changed locally before the remote write, so
                                // it already holds the new values even if updateCustomerobj then
                                // reports a failure.
                                val info = pickMeLocals!!.customerSharedInfo
                                info.customer_First_Name = mFname
                                info.customer_Last_Name =mLname
                                info.customer_Profile_Image = url
                                info.customer_Mobile_Number = mStrRegNumber.toLong()

                                pickMeLocals.setCustomerSharedInfor(info)

                                update["Customer_Profile_Image"] = url!!

                                FirebasePostData.instance!!.updateCustomerobj(id!!, update) { responses, errors ->
                                    if (responses != Constant.success) {
                                        ProgressDialog.closeDialog()
                                        Utils.ShowBottomSheet(this@ReAuthActivity, "Error", "Update Failed")
                                        return@updateCustomerobj
                                    }
                                    Log.e("moblie","uri != null Updated Successfully")
                                    // On success the cached display name becomes the first and
                                    // last name joined by a space.
                                    preferences.putString(MyPreferences.userName, "$mFname $mLname")
                                    ProgressDialog.closeDialog()
                                    finish()
                                    Toast.makeText(this@ReAuthActivity,"Updated Successfully",Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                ProgressDialog.closeDialog()
                                Utils.ShowBottomSheet(this@ReAuthActivity, "Error", "Update Failed")
                            }
                        }
                    } else {
                        // No image to upload: the shared info and the document are updated without
                        // touching the profile image.
                        Log.e("moblie","uri == null")
                        val info = pickMeLocals!!.customerSharedInfo
                        info.customer_First_Name = mFname
                        info.customer_Last_Name =mLname
                        info.customer_Mobile_Number = mStrRegNumber.toLong()
                        pickMeLocals.setCustomerSharedInfor(info)
                        FirebasePostData.instance!!.updateCustomerobj(id!!, update) { response, error ->
                            if (response != Constant.success) {
                                ProgressDialog.closeDialog()
                                Utils.ShowBottomSheet(this@ReAuthActivity, "Error", "Update Failed")
                                return@updateCustomerobj
                            }
                            Log.e("moblie","uri == null Updated Successfully")
                            preferences.putString(MyPreferences.userName, "$mFname $mLname")
                            ProgressDialog.closeDialog()
                            finish()
                            Toast.makeText(this@ReAuthActivity,"Updated Successfully",Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Phone number update failed: clear the pin and show the error
                    Log.d("TAG", "invalid otp")
                    Log.e("phonee", task.exception.toString())
                    // Clearing the pin also disables the verify button through the watcher, since
                    // its length drops to 0.
                    pinview!!.setText("")
                    ProgressDialog.closeDialog()
                    if (task.exception != null) {
                        // Shows Firebase's own message when an exception is present, and a generic
                        // failure otherwise.
                        Utils.ShowBottomSheet(this, "Error", task.exception!!.message!!)
                    } else {
                        Utils.ShowBottomSheet(this, "Error", "Login Failed")
                    }
                }
            }.addOnFailureListener{
                Log.e("phonee",it.message!!)
            }
    }

    /**
     * Sends the first code to the prefixed number with a 90-second timeout tied to this activity.
     * onCodeSent stores the id and resend token and starts the countdown; the progress dialog
     * opened here is closed when the code is sent, when verification fails, or when auto-retrieval
     * times out.
     */
    private fun setMobVerfi(ph: String) {
        ProgressDialog.setDialog(this)
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(
                "$countryCodeStr$ph",
                90,
                TimeUnit.SECONDS,
                this,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    // Firebase produced a credential with no typed code (instant verification or
                    // an automatically read SMS): stop the countdown, reset the resend label, and
                    // go straight to the update.
                    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                        timer?.cancel()
                        txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                        txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                        txtOtpTimer!!.setText("Resend OTP")
                        setTxtColor()
                        txtOtpTimer!!.setClickable(true)

                        // smsCode is null for instant verification. When the code was read
                        // automatically, it is shown in the pin, which enables verify, and a
                        // dialog is reopened to cover the update, since onCodeSent may already
                        // have closed the one from setMobVerfi.
                        if (phoneAuthCredential.smsCode != null) {
                            ProgressDialog.setDialog(this@ReAuthActivity)
                            pinview!!.setText(phoneAuthCredential.smsCode)
                        }
                        verificationNum(phoneAuthCredential)
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        e.printStackTrace()
                        pinview!!.setText("")
                        ProgressDialog.closeDialog()

                    }

                    override fun onCodeSent(
                        verificationId: String,
                        token: PhoneAuthProvider.ForceResendingToken
                    ) {
                        super.onCodeSent(verificationId, token)

                        mResendToken = token
                        verfic = verificationId
                        setTimer()
                        ProgressDialog.closeDialog()
                    }

                    override fun onCodeAutoRetrievalTimeOut(s: String) {
                        super.onCodeAutoRetrievalTimeOut(s)
                        ProgressDialog.closeDialog()
                    }
                })
    }

    /**
     * Same request as setMobVerfi, but it passes mResendToken without replacing it, shows failures
     * in a bottom sheet, and does not fill the pin on automatic verification. The caller opens the
     * progress dialog.
     */
    private fun ResendOTP(ph: String) {
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(
                "$countryCodeStr$ph",
                90,
                TimeUnit.SECONDS,
                this,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                        timer?.cancel()
                        txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                        txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                        txtOtpTimer!!.setText("Resend OTP")
                        setTxtColor()
                        txtOtpTimer!!.setClickable(true)
                        verificationNum(phoneAuthCredential)
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        e.printStackTrace()
                        pinview!!.setText("")

                        Utils.ShowBottomSheet(this@ReAuthActivity, "Error", e.message!!)
                        ProgressDialog.closeDialog()
                    }

                    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                        super.onCodeSent(verificationId, token)

                        verfic = verificationId
                        setTimer()
                        ProgressDialog.closeDialog()
                    }

                    override fun onCodeAutoRetrievalTimeOut(s: String) {
                        super.onCodeAutoRetrievalTimeOut(s)
                        ProgressDialog.closeDialog()
                    }
                }, mResendToken)
    }

    /**
     * Cancelling the countdown stops its ticks from touching views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Single path through which both automatic and typed credentials reach the phone-number
     * update.
     */
    private fun verificationNum(ph: PhoneAuthCredential) {
        UpdateMobileNumberAthu(ph)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Builds the credential from verfic and the typed pin. Any exception, such as verfic
            // still being null, only closes the dialog and leaves the screen as it was.
            R.id.btn_otp_verify -> try {
                ProgressDialog.setDialog(this);
                val OtpCode = pinview!!.getText()!!.toString();
                val credential = PhoneAuthProvider.getCredential(verfic!!, pinview!!.getText()!!.toString())

                // Stop the countdown and make resend clickable again while the update runs, so a
                // failed code can be requested anew.
                if (timer != null) {
                    timer!!.cancel();
                }
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray);
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.White));
                txtOtpTimer!!.setText("Resend OTP");
                setTxtColor();
                txtOtpTimer!!.setClickable(true);

                verificationNum(credential);
            } catch (e: Exception) {
                ProgressDialog.closeDialog();
                e.printStackTrace();
            }

            // Resend cancels any running countdown and resets mTime, so the next countdown starts
            // from 30; the dialog opened here is closed by ResendOTP's callbacks.
            R.id.txt_Otp_Timer -> {
                if (timer != null) {
                    timer!!.cancel();
                    mTime = 30;
                }

                ProgressDialog.setDialog(this);
                ResendOTP(mStrRegNumber);
            }

            R.id.btn_ph_next -> {

                val s = "Enter the OTP sent to your mobile number<b> " + countryCodeStr +
                        " " + mStrRegNumber + " <font color=" + getResources().getColor(R.color.Orange_Gamboge) +
                        "  face'" + getResources().getString(R.string.OpenSansRegular) + "'>Not your mobile number?</font>";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txtOtpLabel!!.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtOtpLabel!!.setText(Html.fromHtml(s));
                }
                setMobVerfi(mStrRegNumber);
            }

            // Back closes the screen without saving anything.
            R.id.img_back_from_reauth -> finish();
        }

    }

}
