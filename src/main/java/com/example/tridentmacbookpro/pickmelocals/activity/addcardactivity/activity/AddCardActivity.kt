/*
 * Sets up the add-card screen. It inflates the layout through data binding, attaches an
 * AddCardViewModel that handles submission, and pairs each of the four input fields with its
 * TextInputLayout through an EditextFocus focus listener. The expiry field also gets a
 * CreditCardExpiryTextWatcher. Each time the screen resumes, it passes the addCard analytics id to
 * AnalyticsSingleton.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel.AddCardViewModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityAddCardBinding
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.CreditCardExpiryTextWatcher
import com.example.tridentmacbookpro.pickmelocals.utils.EditextFocus
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar

class AddCardActivity : AppCompatActivity() {
    var pickMeLocals: PickMeLocals? = null
    internal var flag: Boolean = false
    internal var Cyearl: Int = 0
    internal var formattedDate: String? = null
    var state = 0
    private var addcardviewmodel: AddCardViewModel? = null
    private var index: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding1 = DataBindingUtil.setContentView<ActivityAddCardBinding>(this, R.layout.activity_add_card)
        // The provider is scoped to this activity, so the same view model survives configuration
        // changes. The !! throws if ViewModelFactory.getInstance returns null.
        addcardviewmodel =
                ViewModelProvider(this, ViewModelFactory.getInstance(this)!!).get(AddCardViewModel::class.java)
        // 13 is the generated binding id of the layout's view model variable
        binding1.setVariable(13, addcardviewmodel)
        // Views are looked up only after DataBindingUtil.setContentView has installed the layout;
        // before that, findViewById would find nothing.
        val expDate = findViewById<EditText>(R.id.expiry_date)
        pickMeLocals=PickMeLocals.getInstance()
        val t_exp_date = findViewById<TextInputLayout>(R.id.til_expiry_date)


        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("yy")
        // Holds the current year as two digits parsed to an Int, so a year ending in 09 becomes 9
        // and one ending in 30 becomes 30.
        Cyearl = sdf.format(Calendar.getInstance().time).toInt()
        // The watcher gets the same EditText it listens to, so it can work on that field's own
        // text.
        expDate.addTextChangedListener(CreditCardExpiryTextWatcher(expDate))
        // Each field gets its own listener paired with its own TextInputLayout; the three blocks
        // below repeat this for card number, CVV and name.
        expDate.onFocusChangeListener=EditextFocus(expDate,t_exp_date)


        val t_num = findViewById<TextInputLayout>(R.id.til_card_num)
        val num = findViewById<EditText>(R.id.card_num)
        num.onFocusChangeListener=EditextFocus(num,t_num)


        val t_cvv = findViewById<TextInputLayout>(R.id.til_cvv)
        val cvv = findViewById<EditText>(R.id.cvv)
        cvv.onFocusChangeListener=EditextFocus(cvv,t_cvv)

        val t_name = findViewById<TextInputLayout>(R.id.til_name)
        val name = findViewById<EditText>(R.id.name)
        name.onFocusChangeListener=EditextFocus(name,t_name)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so returning to this screen reaches
        // AnalyticsSingleton again.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.addCard)
    }

    override fun onStop() {
        super.onStop()
    }
}
