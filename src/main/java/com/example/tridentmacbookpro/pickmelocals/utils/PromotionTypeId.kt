package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Promotion type ids (MD_Promotion_Type.Promotion_Id, Ref_Promo_Type_Id, Ref_Promotion_Type_Id);
 * they are also the keys of "Premier_Promo_Offers" in the store offers JSON. Some callers read
 * them through Java-style getters, which the get functions provide.
 */
object PromotionTypeId {
    const val discount = 1
    const val buy1Get1 = 2
    const val mixAndMatch = 3
    const val dealOffer = 4
    const val comboOffer = 5

    fun getBuy1Get1() = buy1Get1
    fun getMixAndMatch() = mixAndMatch
    fun getDealOffer() = dealOffer
    fun getComboOffer() = comboOffer
}
