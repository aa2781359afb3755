/*
 * Drives the sign-in screen. It has a get-started pager, a phone entry panel, an OTP panel and a
 * details panel, swapped by sliding animations, and signs in by phone OTP, Facebook or Google
 * through Firebase Auth. Social sign-ins go through SignInCredential and phone codes through
 * checknumber; both end in IsUserExist, which reads the Firestore customer documents and either
 * routes a known user onward or opens the details panel. New users then verify a phone number,
 * which is signed in or linked to the social account, and saveDb writes both customer documents
 * before navigating. The fields SiginMethod, mBackPress, countryInfo and verfic carry the state
 * shared by these callbacks, and the back arrow and back key read mBackPress to pick the panel to
 * return to.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.chaos.view.PinView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.activity.ChooseDeliveryAddActivity
import com.example.tridentmacbookpro.pickmelocals.activity.countrycodeactivity.activity.CountryCodeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity.HomeScreenActivity
import com.example.tridentmacbookpro.pickmelocals.adapter.SliderPagerAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseConstants
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerMasterModel
import com.example.tridentmacbookpro.pickmelocals.model.CustomerSharedInfoModel
import com.example.tridentmacbookpro.pickmelocals.utils.AlertMessage
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.TermsAndConditionText
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.viewpagerindicator.CirclePageIndicator
import org.json.JSONException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Acts as its own click listener for every tappable view, dispatching on view id in onClick, and
 * as the map-ready callback.
 */
class LoginActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {
    /**
     * Chosen sign-in route: 1 for phone OTP, 2 for Facebook, 3 for Google. It stays 0 until one is
     * picked, and checknumber, saveDb, IsUserExist and the details back arrow all branch on it.
     */
    private var SiginMethod: Int = 0
    lateinit var countryCode: LinearLayout
    var layCityCodeConfirm: LinearLayout? = null
    var loginButtonFb: LoginButton? = null
    var imgFb: ImageView? = null
    var imgG: ImageView? = null
    var relLayOtp: RelativeLayout? = null
    var relLayConfirm: RelativeLayout? = null
    var relLaySign: RelativeLayout? = null
    var relLayGetStart : LinearLayout? = null
    var linearLay: LinearLayout? = null
    var btnGetStart : Button? = null
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Progress dialog created by showprogress and dismissed by closeProg. It is separate from the
     * ProgressDialog utility, so error paths often close both.
     */
    private var dialog: Dialog? = null
    internal var animationInRight: Animation? = null
    internal var animationOutLeft: Animation? = null
    internal var animationOutRight: Animation? = null
    internal var animationInLeft: Animation? = null
    /**
     * Read by position when the animations are loaded in onCreate: 0 slide in left, 1 slide in
     * right, 2 slide out left, 3 slide out right. Reordering this array swaps the panel
     * transitions.
     */
    internal var animations = intArrayOf(
        R.anim.slide_in_left, R.anim.slide_in_right, R.anim.slide_out_left,
        R.anim.slide_out_right
    )
    /**
     * Which panel is showing, read by the back arrow and the back key: 0 get-started, 1 phone
     * entry, 2 OTP, 4 details after a social sign-in. Each back step sets it to the panel it lands
     * on.
     */
    private var mBackPress: Int = 0
    /**
     * Seconds left shown on the resend label. It is decremented on each timer tick and put back to
     * 30 whenever the timer finishes or is cancelled.
     */
    private var mTime: Int = 30
    private var builder: AlertDialog.Builder? = null
    var btnNext: Button? = null
    var btnOtp: Button? = null
    var btnSaveDb: Button? = null
    var btn_enable_permission: Button? = null
    private var isFirstUser: Boolean = false

    private var isDenied: Int? = 0
    private var firebaseFirestore: FirebaseFirestore? = null
    private var phone: Long = 0
    var edtMobNum: EditText? = null
    var edtConfirmMobNum: EditText? = null
    var edtConfirmEmaild: EditText? = null
    var imgsignToGetStart: ImageView? = null
    var imgConfirm: ImageView? = null
    var txtTermCondition: TextView? = null
    var dropDownSignUp: ImageView? = null
    var edtFame: EditText? = null
    var edtLname: EditText? = null
    var txtIpEdttxtMob: TextInputLayout? = null
    private lateinit var callbackManager: CallbackManager
    private var fName: String? = null
    var txtOtpLabel: TextView? = null
    var txtOtpTimer: TextView? = null
    var pinview: PinView? = null
    /**
     * Firebase user id from the last successful credential sign-in. It is the Firestore document
     * id for both customer records when a phone sign-up is saved.
     */
    private var Authid: String? = null
    private lateinit var SharedPreferenceUtils: MyPreferences
    private var lName : String? = null
    var imgLayoutBack : ImageView? = null
    var imgCountryFlag: ImageView? = null
    var txtCountryCode: TextView? = null
    var imgCountryConfirmFlag: ImageView? = null
    var txtCountryConfirmCode: TextView? = null
    lateinit var pickMeLocals: PickMeLocals
    private var userID: String? = null
    lateinit var myPreference: MyPreferences
    /**
     * Trimmed national number, without the country code, shown in the OTP label and reused for
     * resends.
     */
    private var mStrRegNumber: String? = null
    /**
     * True once the OTP step can be left by tapping the label. It is set when the timer ends or
     * verification completes, and cleared when a new sign-in starts. It also decides whether
     * setTxtColor appends the 'Not your mobile number?' link.
     */
    private var mIsMoveBack: Boolean = false
    private var mStrOtpLabel : String? = null
    private var timer: CountDownTimer? =null
    /**
     * Verification id from onCodeSent. The verify button pairs it with the typed PIN to build the
     * phone credential, so it must be set before that button is used.
     */
    private var verfic: String? = null
    private var mLoginSkip : AppCompatTextView? = null
    var mMap: GoogleMap? = null
    /**
     * Fixed camera target for onMapReady, combined with longs below.
     */
    var lat: Double? = 13.0405
    val longs = 80.2337

    private var mStrTermInfo : String? = null

    /**
     * Country used for dialling and display: dial code, flag icon, maximum digits and document id.
     * It starts with the built-in defaults below and is replaced by the device-country match in
     * onCreate or by the picker result with request code 501.
     */
    private var countryInfo = CountryCodeModel()


