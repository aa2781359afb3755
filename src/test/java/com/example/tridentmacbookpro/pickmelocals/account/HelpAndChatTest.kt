/*
 * Covers two screens. The help screen, reached from Settings, dials the city's support number
 * after a confirmation and opens the support chat with the signed-in customer as its user. The
 * admin chat screen sends texts and pictures and lists them. setUp resets the backend, signs in
 * and loads the masters and customer, then writes the city, post code and user name into
 * preferences. A third test checks that a destroyed chat screen stops receiving the messages that
 * a later screen sends.
 */
package com.example.tridentmacbookpro.pickmelocals.account

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.TestApp
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.activity.ChatActivity
import com.example.tridentmacbookpro.pickmelocals.activity.helpandsupportactivity.activity.HelpandSupportActivity
import com.example.tridentmacbookpro.pickmelocals.activity.settingsactivity.SettingsActivity
import com.example.tridentmacbookpro.pickmelocals.activity.viewimageactivity.activity.ImageViewActivity
import com.example.tridentmacbookpro.pickmelocals.utils.ChatTypeMetaDataId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.freshchat.consumer.sdk.Freshchat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File

/** Help and support (call the city's number, the support chat) and the chat with support. */
@RunWith(RobolectricTestRunner::class)
class HelpAndChatTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.freshBackend()
        TestApp.signedIn()
        Account.loadMasters()
        Account.customer()
        // The dialled number and the chat user names asserted in the help test are expected to
        // follow from these values together with the seed customer.
        MyPreferences(app).apply { cityId = "city_london"; postCode = "NW1 7JT"; putString(MyPreferences.userName, "Olivia Bennett") }
    }

    @Test
    fun helpCallsTheCitysNumberAndOpensSupportChat() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.lin_help).performClick()
        // The help screen is built from the intent Settings started, so it receives whatever
        // extras Settings put on it.
        val help = Robolectric.buildActivity(HelpandSupportActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        help.findViewById<View>(R.id.call).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // The number arrives as a tel: URI, with its inner space kept.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+44 2071234567", dial.dataString)

        help.findViewById<View>(R.id.chat_btn).performClick()
        // Freshchat keeps the user the chat button set; first name, last name and email are
        // compared together as one list.
        val user = Freshchat.getInstance(help).user
        assertEquals(listOf("Olivia", "Bennett", "olivia.bennett@example.com"), listOf(user.firstName, user.lastName, user.email))
    }

    @Test
    fun messagesAndPicturesAreSentAndListed() {
        // Storage permissions are granted up front, so attaching a picture does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, ChatActivity::class.java).putExtra("flag", ChatTypeMetaDataId.adminChat)
        // visible() attaches the window, which the later position checks need.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().visible().get()
        TestApp.idle()
        chat.findViewById<EditText>(R.id.edt_send_txt).setText("Where is my order?")
        chat.findViewById<View>(R.id.img_send).performClick()
        TestApp.idle()
        assertTrue(TestApp.texts(chat).toString(), TestApp.texts(chat).contains("Where is my order?"))
        // The message field must be empty after sending.
        assertEquals("", chat.findViewById<EditText>(R.id.edt_send_txt).text.toString())

        chat.findViewById<View>(R.id.img_attch).performClick()
        TestApp.idle()
        // The attach button starts an activity for result. The test answers that same intent with
        // a file URI to a 64-byte file it wrote to the cache.
        val picker = shadowOf(chat).nextStartedActivityForResult
        val photo = File(app.cacheDir, "parcel.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        TestApp.idle()
        // A further second of looper time lets delayed work from sending the picture finish before
        // the list is measured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = chat.findViewById<RecyclerView>(R.id.recyclerview_chat)
        // the list lies between the title bar and the message field
        fun top(id: Int) = IntArray(2).also { chat.findViewById<View>(id).getLocationInWindow(it) }[1]
        // Window coordinates are used: the list must start at or below the toolbar's bottom edge
        // and end at or above the top of the message field.
        assertTrue(top(R.id.recyclerview_chat) >= top(R.id.toolbar) + chat.findViewById<View>(R.id.toolbar).height)
        assertTrue(top(R.id.recyclerview_chat) + list.height <= top(R.id.bottom_layout))
        // Two rows are expected, the text then the picture. Tapping the picture row's image must
        // open the viewer with a file: URL.
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.img).performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, viewer.component!!.className)
        assertTrue(viewer.getStringExtra("url")!!.startsWith("file:"))
    }

    @Test
    fun aClosedChatNoLongerFollowsTheMessages() {
        val intent = Intent(app, ChatActivity::class.java).putExtra("flag", ChatTypeMetaDataId.adminChat)
        // Sends one text through the real field and button, then runs the looper once.
        fun send(chat: ChatActivity, text: String) {
            chat.findViewById<EditText>(R.id.edt_send_txt).setText(text)
            chat.findViewById<View>(R.id.img_send).performClick()
            TestApp.idle()
        }
        val closed = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        send(closed.get(), "Where is my order?")
        val closedList = closed.get().findViewById<RecyclerView>(R.id.recyclerview_chat)
        // The first screen goes through pause, stop and destroy; its list is kept so it can be
        // checked later.
        closed.pause().stop().destroy()

        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        TestApp.idle()
        send(chat, "Any news?")
        assertEquals(2, chat.findViewById<RecyclerView>(R.id.recyclerview_chat).adapter!!.itemCount)
        // The new screen lists both messages, while the destroyed one still holds only its own, so
        // it stopped following after destroy.
        assertEquals(1, closedList.adapter!!.itemCount)
    }
}
