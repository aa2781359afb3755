/*
 * Shows card details for checkout, labels the pay button with the order total and confirms a
 * Stripe payment intent once the view model supplies one. onCreate binds the layout and view
 * model, asks for card details and shows or hides the no-card label from the returned count.
 * EventBus events can also toggle that label, but only between onStart and onStop. When
 * confirmPayVm emits, the activity configures 3DS2, builds a Stripe client and starts
 * confirmation. The result comes back through onActivityResult, which turns the intent status into
 * a cardSuccess call with flag 1 or 0 and a message.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.BaseActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityCardDetailBinding
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.example.tridentmacbookpro.pickmelocals.utils.StripeKey
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CardDetailActivity : BaseActivity() {
    lateinit var savedCardsTxtVw: TextView
    lateinit var card_recyclerview: RecyclerView
    lateinit var noCardTxtVw:TextView
    private var payBtn: Button? = null
    var pickMeLocals: PickMeLocals? = null
    lateinit var myPreference: MyPreferences
    /**
     * Set only inside the confirmPayVm observer, so it is unset until the view model first emits.
     */
    lateinit var paymentIntentClientSecret:String
    /**
     * Set when confirmPayVm emits, or rebuilt in onActivityResult if it was never set.
     */
    lateinit var stripe:Stripe
    private var cardDetailViewModel: CardDetailViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickMeLocals = PickMeLocals.getInstance()
        myPreference = MyPreferences(this@CardDetailActivity)
        val binding =
            DataBindingUtil.setContentView<ActivityCardDetailBinding>(this@CardDetailActivity, R.layout.activity_card_detail)
        this.cardDetailViewModel  =
            ViewModelProvider(this, ViewModelFactory.getInstance(this@CardDetailActivity)).get(
                CardDetailViewModel::class.java
            )
        binding.setVariable(13, this.cardDetailViewModel)
        this.cardDetailViewModel!!.ada()
        this.noCardTxtVw = findViewById(R.id.noCard_txtVw_card)

        this.card_recyclerview = findViewById(R.id.card_recyclerview)
        this.savedCardsTxtVw = findViewById(R.id.txt_lab_cards)
        // The callback gets a count and hides the label only when it is above 1. A count of 1
        // therefore still shows the no-card label, as 1 > 1 is false.
        this.cardDetailViewModel!!.getCardDetails(this@CardDetailActivity, { i ->
            System.out.print("Array count is " + i)
            if (i > 1) {
               hideNoCardLbl()
            } else {
                showNoCardLbl()
            }

        })
        payBtn = findViewById(R.id.btn_pay)
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.2f
        // rounds to two places, so a total of 12.5 becomes "12.50".
        val payStr = Constant.pay + " " + myPreference.currencySymbol + " " + String.format(
            Locale.US,
            "%.2f",
            pickMeLocals!!.totalProductPrice
        )
        payBtn!!.text = payStr

        // Each emission sets the global PaymentAuthConfig and PaymentConfiguration again and
        // creates a new Stripe instance before confirming. Several emissions repeat the whole
        // sequence.
        this.cardDetailViewModel!!.confirmPayVm!!.observe(this, Observer {
            val config = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().setLabelCustomization(
                PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                    .setTextFontSize(12)
                    .build()
            ).build()

            PaymentAuthConfig.init(PaymentAuthConfig.Builder().set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setTimeout(5)
                    .setUiCustomization(config)
                    .build()
            ).build())
            paymentIntentClientSecret = it.clientSecretKey
            // This must run before the Stripe constructor below, which reads the publishable key
            // back from PaymentConfiguration.
            PaymentConfiguration.init(this, StripeKey.key)
            val confirmPaymentParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                it.idCard,
                paymentIntentClientSecret
            )
            stripe = Stripe(
                this,
                PaymentConfiguration.getInstance(applicationContext).publishableKey
            )
            // Confirmation may open an authentication screen, and its outcome is delivered to
            // onActivityResult rather than returned here.
            stripe.confirmPayment(this, confirmPaymentParams)
        })

    }

    override fun onStart() {
        super.onStart()

        // EventBus rejects registering the same subscriber twice, so the check keeps onStart from
        // failing if the activity is already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this@CardDetailActivity)
        }

    }
    override fun onResume() {
        super.onResume()
        AnalyticsSingleton.getInstance(this@CardDetailActivity,FirebaseAnalyticsId.paymentOption)
    }
    fun showNoCardLbl(){
        this.noCardTxtVw.setVisibility(View.VISIBLE)
    }
    fun hideNoCardLbl(){
        this.noCardTxtVw.setVisibility(View.GONE)
    }
    /**
     * Messages other than noCards and cardsAvailable leave the label as it is.
     */
    @Subscribe
    fun onEvent(cardsStatus: SendMessageEvent){
        if(cardsStatus.message == Constant.noCards){
            showNoCardLbl()
        }else if(cardsStatus.message == Constant.cardsAvailable){
            hideNoCardLbl()
        }

    }
    override fun onStop() {
        super.onStop()
        // This undoes the registration from onStart, so events posted while the activity is
        // stopped do not reach it.
        EventBus.getDefault().unregister(this@CardDetailActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no confirmation ran in this instance, the client is rebuilt from
        // PaymentConfiguration. That relies on PaymentConfiguration having been initialized
        // earlier.
        if (!::stripe.isInitialized) {
            stripe = Stripe(this, PaymentConfiguration.getInstance(applicationContext).publishableKey)
        }

        // Every status reaches cardSuccess. Flag 1 with an empty message is used only for
        // Succeeded, and all other outcomes send flag 0 with a message.
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                if (status == StripeIntent.Status.Succeeded) {
                    cardDetailViewModel!!.cardSuccess(this@CardDetailActivity, 1,"", paymentIntent)
                    // Payment completed successfully
                } else if (status == StripeIntent.Status.Canceled) {
                    // Canceled passes Stripe's last error message when it is non-empty; a null or
                    // empty message falls back to the fixed cancellation text.
                    val errorMessage = paymentIntent.lastPaymentError?.message
                    if (errorMessage != null && errorMessage.length > 0) {
                        cardDetailViewModel!!.cardSuccess(this@CardDetailActivity, 0,errorMessage, paymentIntent)
                    }else{
                        cardDetailViewModel!!.cardSuccess(this@CardDetailActivity, 0,"Transaction cancelled. Unable to process payment", paymentIntent)
                    }
                }else if (status == StripeIntent.Status.RequiresPaymentMethod){
                    cardDetailViewModel!!.cardSuccess(this@CardDetailActivity, 0,"Transaction failed. Unable to process payment", paymentIntent)
                }else{
                    cardDetailViewModel!!.cardSuccess(this@CardDetailActivity, 0,"Transaction failed. Unable to process payment", paymentIntent)
                }
            }

            override fun onError(e: Exception) {
                // On this error path the activity closes the progress dialog itself before
                // reporting.
                ProgressDialog.closeDialog()
                // No intent is available here, so null is passed. A null exception message falls
                // back to the generic failure text.
                cardDetailViewModel!!.cardSuccess(this@CardDetailActivity, 0,e.message ?: "Transaction failed. Unable to process payment", null)
            }
        })

    }
}
