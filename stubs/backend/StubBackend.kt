// Stand-in for the app's outside HTTP services (functions.app.example, store-api.example,
// maps.googleapis.com, api.stripe.com): one HTTPS server on a loopback address, port 443, answering from the seed.
package backend

import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.security.KeyStore
import java.security.Security
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * The HTTPS stand-in server. The test JVM resolves the four host names to a loopback address
 * (`-Djdk.net.hosts.file=target/hosts`, written by the build) and trusts the key store target/stub-tls.p12, which this
 * server presents (alias stub, password changeit). A small HTTP/1.1 server of its own, one request
 * per connection: the JDK's HttpsServer refuses request lines that the app sends, such as the
 * Places autocomplete URL with its unencoded `|` and `(0,0)`.
 */
object StubBackend {
    /** System property set while the server runs: a JVM-wide flag, since Robolectric loads this class again in each sandbox. */
    private const val RUNNING = "stub.backend.running"
    private const val PASSWORD = "changeit"
    private val pid = ProcessHandle.current().pid().toString()

    /** Puts the server's own state (saved cards) back to the seed at its next request, as tests start from it. */
    @JvmStatic
    fun reset() {
        System.setProperty(SEED_RUN, System.nanoTime().toString())
    }

    /** Starts the server once per JVM; later calls return at once. Fails if the port is taken. */
    @JvmStatic
    fun start(): Unit = synchronized(System.getProperties()) {
        if (System.getProperty(RUNNING) != null) return
        val context = sslContext().also(::initJsse)
        val server = try {
            context.serverSocketFactory.createServerSocket(443, 50, InetAddress.getByName("functions.app.example"))
        } catch (e: BindException) {
            throw IllegalStateException("StubBackend: ${InetAddress.getByName("functions.app.example").hostAddress}:443 is taken by ${holder()}; only one test JVM at a time can run the HTTP stand-in", e)
        }
        val workers = Executors.newCachedThreadPool { Thread(it, "stub-backend").apply { isDaemon = true } }
        thread(isDaemon = true, name = "stub-backend-accept") { while (true) server.accept().let { s -> workers.execute { serve(s) } } }
        System.setProperty(RUNNING, "${server.inetAddress.hostAddress}:443")
    }

    private fun sslContext(): SSLContext {
        val file = File(System.getProperty("javax.net.ssl.trustStore")?.takeIf { it.endsWith("stub-tls.p12") } ?: "target/stub-tls.p12")
        check(file.isFile) { "StubBackend: key store ${file.absolutePath} is missing (the build makes it: tools/android-prep.sh)" }
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }.keyManagers
        return SSLContext.getInstance("TLS").apply { init(managers, null, null) }
    }

    /**
     * The JDK's TLS engine fills its tables of curves and signature schemes once, from the first
     * security provider. Robolectric puts Conscrypt first, which can't describe every curve, and the
     * engine would then fail for good; so the tables are filled here with Conscrypt set aside.
     */
    private fun initJsse(context: SSLContext) {
        val conscrypt = Security.getProviders().withIndex().firstOrNull { it.value.name == "Conscrypt" }
        conscrypt?.let { Security.removeProvider(it.value.name) }
        try {
            context.createSSLEngine()
        } finally {
            conscrypt?.let { Security.insertProviderAt(it.value, it.index + 1) }
        }
    }

    /** Who holds the port: another JVM's stand-in answers with its process id in X-Stub-Backend. */
    private fun holder(): String = try {
        val conn = URL("https://functions.app.example/").openConnection() as HttpURLConnection
        conn.connectTimeout = 2000; conn.readTimeout = 2000
        conn.responseCode
        conn.getHeaderField("X-Stub-Backend")?.let { "the stand-in server of another JVM (pid $it)" } ?: "another program"
    } catch (e: Exception) {
        "another program"
    }

    /** Reads one request (request line, headers, a Content-Length body), answers it and closes the connection. */
    private fun serve(socket: Socket): Unit = socket.use {
        try {
            it.soTimeout = 30_000
            val input = BufferedInputStream(it.getInputStream())
            val (method, target) = line(input)?.split(" ")?.takeIf { p -> p.size >= 2 } ?: return
            val headers = generateSequence { line(input)?.takeIf { l -> l.isNotEmpty() } }
                .associate { l -> l.substringBefore(':').trim().lowercase() to l.substringAfter(':').trim() }
            val body = ByteArray(headers["content-length"]?.toIntOrNull() ?: 0).also { b -> DataInputStream(input).readFully(b) }
            val (status, type, bytes) = try {
                route(method, headers["host"].orEmpty().substringBefore(':'), target, body, headers["authorization"])
            } catch (e: Exception) {
                Triple(500, JSON, json(obj("ReturnCode" to 500, "Message" to e.toString())))
            }
            val head = "HTTP/1.1 $status ${if (status == 200) "OK" else "Error"}\r\nContent-Type: $type\r\nContent-Length: ${bytes.size}\r\n" +
                "X-Stub-Backend: $pid\r\nConnection: close\r\n\r\n"
            it.getOutputStream().apply { write(head.toByteArray()); write(bytes); flush() }
        } catch (e: IOException) {
            // the client went away or the handshake failed: nothing to answer
        }
    }

    private fun line(input: InputStream): String? {
        val out = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1) return if (out.size() == 0) null else out.toString(Charsets.ISO_8859_1)
            if (b == '\n'.code) return out.toString(Charsets.ISO_8859_1).trimEnd('\r')
            out.write(b)
        }
    }

    private fun route(method: String, host: String, target: String, body: ByteArray, authorization: String?): Triple<Int, String, ByteArray> {
        val path = target.substringBefore('?')
        val form = if (method == "POST") form(body.toString(Charsets.UTF_8)) else emptyMap()
        val answer = when (host) {
            "functions.app.example", "store-api.example" -> path.trim('/').let { StoreFunctions.answer(it, form) ?: Billing.answer(it, form) }?.let { 200 to it }
            "maps.googleapis.com" -> Maps.answer(path, form(target.substringAfter('?', "")))?.let { 200 to it }
            "api.stripe.com" -> Billing.stripe(path, authorization, form)
            else -> null
        }
        return when {
            answer != null -> Triple(answer.first, JSON, json(answer.second))
            path.startsWith("/img/") && path.endsWith(".png") -> Triple(200, "image/png", image(path))
            else -> Triple(404, JSON, json(obj("ReturnCode" to 404, "Message" to "No such endpoint: $host$path")))
        }
    }

    private const val JSON = "application/json; charset=utf-8"

    /** JSON text with non-ASCII characters escaped, so readers decoding with any default charset get them right. */
    private fun json(o: JsonObject) = o.toString().map { if (it.code < 128) it.toString() else "\\u%04x".format(it.code) }.joinToString("").toByteArray()

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    /** A square PNG in a colour taken from the image's path, for the seed's image URLs. */
    private fun image(path: String): ByteArray {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        img.setRGB(0, 0, 96, 96, IntArray(96 * 96) { path.hashCode() and 0x7f7f7f or 0x606060 }, 0, 96)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
