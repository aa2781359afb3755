/*
 * Builds the explore screen's list of categories, each holding its sub-categories and their
 * products, from the stored product details and the category and sub-category lists, and hands
 * that list to the screen through a live event and a shared adapter. setContext has to run before
 * setAdapter, onTextChanged or fetchCategoryArray, because they use the late-initialised context
 * and preferences. fetchCategoryArray posts its grouped result on exploreListLiveData. setAdapter
 * pushes a given list into the adapter, which reports category clicks back to onClick.
 * getOutOfstock1 passes the out-of-stock results from FirebaseGetData to its caller unchanged.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.adapter.ExploreAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.SingleLiveEvent
import com.google.firebase.firestore.ListenerRegistration

class ExploreViewModel() : ViewModel() , ExploreAdapter.ClickListener{

    /**
     * fetchCategoryArray fills this with postValue, and getexploreListLiveData hands it out for
     * observing.
     */
    private val exploreListLiveData = SingleLiveEvent<ArrayList<Explore_Category>>()
    private var exploreList = ArrayList<ExploreViewModel>()
    lateinit var myPreference: MyPreferences
    /**
     * onTextChanged puts this list back into the adapter. Nothing in this class fills it, so it
     * stays empty unless a caller assigns it.
     */
    var exploreCategoryModelAry = ArrayList<Explore_Category>()
    private val exploreAdapter = ExploreAdapter()
    /**
     * Set only by setContext. Reading it earlier, as setAdapter does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var acontext: Context
    var pickMeLocals: PickMeLocals? = null

    init {
        pickMeLocals = PickMeLocals.getInstance()
        // Registering here means clicks reach onClick even before setAdapter registers the
        // listener again.
        exploreAdapter.setOnItemClickListener(this)
    }

    fun setContext(context: Context) {
        acontext = context
        myPreference = MyPreferences(context)
    }

    /**
     * The result list, error string and listener registration go straight through, so the caller
     * holds the registration and can remove the listener. The !! throws if
     * FirebaseGetData.getInstance returns null.
     */
    fun getOutOfstock1(context: Context, callback: (ArrayList<OutOfStockModel>, String, ListenerRegistration) -> Unit) {
        val mFirebaseDatabase = FirebaseGetData.getInstance()
        mFirebaseDatabase!!.fetchOutofStockList1(context) { res, err, l -> callback(res, err, l) }
    }

    fun setAdapter(exploreList : ArrayList<Explore_Category>){
        // The whole list is replaced, so the full refresh on the next line is the matching
        // notification.
        exploreAdapter.setData(exploreList,acontext)
        exploreAdapter.notifyDataSetChanged()
        exploreAdapter.setOnItemClickListener(this)
    }

    fun getexploreAdapter(): ExploreAdapter {
        return exploreAdapter
    }

    fun getexploreListLiveData(): SingleLiveEvent<ArrayList<Explore_Category>> {
        return exploreListLiveData
    }

    override fun onClick(exploreCategoryObj: Explore_Category){
        print(exploreCategoryObj.category_Name)
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
        // count is the number of characters just inserted. A typed letter gives 1 and a deletion
        // gives 0, and both restore the full list. A three-character paste gives 3 and leaves the
        // adapter unchanged.
        if (count <= 1){
            setAdapter(exploreCategoryModelAry)
        }
    }

    // Groups the active products by category and sub-category and posts the result.
    fun fetchCategoryArray(){
        var exploreCatObjAry = ArrayList<Explore_Category>()

        val finalArray = pickMeLocals!!.categoryArray
        val finalSubcategoryArray = pickMeLocals!!.subCategoryArray
        // Inactive products are dropped before grouping, so a category or sub-category that has
        // only inactive products never shows. If no products are active, nothing is posted and
        // observers keep their previous value.
        val finalMenuArray = myPreference.productDetails.filter { it.is_Active }

        if (finalMenuArray.size > 0) {
            // distinct keeps the order in which names first appear, so products in categories A,
            // B, A give [A, B].
            val mainCategoryNames = finalMenuArray.map{ it.ref_Category_Name }.distinct()

            for (categoryName in mainCategoryNames) {
                val categoryMenuAry = finalMenuArray.filter{
                    it.ref_Category_Name == categoryName }
                val subCategoryNames = categoryMenuAry.map{ it.ref_Sub_Category_Name }.distinct()
                // This stays null when no stored category has this name, and then the group is
                // dropped further down.
                var categoryObj = finalArray.firstOrNull{ it.category_Name == categoryName }

                var exploreSubCategoryObjAry = ArrayList<Explore_SubCategory>()

                for (subCategoryName in subCategoryNames) {
                    var subMenuAry = categoryMenuAry.filter { it.ref_Sub_Category_Name == subCategoryName }
                    // Each sub-category gets its own list of products copied from the filtered
                    // result.
                    var subCategoryMenuAry = ArrayList<ProductDetails>(subMenuAry)

                    if (finalSubcategoryArray.size > 0) {
                        // Sub-categories are matched by name across all categories, and the first
                        // match wins. A name with no match drops those products. An empty
                        // sub-category list leaves every category with no sub-categories.
                        val  subCatObj = finalSubcategoryArray.filter { it.sub_Category_Name == subCategoryName }
                        if(subCatObj.isNotEmpty()){
                            val subObj = subCatObj[0]
                            exploreSubCategoryObjAry.add(
                                Explore_SubCategory(
                                    subObj.documentId,
                                    subObj.sub_Category_Description,
                                    subObj.sub_Category_DisplayOrder,
                                    subObj.sub_Category_Id,
                                    subObj.sub_Category_Image_Url,
                                    subObj.sub_Category_Name,
                                    subObj.sub_Category_Status,
                                    false,
                                    subCategoryMenuAry))
                        }
                    }
                }
                // A category that is found is added even when its sub-category list came out
                // empty.
                if (categoryObj != null) {
                    exploreCatObjAry.add(Explore_Category(
                        categoryObj.documentId,
                        categoryObj.category_Description,
                        categoryObj.category_Display_Order,
                        categoryObj.category_Id,
                        categoryObj.category_Image_Url,
                        categoryObj.category_Name,
                        exploreSubCategoryObjAry))
                }
            }
            // Example: active products (A, X), (A, Y), (B, X) with matches for all names post
            // [A{X, Y}, B{X}].
            exploreListLiveData.postValue(exploreCatObjAry)
        }
    }
}
