package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model

/**Common base type for deal offer recyclerview items***/
open class DealOfferRecyclerVwItem
