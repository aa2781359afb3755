/*
 * Confirms the signed-in customer's phone number by SMS code and then deletes the account.
 * onCreate works out the dialing prefix and starts Firebase phone verification. The code either
 * completes on its own through onVerificationCompleted or is typed as six digits into the PinView
 * and sent with the verify button; both paths reach UpdateMobileNumberAthu through
 * verificationNum. After sign-in with that credential, the customer record is overwritten, the
 * Stripe customer is deleted over HTTP when a Stripe id is stored, and deleteAuth removes the
 * Firebase user, clears local state and restarts at LoginActivity. A typed code can only be
 * checked after onCodeSent has stored the verification id, and a 30-second timer keeps the resend
 * link disabled between sends.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.DeleteUser

import android.content.Intent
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
import androidx.appcompat.app.AppCompatActivity
import com.chaos.view.PinView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity.CuponMasterModel
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebasePostData
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.doAsync
import org.json.JSONObject

class DeleteActivity : AppCompatActivity(),View.OnClickListener{
    private var myPreference: MyPreferences? = null
    private var pickMeLocals: PickMeLocals? = null
    /**
     * Verification id stored by onCodeSent; PhoneAuthProvider.getCredential needs it to pair with
     * the typed code, so it stays null until a code has been sent.
     */
    private var verfic: String? = null
    var btnOtp: Button? = null
    private var timer: CountDownTimer? = null
    /**
     * Seconds shown on the resend countdown; onTick lowers it by one and onFinish or a resend
     * click sets it back to 30.
     */
    private var mTime: Int = 30
    var mStrRegNumber: String = ""
    var mFname: String = ""
    var mLname: String = ""

    var txtOtpTimer: TextView? = null
    var txtOtpLabel: TextView? = null
    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Starts as "+" and has the matched country code appended in onCreate, so code 44 with number
     * 7123 is sent to verification as "+447123".
     */
    var countryCodeStr: String = "+"
    var url: String? = null
    var imgBackFromAuth: ImageView? = null
    var pinview: PinView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_re_auth)
        myPreference = MyPreferences(this)
        // The NUMBER, FNAME and LNAME extras must be present because !! throws when getStringExtra
        // returns null, while URL may be absent.
        mStrRegNumber = intent.getStringExtra(Constant.NUMBER)!!
        url = intent.getStringExtra(Constant.URL)
        mFname = intent.getStringExtra(Constant.FNAME)!!
        mLname = intent.getStringExtra(Constant.LNAME)!!
        pickMeLocals = PickMeLocals.getInstance()
        val customerSharedInfo = pickMeLocals!!.customerSharedInfo
        var countryMobCode: CountryCodeModel? = null
        // The first country whose documentId equals the customer's country code id wins; if none
        // matches, or its code is null, countryCodeStr stays "+".
        for (countryCode in pickMeLocals!!.countryCodeArray) {
            if (countryCode.documentId == customerSharedInfo.ref_Customer_Country_Code_Id) {
                countryMobCode = countryCode
                break
            }
        }
        if (countryMobCode?.country_Code != null) {
            countryCodeStr = countryCodeStr + countryMobCode.country_Code
        }
        // An empty number sends no code, so the screen waits with no verification id and the
        // verify button cannot build a credential.
        if (mStrRegNumber.isNotEmpty()) {
            setMobVerfi(mStrRegNumber)
        }

        pinview = findViewById<PinView>(R.id.pinView)
        imgBackFromAuth = findViewById<ImageView>(R.id.img_back_from_reauth)
        txtOtpLabel = findViewById<TextView>(R.id.txt_otp_label)
        txtOtpTimer = findViewById<TextView>(R.id.txt_Otp_Timer)
        txtOtpTimer!!.setOnClickListener(this)
        btnOtp = findViewById<Button>(R.id.btn_otp_verify)
        btnOtp!!.setOnClickListener(this)
        imgBackFromAuth!!.setOnClickListener(this)
        // The button starts dimmed and disabled, which matches the state the watcher below keeps
        // for fewer than six digits.
        btnOtp!!.setBackgroundResource(R.drawable.dim_round_getstarted)
        btnOtp!!.setEnabled(false)
        setTxtColor()

        // The verify button is only enabled once all six OTP digits are entered
        pinview!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(s.length==6) {
                    btnOtp!!.setBackgroundResource(R.drawable.fill_round_get_started_btn)
                    btnOtp!!.setEnabled(true)
                }
                else{
                    btnOtp!!.setBackgroundResource(R.drawable.dim_round_getstarted)
                    btnOtp!!.setEnabled(false)
                }
            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun setTimer() {

        // Counts down 30 seconds in one-second ticks, starting from the moment a code is reported
        // sent.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                // mTime is shown before it is lowered, so the first tick reads "0:30" and the next
                // "0:29"; the link stays unclickable while ticks run.
                txtOtpTimer!!.setText("Resend OTP in 0:" + mTime)
                mTime -= 1
                txtOtpTimer!!.setClickable(false)
            }

            override fun onFinish() {
                mTime = 30
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_charcoal)
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.Orange_Gamboge))
                txtOtpTimer!!.setClickable(true)
                // When the countdown ends, the label is rebuilt with an extra orange "Not your
                // mobile number?" span, and the link becomes clickable again to request a new
                // code.
                var htmlText = "Enter the OTP sent to your mobile number<b> " + countryCodeStr + " " + mStrRegNumber + " <font color=" + resources.getColor(R.color.Orange_Gamboge) + "  face'" + resources.getString(R.string.OpenSansRegular) + "'" + ">Not your mobile number?</font>"
                // API 24 and later take the flag-based Html.fromHtml; older releases only have the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    txtOtpLabel!!.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))
                } else {
                    txtOtpLabel!!.setText((Html.fromHtml(htmlText)))
                }
                txtOtpTimer!!.setText("Resend OTP")
            }
        }.start()
    }
    /**
     * Resets the label to the plain message with the full number in bold, such as "+44 7123",
     * dropping any orange span added when the timer finished.
     */
    fun setTxtColor(){
        var htmlText = "Enter the OTP sent to your mobile number<b> " + countryCodeStr + " " + mStrRegNumber + "</b>"
        if (Build.VERSION.SDK_INT >= 24) {
            txtOtpLabel!!.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))
        } else {
            txtOtpLabel!!.setText((Html.fromHtml(htmlText)))
        }
    }

    /**
     * Runs the POST on a background thread through anko doAsync, and every outcome ends in
     * deleteAuth, so the Firebase user is removed whether or not the Stripe call succeeds.
     */
    fun deleteStripe(stripCustomerId: String){
        doAsync {
            var conn: HttpURLConnection? = null
            try
            {
                val url = URL(Webservices.deleteStripeCustomer)

                val postData = JSONObject()
                postData.put("Stripe_Customer_Id", stripCustomerId)
                conn = url.openConnection() as HttpURLConnection
                // The body is form-encoded by getPostDataString, so the JSON object only collects
                // the key and value and is not sent as JSON.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.doInput = true
                conn.doOutput = true
                val os: OutputStream = conn.getOutputStream()
                val writer = BufferedWriter(
                        OutputStreamWriter(os, "UTF-8"))
                // use closes the writer, and with it the wrapped stream, once the body is flushed.
                writer.use {
                    writer.write(getPostDataString(postData))
                    writer.flush()
                }
                os.close()
                val responseCode = conn.getResponseCode()
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val br = BufferedReader(InputStreamReader(conn.getInputStream()))
                    val sb = StringBuffer("")
                    br.forEachLine { sb.append(it) }
                    br.close()
                    Log.d("s", sb.toString())
                    val jsonObject = JSONObject(sb.toString())
                    // Only parses the reply; a body without an integer ReturnCode throws, and the
                    // catch below still calls deleteAuth.
                    jsonObject.getInt("ReturnCode")
                    deleteAuth()
                } else {
                    deleteAuth()
                }
            }
            catch (exception: Exception) {
                deleteAuth()
            }
            finally {
                // Runs after every branch, including the exception path, to release the
                // connection.
                conn?.disconnect()
            }
        }
    }
    /**
     * Closes any open progress dialog once the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ProgressDialog.closeDialog()
    }
    /**
     * Resets app state and opens login only when the result is "success". Any other result closes
     * the progress dialog and shows an error.
     */
    internal fun deleteAuth(){
        FirebaseGetData.getInstance().deleteUser { res, error ->
            if(res=="success"){
                pickMeLocals!!.currentFragment = 1
                pickMeLocals!!.backClick = false
                pickMeLocals!!.ISRELOADTODAY = false
                // The user id and store id are read before clearData, because clearData blanks
                // both in preferences.
                val pres = myPreference!!.getString(MyPreferences.userID)
                val topicStoreId = myPreference!!.storeId
                clearData()
                pickMeLocals!!.appIsOnline = false
                ProgressDialog.closeDialog()
                myPreference!!.removevalue(MyPreferences.userID)
                FirebaseAuth.getInstance().signOut()
                pickMeLocals!!.servicesUpdatedTime = 0.0
                // The FCM topic named by the saved store id is left only when a user id was saved.
                if (pres != "") {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topicStoreId!!)
                }
                myPreference!!.storeId = ""

                ProgressDialog.closeDialog()
                try{
                    val intent = Intent(this@DeleteActivity, LoginActivity::class.java)
                    // CLEAR_TASK together with CLEAR_TOP starts LoginActivity as the only task
                    // entry, so back cannot return to screens of the deleted account.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this@DeleteActivity.startActivity(intent)
                    // finishAffinity closes every activity of this affinity; if launching throws,
                    // the catch starts login again and finishes just this screen.
                    finishAffinity()

                }catch (e: Exception){
                    val intent = Intent(this@DeleteActivity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this@DeleteActivity.startActivity(intent)
                    finish()

                }


            } else {
                ProgressDialog.closeDialog()
                Utils.ShowBottomSheet(this@DeleteActivity, "Error", "Could not delete account. Please try again.")
            }
        }

    }
    /**
     * Joins keys and values as key=value pairs separated by "&", URL-encoding each in UTF-8. For
     * example, Stripe_Customer_Id with value "a b&c" gives "Stripe_Customer_Id=a+b%26c", and an
     * empty object gives "".
     */
    @Throws(Exception::class)
    internal fun getPostDataString(params: JSONObject): String {
        val result = StringBuilder()
        var first = true
        val itr = params.keys()
        while (itr.hasNext()) {
            val key = itr.next()
            val value = params.get(key)
            // The flag keeps a separator from coming before the first pair.
            if (first) {
                first = false
            } else {
                result.append("&")
            }
            result.append(URLEncoder.encode(key, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return result.toString()
    }
    /**
     * Signs in with the phone credential to prove the customer owns the number, then starts the
     * chain of deletion steps. A failed sign-in closes the dialog and shows the Firebase message,
     * or "Verification failed" when there is none.
     */
    private fun UpdateMobileNumberAthu(credential: PhoneAuthCredential) {
        val firebaseAuth = FirebaseAuth.getInstance()
        ProgressDialog.setDialog(this)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this) {task ->
            if (task.isSuccessful) {
                val myPref = MyPreferences(this);
                // Overwrite the customer's personal data before the account is removed
                val map = HashMap<String, Any>()
                // The name, image and email are replaced with fixed text and the mobile number
                // with 0, and the server time is stamped, so the stored record no longer holds the
                // customer's details.
                map.put("Customer_First_Name","XXXXX")
                map.put("Customer_Last_Name", "XXXXX")
                map.put("Customer_Mobile_Number",0)
                map.put("Customer_Profile_Image","XXXXX")
                map.put("Customer_Email_Address", "XXXXX")
                map.put("Updated_At", FieldValue.serverTimestamp())
                val userId: String? = myPref.getString(MyPreferences.userID)
                // The customer update, then the master update, then the Stripe or auth deletion
                // run one after another. Each callback moves on without checking its response or
                // error.
                FirebasePostData.getInstance().updateCustomerobj(userId!!, map) { response, error ->
                    FirebasePostData.getInstance().UpdateCustomerMaster(userId) { responses, errors ->
                        val stripCustomerId: String? = myPref.getString(MyPreferences.stripCustomerID)
                        // An empty Stripe id means no Stripe customer is stored, so the HTTP call
                        // is skipped and deleteAuth runs directly.
                        if(stripCustomerId!=""){
                            deleteStripe(stripCustomerId!!)
                        }
                        else{
                            deleteAuth()
                        }

                    }
                }
            } else {
                ProgressDialog.closeDialog()
                Utils.ShowBottomSheet(this, "Error", task.exception?.message ?: "Verification failed")
            }

        }
    }


    /**
     * Resets order, delivery, coupon and customer fields in preferences and in the PickMeLocals
     * singleton. The user id and user name are written as empty strings, which deleteAuth relies
     * on after it has read them.
     */
    fun clearData(){
        val pickMeLocals = PickMeLocals.getInstance()
        myPreference!!.removeOrderDetails()
        myPreference!!.removeOrder()
        pickMeLocals.slotTime = 0
        myPreference!!.orderId = ""
        myPreference!!.deliveryAddress = ""
        myPreference!!.deliveryCityLat =0.0
        myPreference!!.deliveryCityLong = 0.0
        myPreference!!.deliverySlotTime = ""
        myPreference!!.orderId = ""
        myPreference!!.deliverySlotTime = ""
        myPreference!!.deliveryTimePosition = 0
        myPreference!!.customerFirstName = ""
        myPreference!!.putString(MyPreferences.userID,"")
        myPreference!!.putString(MyPreferences.userName,"")
        myPreference!!.storeId = ""
        myPreference!!.deliveryCalenderPosition = 0
        myPreference!!.couponDiscountValue = 0.0
        pickMeLocals.discountFare = 0.0
        pickMeLocals.appCouponCode = ""
        pickMeLocals.appCouponId = ""
        // A new empty CuponMasterModel replaces any applied coupon, alongside the cleared
        // discount, code and id.
        pickMeLocals.setmyCoupon(CuponMasterModel())
        pickMeLocals.CURRENTDATA
        pickMeLocals.ISRELOADTODAY = false
        pickMeLocals.servicesUpdatedTime = 0.0
        pickMeLocals.backClick = false
        pickMeLocals.isCustomerAddressStoreUpdate = false
    }


    /**
     * Opens the progress dialog and asks Firebase to send a code to countryCodeStr plus the
     * number, with a 90-second timeout. The callbacks below close the dialog on send, failure or
     * auto-retrieval timeout.
     */
    private fun setMobVerfi(ph: String) {
        ProgressDialog.setDialog(this)
        // The activity is passed so Firebase can tie its callbacks to this screen's lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(countryCodeStr + ph, 90, TimeUnit.SECONDS, this, object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Fires when Firebase verifies without typing, for example by auto-reading the SMS.
            // The timer is cancelled and the resend link reset before the credential goes down the
            // same path as a typed code.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                if (timer != null)
                    timer!!.cancel()
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                txtOtpTimer!!.setText("Resend OTP")
                setTxtColor()
                txtOtpTimer!!.setClickable(true)
                // A credential may carry no SMS code, as with instant verification; only when it
                // has one is the code shown in the PinView and the dialog reopened for the
                // sign-in.
                if (phoneAuthCredential.smsCode != null) {
                    ProgressDialog.setDialog(this@DeleteActivity)
                    pinview!!.setText(phoneAuthCredential.smsCode)
                }
                verificationNum(phoneAuthCredential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                e.printStackTrace()
                // A failure clears the PinView, which also disables the verify button through the
                // watcher.
                pinview!!.setText("")
                ProgressDialog.closeDialog()

            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(verificationId, token)
                // The resend token is kept next to the verification id, and starting the timer
                // here blocks a new request for 30 seconds.
                mResendToken = token
                verfic = verificationId
                setTimer()
                ProgressDialog.closeDialog()

            }

            override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                super.onCodeAutoRetrievalTimeOut(verificationId)
                ProgressDialog.closeDialog()
            }
        })
    }

    /**
     * Requests a code like setMobVerfi, but opens no dialog, does not fill the PinView on
     * auto-completion and shows the Firebase error message on failure.
     */
    private fun ResendOTP(ph: String?) {

        PhoneAuthProvider.getInstance().verifyPhoneNumber(countryCodeStr + ph!!, 90, TimeUnit.SECONDS, this, object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                if (timer != null)
                    timer!!.cancel()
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
                // e.message!! throws if the exception has no message.
                Utils.ShowBottomSheet(this@DeleteActivity,"Error",e.message!!);
                ProgressDialog.closeDialog()

            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(verificationId, token)
                verfic = verificationId
                setTimer()
                ProgressDialog.closeDialog()

            }

            override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                super.onCodeAutoRetrievalTimeOut(verificationId)
                ProgressDialog.closeDialog()
            }
        })
    }

    /**
     * The single entry from both auto-completion and the verify button into sign-in and account
     * deletion.
     */
    private fun verificationNum(ph: PhoneAuthCredential) {


        UpdateMobileNumberAthu(ph)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_otp_verify -> {
                try {
                    ProgressDialog.setDialog(this@DeleteActivity)
                    pinview!!.text!!.toString()
                    // Pairs the stored verification id with the six typed digits; if no code was
                    // sent, verfic is null, the !! throws, and the catch closes the dialog.
                    val credential = PhoneAuthProvider.getCredential(verfic!!, pinview!!.text!!.toString())
                    if (timer != null)
                        timer!!.cancel()
                    txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                    txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                    txtOtpTimer!!.setText("Resend OTP")
                    setTxtColor()
                    txtOtpTimer!!.setClickable(true)
                    verificationNum(credential)
                } catch (ed: Exception) {
                    ProgressDialog.closeDialog()
                    ed.printStackTrace()

                }
            }
            // Shows the label with the "Not your mobile number?" span and requests a code for the
            // number again.
            R.id.btn_ph_next -> {

                var htmlText = "Enter the OTP sent to your mobile number<b> " + countryCodeStr + " " + mStrRegNumber + " <font color=" + resources.getColor(R.color.Orange_Gamboge) + "  face'" + resources.getString(R.string.OpenSansRegular) + "'" + ">Not your mobile number?</font>"
                if (Build.VERSION.SDK_INT >= 24) {
                    txtOtpLabel!!.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))
                } else {
                    txtOtpLabel!!.setText((Html.fromHtml(htmlText)))
                }

                setMobVerfi(mStrRegNumber)
            }
            R.id.img_back_from_reauth -> {
                finish()

            }

            // The timer view only takes clicks after onFinish or after a verification completes.
            // Clicking cancels any running countdown, resets it to 30 and requests a new code,
            // whose onCodeSent starts the countdown again.
            R.id.txt_Otp_Timer -> {
                if (timer != null) {
                    timer!!.cancel()
                    mTime = 30
                }

                setMobVerfi(mStrRegNumber)
            }
        }
    }
}
