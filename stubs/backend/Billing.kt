// Stand-in for the backend's billing functions (functions.app.example: PaymentIntentV2,
// orderpaymenttransactionV1, onlinepaymentV1, deletecustomercardV1, deletecustomerstripe) and for
// Stripe's card tokens and card list (api.stripe.com POST /v1/tokens, GET /v1/customers/{id}/sources):
// it never completes a payment.
package backend

import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The system property through which tests ask for the seed's state again (see [StubBackend.reset]). */
internal const val SEED_RUN = "stub.backend.seedRun"

/** Billing answers; saved cards are kept in memory per Stripe customer id, and each unused token's card by token id. */
internal object Billing {
    private val cards = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val tokens = ConcurrentHashMap<String, JsonObject>()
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
            val card = tokens.remove(form["token"]) ?: return@run obj("ReturnCode" to 400, "Message" to "No such token: ${form["token"]}")
            card.addProperty("id", "card_" + form["token"]!!.removePrefix("tok_"))
            card.addProperty("customer", customer)
            cards.getOrPut(customer) { CopyOnWriteArrayList() }.add(card)
            obj("ReturnCode" to 200, "Message" to "Card added")
        }
        "deletecustomercardV1" -> missing(form, "stripecustomerid", "cardid") ?: keyError(form["stripekey"]) ?: run {
            // The app sends the card id encrypted with its own key.
            val id = CryptLib().decryptCipherTextWithRandomIV(form["cardid"]!!, Crypt.key)
            if (cards[form["stripecustomerid"]]?.removeIf { it["id"].asString == id } == true) obj("ReturnCode" to 200, "Message" to "Card deleted")
            else obj("ReturnCode" to 404, "Message" to "No such card: $id")
        }
        "deletecustomerstripe" -> missing(form, "Stripe_Customer_Id")
            ?: obj("ReturnCode" to 200, "Message" to "Customer deleted").also { cards.remove(form["Stripe_Customer_Id"]) }
        else -> null
    } }

    /**
     * Stripe: a card token (POST /v1/tokens, publishable key) or a customer's card list (secret key):
     * HTTP status and body; 401 without the right key.
     */
    fun stripe(path: String, authorization: String?, form: Map<String, String>): Pair<Int, JsonObject>? {
        if (path == "/v1/tokens") return token(authorization, form)
        val customer = Regex("/v1/customers/([^/]+)/sources").matchEntire(path)?.groupValues?.get(1) ?: return null
        fromSeed()
        stripeKeyError(authorization, "sk_")?.let { return it }
        return 200 to obj("object" to "list", "data" to cards[customer].orEmpty(), "has_more" to false, "url" to "/v1/customers/$customer/sources")
    }

    /** A token for a card that passes the Luhn check and has a month 1-12, keeping its brand, last four digits and expiry. */
    private fun token(authorization: String?, form: Map<String, String>): Pair<Int, JsonObject> {
        stripeKeyError(authorization, "pk_")?.let { return it }
        val digits = form["card[number]"].orEmpty().filter { it.isDigit() }
        val luhn = digits.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum()
        val month = form["card[exp_month]"]?.toIntOrNull()
        val year = form["card[exp_year]"]?.toIntOrNull()?.let { if (it < 100) 2000 + it else it }
        val error = when {
            digits.length < 12 || luhn % 10 != 0 -> "Your card number is incorrect."
            month !in 1..12 || year == null -> "Your card's expiration date is invalid."
            else -> return 200 to obj("id" to "tok_" + UUID.randomUUID().toString().replace("-", "").take(24)).also {
                tokens[it["id"].asString] = card("", "", brand(digits), digits.takeLast(4), month!!, year)
            }
        }
        return 402 to obj("error" to obj("type" to "card_error", "message" to error))
    }

    /** The card brand from the number's leading digits, as Stripe names it. */
    private fun brand(digits: String) = when {
        digits.startsWith("4") -> "Visa"
        digits.take(2).toInt() in 51..55 || digits.take(4).toInt() in 2221..2720 -> "MasterCard"
        digits.startsWith("34") || digits.startsWith("37") -> "American Express"
        digits.startsWith("6011") || digits.startsWith("65") || digits.take(3).toInt() in 644..649 -> "Discover"
        digits.take(4).toInt() in 3528..3589 -> "JCB"
        else -> "Unknown"
    }

    /** Stripe's 401 answer unless the request's bearer key starts with [prefix] (pk_ publishable, sk_ secret). */
    private fun stripeKeyError(authorization: String?, prefix: String) =
        if (authorization?.substringAfter("Bearer")?.trim()?.startsWith(prefix) == true) null
        else 401 to obj("error" to obj("type" to "invalid_request_error", "message" to "Invalid API Key provided"))

    /** A saved card as Stripe lists it; a token's card gets its id and customer when it is saved. */
    private fun card(id: String, customer: String, brand: String, last4: String, expMonth: Int = 12, expYear: Int = LocalDate.now().year + 3) =
        obj("id" to id, "object" to "card", "brand" to brand, "customer" to customer, "exp_month" to expMonth, "exp_year" to expYear,
            "funding" to "credit", "last4" to last4)

    private fun missing(form: Map<String, String>, vararg keys: String) =
        keys.filter { form[it].isNullOrBlank() }.takeIf { it.isNotEmpty() }?.let { obj("ReturnCode" to 400, "Message" to "Missing ${it.joinToString()}") }

    private fun keyError(key: String?) = if (key?.startsWith("sk_") == true) null else obj("ReturnCode" to 401, "Message" to "Invalid API key")
}
