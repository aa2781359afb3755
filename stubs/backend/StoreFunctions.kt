// Stand-in for the backend's store functions (functions.app.example: fetchstoredetailsv1,
// fetchstorebasedonpostalcodev1, couponvalidation, algoliasearch; store-api.example:
// fetchallstorewithinradius), each answer computed from the request and the seed.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The store, offer, coupon and search answers, from the form fields the app posts. */
internal object StoreFunctions {
    /** A store delivers to points within this distance of it. */
    const val RADIUS_KM = 8.0

    /** Order statuses that do not count as a use of a coupon: pending, in cart, rejected, cancelled by customer or driver. */
    private val notPlaced = setOf(0, 1, 4, 13, 14)

    private class Store(val id: String, val doc: JsonObject, val km: Double)

    fun answer(name: String, form: Map<String, String>): JsonObject? = when (name) {
        "fetchallstorewithinradius" -> storesWithinRadius(form)
        "fetchstoredetailsv1" -> storeDetails(form)
        "fetchstorebasedonpostalcodev1" -> cityOfPoint(form)
        "couponvalidation" -> validateCoupon(form)
        "algoliasearch" -> search(form["searchkey"].orEmpty(), form["storeid"])
        else -> null
    }

    /** Stores within [RADIUS_KM] of Lat/Lng (or of PostalCode's place), nearest first, with their banners. */
    private fun storesWithinRadius(form: Map<String, String>): JsonObject {
        val near = point(form)?.let { storesNear(it) } ?: return obj("ReturnCode" to 400, "Message" to "Lat and Lng or a known PostalCode are required", "Top_Banner" to JsonArray(), "storedata" to JsonArray())
        val storedata = near.map { s ->
            s.doc.deepCopy().apply {
                addProperty("Store_Id", s.id)
                addProperty("Static_Min_Order_Amount", s.doc.num("Min_Order_Amount") ?: 0.0)
                if (!has("Store_Sub_Name")) addProperty("Store_Sub_Name", "")
                addProperty("Distance_Km", Math.round(s.km * 100) / 100.0)
            }
        }
        return obj("ReturnCode" to 200, "Message" to if (near.isEmpty()) "No stores deliver to this location" else "Success",
            "Top_Banner" to near.flatMap { banners(it.id) }, "storedata" to storedata)
    }

    /** The store asked for by storeid, else the nearest grocery store to Lat/Lng; its fees and offers. */
    private fun storeDetails(form: Map<String, String>): JsonObject {
        val store = Seed.doc("Stores_Master", form["storeid"])?.let { Store(form["storeid"]!!, it, 0.0) }
            ?: point(form)?.let { p -> storesNear(p).firstOrNull { it.doc.num("Store_Type") == 1.0 } }
            ?: return obj("ReturnCode" to 404, "Message" to "No store delivers to this location", "Store_Id" to "")
        val s = store.doc
        val currencyId = Seed.doc("Operating_City_Master", s.str("Ref_Operating_City_Id"))?.str("Ref_Currency_Id").orEmpty()
        val offers = obj("Ref_Currency_Id" to currencyId, "Ref_Currency_Symbol" to Seed.doc("MD_Currency", currencyId)?.str("Currency_Symbol").orEmpty(),
            "Top_Banner_Offers" to banners(store.id), "Premier_Promo_Offers" to promotions(store.id))
        return obj("ReturnCode" to 200, "Message" to "Success", "Store_Id" to store.id, "Store_Name" to s.str("Store_Name"), "Store_Type" to s["Store_Type"],
            "City_Id" to s.str("Ref_Operating_City_Id").orEmpty(), "Store_Availability_Status" to (s.bool("Store_Availability_Status") ?: false),
            "Static_Min_Order_Amount" to (s.num("Min_Order_Amount") ?: 0.0), "Bag_Fee" to (s.num("Bag_Fee") ?: 0.0), "Delivery_Fee" to (s.num("Delivery_Fee") ?: 0.0),
            "Service_Value" to (s.num("Service_Value") ?: 0.0), "Service_Type" to (s.num("Service_Type")?.toInt() ?: 0),
            "Cash_Back_Fee" to (s.num("Cash_Back_Fee") ?: 0.0), "Cash_Back_Category" to s.str("Cash_Back_Category").orEmpty(), "Offers" to offers)
    }