    /**
     * Reports the login screen to analytics each time it comes to the front.
     */
    protected override fun onResume() {
        super.onResume()
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.login)
    }


    /**
     * Either forwards a user who already has a stored id, or builds the sign-in panels. In both
     * cases it then fetches the country list to preselect the device's country.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myPreference = MyPreferences(this)

        pickMeLocals = PickMeLocals.getInstance()
        // Set up before the layout is inflated, since the layout contains the Facebook
        // LoginButton.
        FacebookSdk.sdkInitialize(this)
        SharedPreferenceUtils=MyPreferences(this)
        setContentView(R.layout.activity_login)
        imgFb=findViewById(R.id.img_fb)
        mLoginSkip=findViewById(R.id.skip)
        mLoginSkip!!.setOnClickListener(this)
        imgLayoutBack=findViewById(com.shopezy.app.R.id.img_back)
        loginButtonFb = findViewById(R.id.fb)
        btnOtp = findViewById(R.id.btn_otp_verify)
        btnNext = findViewById(R.id.btn_ph_next)
        relLayOtp = findViewById(R.id.rel_lay_otp)
        relLayConfirm = findViewById(R.id.rel_lay_confirm)
        relLaySign = findViewById(R.id.rel_lay_signup)
        relLayGetStart = findViewById(R.id.rel_lay_get_start)
        txtTermCondition = findViewById(R.id.txt_term_condition)
        txtOtpLabel=findViewById(R.id.txt_otp_label)
        txtOtpTimer=findViewById(R.id.txt_Otp_Timer)
        edtFame=findViewById(R.id.edt_confirm_first_name)
        dropDownSignUp=findViewById(R.id.drop_down_signup)
        edtLname=findViewById(R.id.edt_confirm_last_name)
        btnGetStart = findViewById(R.id.btn_get_start)
        edtMobNum=findViewById(R.id.edt_mob_num)
        // Defaults used until the country list arrives: this document id, this dial code and a
        // 10-digit limit, with the input filter matching that limit.
        countryInfo.documentId = "3BE929vWQINc3ZKjJOBG"
        countryInfo.country_Code =44
        countryInfo.mobile_Number_MaxDigits = "10"
        edtMobNum!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        txtIpEdttxtMob=findViewById(R.id.input_layout_mob)
        imgG = findViewById(R.id.img_g)
        imgConfirm=findViewById(R.id.img_back_reg_details)
        edtConfirmEmaild=findViewById(R.id.edt_confirm_email)
        pinview=findViewById(R.id.pinView)
        imgsignToGetStart=findViewById(R.id.img_back_sign)
        btnSaveDb = findViewById(R.id.btn_save_details)
        countryCode=findViewById(R.id.code)

        val viewpagerIntroStart = findViewById<ViewPager>(R.id.viewpager_intro_start)
        val viewPagerIndicatorCircleStart = findViewById<CirclePageIndicator>(R.id.vp_indicator_circle_start)
        val introStartPageAdapter = SliderPagerAdapter(supportFragmentManager)
        viewpagerIntroStart!!.adapter = introStartPageAdapter
        viewPagerIndicatorCircleStart!!.setViewPager(viewpagerIntroStart)
        linearLay=findViewById(R.id.get_started_lay)

        countryCode.setOnClickListener(this)
        edtConfirmMobNum=findViewById(R.id.edt_confim_mob_num)
        // Indices follow the animations array: 1 in-right, 3 out-right, 0 in-left, 2 out-left.
        animationInRight = AnimationUtils
                .loadAnimation(this, animations[1])
        animationOutRight = AnimationUtils
                .loadAnimation(this, animations[3])
        animationInLeft = AnimationUtils
                .loadAnimation(this, animations[0])
        animationOutLeft = AnimationUtils
                .loadAnimation(this, animations[2])
        // A non-empty stored user id means an earlier login finished, so the panels are skipped
        // below.
        userID= SharedPreferenceUtils.getString(MyPreferences.userID)
        imgCountryFlag = findViewById(R.id.img_country_flag)
        txtCountryCode = findViewById(R.id.txt_country_code)
        imgCountryConfirmFlag = findViewById(R.id.img_confirm_country_flag)
        txtCountryConfirmCode = findViewById(R.id.txt_confirm_country_code)

        imgLayoutBack!!.visibility=View.GONE
        layCityCodeConfirm=findViewById(R.id.lay_city_confirm_code)
        layCityCodeConfirm!!.setOnClickListener(this)
        // Known user: go to the home screen if a delivery address is stored, else to address
        // selection. A notification bundle given to this activity is handed on to the home screen.
        if (null != userID && !userID!!.equals("")) {
            if (myPreference.deliveryAddress!!.isNotEmpty()) {
                val intent = Intent(this, HomeScreenActivity::class.java)

                if (this.intent.getBundleExtra(Constant.notifibundle) != null)
                    intent.putExtra(Constant.notifibundle,
                            this.intent.getBundleExtra(Constant.notifibundle))
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, ChooseDeliveryAddActivity::class.java)
                intent.putExtra("countryObj", countryInfo)
                // Clear-top plus new-task start the address screen as the root of the task, and
                // finish() below also removes this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = this.getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this.getWindow().getDecorView().setSystemUiVisibility(8192)
                window.setStatusBarColor(Color.parseColor("#ffffff"))
            }

            // Shows a label while the field has focus and an example number as the hint when it
            // does not.
            edtMobNum!!.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
                if (b) {
                    txtIpEdttxtMob!!.hint = "Mobile Number"
                } else {
                    txtIpEdttxtMob!!.hint = "07400 123456"
                }
            }
            // Verify stays disabled and dimmed until the watcher below sees a full six-character
            // code.
            btnOtp!!.setBackgroundResource(R.drawable.dim_round_getstarted)
            btnOtp!!.isEnabled=false
            pinview!!.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable) {

                    // Exactly six characters enables verify, and deleting one disables it again.
                    if (s.length == 6) {

                        btnOtp!!.setBackgroundResource(R.drawable.fill_round_get_started_btn)
                        btnOtp!!.isEnabled=true
                    } else {
                        btnOtp!!.setBackgroundResource(R.drawable.dim_round_getstarted)
                        btnOtp!!.isEnabled=false
                    }

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })




            // Listeners are wired only in this branch, so a forwarded user never gets them.
            initi()
            setValues()

        }

        // Runs in both branches, resetting the defaults before the country fetch may overwrite
        // them.
        countryInfo.documentId = "3BE929vWQINc3ZKjJOBG"
        countryInfo.country_Code = 44
        countryInfo.mobile_Number_MaxDigits = "10"
        edtMobNum!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        // The country callback stores the list in pickMeLocals.countryCodeArray, then looks for
        // the entry whose country_Name_Code matches the SIM or network country, ignoring case. For
        // a device reporting "fr", an entry with code "FR" is chosen; its max digits become the
        // new length filter, the number field is cleared, and both flag and code views are
        // updated. Every branch closes the progress dialog: no match, missing digits, bad numbers
        // and exceptions.
        try{
            ProgressDialog.setDialog(this)
            FirebaseGetData.getInstance().fetchCountryCode{ list, _ ->
                pickMeLocals.countryCodeArray = list
                val country = getUserCountry(this)
                ProgressDialog.closeDialog()
                if (!list.isEmpty() && country != null && country != "") {
                    try {
                        // Matching calls toString on country_Name_Code, so a null code becomes the
                        // text "null" and cannot equal a two-letter country.
                        val model: CountryCodeModel?= list.find { it.country_Name_Code.toString().lowercase() == country.lowercase() }
                        if(model!=null&&model.mobile_Number_MaxDigits!=null){
                            val mMaxNumber = model.mobile_Number_MaxDigits!!.toInt()
                            // Cleared before the new filter is set, because a filter only limits
                            // later edits and would not shorten a number already typed.
                            edtMobNum!!.text.clear()
                            edtMobNum!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxNumber))


                            countryInfo = model
                            Glide.with(this)
                                .load(countryInfo.country_Code_Icon)
                                .timeout(60000)
                                .into(imgCountryFlag!!)
                            // The code is shown with a plus sign, so 44 becomes "+44".
                            txtCountryCode!!.text = "+" + countryInfo.country_Code
                            Glide.with(this)
                                .load(countryInfo.country_Code_Icon)
                                .timeout(60000)
                                .into(imgCountryConfirmFlag!!)
                            txtCountryConfirmCode!!.text = "+" + countryInfo.country_Code
                        }else{
                            ProgressDialog.closeDialog()
                        }
                    }catch (e: Exception){

                        ProgressDialog.closeDialog()
                    }
                }else{
                    ProgressDialog.closeDialog()
                }
            }
        }catch (e: Exception){
            ProgressDialog.closeDialog()
        }
    }
    /**
     * Shows a blocking, non-cancellable dialog with the activity_base layout on a transparent
     * window. Each call replaces the dialog field, and closeProg dismisses the one stored there.
     */
    fun showprogress(con : Context){
        builder = AlertDialog.Builder(con)
        builder!!.setView(R.layout.activity_base)
        dialog = builder!!.create()
        dialog!!.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog!!.show()
    }
    /**
     * Asks for fine location with request code 11 on API 16 and up.
     */
    private fun requestPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),11)
        }

    }
    /**
     * Gets the Firebase Auth and Firestore instances and the Facebook callback manager that
     * onActivityResult feeds. It must run before any sign-in, because SignInCredential,
     * checknumber and IsUserExist use these fields with !!.
     */
    private fun initi(){
        firebaseAuth = FirebaseAuth.getInstance()
        firebaseFirestore = FirebaseFirestore.getInstance()
        callbackManager = CallbackManager.Factory.create()

        // Facebook success shows the progress dialog and continues in getFbInfo. Cancel and error
        // dismiss the dialog, and errors are also shown in a bottom sheet.
        loginButtonFb!!.setReadPermissions("email", "public_profile")
        loginButtonFb!!.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                showprogress(this@LoginActivity)
                getFbInfo(loginResult.accessToken)
            }

            override fun onCancel() {

                closeProg()


            }

            override fun onError(error: FacebookException) {
                error.printStackTrace()
                closeProg()
                ShowBottomSheet(this@LoginActivity, "Error", error.message!!)

            }
        })
        btnGetStart!!.setOnClickListener (this)
        btnNext!!.setOnClickListener (this)
        imgLayoutBack!!.setOnClickListener (this)
        imgFb!!.setOnClickListener (this)
        btnOtp!!.setOnClickListener (this)
        imgG!!.setOnClickListener (this)
        btnSaveDb!!.setOnClickListener (this)
        imgConfirm!!.setOnClickListener (this)
        imgsignToGetStart!!.setOnClickListener (this)
        txtOtpTimer!!.setOnClickListener (this)
        txtOtpLabel!!.setOnClickListener (this)

    }

    /**
     * Builds the Firebase credential from the Facebook token first, then asks the Graph API for
     * the profile. The callback sets SiginMethod to 2, fills first and last name, and the email if
     * present, and makes the details panel the back target with 4. It then logs out of the
     * Facebook SDK session and signs into Firebase with the credential. A JSON error shows its
     * message and closes the dialog.
     */
    private fun getFbInfo(accessToken: AccessToken) {

        val credential = FacebookAuthProvider.getCredential(accessToken.token)

        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            try {
                SiginMethod = 2

                fName = jsonObject?.getString("first_name")
                lName = jsonObject?.getString("last_name")

                edtFame!!.setText(fName)
                edtLname!!.setText(lName)
                mBackPress=4
                // Logging out of Facebook here leaves only the Firebase session, since the token
                // was already turned into a credential above.
                LoginManager.getInstance().logOut()
                if (jsonObject != null && jsonObject.has("email")) {
                    edtConfirmEmaild!!.setText(jsonObject.getString("email"))
                }
                SignInCredential(credential)


            } catch (e: JSONException) {
                ShowBottomSheet(this@LoginActivity, "Error", e.message!!)
                e.printStackTrace()
                closeProg()
            }
        }
        val parameters = Bundle()
        // Fields requested from the Graph "me" endpoint; only the names and the email are read
        // back.
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Builds the HTML OTP label from the dial code and mStrRegNumber; code 44 and 1234567890 show
     * "+44 1234567890" in bold. When mIsMoveBack is true an orange 'Not your mobile number?' is
     * appended, because tapping the label then returns to the phone panel. Html.fromHtml takes a
     * mode flag from API 24.
     */
    internal fun setTxtColor(){
        if(mIsMoveBack){
            mStrOtpLabel=
                "Enter the OTP sent to your mobile number<b> +" + countryInfo.country_Code + " " +
                        mStrRegNumber + " <font color=" + resources.getColor(R.color.Orange_Gamboge) +
                        "  face'" + resources.getString(R.string.OpenSansRegular) +
                        "'>Not your mobile number?</font>"
        }else{
            mStrOtpLabel=
                "Enter the OTP sent to your mobile number<b> +" + countryInfo.country_Code + " " +
                        mStrRegNumber + "</b>"
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            txtOtpLabel!!.setText(Html.fromHtml(mStrOtpLabel, Html.FROM_HTML_MODE_LEGACY))
        } else {
            txtOtpLabel!!.setText(Html.fromHtml(mStrOtpLabel))
        }
    }
    /**
     * Returns the SIM's two-letter country in lower case, else the network's when the phone type
     * is not CDMA, else null. For example, a SIM ISO of "FR" becomes "fr". Any exception, such as
     * a missing telephony service failing the cast, leads to null and closes the progress dialog.
     */
    fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    return networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
            ProgressDialog.closeDialog()
        }
        return null
    }

    /**
     * Counts 30 seconds in 1-second ticks. Each tick shows mTime and then decrements it, so the
     * first tick reads "Resend OTP in 0:30" and the next "0:29"; the label cannot be tapped
     * meanwhile. On finish, mTime goes back to 30, the label becomes a tappable "Resend OTP", and
     * mIsMoveBack allows leaving through the OTP label.
     */
    private fun setTimer(){
        timer =object: CountDownTimer(30000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                txtOtpTimer!!.text = "Resend OTP in 0:$mTime"
                mTime--
                txtOtpTimer!!.isClickable=false
            }

            override fun onFinish() {
                mTime=30
                txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_charcoal)
                txtOtpTimer!!.setTextColor(resources.getColor(R.color.Orange_Gamboge))
                txtOtpTimer!!.isClickable=true
                mIsMoveBack=true
                setTxtColor()
                txtOtpTimer!!.text="Resend OTP"
            }
        }.start()
    }
    /**
     * Three kinds of result arrive here. Request 100 comes from the Google sign-in intent and 501
     * from the country picker. Everything else goes to the Facebook callback manager, which is how
     * the result of the LoginButton clicked through imgFb reaches the callback in initi.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // Google: fills the details fields from the account, builds a Firebase credential from
            // its id token and signs in with SiginMethod 3. mBackPress 4 makes back return from
            // the details panel. A failed sign-in only logs and closes the dialog.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                edtFame!!.setText(account!!.givenName)
                edtLname!!.setText(account.familyName)
                edtConfirmEmaild!!.setText(account.email)
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                SiginMethod = 3
                SignInCredential(credential)
                mBackPress=4



            } catch (e: ApiException) {
                Log.w("G", "Google sign in failed", e)
                closeProg()
            }

        }else {
            // The picker result comes as a CountryCodeModel under the key "city". Both flag views
            // and code labels are updated, and the number field is cleared and limited to the new
            // max digits. A missing or non-numeric max leaves the old filter in place.
            if(requestCode==501 && data != null &&data.extras!=null) {
                val bundle = data.extras
                countryInfo = bundle!!["city"] as CountryCodeModel
                Glide.with(this)
                    .load(countryInfo.country_Code_Icon)
                    .timeout(60000)
                    .into(imgCountryFlag!!)
                txtCountryCode!!.text = "+" + countryInfo.country_Code
                Glide.with(this)
                    .load(countryInfo.country_Code_Icon)
                    .timeout(60000)
                    .into(imgCountryConfirmFlag!!)
                txtCountryConfirmCode!!.text = "+" + countryInfo.country_Code
                try {
                    val mMaxNumber =  countryInfo.mobile_Number_MaxDigits!!.toInt()
                    edtMobNum!!.text.clear()
                    edtMobNum!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxNumber))
                }catch (e:Exception){

                }
            }
            // Also reached after a 501 result, because the Facebook manager is given every
            // non-null result outside the Google branch.
            if (data != null)
                callbackManager.onActivityResult(requestCode, resultCode, data)
        }



    }
    /**
     * Sets the tappable terms text for the current country's document id; LinkMovementMethod makes
     * its spans respond to taps. countryInfo.documentId must be non-null here, and the onCreate
     * defaults set it before the first call.
     */
    private fun setValues(){
        val termTxt: SpannableStringBuilder = TermsAndConditionText.getTermsandCondtionText(
            this,
            countryInfo.documentId!!
        )
        txtTermCondition!!.movementMethod = LinkMovementMethod.getInstance()
        txtTermCondition!!.gravity = Gravity.CENTER
        txtTermCondition!!.setText(termTxt, TextView.BufferType.SPANNABLE)
    }

     /**
      * Signs into Firebase with a Facebook or Google credential. On success it keeps the uid in
      * Authid and checks for existing customer records with IsUserExist; on failure it closes the
      * dialog and shows the error.
      */
     fun SignInCredential(authCredential : AuthCredential) {
        firebaseAuth!!.signInWithCredential(authCredential)
            .addOnCompleteListener(object : OnCompleteListener<AuthResult> {


                override fun onComplete(task: Task<AuthResult>) {
                    if (task.isSuccessful) {
                        val user = task.result!!.user
                           Authid = user!!.uid
                          IsUserExist(Authid)
                    } else {
                        Log.d("TAG", "invalid otp")
                        closeProg()
                        if(task.exception!=null){
                            ShowBottomSheet(this@LoginActivity, "Error", task.exception!!.message!!)
                        }else ShowBottomSheet(this@LoginActivity, "Error", task.exception!!.message!!)

                    }

                }
            })
    }

    /**
     * Dispatches every listener registered in onCreate and initi by view id. Most actions that
     * reach Firebase first check pickMeLocals.networkReachable and show a connection alert instead
     * when it is false.
     */
    override fun onClick(view: View) {
        when(view.id){

            // Goes from the pager to the phone panel, shows the back arrow and sets back target 1.
            R.id.btn_get_start ->{

                imgLayoutBack!!.visibility=View.VISIBLE
                moveLeft(
                    animationOutLeft, relLayGetStart!!, animationInLeft, relLaySign!!, relLayOtp!!,
                    relLayConfirm!!
                )
                mBackPress=1
                AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.login)
            }
            // The label acts as 'Not your mobile number?' only once mIsMoveBack is set: it stops
            // the timer and slides back to the phone panel.
            R.id.txt_otp_label->{
                if(mIsMoveBack){
                    timer?.cancel()
                    mTime=30
                    moveLeft(
                        animationOutLeft, relLayOtp!!, animationInLeft, relLaySign!!, relLayGetStart!!,
                        relLayConfirm!!
                    )

                }

                mBackPress=1
            }

            // Forwards the tap to the Facebook LoginButton, whose result returns through
            // onActivityResult and the callback in initi.
            R.id.img_fb->{
                if(!pickMeLocals.networkReachable) {
                    Utils.showAlertWithoutButton(
                        this,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                    return
                }
                loginButtonFb!!.performClick()
                mIsMoveBack=false
            }
            R.id.img_g->{
                if(!pickMeLocals.networkReachable) {
                    Utils.showAlertWithoutButton(
                        this,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                    return
                }

                    mIsMoveBack=false
                    // Asks for an id token for the web client id, which GoogleAuthProvider needs
                    // to build the Firebase credential, plus the email.
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()


                    val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(this, gso)

                    // Signing out first clears any cached Google account before the sign-in intent
                    // is launched with request code 100.
                    mGoogleSignInClient.signOut().addOnSuccessListener {
                        val signInIntent = mGoogleSignInClient.signInIntent
                        startActivityForResult(signInIntent, 100)
                    }


            }
            // Builds a phone credential from verfic and the typed PIN, so verfic from onCodeSent
            // is needed. The resend label is reset to a tappable state and the OTP label gets its
            // link before checknumber runs. Any exception here closes the dialog and is shown.
            R.id.btn_otp_verify->{
                if(!pickMeLocals.networkReachable) {
                    Utils.showAlertWithoutButton(
                        this,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                    return
                }

                HideKeyboard()
                try {
                    ProgressDialog.setDialog(this)
                    val credential = PhoneAuthProvider.getCredential(verfic!!, pinview!!.getText()!!.toString());
                    if (timer!=null) {
                        timer!!.cancel()
                    }
                     txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                    txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                    txtOtpTimer!!.text="Resend OTP"
                    mIsMoveBack=true
                    setTxtColor()
                    txtOtpTimer!!.isClickable=true
                    verificationNum(credential);
                }catch (e:Exception){
                    closeProg()
                    ShowBottomSheet(this@LoginActivity, "Error", e.message!!)

                    e.printStackTrace()
                }
            }

            // Skip: clears the stored user id and store id, then opens address selection as a
            // guest with the current country.
            R.id.skip->{
                SharedPreferenceUtils.putString(MyPreferences.userID,"")
                SharedPreferenceUtils.storeId = ""
                startActivity(Intent(this, ChooseDeliveryAddActivity::class.java).putExtra("countryObj",countryInfo))
                finish()
            }
            // Phone route. The number must reach the country's max digits, or 10 if that is
            // unknown. When the input filter uses the same value, this means exactly that many: 10
            // of 10 passes and 9 fails. It then sets SiginMethod 1, stores the trimmed number,
            // starts verification and shows the progress dialog; onCodeSent moves to the OTP
            // panel.
            R.id.btn_ph_next->{
                if(!pickMeLocals.networkReachable) {
                    Utils.showAlertWithoutButton(
                        this,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                    return
                }
                HideKeyboard()
                var cityNumberLength = 10
                try {
                    cityNumberLength = countryInfo.mobile_Number_MaxDigits!!.toInt()

                } catch (ignored: Exception) {
                }
                if (edtMobNum!!.text.toString().length>=cityNumberLength) {
                    if (!edtMobNum!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                        SiginMethod=1
                        phone = edtMobNum!!.text.toString().trim { it <= ' ' }.toLong()

                        mStrRegNumber = edtMobNum!!.text.toString().trim { it <= ' '  }
                        setTxtColor()
                        mStrRegNumber?.let { it1 -> setMobVerfi(it1) }
                        showprogress(this@LoginActivity)
                        mIsMoveBack=false

                    } else {
                        ShowBottomSheet(
                            this@LoginActivity,
                            "Error",
                            "Please Enter Valid Phone Number"
                        )
                    }
                } else {
                    ShowBottomSheet(this@LoginActivity, "Error", "Please Enter Valid Phone Number")
                }
            }
            // Resend: stops the running countdown, resets mTime and asks Firebase for a new code
            // for the same number.
            R.id.txt_Otp_Timer->{
                if (timer!=null) {
                    timer!!.cancel()
                    mTime=30
                }
                showprogress(this@LoginActivity)
                ResendOTP(mStrRegNumber!!)
            }

            // Back arrow on the phone panel: returns to the pager and sets back target 0.
            R.id.img_back_sign->{
                if(!pickMeLocals.networkReachable) {
                    Utils.showAlertWithoutButton(
                        this,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                    return
                }

                HideKeyboard()
                moveRight(animationInRight,relLayGetStart!!,animationOutRight,relLaySign!!,relLayOtp!!,relLayConfirm!!)
                mBackPress=0
            }

            // Back from details: phone sign-ups return to the OTP panel, social sign-ups to the
            // phone panel.
            R.id.img_back_reg_details->{
                HideKeyboard()
                if(SiginMethod==1){
                    moveRight(animationInRight,relLayOtp!!,animationOutRight,relLayConfirm!!,relLaySign!!,relLayGetStart!!)
                    mBackPress=2
                }else{
                    moveRight(animationInRight,relLaySign!!,animationOutRight,relLayConfirm!!,relLayOtp!!,relLayGetStart!!)
                    mBackPress=1
                }
            }



            // Saves the details. Phone sign-ups are already signed in, so the records are written
            // at once. Social sign-ups first pass detailsError, then verify the confirm mobile
            // number; after the OTP step, checknumber links that number to the social account and
            // calls saveDb.
            R.id.btn_save_details->{
                if(!pickMeLocals.networkReachable) {
                    Utils.showAlertWithoutButton(
                        this,
                        AlertTitle.appName,
                        AlertMessage.checkConnection
                    )
                    return
                }
                HideKeyboard()
                if(SiginMethod==1){
                    saveDb(Authid)
                }else{
                    val detailsError = detailsError()
                    if (detailsError != null) {
                        ShowBottomSheet(this@LoginActivity, "Error", detailsError)
                        return
                    }
                    var cityNumberLength = 10

                    try {
                        cityNumberLength = countryInfo.mobile_Number_MaxDigits!!.toInt()

                    } catch (ignored: Exception) {
                    }
                    // Same length rule as the phone panel, applied to the trimmed confirm number.
                    if(edtConfirmMobNum!!.text.toString().isNotEmpty() &&edtConfirmMobNum!!.text.toString().trim().length >= cityNumberLength
                    ){
                        mStrRegNumber = edtConfirmMobNum!!.text.toString().trim { it <= ' ' }

                            phone = edtConfirmMobNum!!.text.toString().trim { it <= ' ' }.toLong()
                            showprogress(this@LoginActivity)
                          mStrRegNumber?.let { it1 -> setMobVerfi(it1) }
                    }else{
                        ShowBottomSheet(this@LoginActivity, "Error", "Please Enter Valid Phone Number")
                    }
                }
            }
            // Opens the country picker with request code 501; the result lands in
            // onActivityResult.
            R.id.code->{
                startActivityForResult(Intent(this@LoginActivity, CountryCodeActivity::class.java).putExtra("islogin",true), 501)
            }
            // The details panel's code can be changed only while the drop-down arrow is visible,
            // which IsUserExist sets for social sign-ups; phone sign-ups keep the verified code.
            R.id.lay_city_confirm_code->{
                if (dropDownSignUp!!.visibility == View.VISIBLE) {
                    val intent = Intent(this@LoginActivity, CountryCodeActivity::class.java)
                    intent.putExtra("islogin", true)
                    startActivityForResult(intent, 501)
                }
            }
            // Top back arrow. It first makes the detail fields editable again, then steps back one
            // panel by mBackPress the same way as onBackPressed, clearing the entered values.
            com.shopezy.app.R.id.img_back->{
                HideKeyboard()
                edtFame!!.isFocusable = true
                edtFame!!.isFocusableInTouchMode = true
                edtFame!!.isClickable = true
                edtLname!!.isFocusable = true
                edtLname!!.isFocusableInTouchMode = true
                edtLname!!.isClickable = true
                edtConfirmEmaild!!.isFocusable = true
                edtConfirmEmaild!!.isFocusableInTouchMode = true
                edtConfirmEmaild!!.isClickable = true
                when(mBackPress){
                    4->{

                        moveRight(animationInRight,relLaySign!!,animationOutRight,relLayConfirm!!,relLayOtp!!,relLayGetStart!!)
                        mBackPress=1
                        clearValue()
                    }
                    3->{
                        moveRight(animationInRight,relLayOtp!!,animationOutRight,relLaySign!!,relLaySign!!,relLayGetStart!!)
                        mBackPress=2
                        clearValue()
                    }
                    // Leaving the OTP panel stops the countdown so it does not keep updating a
                    // hidden label.
                    2->{
                        if (timer!=null) {
                        timer!!.cancel()
                        mTime=30
                    }
                        moveRight(animationInRight,relLaySign!!,animationOutRight,relLayOtp!!,relLayConfirm!!,relLayGetStart!!)
                        mBackPress=1
                        clearValue()
                    }
                    1->{
                        imgLayoutBack!!.visibility=View.INVISIBLE
                        moveRight(animationInRight,relLayGetStart!!,animationOutRight,relLaySign!!,relLayConfirm!!,relLayOtp!!)
                        mBackPress=0
                        clearValue()
                    }
                    // On the pager, back closes the activity.
                    0->{
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Checks first name, last name, email presence and email format in that order, and shows the
     * first failure. It then writes a CustomerMasterModel and a CustomerSharedInfoModel under
     * authId. The shared write starts only after the master write succeeds, and the name and id
     * are stored and the user sent on only when both succeed.
     */
    private fun saveDb(authId: String?){


            if (!edtFame!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                if (!edtLname!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                    if (!edtConfirmEmaild!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                        if(isValidEmailID(edtConfirmEmaild!!.text!!.toString())){
                            ProgressDialog.setDialog(this@LoginActivity)
                            // Sign-in template ids by route: phone gives [1], Facebook [1, 2],
                            // Google [1, 3]. Every route has 1 because each sign-up ends with a
                            // verified phone number.
                            val lisTemplate =  ArrayList<Int>()
                            if(SiginMethod==1){
                                lisTemplate.add(1)

                            }else if(SiginMethod==2){
                                lisTemplate.add(1)
                                lisTemplate.add(2)


                            }else if(SiginMethod==3){

                                lisTemplate.add(1)
                                lisTemplate.add(3)

                            }

                            val customerMasterModel =  CustomerMasterModel(
                                    authId,
                                    lisTemplate,
                                    "",
                                    "",
                                    "Android",
                                    true)

                            // The mobile number is parsed from the confirm field, which
                            // IsUserExist fills for phone sign-ups and the user types for social
                            // ones.
                            val customerSharedInfoModel =  CustomerSharedInfoModel(
                                    authId,
                                    "",
                                    "",
                                    false,
                                    "",
                                    countryInfo.documentId,
                            edtConfirmEmaild!!.text.toString().trim { it <= ' ' },
                                    "",
                                    edtFame!!.text.toString().trim { it <= ' ' },
                                    edtLname!!.text.toString().trim { it <= ' ' },
                                    edtConfirmMobNum!!.text.toString().trim { it <= ' ' }.toLong(),
                                    0.0, 0.0,0L)
                            val collectionReference: CollectionReference = firebaseFirestore!!.collection(
                                FirebaseConstants.customer_Master
                            )
                            collectionReference.document(authId!!).set(customerMasterModel).addOnCompleteListener(
                                this
                            ) { task: Task<Void?> ->
                                if (task.isSuccessful) {
                                    firebaseFirestore!!.collection(FirebaseConstants.customer_Shared_Information).document(
                                        authId
                                    ).set(customerSharedInfoModel).addOnCompleteListener({ task->
                                        if (task.isSuccessful) {
                                            // The stored id makes onCreate skip the login next
                                            // time.
                                            SharedPreferenceUtils.putString(MyPreferences.userName,edtFame!!.text.toString()+" "+edtLname!!.text)
                                            SharedPreferenceUtils.putString(MyPreferences.userID,authId)
                                            SharedPreferenceUtils.customerFirstName = edtFame!!.text.toString()
                                            ProgressDialog.closeDialog()
                                            if (myPreference.deliveryAddress!!.isNotEmpty()) {
                                                val intent = Intent(this@LoginActivity, HomeScreenActivity::class.java)

                                                if (this@LoginActivity.intent.getBundleExtra(Constant.notifibundle) != null)
                                                    intent.putExtra(Constant.notifibundle,
                                                            this@LoginActivity.intent.getBundleExtra(Constant.notifibundle))
                                                startActivity(intent)
                                                finish()
                                            } else {
                                                val intent = Intent(this@LoginActivity, ChooseDeliveryAddActivity::class.java)
                                                intent.putExtra("countryObj",countryInfo)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                startActivity(intent)
                                                finish()
                                            }

                                            // Sign-up events go to Firebase Analytics and
                                            // AppsFlyer after navigation has started. Failures
                                            // here are ignored so they cannot block the sign-up.
                                            try {
                                                val mAnalytics = FirebaseAnalytics.getInstance(this)
                                                val mBundle = Bundle()
                                                mBundle.putString("Action", FirebaseAnalyticsId.signUp)
                                                mBundle.putString("UserId", authId)
                                                mAnalytics.logEvent(FirebaseAnalyticsId.signUp, mBundle)
                                                val eventValue = HashMap<String, Any>()
                                                eventValue["UserId"] = authId
                                                AppsFlyerLib.getInstance().logEvent(this, "SignUp", eventValue)

                                            } catch (e: Exception) {

                                            }


                                        } else {
                                            ProgressDialog.closeDialog()
                                            ShowBottomSheet(
                                                    this@LoginActivity,
                                                    "Error",
                                                    "Login Failed"
                                            )
                                        }
                                    })


                                } else {
                                    // A failed master write only closes the dialog; the failure
                                    // listener below shows the message.
                                    ProgressDialog.closeDialog()
                                }
                            }.addOnFailureListener { e: Exception ->
                                Log.d("db", "fails")
                                ProgressDialog.closeDialog()
                                ShowBottomSheet(this@LoginActivity, "Error", e.message!!)
                            }

                }else{
                    ShowBottomSheet(this@LoginActivity, "Error", "Please Enter Valid Email ID")
                }
                    } else {
                        ShowBottomSheet(this@LoginActivity, "Error", "Please Fill Email ID")
                    }
                } else {
                    ShowBottomSheet(this@LoginActivity, "Error", "Please Fill Last Name")
                }
            } else {
                ShowBottomSheet(this@LoginActivity, "Error", "Please Fill First Name")
            }

    }
    /**
     * Hides the soft keyboard for the focused view, and does nothing when no view has focus.
     */
    fun HideKeyboard() {

        if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

    }

    private fun isValidEmailID(email: String): Boolean {
        val regex =("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
        val p: Pattern = Pattern.compile(regex)
        val m: Matcher = p.matcher(email)
        return m.matches()
    }
    /**
     * Same checks and order as saveDb, returning the first message or null when all pass. It is
     * used before a social sign-up verifies its number.
     */
    private fun detailsError(): String? {
        if (edtFame!!.text.toString().trim { it <= ' ' }.isEmpty()) return "Please Fill First Name"
        if (edtLname!!.text.toString().trim { it <= ' ' }.isEmpty()) return "Please Fill Last Name"
        if (edtConfirmEmaild!!.text.toString().trim { it <= ' ' }.isEmpty()) return "Please Fill Email ID"
        if (!isValidEmailID(edtConfirmEmaild!!.text!!.toString())) return "Please Enter Valid Email ID"
        return null
    }
    /**
     * Starts phone verification for the dial code plus the national number, with a 90-second
     * timeout; code 44 and "1234567890" give "+441234567890". On automatic completion it fills the
     * PIN when an SMS code is given and goes straight to checknumber. On failure it clears the PIN
     * and shows the error. When the code is sent it stores verfic, starts the countdown and slides
     * from the phone panel to the OTP panel.
     */
    private fun setMobVerfi(ph: String) {

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+" + countryInfo.country_Code + ph,
                90,
                TimeUnit.SECONDS,
                this,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                        // The countdown stops because no typed code is needed after automatic
                        // verification.
                        if (timer!=null) {
                            timer!!.cancel()
                        }
                        txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                        txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                        txtOtpTimer!!.text="Resend OTP"

                        mIsMoveBack=true
                        mStrRegNumber = ph.toString().trim { it <= ' ' }
                        setTxtColor()
                        txtOtpTimer!!.isClickable=true
                        // Automatic verification can complete without an SMS code, so the PIN is
                        // filled only when one is present.
                        if (phoneAuthCredential.smsCode != null) {
                            ProgressDialog.setDialog(this@LoginActivity)
                            pinview!!.setText(phoneAuthCredential.smsCode)

                        }
                        verificationNum(phoneAuthCredential)
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        pinview!!.setText("")
                        ShowBottomSheet(this@LoginActivity, "Error", e.message!!)
                        closeProg()
                        e.printStackTrace()
                    }

                    // The verification id is needed later to build a credential from the typed
                    // PIN.
                    override fun onCodeSent(p0: String, p1: PhoneAuthProvider.ForceResendingToken) {
                        super.onCodeSent(p0, p1)
                        verfic = p0

                        setTimer()
                        pinview!!.setText("")
                        mStrRegNumber = ph.toString().trim { it <= ' ' }
                        setValues()
                        setTxtColor()
                        // Leaves the phone panel and also hides the pager and details panels, so
                        // social sign-ups reach the OTP panel from details.
                        moveLeft(animationOutLeft,relLaySign!!,animationInLeft,relLayOtp!!,relLayGetStart!!,relLayConfirm!!)

                        mBackPress=2
                        closeProg()


                    }

                    // Closes only the showprogress dialog; the user can still type a received
                    // code.
                    override fun onCodeAutoRetrievalTimeOut(p0: String) {
                        super.onCodeAutoRetrievalTimeOut(p0)
                        closeProg()
                    }
                })
    }
    /**
     * Same request and callbacks as setMobVerfi, but it stays on the OTP panel. It does not move
     * panels or refresh the terms text, and on automatic completion it does not fill the PIN.
     */
    private fun ResendOTP(ph: String) {

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+" + countryInfo.country_Code + ph,
                90,
                TimeUnit.SECONDS,
                this,
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                        if (timer!=null) {
                            timer!!.cancel()
                        }
                        txtOtpTimer!!.setBackgroundResource(R.drawable.fill_round_gray)
                        txtOtpTimer!!.setTextColor(resources.getColor(R.color.White))
                        txtOtpTimer!!.text="Resend OTP"

                        mIsMoveBack=true
                        mStrRegNumber = ph.toString().trim { it <= ' ' }
                        setTxtColor()
                        txtOtpTimer!!.isClickable=true
                        verificationNum(phoneAuthCredential)
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        pinview!!.setText("")
                        ShowBottomSheet(this@LoginActivity, "Error", e.message!!)
                        closeProg()
                        e.printStackTrace()
                    }

                    override fun onCodeSent(p0: String, p1: PhoneAuthProvider.ForceResendingToken) {
                        super.onCodeSent(p0, p1)
                        verfic = p0

                        setTimer()
                        mStrRegNumber = ph.toString().trim { it <= ' ' }
                        setTxtColor()
                        pinview!!.setText("")
                        mBackPress=2
                        closeProg()
                    }

                    override fun onCodeAutoRetrievalTimeOut(p0: String) {
                        super.onCodeAutoRetrievalTimeOut(p0)
                        closeProg()
                    }
                })
    }


    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    fun closeProg(){
        if(dialog!=null&&dialog!!.isShowing){
            dialog!!.dismiss()
        }
    }
    /**
     * Single path from a phone credential to checknumber, used by both manual entry and automatic
     * completion.
     */
    private fun verificationNum(ph: PhoneAuthCredential) {
        checknumber(ph)
    }
    /**
     * Slides the gone panel out and the animationIn panel in, and hides the other two, leaving
     * only animationIn visible among the four views passed.
     */
    private fun moveLeft(
        animOut: Animation?, gone: View, animationInLeft: Animation?,
        animationIn: View, goneRel: View, goneRel2: View
    ) {
        gone.startAnimation(animOut)
        gone.visibility = View.GONE
        goneRel.visibility = View.GONE
        goneRel2.visibility = View.GONE
        animationIn.visibility = View.VISIBLE
        animationIn.startAnimation(animationInLeft)
    }

    /**
     * Reverse of moveLeft with the roles swapped: the first view slides in and becomes visible,
     * the fourth slides out and is hidden, and the other two are hidden.
     */
    private fun moveRight(
        animationInRight: Animation?, gone: View, animationOutRight: Animation?,
        animation: View, gone2: View, goneRel: View
    ) {
        gone.startAnimation(animationInRight)
        gone.visibility = View.VISIBLE
        gone2.visibility = View.GONE
        goneRel.visibility = View.GONE
        animation.visibility = View.GONE
        animation.startAnimation(animationOutRight)
    }


    /**
     * Phone route (SiginMethod 1): signs in with the phone credential, and IsUserExist then
     * decides between a known user and the details panel. Social routes: the phone credential is
     * linked to the Firebase user from the earlier Facebook or Google sign-in, and saveDb writes
     * the records under that user's uid. currentUser must be set, which SignInCredential ensures
     * before the details panel appears.
     */
    private fun checknumber(ph: PhoneAuthCredential){
        if(SiginMethod==1) {
            firebaseAuth!!.signInWithCredential(ph).addOnCompleteListener(this, object : OnCompleteListener<AuthResult?> {
                override fun onComplete(task: Task<AuthResult?>) {
                    if (task.isSuccessful) {
                        val user = task.result!!.user
                        Authid = user!!.uid
                        IsUserExist(Authid)
                    } else {
                        Log.d("TAG", "invalid otp")
                        ProgressDialog.closeDialog()
                        if(task.exception!=null){
                            ShowBottomSheet(this@LoginActivity, "Error", task.exception!!.message!!)
                        }else  ShowBottomSheet(this@LoginActivity, "Error", "Login Failed")

                    }
                }
            }).addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    closeProg()
                    e.stackTrace
                    Log.d("TAG", "invalid otp")
                }
            })
        }else{
            firebaseAuth!!.currentUser!!.linkWithCredential(ph).addOnCompleteListener(object: OnCompleteListener<AuthResult?> {
                override fun onComplete(task: Task<AuthResult?>) {
                    if (task.isSuccessful) {
                        ProgressDialog.closeDialog()
                        val user = task.result!!.user
                        saveDb(user!!.uid)
                    } else if(task.exception!=null){
                        closeProg()
                        ProgressDialog.closeDialog()
                        ShowBottomSheet(this@LoginActivity, "Error", task.exception!!.message!!)
                    } else {
                        closeProg()
                        ProgressDialog.closeDialog()
                        ShowBottomSheet(this@LoginActivity, "Error", "Login Failed")
                    }
                }
            })
        }
    }
    /**
     * Applies the darkmode raw style, turns off all gestures and animates to the fixed lat and
     * longs at zoom 14. A cancelled animation closes the progress dialog.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.darkmode
            )
        )
        mMap = googleMap
        googleMap.uiSettings.setAllGesturesEnabled(false)

        val city = LatLng(lat!!, longs)

        val handler = Handler()
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(city, 14.0f),
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {

                    handler.postDelayed(
                        {

                        }, 1500
                    )

                }

                override fun onCancel() {
                    ProgressDialog.closeDialog()
                }

            })
    }

    /**
     * Steps back one panel by mBackPress. 4 goes from details to phone, 2 from OTP to phone after
     * stopping the countdown, and 1 from phone to the pager with the back arrow hidden; 0 closes.
     * Each step clears all entered fields.
     */
    override fun onBackPressed() {

            HideKeyboard()
            when (mBackPress) {
                4 ->{
                    moveRight(animationInRight,relLaySign!!,animationOutRight,relLayConfirm!!,relLayOtp!!,relLayGetStart!!)
                    mBackPress=1
                    clearValue()
                }
                3 -> {
                    moveRight(animationInRight,relLayOtp!!,animationOutRight,relLaySign!!,relLaySign!!,relLayGetStart!!)
                    mBackPress=2
                    clearValue()
                }
                2 -> {
                    if (timer!=null) {
                        timer!!.cancel()
                        mTime=30
                    }
                    moveRight(animationInRight,relLaySign!!,animationOutRight,relLayOtp!!,relLayConfirm!!,relLayGetStart!!)
                    mBackPress=1
                    clearValue()
                }
                1 -> {
                    imgLayoutBack!!.visibility=View.INVISIBLE
                    moveRight(animationInRight,relLayGetStart!!,animationOutRight,relLaySign!!,relLayConfirm!!,relLayOtp!!)
                    mBackPress=0
                    clearValue()
                }
                0 -> {
                    finish()
                }
            }

    }

    /**
     * Reads the shared-information document for the uid. If it exists, the master document must
     * also exist: then the profile image, id, name and first name are stored and Intent() routes
     * the user, while a missing master shows NO_USER_DOC. If there is no shared-information
     * document, the user is new and the details panel opens.
     */
    fun IsUserExist(documentID: String?){

        firebaseFirestore!!.collection(FirebaseConstants.customer_Shared_Information)!!.document(documentID!!)!!.get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.exists()) {
                    firebaseFirestore!!.collection(FirebaseConstants.customer_Master)!!.document(documentID)!!.get()
                        .addOnSuccessListener { snapshot1 ->
                            if (snapshot1.exists()) {
                                // Names and image come from the shared-information snapshot, not
                                // the master one.
                                val First_Name = snapshot.getString("Customer_First_Name")
                                val last_name = snapshot.getString("Customer_Last_Name")
                                val prof_img = snapshot.getString("Customer_Profile_Image")
                                prof_img?.let { SharedPreferenceUtils.putString(MyPreferences.profileImage, it) }
                                SharedPreferenceUtils.putString(MyPreferences.userID,documentID)
                                SharedPreferenceUtils.putString(MyPreferences.userName,"$First_Name $last_name")
                                SharedPreferenceUtils.customerFirstName = First_Name!!
                                closeProg()
                                ProgressDialog.closeDialog()
                                // Calls the no-argument Intent() member below, which routes by
                                // delivery address, rather than an Intent constructor.
                                Intent()
                            }else{
                                closeProg()
                                ProgressDialog.closeDialog()
                                ShowBottomSheet(
                                        this@LoginActivity,
                                        AlertTitle.appName,
                                        AlertMessage.NO_USER_DOC
                                )

                            }
                        }
                        .addOnFailureListener { e ->
                            closeProg()
                            ProgressDialog.closeDialog()
                            ShowBottomSheet(this@LoginActivity, "Error", e.message ?: "Login Failed")
                        }

                } else {

                    closeProg()
                    ProgressDialog.closeDialog()
                    // New phone user: the verified number is fixed in the details panel. New
                    // social user: the number and country stay editable, and an email from the
                    // provider is locked, with the Done action moved to the last-name field.
                    if(SiginMethod==1){
                        edtConfirmMobNum!!.setText(mStrRegNumber)
                        edtConfirmMobNum!!.isEnabled=false
                        edtConfirmEmaild!!.isEnabled=true
                    }else{
                        edtConfirmMobNum!!.isEnabled=true
                        edtConfirmEmaild!!.isEnabled=true
                        dropDownSignUp!!.visibility=View.VISIBLE
                        if(edtConfirmEmaild!!.text.toString().isNotEmpty()){
                            edtConfirmEmaild!!.isEnabled=false
                            edtLname!!.imeOptions= EditorInfo.IME_ACTION_DONE
                        }
                    }
                    moveLeft(animationOutLeft,relLaySign!!,animationInLeft,relLayConfirm!!,relLayGetStart!!,relLayOtp!!)
                }
            }
            .addOnFailureListener { e ->
                closeProg()
                ProgressDialog.closeDialog()
                ShowBottomSheet(this@LoginActivity, "Error", e.message ?: "Login Failed")
            }
    }
    /**
     * Empties the PIN and all detail fields; called on every back step except the one that closes
     * the activity.
     */
    fun clearValue(){
        edtFame!!.setText("")
            pinview!!.setText("")
            edtLname!!.setText("")
            edtConfirmEmaild!!.setText("")
            edtConfirmMobNum!!.setText("")
        }

    /**
     * Routes a signed-in user. With a stored delivery address it opens the home screen and passes
     * on any notification bundle; otherwise it opens address selection with the current country as
     * the root of the task. Either way it finishes this activity.
     */
    fun Intent(){
        if (myPreference.deliveryAddress!!.isNotEmpty()) {
            val intent = Intent(this, HomeScreenActivity::class.java)

            if (this.intent.getBundleExtra(Constant.notifibundle) != null)
                intent.putExtra(Constant.notifibundle,
                        this.intent.getBundleExtra(Constant.notifibundle))
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, ChooseDeliveryAddActivity::class.java)
            intent.putExtra("countryObj",countryInfo)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
}
