/*
 * Lets the user filter a product list by name. onCreate reads the "product" and "outOfStock" lists
 * from the "bundle" intent extra, binds a RestaurantSearchViewModel into the data-binding layout
 * and fills a RestaurantSearchAdapter with every product. Each text change of two or more
 * characters builds a new list from the untouched original by case-insensitive substring match on
 * product_Name and hands it to the adapter. Shorter text, or the clear button, restores the full
 * list. The back image closes the screen.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.adapter.RestaurantSearchAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.viewmodel.RestaurantSearchViewModel
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivitySearchRestaurantBinding
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ViewModelFactory

import java.util.Locale

class SearchRestaurant: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivitySearchRestaurantBinding>(this,R.layout.activity_search_restaurant)

        // ViewModelProvider keyed to this activity gives back the same view model instance across
        // configuration changes.
        val factory = ViewModelFactory.getInstance(this)
        val restaurantSearchViewModel = ViewModelProvider(this,factory).get(RestaurantSearchViewModel::class.java)

        binding.setVariable(25,restaurantSearchViewModel)

        val bundleData = intent.getBundleExtra("bundle")
        // The unfiltered source: every filter pass and every reset reads from it, and it is never
        // changed, so clearing always brings back all products.
        val list : ArrayList<ProductDetails> = bundleData!!.getParcelableArrayList("product")!!
        val outOfStockArray = bundleData.getParcelableArrayList<OutOfStockModel>("outOfStock")

        val myPreferences = MyPreferences(this)
        val restaurantSearchAdapter = RestaurantSearchAdapter()
        restaurantSearchAdapter.setData(list,this,outOfStockArray!!,myPreferences.currencySymbol!!)

        findViewById<RecyclerView>(R.id.explore_recyclerview).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.explore_recyclerview).adapter = restaurantSearchAdapter

        // Setting empty text also fires onTextChanged, whose short-text branch already restores
        // the full list and hides the no-results message. The setData call below then repeats that
        // reset.
        findViewById<RelativeLayout>(R.id.img_clear_search).setOnClickListener {
            findViewById<OpenSansRegularEditext>(R.id.search_editText_search).setText("")
            restaurantSearchAdapter.setData(list,this,outOfStockArray,myPreferences.currencySymbol!!)
            restaurantSearchAdapter.notifyDataSetChanged()

        }

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }

        findViewById<OpenSansRegularEditext>(R.id.search_editText_search).addTextChangedListener(object:TextWatcher{
            override fun onTextChanged(value: CharSequence, p1: Int, p2: Int, p3: Int) {
                try {

                    // Together the two tests mean at least two characters. For example, "p" shows
                    // the full list, while "pi" filters it.
                    if (value.toString().isNotEmpty() && value.toString().length > 1){
                        val newProductListItems : MutableList<ProductDetails> = mutableListOf()
                        for (items in list){
                            // Both sides are trimmed and lowercased with Locale.ROOT, so the match
                            // ignores case and outer spaces. For example, " Pizza " becomes
                            // "pizza" and the typed "IZ " becomes "iz", which it contains.
                            var dbName = items.product_Name.trim().toString().toLowerCase(Locale.ROOT)
                            val etName = value.trim().toString().toLowerCase(Locale.ROOT)

                            if (dbName.contains(etName)){
                                newProductListItems.add(items)
                            }
                        }
                        // When nothing matches, the adapter is emptied and the no-results message
                        // is shown.
                        if (newProductListItems!!.isNotEmpty()){
                            findViewById<OpensansBoldTextView>(R.id.noCart_txtVw_exploreFrag).visibility = View.GONE
                            // A fresh ArrayList of the matches is passed, so the adapter never
                            // holds the original list during filtering.
                            restaurantSearchAdapter.setData(ArrayList(newProductListItems),this@SearchRestaurant,outOfStockArray,myPreferences.currencySymbol!!)
                            restaurantSearchAdapter.notifyDataSetChanged()
                        }
                        else{
                            findViewById<OpensansBoldTextView>(R.id.noCart_txtVw_exploreFrag).visibility = View.VISIBLE
                            restaurantSearchAdapter.setData(ArrayList(newProductListItems),this@SearchRestaurant,outOfStockArray,myPreferences.currencySymbol!!)
                            restaurantSearchAdapter.notifyDataSetChanged()
                        }
                    }
                    else{
                        findViewById<OpensansBoldTextView>(R.id.noCart_txtVw_exploreFrag).visibility = View.GONE
                        restaurantSearchAdapter.setData(list,this@SearchRestaurant,outOfStockArray!!,myPreferences.currencySymbol!!)
                        restaurantSearchAdapter.notifyDataSetChanged()
                    }
                }catch (e:Exception){}
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}
        })


    }
}