    /** The operating city of the nearest store within reach of Lat/Lng (or PostalCode). */
    private fun cityOfPoint(form: Map<String, String>): JsonObject {
        val store = point(form)?.let { storesNear(it).firstOrNull() }
            ?: return obj("ReturnCode" to 404, "Message" to "We do not deliver to this location yet", "City_Id" to "")
        return obj("ReturnCode" to 200, "Message" to "Success", "City_Id" to store.doc.str("Ref_Operating_City_Id").orEmpty(), "Store_Id" to store.id)
    }

    /**
     * Coupons_Master rules: the code exists, its status is 5 (active), it is for this store (or any
     * store), today is within its dates, an individual coupon is issued to this customer, and the
     * customer's placed orders with it are fewer than Coupon_No_Of_Usage.
     */
    private fun validateCoupon(form: Map<String, String>): JsonObject {
        val code = form["couponcode"]?.trim().orEmpty()
        val customer = form["customerid"].orEmpty()
        val (id, c) = Seed.docs("Coupons_Master").firstOrNull { it.second.str("Coupon_Code").equals(code, ignoreCase = true) }
            ?: return refusal(if (code.isEmpty()) "Please enter a coupon code" else "Invalid coupon code")
        val now = Seed.now()
        val usage = c.num("Coupon_No_Of_Usage")?.toInt() ?: 1
        val used = Seed.docs("Order").count { (_, o) ->
            o.str("Ref_Customer_Id") == customer && o.str("Ref_Coupon_Id") == id && (o.num("Ref_Order_Status_Id")?.toInt() ?: 0) !in notPlaced
        }
        val message = when {
            c.num("Coupon_Status")?.toInt() != 5 -> "This coupon is no longer active"
            customer.isEmpty() -> "Please sign in to apply a coupon"
            !c.str("Ref_Store_Id").isNullOrEmpty() && c.str("Ref_Store_Id") != form["storeid"] -> "This coupon is not valid for this store"
            (c.num("Coupon_Start_Date") ?: 0.0) > now -> "This coupon is not active yet"
            (c.num("Coupon_End_Date") ?: Double.MAX_VALUE) < now -> "This coupon has expired"
            c.bool("Is_Individual") == true && Seed.docs("Individual_Coupon_Master").none { (_, i) ->
                i.str("Ref_Customer_Id") == customer && i.str("Ref_Coupon_Id") == id && i.num("Coupon_Status")?.toInt() == 5
            } -> "This coupon is not available for your account"
            used >= usage -> "You have already used this coupon"
            else -> null
        }
        if (message != null) return refusal(message)
        return obj("ReturnCode" to 200, "Message" to "Coupon applied", "Coupon_Id" to id, "Coupon_Code" to c.str("Coupon_Code"),
            "Coupon_Title" to c.str("Coupon_Title").orEmpty(), "Coupon_No_Of_Usage" to usage - used,
            "Coupon_Discount_Type" to (c.num("Coupon_Discount_Type")?.toInt() ?: 1), "Coupon_Discount_Value" to (c.num("Coupon_Discount_Value") ?: 0.0),
            "Coupon_Ceiling_Limit_Applicable" to (c.bool("Coupon_Ceiling_Limit_Applicable") ?: false),
            "Coupon_Ceiling_Limit_Value" to (c.num("Coupon_Ceiling_Limit_Value") ?: 0.0), "Coupon_Min_Order_Amount" to (c.num("Coupon_Min_Order_Amount") ?: 0.0))
    }

    private fun refusal(message: String) = obj("ReturnCode" to 400, "Message" to message)

