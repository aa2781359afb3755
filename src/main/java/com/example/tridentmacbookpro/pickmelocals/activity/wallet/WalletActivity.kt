/*
 * Shows the user's wallet. It fetches the user's wallet orders starting from midnight on the first
 * day of the current month. Cashback from orders that are neither delivered nor manager-rejected
 * is added to the balance label. Delivered orders are listed in the recycler view. Pending orders
 * are collected into listPendingCoupon, which the wallet button passes as a parcelable list to
 * ListWalletActivity. The progress dialog is set up before the fetch and closed in each branch of
 * the callback: a non-empty list, an error text, or an empty result with no error.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WalletActivity : AppCompatActivity() {

    lateinit var mypreference: MyPreferences
    var pickMeLocals: PickMeLocals? = null
    private lateinit var backBtn: RelativeLayout
    private lateinit var mWalletAmt: TextView
    private lateinit var mWalletNoData: TextView
    private lateinit var mRcWallet: RecyclerView

    private lateinit var mBtnWallet: Button
    lateinit var cashbackorder: List<WalletOrderModel>
    var c = Calendar.getInstance()
    /**
     * Filled only by the fetch callback, so the button does nothing until orders arrive, and it is
     * dimmed if no pending order is found.
     */
    val listPendingCoupon = ArrayList<WalletOrderModel>()
    private lateinit var line: View
    private lateinit var txtRecent: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        mypreference = MyPreferences(this)
        pickMeLocals = PickMeLocals.instance

        backBtn = findViewById(R.id.lay_back_press)
        line = findViewById(R.id.view_line)
        txtRecent = findViewById(R.id.txt_recent)
        mWalletNoData = findViewById(R.id.txt_no_wallet)
        mWalletAmt = findViewById(R.id.txt_wallet_current_amt)
        mBtnWallet = findViewById(R.id.btn_wallet)
        mRcWallet = findViewById(R.id.rc_my_wallet)

        ProgressDialog.setDialog(this)

        backBtn.setOnClickListener {
            finish()
        }

        mBtnWallet.setOnClickListener {
            // With no pending orders, a tap is ignored rather than opening an empty list.
            if (listPendingCoupon.size > 0) {
                val intent = Intent(this, ListWalletActivity::class.java)
                intent.putParcelableArrayListExtra("wallet", listPendingCoupon)
                startActivity(intent)
            }
        }
        // Orders are fetched starting from the first day of the current month
        c.set(Calendar.DATE, 1)
        // Formatting and then parsing with a date-only pattern drops the time of day, so a moment
        // on the 17th at 15:30 becomes midnight on the 1st in the default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val toDate = sdf.format(c.time)
        val d2 = sdf.parse(toDate)


        // The stored user id is forced non-null, so a missing preference throws here before any
        // fetch starts.
        FirebaseGetData.instance.fetchCustomerWalletOrders(mypreference.getString(MyPreferences.userID)!!, d2) { list, error ->
            when {
                // The non-empty list is checked before the error, so returned orders are shown
                // even when an error text is also set.
                list.size > 0 -> {
                    mWalletNoData.visibility = View.GONE
                    mRcWallet.visibility = View.VISIBLE

                    var total = 0.0
                    val listRecent = ArrayList<WalletOrderModel>()

                    cashbackorder = list
                    for (d in cashbackorder) {
                        // Example: orders with cashback 2.50 pending, 1.00 delivered and 3.00
                        // rejected give a total of 2.50. Only the pending order joins
                        // listPendingCoupon, and only the delivered one joins listRecent.
                        if (d.ref_Order_Status_Id != MDOrderStatusId.delivered && d.ref_Order_Status_Id != MDOrderStatusId.managerRejected) {
                            total += d.ref_Cash_Back_Amount
                            listPendingCoupon.add(d)

                        }
                        // Locale.US keeps a dot as the decimal separator with two places, so a
                        // total of 2.5 shows as the symbol followed by 2.50.
                        mWalletAmt.text = mypreference.currencySymbol + " " + (String.format(Locale.US, "%.2f", total))

                        if (d.ref_Order_Status_Id == MDOrderStatusId.delivered) {
                            listRecent.add(d)
                        }
                        when {
                            // The recent section and list are shown once any delivered order has
                            // been seen. Otherwise the no-data text replaces them.
                            listRecent.size > 0 -> {
                                txtRecent.visibility = View.VISIBLE

                                ProgressDialog.closeDialog()
                                mWalletNoData.visibility = View.GONE
                                mRcWallet.visibility = View.VISIBLE
                                val adapter = RcWalletAdapter(listRecent)
                                mRcWallet.adapter = adapter
                                line.visibility = View.VISIBLE
                            }
                            else -> {
                                ProgressDialog.closeDialog()
                                line.visibility = View.GONE

                                txtRecent.visibility = View.GONE
                                mWalletNoData.visibility = View.VISIBLE
                                mRcWallet.visibility = View.GONE
                            }
                        }
                    }
                    if (listPendingCoupon.isEmpty()) {
                        // Only the look changes here; the size check in the click handler is what
                        // blocks navigation.
                        mBtnWallet.alpha = .5f
                    }
                }
                // Reached when the list is empty and an error text was returned.
                error.isNotEmpty() -> {
                    // The fetch failed: report it rather than showing the no-data text.
                    txtRecent.visibility = View.GONE
                    line.visibility = View.GONE
                    ProgressDialog.closeDialog()
                    mWalletNoData.visibility = View.GONE
                    mRcWallet.visibility = View.GONE
                    Toast.makeText(this, "Could not load wallet orders. Please try again.", Toast.LENGTH_LONG).show()
                }
                else -> {
                    // Reached when the list is empty and there is no error text.
                    txtRecent.visibility = View.GONE
                    line.visibility = View.GONE
                    ProgressDialog.closeDialog()
                    mWalletNoData.visibility = View.VISIBLE
                    mRcWallet.visibility = View.GONE

                }
            }
        }


    }


}
