/*
 * Shows the signed-in user's coupons and applies a coupon code, typed or tapped, against a web
 * service. On creation a shimmer placeholder runs while fetchData reads the user's coupon ids from
 * Firebase and then loads each coupon's master document, showing the list only once all have
 * arrived. Typing enables the apply button, and applying runs applyCoupon on a background thread,
 * which posts a form-encoded request and, on a ReturnCode of 200, stores the coupon in the shared
 * PickMeLocals instance and in preferences before the screen closes. The list adapter calls back
 * through MYCOUPON to apply a coupon or to show its details in a bottom dialog.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.xyiio.fuckprogress.FuckProgress
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.AlertTitle
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.Loading
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.example.tridentmacbookpro.pickmelocals.utils.Webservices
import com.example.tridentmacbookpro.pickmelocals.utils.dismissKeyboard
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Implements RcCouponView.MYCOUPON so that the list adapter can hand a tapped coupon back to this
 * screen, either to apply it or to show its details.
 */
class couponactivity : AppCompatActivity(),RcCouponView.MYCOUPON {

    lateinit var applyBtn: Button
    lateinit var backImgVw: ImageView
    lateinit var titleTxtVw: TextView
    lateinit var couponEditText: EditText
    lateinit var myPreference: MyPreferences
    private lateinit var mRcCoupon: RecyclerView
    /**
     * Created fresh by applyCoupon on each apply. It is uninitialised until the first apply, so
     * any code that reads it must check isInitialized first, as applyCoupon does.
     */
    lateinit var progress: FuckProgress
    lateinit var txtCouponLabel: TextView
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * The app-wide instance that receives the applied coupon's id and code on success.
     */
    var pickMeLocals: PickMeLocals? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_couponactivity)
        txtCouponLabel = findViewById(R.id.txt_coupon_lab)
        // The label and the list stay hidden while the shimmer plays and are shown together once
        // every coupon document has loaded.
        txtCouponLabel.visibility = View.GONE
        myPreference = MyPreferences(this)
        pickMeLocals = PickMeLocals.instance
        shimmerLayout = findViewById(com.shopezy.app.R.id.shimmerLayout)
        shimmerLayout!!.startShimmerAnimation()
        backImgVw = findViewById(R.id.back_imageVw_couponActivity) as ImageView
        titleTxtVw = findViewById(R.id.title_textVw_couponActivity) as TextView
        couponEditText = findViewById(R.id.couponCode_editText_couponActivity) as EditText
        applyBtn = findViewById(R.id.apply_button_couponActivity) as Button
        mRcCoupon = findViewById(R.id.rc_indiviual_coupon) as RecyclerView
        mRcCoupon.layoutManager = LinearLayoutManager(this)
        mRcCoupon.visibility = View.GONE
        applyBtn.isClickable = false
        // fetchData runs before the listeners are attached, but its results arrive later through
        // callbacks, so the user can type and apply while the list is still loading.
        fetchData()
        clickListner()
        textWatcher()
    }

    /**
     * Called on both the empty and the loaded path of fetchData, so the placeholder goes away
     * whether or not the user has coupons.
     */
    fun stopShimmer() {
        shimmerLayout!!.stopShimmerAnimation()
        shimmerLayout!!.visibility = View.GONE
    }

    fun fetchData(){
        // Force-unwraps the stored user id, so opening this screen without a saved userID throws
        // here.
        val uid=myPreference.getString(MyPreferences.userID)!!
        // This is a two-stage load: first the ids of the user's coupons, then one master-document
        // request per id. The requests run in parallel, so their results arrive in any order.
        FirebaseGetData.instance.fetchCouponIndiviual(uid){ indCouponres->
            if (indCouponres.size > 0){
                val couponMasterList = ArrayList<CuponMasterModel>()
                for (mCouponIds in indCouponres) {
                    FirebaseGetData.instance.fetchCouponMasterDoc(mCouponIds) { res ->
                        Log.e("coupon",res.toString())
                        couponMasterList.add(res)
                        Log.e("coupon",couponMasterList.toString())
                        // Completion is detected by count. With 3 ids, the adapter is built only
                        // when the third result arrives, and the list order follows arrival order
                        // rather than the id order. If a callback never fires, the list stays
                        // hidden.
                        if (couponMasterList.size == indCouponres.size) {
                            stopShimmer()
                            txtCouponLabel.visibility = View.VISIBLE
                            mRcCoupon.visibility = View.VISIBLE
                            val adap = RcCouponView(couponMasterList,this)
                            // Registers this activity so the adapter's taps reach getCouponData
                            // and getmyCouponData.
                            adap.getMyCoupon(this)
                            mRcCoupon.adapter=adap
                        }
                    }
                }
            }else{
                stopShimmer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the analytics call repeats each time the screen returns to the
        // foreground.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.Coupon)

    }
    fun clickListner() {

        applyBtn.setOnClickListener {
            dismissKeyboard(this)
            // Trims only for this check and sends the untrimmed text. For example, " AB " passes
            // the check and is posted with its spaces.
            if (couponEditText.text.toString().trim().length > 0) {
                applyCoupon(couponEditText.text.toString()) { code, message ->
                    Loading.hide(progress)
                    if (code == 200) {
                        // Closes the screen only when the server's ReturnCode is 200. Any other
                        // code, or -1 for a network or parse failure, leaves the user here with
                        // the message shown.
                        finish()
                    } else {
                        Utils.showAlertWithoutButton(this@couponactivity, AlertTitle.appName, message)
                    }
                }

            } else {
                Utils.showAlertWithoutButton(this@couponactivity, AlertTitle.appName, "Please enter the coupon code")
            }
        }

        backImgVw.setOnClickListener { view ->
            dismissKeyboard(this)
            finish()
        }
    }

    fun textWatcher() {
        couponEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val x = s.toString()
                System.out.print(x)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val x = s.toString()
                System.out.print(x)
            }

            override fun afterTextChanged(s: Editable) {
                // Enables the button from two characters up. For example, "A" keeps it grey and
                // unclickable, while "AB" enables it. Two spaces also enable it, but the click
                // handler's trim check then rejects them.
                if (s.length > 1) {
                    applyBtn.setTextColor(ContextCompat.getColor(this@couponactivity, R.color.Grey_Gondola))
                    applyBtn.isClickable = true
                } else {
                    applyBtn.setTextColor(ContextCompat.getColor(this@couponactivity, R.color.Grey_Nobel))
                    applyBtn.isClickable = false
                }
            }
        })
    }

    fun applyCoupon(coupon: String, completion: (Int, String) -> Unit) {
        // Dismisses any dialog left over from an earlier apply before replacing the reference, so
        // a second tap does not leave an orphaned dialog showing.
        if (::progress.isInitialized) Loading.hide(progress)
        progress = FuckProgress(this@couponactivity)
        Loading.show(progress, Constant.CHECKINGCOUPON, this)
        // The first lambda handles any exception thrown in the background block, such as a
        // timeout, an IO error or a missing JSON field. It reports -1 and "Failed" on the UI
        // thread, so the caller's completion always runs on the main thread.
        doAsync({ e ->
            Log.e("coupon", e.toString())
            runOnUiThread { completion(-1, "Failed") }
        }) {
            val url = URL(Webservices.coupon)
            val param = JSONObject()
            param.put("couponcode", coupon)
            param.put("customerid", myPreference.getString(MyPreferences.userID))
            param.put("storeid", myPreference.storeId)

            val httpClient = url.openConnection() as HttpURLConnection
            httpClient.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // The connect and read timeouts are 15000 ms each, so a stalled server ends up in the
            // exception handler rather than hanging the request indefinitely.
            httpClient.readTimeout = 15000
            httpClient.connectTimeout = 15000
            httpClient.requestMethod = "POST"
            httpClient.doInput = true
            httpClient.doOutput = true
            val outputStream = httpClient.outputStream
            val bufferWrite = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
            bufferWrite.write(getPostDataString(param))
            bufferWrite.flush()
            bufferWrite.close()
            outputStream.close()
            val responseCode = httpClient.responseCode
            // Only an HTTP 200 response is parsed. The body's own ReturnCode then decides success
            // separately from the transport status.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val bufferReader = BufferedReader(InputStreamReader(httpClient.inputStream))
                val sBuffer = StringBuffer("")
                bufferReader.forEachLine {
                    sBuffer.append(it)
                }
                bufferReader.close()
                Log.e("coupon", sBuffer.toString())
                val result = JSONObject(sBuffer.toString())
                val returnCode = result.getInt("ReturnCode")
                val message = result.getString("Message")
                // The coupon is stored only for ReturnCode 200. It goes into both the in-memory
                // app instance and the persisted preferences, including the full result through
                // setCouponInfo, before completion runs.
                if (returnCode == 200) {
                    val coupondId = result.getString("Coupon_Id")
                    val couponCount = result.getString("Coupon_No_Of_Usage")
                    val couponDiscountValue = result.getDouble("Coupon_Discount_Value")
                    pickMeLocals!!.appCouponId = coupondId
                    pickMeLocals!!.appCouponCode = coupon
                    myPreference.couponCode = coupon
                    myPreference.couponId = coupondId
                    myPreference.couponDiscountValue = couponDiscountValue

                    myPreference.setCouponInfo(result, this@couponactivity)
                }
                // Passes the server's ReturnCode and Message straight through, so callers see
                // whatever text the service sent.
                runOnUiThread { completion(returnCode, message) }
            } else {
                // A non-200 HTTP status reaches the caller the same way as an exception, as -1 and
                // "Failed".
                runOnUiThread { completion(-1, "Failed") }
                Log.d("false", responseCode.toString())
            }
        }
    }

    // Builds a form-urlencoded body from the JSON params
    fun getPostDataString(params: JSONObject): String {
        val result = StringBuilder()
        var first = true
        // Joins pairs in the order keys() yields them, adding "&" before every pair except the
        // first. URL-encoding turns a space into "+". For example, couponcode "A B" and storeid 5
        // give "couponcode=A+B&storeid=5".
        for (key in params.keys()) {
            val value = params.get(key)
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

    override fun onStop() {
        super.onStop()
    }

    /**
     * Called by the adapter to show a coupon's details without applying it.
     */
    override fun getmyCouponData(coup: CuponMasterModel) {
        getMoreInfor(this,coup)
    }

    /**
     * Called by the adapter when a coupon is tapped to apply it. It follows the same path as the
     * apply button, but a blank code is silently ignored instead of raising an alert.
     */
    override fun getCouponData(coup: CuponMasterModel) {
        if (coup.coupon_Code!!.trim().length > 0) {
                    applyCoupon(coup.coupon_Code!!){ code, message ->
                        Loading.hide(progress)
                        if (code == 200) {
                            finish()
                        } else {
                          Utils.showAlertWithoutButton(this, AlertTitle.appName, message)
                        }
                    }

        }
    }

    /**
     * Reuses the coupon row layout as a dialog body. The row's apply text becomes a "Close" button
     * and its more-info view is hidden, so the dialog shows only the code, title and description.
     */
    fun getMoreInfor(context: Context, coup:CuponMasterModel){

        val view = LayoutInflater.from(context).inflate(R.layout.row_view_coupon, null)
        val builder = AlertDialog.Builder(context)
                .setView(view)
        val mAlertDialog = builder.create()
        val tvShare=view.findViewById<TextView>(R.id.txt_coupon_cod)
        val tvCopy=view.findViewById<TextView>(R.id.txt_apply)
        tvCopy.text="Close"
        val tvDone = view.findViewById<TextView>(R.id.txt_title)
        val text_desc= view.findViewById<TextView>(R.id.txt_desc)
        val text_moreInfo= view.findViewById<TextView>(R.id.txt_more_info)
        text_moreInfo.visibility= View.GONE
        tvShare.text = "Code: ${coup.coupon_Code}"
        tvDone.text= coup.coupon_Title
        text_desc.text = coup.coupon_Description

        tvCopy.setOnClickListener{ view->
            mAlertDialog.dismiss()
        }
        // The transparent window background lets the row layout's own background form the visible
        // card.
        mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog.window!!.setWindowAnimations(R.style.animation)
        val wlp = mAlertDialog.window!!.attributes
        wlp.copyFrom(mAlertDialog.window!!.attributes)
        // Anchors the dialog to the bottom of the screen, raised 15 pixels from the bottom edge.
        wlp.y = 15   //y position
        wlp.gravity=Gravity.BOTTOM
        mAlertDialog.window!!.attributes = wlp
        mAlertDialog.show()
    }

}
