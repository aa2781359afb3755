// Stands in for the Kotlin Android Extensions synthetic view properties of layout
// activity_modifier_group (no compiler plugin serves them under Kotlin 2): each property finds
// its view by id in the activity, as the plugin did. Only the names ModifierGroupActivity uses.
package kotlinx.android.synthetic.main.activity_modifier_group

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R

val Activity.addToCartBg_view_poaddProductDetail: View get() = findViewById(R.id.addToCartBg_view_poaddProductDetail)
val Activity.addToCartTitle_textVw_poaddProductDetail: TextView get() = findViewById(R.id.addToCartTitle_textVw_poaddProductDetail)
val Activity.back_imageVw_offerDetail: ImageView get() = findViewById(R.id.back_imageVw_offerDetail)
val Activity.delete: ImageView get() = findViewById(R.id.delete)
val Activity.minusBtn_textVw_addProductDetail: TextView get() = findViewById(R.id.minusBtn_textVw_addProductDetail)
val Activity.plusBtn_textVw_addProductDetail: TextView get() = findViewById(R.id.plusBtn_textVw_addProductDetail)
val Activity.productPrice_textVw_poaddProductDetail: TextView get() = findViewById(R.id.productPrice_textVw_poaddProductDetail)
val Activity.product_name: TextView get() = findViewById(R.id.product_name)
val Activity.quantity_txtVw_addProductDetail: TextView get() = findViewById(R.id.quantity_txtVw_addProductDetail)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.special_instruction_edt: EditText get() = findViewById(R.id.special_instruction_edt)
val Activity.txt_additional: TextView get() = findViewById(R.id.txt_additional)
val Activity.txt_content: TextView get() = findViewById(R.id.txt_content)
val Activity.txt_price: TextView get() = findViewById(R.id.txt_price)
