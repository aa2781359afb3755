/*
 * Both branches behave the same: res is forwarded and err is replaced by an empty string, even
 * when the list is empty.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel

class FetchExcludeCallback(private val callback: (ArrayList<String>, String) -> Unit) : (ArrayList<String>, String) -> Unit{
    override fun invoke(res: ArrayList<String>, err: String) {
        if (res.size > 0) {
            callback(res,"")
        } else {
            callback(res,"")

        }
    }

}
