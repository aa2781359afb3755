package com.example.tridentmacbookpro.pickmelocals.Model

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import com.google.gson.annotations.SerializedName

/**
 * All defaults give Gson an empty constructor, so returnCode stays -1 when its key is absent.
 */
data class StoreResponseModel (

    @SerializedName("ReturnCode") var returnCode:Int? = -1,
    @SerializedName("Message") var Message:String? = "",
    @SerializedName("Top_Banner") var topBanner:ArrayList<OffersHeaderModel> = arrayListOf(),
    @SerializedName("storedata") var storedata:ArrayList<Storedata> = arrayListOf(),
    var homeList : ArrayList<HomeModel> = arrayListOf()

)
