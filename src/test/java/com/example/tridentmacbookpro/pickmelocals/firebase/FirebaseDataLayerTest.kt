/*
 * Drives the Firebase read, write and delete helpers against the seeded backend under Robolectric.
 * Each call is asynchronous, so its callback saves what it got in a local variable, and
 * TestApp.idle drains the pending work before anything is asserted. freshBackend reseeds before
 * every test, so the writes one test makes (a new address, a status change, a deleted order) are
 * not seen by the next. Reads also fill the PickMeLocals singleton, and the screens rely on that
 * state as well as on what the callbacks return.
 */
package com.example.tridentmacbookpro.pickmelocals.firebase

import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The read layer and the writes on the seed backend: each family the screens rely on. */
@RunWith(RobolectricTestRunner::class)
class FirebaseDataLayerTest {
    /**
     * One shared reader for all tests, so a listener left open by one test would stay open; the
     * listener test closes its own.
     */
    private val get = FirebaseGetData.getInstance()

    @Before
    fun seed() = TestApp.freshBackend()

    @Test
    fun storeAndCatalogueReadsFillTheAppState() {
        var storeName = ""
        get.fetchStoreModel("store_grocery_1") { store, _ -> storeName = store!!.store_Name }
        var order = listOf<Int>()
        get.fetchCategoriesDetails("store_grocery_1") { cats, _ -> order = cats.map { it.category_Display_Order } }
        TestApp.idle()
        assertEquals("Camden Corner Grocer", storeName)
        assertEquals(storeName, PickMeLocals.getInstance().storeDetailModel.store_Name)
        // The isNotEmpty check matters because an empty list equals its own sorted copy and would
        // pass the order check on its own.
        assertTrue(order.isNotEmpty() && order == order.sorted())
        assertEquals(order.size, PickMeLocals.getInstance().categoryArray.size)
    }

    @Test
    fun customerOrdersLeaveCartsOutAndTheListenerFollowsChanges() {
        var ids = listOf<String>()
        get.fetchCustomerOrders(TestApp.CUSTOMER, Date(0)) { orders, _ -> ids = orders.map { it.orderID } }
        val statuses = mutableListOf<Int>()
        // The listener first reports the order's current status (10), then reports each later
        // change.
        get.orderStatusListener("order_inprogress_1") { o: OrderModel, _ -> statuses += o.ref_Order_Status_Id }
        TestApp.idle()
        assertTrue(ids.containsAll(listOf("order_delivered_1", "order_inprogress_1", "order_rejected_1")))

        FirebasePostData.getInstance().updateOrder("order_inprogress_1", hashMapOf("Ref_Order_Status_Id" to 20)) { _, _ -> }
        TestApp.idle()
        // Closing the listener between the two updates is what keeps the change to 12 out of the
        // list, so the expected list is [10, 20].
        get.closeListener()
        FirebasePostData.getInstance().updateOrder("order_inprogress_1", hashMapOf("Ref_Order_Status_Id" to 12)) { _, _ -> }
        TestApp.idle()
        assertEquals(listOf(10, 20), statuses)
    }

    @Test
    fun addressWrittenThenReadAndOrderDeleted() {
        var result = ""
        FirebasePostData.getInstance().postCustomerAddres(
            hashMapOf("Ref_Customer_Id" to TestApp.CUSTOMER, "Address_Name" to "Work", "Post_Code" to "WC1E 6BT")
        ) { status, _ -> result = status }
        TestApp.idle()
        var tags = listOf<String>()
        get.fetchTagLocation(TestApp.CUSTOMER) { list, _ -> tags = list.map { it.address_Name } }
        var deleted = ""
        FirebaseDeleteData.getInstance().deleteOrder("order_rejected_1") { response, _ -> deleted = response }
        var error = ""
        // This single idle lets both the address write and the delete land before getOrderById
        // runs, so the read sees the order already removed.
        TestApp.idle()
        get.getOrderById("order_rejected_1") { _, e -> error = e }
        TestApp.idle()
        assertEquals(Constant.success, result)
        assertTrue(tags.containsAll(listOf("Home", "Work")))
        assertEquals(Constant.success, deleted)
        // Only checks that some error text came back, not its exact wording.
        assertTrue(error.length >= 3)
    }
}