    /** Active products of the store whose name, search key or category hold every word of [key]. */
    private fun search(key: String, storeId: String?): JsonObject {
        val words = key.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (storeId.isNullOrEmpty() || words.isEmpty()) return obj("returncode" to 400, "message" to "searchkey and storeid are required", "data" to JsonArray())
        val outOfStock = Seed.docs("Product_Out_Stock1").filter { it.second.str("Ref_Store_Id") == storeId }.mapNotNull { it.second.str("Ref_Product_Id") }.toSet()
        val hits = Seed.docs("Product_Details1").filter { (_, p) ->
            p.str("Ref_Store_Id") == storeId && p.bool("Is_Active") != false &&
                listOf("Product_Name", "Display_Name", "Product_Search_Key", "Ref_Category_Name", "Ref_Sub_Category_Name")
                    .joinToString(" ") { p.str(it).orEmpty() }.lowercase().let { t -> words.all { it in t } }
        }.map { (id, p) ->
            p.deepCopy().apply {
                addProperty("objectID", id)
                addProperty("Is_Premier_Promo", p.bool("Is_Premium_Promo") ?: false)
                addProperty("Product_No_of_Units", p.str("Product_No_Of_Units").orEmpty())
                addProperty("Is_Stock_Available", p.bool("Is_Stock_Available") != false && id !in outOfStock)
            }
        }
        return obj("returncode" to 200, "message" to "Success", "nbHits" to hits.size, "data" to hits)
    }

    private fun banners(storeId: String) = Seed.docs("Top_Banner_Offers").filter { it.second.str("Ref_Store_Id") == storeId }
        .sortedBy { it.second.num("Banner_Display_Order") }
        .map { (id, b) -> b.deepCopy().apply { if (!has("Offer_Id")) addProperty("Offer_Id", id) } }

    /**
     * Active promotions of the store in their dates, by promotion type id ("1" discount, "2" buy one
     * get one, "3" mix and match, "4" deal...), one key per active type; deal product groups carry
     * their products' details in Product_Detail.
     */
    private fun promotions(storeId: String): JsonObject {
        val now = Seed.now()
        val byType = JsonObject()
        Seed.docs("MD_Promotion_Type").filter { it.second.bool("Is_Active") != false }
            .forEach { byType.add(it.second.num("Promotion_Id")!!.toInt().toString(), JsonArray()) }
        Seed.docs("Promotion_Master").filter { (_, p) ->
            p.str("Ref_Store_Id") == storeId && p.bool("Is_Active") != false && (p.num("From_Date") ?: 0.0) <= now && (p.num("To_Date") ?: Double.MAX_VALUE) >= now
        }.sortedBy { it.second.num("Promo_Display_Order") }.forEach { (id, p) ->
            val entry = p.deepCopy().apply {
                addProperty("Ref_Promo_Id", id)
                getAsJsonArray("Product_Group")?.forEach { g ->
                    g.asJsonObject.add("Product_Detail", JsonArray().apply {
                        g.asJsonObject.strings("Products").mapNotNull { pid -> Seed.doc("Product_Details1", pid)?.let { pid to it } }.forEach { (pid, d) ->
                            add(obj("Product_Id" to pid, "Product_Actual_Price" to d.num("Product_Actual_Price"), "Product_Discounted_Price" to d.num("Product_Discounted_Price"),
                                "Ref_Products_Image_Url" to listOf(d.str("Product_Thumb_Image_Url").orEmpty()), "Ref_Products_Display_Name" to d.str("Display_Name").orEmpty().ifEmpty { d.str("Product_Name").orEmpty() }))
                        }
                    })
                }
            }
            val type = p.num("Ref_Promotion_Type_Id")!!.toInt().toString()
            (byType.getAsJsonArray(type) ?: JsonArray().also { byType.add(type, it) }).add(entry)
        }
        return byType
    }

    /** Lat/Lng of the form, or the place of its PostalCode when they are missing or zero. */
    private fun point(form: Map<String, String>): Pair<Double, Double>? {
        val lat = form["Lat"]?.toDoubleOrNull(); val lng = form["Lng"]?.toDoubleOrNull()
        if (lat != null && lng != null && (lat != 0.0 || lng != 0.0)) return lat to lng
        val code = form["PostalCode"]?.replace(" ", "")?.uppercase()?.takeIf { it.isNotEmpty() } ?: return null
        return Seed.places.firstOrNull { it.str("postal_code")?.replace(" ", "") == code }?.let { it.num("lat")!! to it.num("lng")!! }
    }

    private fun storesNear(p: Pair<Double, Double>) = Seed.docs("Stores_Master").mapNotNull { (id, s) ->
        val km = distanceKm(p.first, p.second, s.num("Store_Location_Latitude") ?: return@mapNotNull null, s.num("Store_Location_Longitude") ?: return@mapNotNull null)
        Store(id, s, km).takeIf { km <= RADIUS_KM }
    }.sortedBy { it.km }
}
