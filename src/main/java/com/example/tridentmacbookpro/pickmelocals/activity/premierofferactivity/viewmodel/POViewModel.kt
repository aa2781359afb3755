/*
 * Holds the premier offer category list and a single adapter, and loads that list into the adapter
 * for display. setContext must run before setAdapter or onTextChanged, because the adapter is
 * filled using the late-initialised context.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.adapter.POAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.utils.SingleLiveEvent

class POViewModel : ViewModel() {


    var poCategoryModelAry: ArrayList<Premier_Category> = ArrayList()

    private var poAdapter: POAdapter = POAdapter()
    @get:JvmName("getexploreAdapter") val exploreAdapter get() = poAdapter




    /**
     * Reading this before setContext has run throws UninitializedPropertyAccessException.
     */
    lateinit var acontext: Context
    fun setContext(context: Context) {
        acontext = context
    }



    val exploreListLiveData: SingleLiveEvent<ArrayList<Premier_Category>> = SingleLiveEvent()


    //set the adapter
    fun setAdapter(exploreList: ArrayList<Premier_Category>) {
        poAdapter.setData(exploreList,acontext)
        poAdapter.notifyDataSetChanged()
    }


    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // When at most one new character was inserted (count 0 or 1), the adapter is reloaded with
        // the whole unfiltered list.
        if (count <= 1) {
            setAdapter(poCategoryModelAry)
        }
    }
}
