/*
 * Holds one product's details together with a promotion attached to it: the promotion's display
 * name, buy and get quantities, price and type, and the product's name, description, prices,
 * images, discount flag, offer type and value, and currency icon. It has no behaviour; every value
 * is a mutable constructor property.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model

/**
 * All seventeen parameters are required and have no defaults, so callers must pass every value in
 * this order.
 */
class Premier_Products_List (var promo_Display_Name:String,
                            var promo_Product_Buy_Quantity:Int,
                             var promo_Product_Get_Quantity:Int,
                             var product_Promotion_Id:String,
                             var promo_Price:Double,
                             var product_Id:String,
                             var product_Name:String,
                             var product_Description:String,
                             var product_Actual_Price:Double,
                             var product_Discount_Price:Double,
                             var product_Image_Url:String,
                             var product_Thumb_Image_Url:String,
                             var product_Is_Discounted:Boolean,
                             var ref_Product_Offer_Type:Int,
                             var ref_Product_Offer_Value:Double,
                             var ref_Currency_Icon:String,
                             var promoTypeId:Int){
}
