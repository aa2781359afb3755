/*
 * Shows the subcategories of one category as a two-column grid, loaded from Firebase with the
 * category id and title taken from the launching intent. onCreate binds the views, hides the main
 * search bar and shows the subcategory search layout, then opens a progress dialog until the fetch
 * callback answers. A non-empty result is stored both on the shared PickMeLocals instance and in
 * filterProductDetails, and an adapter is built from it. filter later narrows filterProductDetails
 * by text and swaps in a new adapter, while callNetworkListener switches between the content and a
 * no-connection layout.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.subcategory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.SubCategoriesDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog
import com.google.android.material.appbar.AppBarLayout

class SubCategoryActivity : AppCompatActivity() {

    lateinit var searchEditText: EditText
    lateinit var exploreRecyclerView: RecyclerView
    var pickMeLocals: PickMeLocals? = null
    lateinit var noCartTxtVw: TextView
    lateinit var myPreference: MyPreferences
    lateinit var exploreAdapter: SubCateExploreAdapterNew
    lateinit var chooseCatTextVw: TextView
    lateinit var searchRelativeLay: RelativeLayout
    lateinit var SubCatesearchRelativeLay: RelativeLayout
    lateinit var searchToolBar: AppBarLayout
    lateinit var imgBack: ImageView
    lateinit var txtTitle: TextView

    private var OutOfStockList = arrayListOf<OutOfStockModel>()
    /**
     * Holds the full fetched list, the source every filter pass reads from; filter never
     * overwrites it, so its empty-text branch can always restore every item.
     */
    var filterProductDetails = arrayListOf<SubCategoriesDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_explore_new)
        pickMeLocals = PickMeLocals.getInstance()
        myPreference = MyPreferences(this)
        exploreRecyclerView = findViewById(com.shopezy.app.R.id.explore_recyclerview)
        exploreRecyclerView.layoutManager = GridLayoutManager(this, 2)
        searchEditText =
            findViewById(R.id.search_editText_exploreFrag)
        searchEditText.visibility = View.GONE
        chooseCatTextVw =
            findViewById(R.id.chooseCat_textVw_exploreFrag)
        chooseCatTextVw.text = "Choose a Subcategory to explore"


        imgBack =
            findViewById(R.id.img_back_subc_to)

        imgBack.setOnClickListener {
            finish()
        }

        txtTitle =
            findViewById(R.id.txt_sub_title)

        noCartTxtVw =
            findViewById(com.shopezy.app.R.id.noCart_txtVw_exploreFrag)
        noCartTxtVw.text = "No subcategory found"
        searchRelativeLay =
            findViewById(R.id.search_relativeLay_exploreFrag)
        searchRelativeLay.visibility = View.GONE
        SubCatesearchRelativeLay =
            findViewById(R.id.sub_search_relativeLay_exploreFrag)
        SubCatesearchRelativeLay.visibility = View.VISIBLE
        searchToolBar = findViewById(com.shopezy.app.R.id.explore_appbar)

        val intent = intent
        val title = intent.getStringExtra(Constant.category_NAME)
        txtTitle.text = title
        // This may be null when the intent lacks the extra; the non-null assertion in the fetch
        // call then throws before any request is made.
        val categoryId = intent.getStringExtra(Constant.category_ID)


        noCartTxtVw.visibility = View.GONE
        // The dialog opened here is closed in both branches of the fetch callback, so it stays up
        // only until a response arrives.
        ProgressDialog.setDialog(this)
        FirebaseGetData.getInstance()
            .fetchSubCategories(categoryId!!) { responseMode, _ ->
                if (responseMode!!.isNotEmpty()) {
                    pickMeLocals!!.subCategoryArray = responseMode
                    ProgressDialog.closeDialog()

                    txtTitle.visibility = View.VISIBLE
                    chooseCatTextVw.visibility = View.VISIBLE
                    // Keeps the unfiltered list so later searches run against all fetched
                    // subcategories, not against a previous result.
                    filterProductDetails = responseMode
                    exploreAdapter = SubCateExploreAdapterNew(this, pickMeLocals!!.subCategoryArray)
                    exploreRecyclerView.adapter = exploreAdapter
                    noCartTxtVw.visibility = View.GONE

                } else {
                    chooseCatTextVw.visibility = View.GONE
                    ProgressDialog.closeDialog()
                    noCartTxtVw.visibility = View.VISIBLE
                    txtTitle.visibility = View.GONE
                }
            }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text is passed on to filter.
                if (s.toString().isNotEmpty()) {
                    filter(s.toString())
                }
            }
        })

        pickMeLocals!!.networkRechable
    }

    /**
     * Keeps the items whose name or description contains the text, comparing both in lower case;
     * for example "veg" matches a name of "Vegetables". A match list shows the grid and hides the
     * empty message, no match does the reverse, and empty text restores the full list.
     */
    fun filter(text: String) {
        if (text.isNotEmpty()) {
            // A new list is built on each call, so filterProductDetails itself is never changed.
            val temp = arrayListOf<SubCategoriesDetails>()
            for (d in filterProductDetails) {
                if (d.sub_Category_Name.toLowerCase()
                        .contains(text.toLowerCase()) || d.sub_Category_Description.toLowerCase()
                        .contains(text.toLowerCase())
                ) {
                    temp.add(d)
                }
            }
            if (temp.size > 0) {
                // A fresh adapter is created for each search rather than updating the existing
                // one's data.
                exploreAdapter = SubCateExploreAdapterNew(this, temp)
                exploreRecyclerView.adapter = exploreAdapter
                exploreAdapter.notifyDataSetChanged()
                noCartTxtVw.visibility = View.GONE
                chooseCatTextVw.visibility = View.VISIBLE
                exploreRecyclerView.visibility = View.VISIBLE
            } else {
                // With no match, the grid and the prompt are hidden so only the "No subcategory
                // found" text is visible.
                noCartTxtVw.visibility = View.VISIBLE
                chooseCatTextVw.visibility = View.GONE
                exploreRecyclerView.visibility = View.GONE

            }
        } else {
            // Resets every view the match branches may have hidden, and rebuilds the two-column
            // layout manager before restoring the full list.
            noCartTxtVw.visibility = View.GONE
            chooseCatTextVw.visibility = View.VISIBLE
            exploreRecyclerView.visibility = View.VISIBLE
            exploreRecyclerView.layoutManager = GridLayoutManager(this, 2)
            exploreAdapter = SubCateExploreAdapterNew(this, filterProductDetails)
            exploreRecyclerView.adapter = exploreAdapter
            exploreAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the shared networkRechable flag and shows either the explore content with its app bar
     * or the no-connection layout, never both.
     */
    private fun callNetworkListener() {
        if (pickMeLocals!!.networkRechable) {
            findViewById<ConstraintLayout>(R.id.exploreConstraint).visibility = View.VISIBLE
            findViewById<AppBarLayout>(R.id.explore_appbar).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.exploreConstraint).visibility = View.GONE
            findViewById<AppBarLayout>(R.id.explore_appbar).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility = View.VISIBLE
        }
    }


}
