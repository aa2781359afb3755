// Stand-in for the backend's billing functions (functions.app.example: PaymentIntentV2,
// orderpaymenttransactionV1, onlinepaymentV1, deletecustomercardV1, deletecustomerstripe) and for
// Stripe's card list (api.stripe.com GET /v1/customers/{id}/sources): it never completes a payment.
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Billing answers; saved cards are kept in memory per Stripe customer id. */
/** The system property through which tests ask for the seed's state again (see [StubBackend.reset]). */
internal const val SEED_RUN = "stub.backend.seedRun"

internal object Billing {
    private val cards = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private var seedRun: String? = "unfilled"

    /**
     * Back to the seed when a test has asked for it since the last request (tests run in another
     * class loader, so they ask through a system property): each seed customer with a Stripe id
     * has Stripe's Visa test card (4242).
     */
    private fun fromSeed() = synchronized(cards) {
        val run = System.getProperty(SEED_RUN)
        if (run == seedRun) return
        seedRun = run
        cards.clear()
        Seed.docs("Customer_Master").mapNotNull { it.second.str("Stripe_Customer_Id")?.takeIf { id -> id.isNotEmpty() } }
            .forEach { cards[it] = CopyOnWriteArrayList(listOf(card("card_test_4242", it, "Visa", "4242"))) }
    }

    fun answer(name: String, form: Map<String, String>): JsonObject? = fromSeed().let { when (name) {
        "PaymentIntentV2" -> missing(form, "Order_Id", "Currency", "Stripe_Customer_Id") ?: keyError(form["stripekey"])
            ?: obj("ReturnCode" to 200, "Message" to "Payment intent created",
                "client_secret" to "pi_${UUID.randomUUID().toString().replace("-", "").take(24)}_secret_${UUID.randomUUID().toString().take(8)}")
        "orderpaymenttransactionV1" -> missing(form, "orderid", "customerid", "cardid") ?: keyError(form["stripekey"])
            ?: obj("ReturnCode" to 402, "Message" to "The payment was not completed: this billing stand-in never takes payments.", "Payment_Status" to "unpaid")
        "onlinepaymentV1" -> missing(form, "token", "customerid", "stripecustomerid") ?: keyError(form["stripekey"]) ?: run {
            val customer = form["stripecustomerid"]!!
            cards.getOrPut(customer) { CopyOnWriteArrayList() }.add(card("card_" + form["token"]!!.removePrefix("tok_"), customer, "Card", "0000"))
            obj("ReturnCode" to 200, "Message" to "Card added")
        }
        "deletecustomercardV1" -> missing(form, "stripecustomerid", "cardid") ?: keyError(form["stripekey"])
            ?: obj("ReturnCode" to 200, "Message" to "Card deleted")
        "deletecustomerstripe" -> missing(form, "Stripe_Customer_Id")
            ?: obj("ReturnCode" to 200, "Message" to "Customer deleted").also { cards.remove(form["Stripe_Customer_Id"]) }
        else -> null
    } }

    /** Stripe's card list of a customer: HTTP status and body; 401 without a secret key. */
    fun stripe(path: String, authorization: String?): Pair<Int, JsonObject>? {
        val customer = Regex("/v1/customers/([^/]+)/sources").matchEntire(path)?.groupValues?.get(1) ?: return null
        fromSeed()
        if (authorization?.substringAfter("Bearer")?.trim()?.startsWith("sk_") != true) {
            return 401 to obj("error" to obj("type" to "invalid_request_error", "message" to "Invalid API Key provided"))
        }
        return 200 to obj("object" to "list", "data" to cards[customer].orEmpty(), "has_more" to false, "url" to "/v1/customers/$customer/sources")
    }

    private fun card(id: String, customer: String, brand: String, last4: String) = obj("id" to id, "object" to "card", "brand" to brand,
        "customer" to customer, "exp_month" to 12, "exp_year" to LocalDate.now().year + 3, "funding" to "credit", "last4" to last4)

    private fun missing(form: Map<String, String>, vararg keys: String) =
        keys.filter { form[it].isNullOrBlank() }.takeIf { it.isNotEmpty() }?.let { obj("ReturnCode" to 400, "Message" to "Missing ${it.joinToString()}") }

    private fun keyError(key: String?) = if (key?.startsWith("sk_") == true) null else obj("ReturnCode" to 401, "Message" to "Invalid API key")
}
