package com.example.tridentmacbookpro.pickmelocals

import android.app.Application
import com.example.tridentmacbookpro.pickmelocals.Model.Storedata
import com.google.gson.annotations.SerializedName
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's outside services answer from the seed, called as the app's callers call them: form
 * posts through HttpURLConnection (those callers don't compile yet, so [post] repeats their
 * request code), GETs read with `URL.readText()`, and Retrofit for the store list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServicesTest {
    private val arlingtonRd = 51.5362 to -0.141
    private val customer = "uid_447700900123"

    @Test
    fun storeDetailsAndOffersForTheDeliveryPoint() {
        val jo = post("fetchstoredetailsv1", JSONObject().put("storeid", "").put("Lng", arlingtonRd.second).put("Lat", arlingtonRd.first))
        assertEquals(200, jo.getInt("ReturnCode"))
        assertEquals("store_grocery_1", jo.getString("Store_Id"))
        assertEquals(2.49, jo.getDouble("Delivery_Fee"), 0.0)
        val offers = jo.getJSONObject("Offers")
        assertEquals("£", offers.getString("Ref_Currency_Symbol"))
        assertEquals("Fresh Savings", offers.getJSONObject("Premier_Promo_Offers").getJSONArray("1").getJSONObject(0).getString("Offer_Name"))
        val deal = offers.getJSONObject("Premier_Promo_Offers").getJSONArray("4").getJSONObject(0)
        assertTrue(deal.getInt("To_Date") > deal.getInt("From_Date"))
        assertEquals("prod_g_sandwich", deal.getJSONArray("Product_Group").getJSONObject(0).getJSONArray("Product_Detail").getJSONObject(0).getString("Product_Id"))
        assertEquals(404, post("fetchstoredetailsv1", JSONObject().put("Lng", 55.2796).put("Lat", 25.1972)).getInt("ReturnCode"))
        assertEquals("city_london", post("fetchstorebasedonpostalcodev1", JSONObject().put("Lat", 0.0).put("Lng", 0.0).put("PostalCode", "NW1 8XD")).getString("City_Id"))
    }

    @Test
    fun couponRulesDecide() {
        val ok = post("couponvalidation", JSONObject().put("couponcode", "welcome10").put("customerid", customer).put("storeid", "store_grocery_1"))
        assertEquals(200, ok.getInt("ReturnCode"))
        assertEquals("coupon_welcome10", ok.getString("Coupon_Id"))
        assertTrue(ok.getBoolean("Coupon_Ceiling_Limit_Applicable"))
        assertEquals(5.0, ok.getDouble("Coupon_Ceiling_Limit_Value"), 0.0)
        val otherStore = post("couponvalidation", JSONObject().put("couponcode", "SAVE3").put("customerid", customer).put("storeid", "store_restaurant_1"))
        assertEquals("This coupon is not valid for this store", otherStore.getString("Message"))
        assertEquals("Invalid coupon code", post("couponvalidation", JSONObject().put("couponcode", "NOPE").put("customerid", customer)).getString("Message"))
    }

    @Test
    fun productSearchGivesEveryKeyTheExploreScreenReads() {
        val jo = post("algoliasearch", JSONObject().put("searchkey", "Carr").put("storeid", "store_grocery_1"))
        assertEquals(200, jo.getInt("returncode"))
        val each = jo.getJSONArray("data").getJSONObject(0)
        ("objectID Product_Add_Limit Display_Name Is_Active Is_Home_Page Is_Marked_Up_Price_Enabled Is_Premier_Promo Marked_Up_Price " +
            "Marked_Up_Quantity Product_Actual_Price Product_Description Product_Disclaimer Product_Discounted_Price Product_Display_Order Product_Id " +
            "Product_Is_Discounted Product_Measuring_Quantity Product_Name Product_No_of_Units Product_Offer_Shared_By Product_Rating Product_Tax_Applicable " +
            "Product_Thumb_Image_Url Ref_Category_Id Ref_Currency_Id Ref_Product_Brand_Id Ref_Product_Commision_Slab Ref_Product_Offer_Type " +
            "Ref_Product_Offer_Value Ref_Product_Tax_Slab Ref_Store_Id Ref_Sub_Category_Id Is_Product_Group_Available").split(" ").forEach { each.get(it) }
        assertEquals("prod_g_carrots", each.getString("objectID"))
        assertFalse(each.getBoolean("Is_Stock_Available"))
    }

    /** The app's ApiService, as Retrofit (OkHttp) calls it. */
    interface StoreApi {
        @FormUrlEncoded
        @POST("fetchallstorewithinradius")
        suspend fun getStore(@Field("Lat") lat: Double, @Field("Lng") lng: Double, @Field("PostalCode") postalCode: String): Stores
    }

    class Stores(@SerializedName("ReturnCode") val returnCode: Int?, @SerializedName("storedata") val storedata: ArrayList<Storedata>)

    @Test
    fun storesWithinRadiusThroughRetrofit() {
        val api = Retrofit.Builder().baseUrl("https://store-api.example/").addConverterFactory(GsonConverterFactory.create()).build().create(StoreApi::class.java)
        val near = runBlocking { api.getStore(arlingtonRd.first, arlingtonRd.second, "NW1 7JT") }
        assertEquals(200, near.returnCode)
        assertEquals(listOf("store_grocery_1", "store_restaurant_1"), near.storedata.map { it.storeId })
        assertEquals(2.49, near.storedata[0].delivery_Fee!!, 0.0)
        assertTrue(runBlocking { api.getStore(51.481, -0.0094, "SE10 9NN") }.storedata.isEmpty())
    }

    @Test
    fun placesGeocodingAndDirections() {
        val maps = "https://maps.googleapis.com/maps/api"
        val prediction = JSONObject(URL("$maps/place/autocomplete/json?input=arlington&types=establishment|geocode&location=(0,0)&radius=500&language=en&key=k&region=UK")
            .readText()).getJSONArray("predictions").getJSONObject(0)
        assertEquals("21 Arlington Road", prediction.getJSONArray("terms").getJSONObject(0).getString("value"))
        val place = JSONObject(URL("$maps/place/details/json?placeid=${prediction.getString("place_id")}&key=k").readText()).getJSONObject("result")
        assertEquals(arlingtonRd.first, place.getJSONObject("geometry").getJSONObject("location").getDouble("lat"), 1e-6)
        val dubai = JSONObject(URL("$maps/geocode/json?latlng=25.1975,55.279&key=k").readText()).getJSONArray("results").getJSONObject(0)
        assertTrue(dubai.getString("formatted_address").endsWith("United Arab Emirates"))
        val route = JSONObject(URL("$maps/directions/json?origin=51.539,-0.1426&destination=${arlingtonRd.first},${arlingtonRd.second}&units=imperial&mode=driving&key=k")
            .readText()).getJSONArray("routes").getJSONObject(0)
        assertTrue(route.getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getInt("value") > 0)
        val line = PolyUtil.decode(route.getJSONObject("overview_polyline").getString("points"))
        assertEquals(51.539, line.first().latitude, 1e-5)
        assertEquals(arlingtonRd.second, line.last().longitude, 1e-5)
    }

    @Test
    fun billingNeverTakesAPayment() {
        val intent = post("PaymentIntentV2", "Order_Id=order_1&Currency=gbp&Stripe_Customer_Id=cus_stub_447700900123&stripekey=sk_test_stub_gb&Customer_Id=$customer")
        assertTrue(intent.getString("client_secret").startsWith("pi_"))
        val paid = post("orderpaymenttransactionV1", JSONObject().put("orderid", "order_1").put("customerid", customer).put("stripecustomerid", "cus_stub_447700900123")
            .put("cardid", "card_test_4242").put("paymentflag", 1).put("stripekey", "sk_test_stub_gb"))
        assertEquals(402, paid.getInt("ReturnCode"))
        val conn = URL("https://api.stripe.com/v1/customers/cus_stub_447700900123/sources?object=card").openConnection() as HttpURLConnection
        conn.setRequestProperty("authorization", "Bearer  sk_test_stub_gb")
        assertEquals("4242", JSONObject(conn.inputStream.reader().readText()).getJSONArray("data").getJSONObject(0).getString("last4"))
    }

    /** Posts form fields as the app's callers do: the JSONObject's pairs URL-encoded, or a body built by hand. */
    private fun post(function: String, params: Any): JSONObject {
        val body = (params as? JSONObject)?.let { p -> p.keys().asSequence().joinToString("&") { URLEncoder.encode(it, "UTF-8") + "=" + URLEncoder.encode(p[it].toString(), "UTF-8") } } ?: params.toString()
        val conn = URL("https://functions.app.example/$function").openConnection() as HttpURLConnection
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.bufferedWriter().use { it.write(body) }
        assertEquals(200, conn.responseCode)
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }
}
