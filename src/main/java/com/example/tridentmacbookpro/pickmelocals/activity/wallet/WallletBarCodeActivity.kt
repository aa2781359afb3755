/*
 * Shows a cashback code as a QR image. It reads the encrypted code, a display id and an amount
 * from intent extras. The id is shown after "# " and the amount after the currency symbol with two
 * decimals. The code is decrypted with CryptLib and Crypt.key, then encoded as a square QR bitmap
 * three quarters the length of the screen's shorter side. If the code is empty, a bottom sheet
 * message is shown instead and no image is built.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.wallet

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView
import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils
import com.google.zxing.WriterException
import java.util.Locale

class WallletBarCodeActivity : AppCompatActivity() {

    var pickMeLocals: PickMeLocals? = null

    var qrgEncoder: QRGEncoder? = null
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walllet_bar_code)
        pickMeLocals = PickMeLocals.instance

        findViewById<RelativeLayout>(R.id.lay_back_press).setOnClickListener {
            finish()

        }

        val txt_wallet = findViewById<TextView>(R.id.txt_wallet)
        // The code is forced non-null at the emptiness check, so a missing "code" extra throws
        // there.
        var code = intent.getStringExtra("code")
        val displayIdExtra = intent.getStringExtra("displayid")
        // A missing amount defaults to 0.0 and displays as 0.00.
        var d = intent.getDoubleExtra("amt",0.0)

        var s= String.format(Locale.US,"%.2f",d)

        val mypreference = MyPreferences(this)

        val displayid = findViewById<AvertaBoldTextView>(R.id.txt_displayid)
        displayid.text = "# "+displayIdExtra

        txt_wallet!!.text = mypreference.currencySymbol +" "+s

        val manager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        var smallerDimension = if (width < height) width else height
        // Example: a 1080 by 1920 screen gives 1080 * 3 / 4 = 810 pixels. Multiplying first keeps
        // integer division from losing precision.
        smallerDimension = smallerDimension * 3 / 4

        val crypt = CryptLib()
        if (code!!.isEmpty()) {
            Utils.ShowBottomSheet(this,"Shopezy","Cashback code is empty")
        } else {
            // The decrypted plain text, not the received cipher text, is what the QR image holds.
            code = crypt.decryptCipherTextWithRandomIV(code, Crypt.key)
            qrgEncoder = QRGEncoder(
                    code, null,
                    QRGContents.Type.TEXT,
                    smallerDimension)
            // If encoding throws WriterException, nothing is set and the image view keeps whatever
            // the layout gave it.
            try {
                bitmap = qrgEncoder!!.encodeAsBitmap()

                val imgCodeQr = findViewById<ImageView>(R.id.img_qrcode)
                imgCodeQr.setImageBitmap(bitmap)
            } catch (e: WriterException) {
            }
        }
    }
}
