package com.example.tridentmacbookpro.pickmelocals

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android would: the manifest's content providers, then its launcher activity,
 * then each activity it starts in turn; prints the screen reached (activity and visible texts) and
 * writes it to target/start.png. Run with `mvn -q test -Dtest=StartApp` (the stand-ins run in the
 * same JVM; surefire's default includes skip this class).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val screen = launch()
        println("Screen reached: ${screen.javaClass.name}")
        println("Visible texts: " + visibleTexts(screen.window.decorView).joinToString(" | "))
        val png = File("target/start.png")
        saveScreen(screen, png)
        println("Picture: ${png.absolutePath}")
    }

    companion object {
        /** Creates the manifest's providers (Robolectric doesn't), as the system does before the app runs. */
        fun startProviders() {
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                ?.sortedByDescending { it.initOrder }?.forEach {
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
                }
        }

        /** Launches the launcher activity and follows the activities started from it; returns the last one. */
        fun launch(intent: Intent? = null, maxSteps: Int = 8): Activity {
            startProviders()
            val app = RuntimeEnvironment.getApplication()
            val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity = buildStarted(launcher)
            repeat(maxSteps) {
                val next = shadowOf(app).nextStartedActivity ?: return activity
                if (next.component == null) return activity
                activity = buildStarted(next)
            }
            return activity
        }

        private fun buildStarted(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
            ShadowLooper.idleMainLooper()
            return activity
        }

        /** The texts of the visible TextViews under [view], in layout order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun saveScreen(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
