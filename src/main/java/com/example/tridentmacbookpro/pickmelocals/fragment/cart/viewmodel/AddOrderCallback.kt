package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails

class AddOrderCallback(private val orderDetailsAry: ArrayList<OrderDetails>,
private val viewModel: CartViewModel, private val callback: (String, String) -> Unit) : (String, String) -> Unit{
    /**
     * Forwards an error to callback; otherwise ignores response and starts one create call per detail; an empty array means callback is
     * never invoked.
     */
    override fun invoke(response: String, error: String) {
        if (error.isNotEmpty()) {
            callback(response, error)
            return
        }
        for ((index,value) in orderDetailsAry.withIndex()) {
            println("the element at $index is $value")
            // Each wrapper carries its own index so only the last item can complete.
            viewModel.createNewOrderDetails(value, AddOrderItemCallback(index,orderDetailsAry,callback))
        }

    }

}
