/*
 * Shows one order's details: the order arrives as a parcelable extra under "obj", and its prices,
 * fees and status are passed to OrderDetailViewModel, which fills the data-bound layout. The
 * refresh icon asks the view model to fetch the order again, and on success the current order is
 * replaced and the same setters run again. The track button opens TrackingActivity with the
 * current order. On newer API levels it first needs coarse location permission; if that is refused
 * for good, a dialog points the user to the app settings screen.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.trackingactivity.TrackingActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityOrderDetailBinding
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory

class OrderDetailActivity : AppCompatActivity() {
    /**
     * Set once in onCreate. Every later use unwraps it with !!, so it must not be touched before
     * onCreate runs.
     */
    var orderDetailViewModel: OrderDetailViewModel? = null
    lateinit var due_textview:TextView
    /**
     * Holds the order on screen. It is replaced by the intent extra and later by each successful
     * refresh. The tracking intents read it when they fire, so after a refresh tracking gets the
     * refreshed order.
     */
    var ordermodel = OrderModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding? =
            DataBindingUtil.setContentView(this, R.layout.activity_order_detail)
        orderDetailViewModel = ViewModelProvider(this,
            ViewModelFactory.getInstance(this)).get(OrderDetailViewModel::class.java)
            (binding as ActivityOrderDetailBinding).setVariable(
                13,
                orderDetailViewModel
            )

        val due_textview=findViewById<TextView>(R.id.txt_due_in)
        // If the "obj" extra is missing, the !! throws a NullPointerException. If the extra holds
        // another Parcelable type, the cast throws a ClassCastException.
        ordermodel = intent.getParcelableExtra<Parcelable>("obj")!! as OrderModel;
        orderDetailViewModel!!.setOrderModel(ordermodel,this,due_textview)
        orderDetailViewModel!!.setDiscountPrice(ordermodel.order_Discount_Fare,ordermodel.order_Currency_Symbol)
        // Runs after setOrderModel and setDiscountPrice. The refresh callback repeats this same
        // order, so the view model sees the same sequence both times.
        orderDetailViewModel!!.fetchOrderDetail(ordermodel,ordermodel.orderID,ordermodel.display_Order_Id)

     var savings=   ordermodel.used_Order_Point_Price
        orderDetailViewModel!!.setSpendNSave(ordermodel.used_Order_Point_Price,ordermodel.order_Currency_Symbol)

          orderDetailViewModel!!.setDeliveryFee( ordermodel.ref_Delivery_Preferences,ordermodel.ref_Cash_Back_Fee,ordermodel.ref_Cash_Back_Amount,ordermodel.ref_Delivery_Fee ,ordermodel.ref_Bag_Fee,ordermodel.ref_Service_Fee,ordermodel.order_Currency_Symbol)
          // Only a strictly positive cash back fee shows the cash row. For example, 0.0 hides it
          // and 1.5 shows it.
          if(ordermodel.ref_Cash_Back_Fee > 0.0)
          {
              findViewById<LinearLayout>(R.id.cash_layout).visibility =View.VISIBLE
          }
          else
          {
              findViewById<LinearLayout>(R.id.cash_layout).visibility = View.GONE
          }


        findViewById<OpensansSemiBoldTextView>(R.id.txt_track).setOnClickListener {
            // On API 24 and above, tracking goes through the permission check first. On API 23 and
            // below, it opens at once with no check.
            if (Build.VERSION.SDK_INT > 23) {
                requestStoragePermission()
            }
            else
            {
                startActivity(Intent(this, TrackingActivity::class.java).putExtra("obj", ordermodel))
            }
        }
        findViewById<ImageView>(R.id.refresh).setOnClickListener{
            Log.d("orderssssss",ordermodel.orderID)
            // The progress dialog opens before the request starts. Both callback branches close
            // it.
            ProgressDialog.setDialog(this);

            // A message that is not empty and has at least three characters counts as an error.
            // For example, "" or "ok" falls through to the success branch, and errBody is then
            // taken as the new order.
            orderDetailViewModel!!.getRefreshtOrder(ordermodel.orderID,this,{ errBody, errMsg ->
                if (errMsg != "" && errMsg.length >= 3) {
                    ProgressDialog.closeDialog()
                    Log.d("err",errMsg)
                } else {
                    ordermodel =errBody
                    Log.d("order",ordermodel.orderID)
                    // The shown order is refreshed with the same calls as in onCreate, using the
                    // newly fetched model.
                    orderDetailViewModel!!.setOrderModel(ordermodel,this,due_textview)
                    orderDetailViewModel!!.setDiscountPrice(ordermodel.order_Discount_Fare,ordermodel.order_Currency_Symbol)
                    orderDetailViewModel!!.fetchOrderDetail(ordermodel,ordermodel.orderID,ordermodel.display_Order_Id)
                    orderDetailViewModel!!.setDeliveryFee( ordermodel.ref_Delivery_Preferences,ordermodel.ref_Cash_Back_Fee,ordermodel.ref_Cash_Back_Amount,ordermodel.ref_Delivery_Fee ,ordermodel.ref_Bag_Fee,ordermodel.ref_Service_Fee,ordermodel.order_Currency_Symbol)

                    ProgressDialog.closeDialog()
                }
            })


        }
    }

    override fun onResume() {
        super.onResume()
        // The order history detail analytics id is passed on every resume, not just on first
        // creation.
        AnalyticsSingleton.getInstance(this,FirebaseAnalyticsId.orderHistoryDetail)
    }

    override fun onStop() {
        super.onStop()
    }
    /**
     * This runs as a field initializer during construction. That meets the rule that result
     * launchers must be registered before the activity is started. Both this callback and the
     * granted branch below open tracking with the current order.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission is granted, open tracking.
            startActivity(Intent(this, TrackingActivity::class.java).putExtra("obj", ordermodel))

        } else {
            Log.e("Location11","NOTG")
            // Denied for good: the system asks no more, so the user is sent to the settings.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) showDialog()
        }
    }
    /**
     * Without the permission the system prompt launches; a refusal for good then leads to the
     * settings dialog.
     */
    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(Intent(this, TrackingActivity::class.java).putExtra("obj", ordermodel))
        } else {
            requestPermissionLauncher.launch(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    /**
     * Builds a fixed-text alert. Its only button opens the application details settings screen for
     * the package named in the URI. No negative button is set, so the user dismisses the dialog by
     * tapping outside it or pressing back.
     */
    private fun showDialog() {
        val builder =
            AlertDialog.Builder(
                this
            )
        builder.setTitle("Permissions Required")
        builder.setMessage("You have forcefully denied some of the required permissions for this application. Please open settings, go to permissions and allow them.")
        builder.setPositiveButton("Settings",
            DialogInterface.OnClickListener { dialog, which ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri =
                    Uri.parse(
                        "package:com.shopezy.app"
                    )
                intent.data = uri
                startActivity(intent)
            })
        val dialog = builder.create()
        dialog.show()
    }

}
