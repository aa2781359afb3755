/*
 * Writes a fetched id res into the documentId of the finalOrderDetailsArray entry at index and
 * links that entry to orderID via ref_Order_Id. err is ignored, so res is written even after a
 * failed lookup.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

class SetOrderDetailIdCallback(private val viewModel: CartViewModel,private val index:Int,private val orderID:String) : (String, String) -> Unit{
    override fun invoke(res: String, err: String) {
        viewModel.finalOrderDetailsArray[index].documentId = res
        viewModel.finalOrderDetailsArray[index].ref_Order_Id = orderID
    }

}
