/*
 * Shows the customer's points balance, what those points are worth in local currency, and their
 * orders from the last month. onCreate binds the views and wires the back button and help icon. It
 * then builds a one-month date window and resolves the customer's operating city to its country's
 * point price. Finally it fetches orders from Firebase behind a progress dialog and binds them to
 * a list. Customer, city and country data all come from the shared PickMeLocals instance.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.spendNsaveactivity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.privacypolicyactivity.activity.PrivacyPolicyActivity
import com.example.tridentmacbookpro.pickmelocals.activity.spendNsaveactivity.adapter.SpendSaveAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SpendNSaveActivity : AppCompatActivity() {
    private lateinit var backBtn: RelativeLayout
    private lateinit var line: View
    private lateinit var txtRecent: TextView
    private lateinit var mRcWallet: RecyclerView
    private lateinit var mWalletNoData: TextView
    private lateinit var mSpendSaveTxtView: TextView
    private lateinit var questionImg: ImageView
    private lateinit var mRedeemText: TextView
    private lateinit var mBtnWallet: Button

    lateinit var mypreference: MyPreferences
    var pickMeLocals: PickMeLocals? = null
    /**
     * onCreate moves this field back by one month, so afterwards it no longer holds the current
     * time.
     */
    var calendar: Calendar = Calendar.getInstance()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spend_nsave)

        mypreference = MyPreferences(this)
        pickMeLocals = PickMeLocals.instance

        backBtn = findViewById(R.id.lay_back_press)
        line = findViewById(R.id.view_line)
        txtRecent = findViewById(R.id.txt_recent)
        mWalletNoData = findViewById(R.id.txt_no_wallet)
        mSpendSaveTxtView = findViewById(R.id.txt_spend_n_save)
        mRedeemText = findViewById(R.id.reedem_text)
        questionImg = findViewById(R.id.question_img)
        mRcWallet = findViewById(R.id.rc_my_wallet)

        backBtn.setOnClickListener {
            finish()
        }

        // The help screen opens only when a redeem URL is set, and the URL is passed under the
        // "url" extra.
        this.questionImg.setOnClickListener {
            if (this.pickMeLocals!!.redeem_Url != "") {
                val intent = Intent(this@SpendNSaveActivity, PrivacyPolicyActivity::class.java)

                intent.putExtra("url", this@SpendNSaveActivity.pickMeLocals!!.redeem_Url)

                this@SpendNSaveActivity.startActivity(intent)
            }
        }

        val format = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(format)

        // Formatting and parsing back at one-second precision drops milliseconds from both bounds.
        val startDate = sdf.format(calendar.time)

        // Calendar.add clamps the day of month, so the 31st becomes the 30th when the previous
        // month has 30 days.
        calendar.add(Calendar.MONTH, -1)
        val endDate = sdf.format(calendar.time)

        // Despite the names, toDate is the earlier bound (a month ago) and beginDate is the later
        // one (now).
        val toDate = sdf.parse(endDate)

        val beginDate = sdf.parse(startDate)

        // UI Set Data
        try {
            val preferences = MyPreferences(this)
            var operatingCityID = ""
            // Customer info takes priority over the stored preference; if both are empty the ID
            // stays empty and the lookup below is unlikely to match.
            if (this.pickMeLocals!!.customerSharedInfo.ref_Customer_City_Id != "") {
                operatingCityID = this.pickMeLocals!!.customerSharedInfo.ref_Customer_City_Id!!
            } else if (preferences.cityId != "") {
                operatingCityID = preferences.cityId!!
            }

            val operatingCityModel = this.pickMeLocals!!.operatingCityArray.find { it.operatingCityID == operatingCityID }
            if (operatingCityModel != null) {
                val countryCulter = this.pickMeLocals!!.countryCodeArray.find { it.documentId == operatingCityModel.ref_Country_Code_Id }
                // The value is points_Price times the customer's point balance; for example, a
                // price of 0.5 and 40 points gives "20.00".
                if (countryCulter != null && countryCulter.points_Value != null && countryCulter.points_Price != null) {
                    val i = countryCulter.points_Price!! * this.pickMeLocals!!.customerShanredobj.customer_Point_Value!!
                    val format1 = String.format(Locale.US, "%.2f", i)
                    mSpendSaveTxtView.text = String.format(Locale.US, "%.2f", this.pickMeLocals!!.customerShanredobj.customer_Point_Value)
                    mRedeemText.text = "${this.getString(R.string.you_can_redeem)} ${preferences.currencySymbol} $format1 ${getString(R.string.in_order)}"
                }
            }


            // The dialog is closed either in the fetch callback or in the catch block below.
            ProgressDialog.setDialog(this)
            val customer_id = preferences.getString(MyPreferences.userID)

            // The earlier bound is passed before the later one, and the callback's second argument
            // is ignored.
            FirebaseGetData.instance.fetchOrderSpendNSave(customer_id!!, toDate!!, beginDate!!) { arrayList, _ ->

                ProgressDialog.closeDialog()
                val adapter = SpendSaveAdapter(arrayList, this)
                // The layout manager and adapter are set only once results arrive, so the list
                // stays empty until then.
                mRcWallet.layoutManager = LinearLayoutManager(this)
                mRcWallet.adapter = adapter
            }

        } catch (e: Exception) {
            // Any exception raised during setup, including a failed !! assertion, ends here, and
            // no list is shown.
            ProgressDialog.closeDialog()
        }

    }

}
