/*
 * Drives the profile screen in edit mode. Empty first and last names are refused with a toast,
 * then valid names and a newly picked picture are saved to the customer document. A changed mobile
 * number starts re-verification, and the number is stored once the code is entered. editProfile
 * builds the screen with the customer that Settings would pass and switches it to edit mode, and
 * the same control later saves. setUp also signs in to auth with a credential so there is a
 * current user.
 */
package com.example.tridentmacbookpro.pickmelocals.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.activity.ProfileActivity
import com.example.tridentmacbookpro.pickmelocals.activity.reauth.ReAuthActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Edit the profile (names checked, saved, a new picture uploaded) and re-verify a changed number. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
        Account.loadMasters()
        // The number test reads currentUser's phone number at the end, so an auth user must exist
        // from the start.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-olivia", null))
    }

    /** The profile as Settings opens it, in edit mode. */
    private fun editProfile(): Activity {
        // The seed customer is passed under the key obj.
        val intent = Intent(app, ProfileActivity::class.java).putExtra("obj", Account.customer())
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        TestApp.idle()
        // The same control switches to edit mode here and submits in save, so editProfile must run
        // before any save.
        screen.findViewById<android.view.View>(R.id.txt_profile_edit).performClick()
        return screen
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    private fun save(screen: Activity) {
        screen.findViewById<android.view.View>(R.id.txt_profile_edit).performClick()
        TestApp.idle()
    }

    @Test
    fun namesAreCheckedThenSavedWithTheNewPicture() {
        val screen = editProfile()
        // The first name is checked before the last name; with it empty, its toast is the latest
        // one.
        type(screen, R.id.edt_edt_fname, "")
        save(screen)
        assertEquals("Please Enter First Name", ShadowToast.getTextOfLatestToast())
        type(screen, R.id.edt_edt_fname, "Liv")
        type(screen, R.id.edt_edt_lname, "")
        save(screen)
        assertEquals("Please Enter Last Name", ShadowToast.getTextOfLatestToast())
        type(screen, R.id.edt_edt_lname, "Bennett-Shaw")

        screen.findViewById<android.view.View>(R.id.img_frame).performClick()
        TestApp.idle()
        // The frame opens a content chooser for result. Its intent is answered with a file URI to
        // a 64-byte file, and the saved picture is later compared byte for byte with that file.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        save(screen)

        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast())
        val saved = Account.doc("Customer_Shared_Information")
        assertEquals("Liv", saved["Customer_First_Name"])
        assertEquals("Bennett-Shaw", saved["Customer_Last_Name"])
        // The stored image is a URI; its path is read back as a local file for the byte
        // comparison.
        val picture = File(Uri.parse(saved["Customer_Profile_Image"] as String).path!!)
        assertTrue(picture.readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    fun aChangedNumberIsReVerifiedThenSaved() {
        val screen = editProfile()
        // Ten digits with no country code. After verification the document holds them as a Long
        // and the auth user's number carries the +44 prefix.
        type(screen, R.id.edt_edt_mob_num, "7700900456")
        save(screen)
        val reAuth = shadowOf(app).nextStartedActivity
        assertEquals(ReAuthActivity::class.java.name, reAuth.component!!.className)
        // Saving a changed number starts ReAuthActivity and finishes the profile screen.
        assertTrue(screen.isFinishing)

        val verify = Robolectric.buildActivity(ReAuthActivity::class.java, reAuth).setup().get()
        TestApp.idle()
        type(verify, R.id.pinView, Account.smsCode())
        verify.findViewById<android.view.View>(R.id.btn_otp_verify).performClick()
        TestApp.idle()

        assertEquals(7700900456L, (Account.doc("Customer_Shared_Information")["Customer_Mobile_Number"] as Number).toLong())
        assertEquals("+447700900456", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
        // Verification ends by finishing the re-auth screen.
        assertTrue(verify.isFinishing)
    }
}
