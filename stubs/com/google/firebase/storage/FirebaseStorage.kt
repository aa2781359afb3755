// Stands in for Cloud Storage for Firebase (com.google.firebase.storage): objects are files kept
// under <app files dir>/firebase-storage/<path> (java.io.tmpdir without an app), and an object's
// download URL is its file:// Uri. Tasks call back on the main looper.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/** The bucket; every instance is the same local folder. */
class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    fun getReference(location: String): StorageReference = reference.child(location)

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic fun getInstance(): FirebaseStorage = instance
    }
}

/** The upload's result type; the upload itself is [StorageReference.putFile]. */
class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long)
}

/** One object, by its path in the bucket. */
class StorageReference internal constructor(val path: String) {
    private val file: File get() = File(root(), path)

    fun child(pathString: String) =
        StorageReference((path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Fails, as the service does, when no object is there. */
    fun delete(): Task<Void> =
        if (file.delete()) TaskCompletionSource<Void>().apply { setResult(null) }.task else Tasks.forException(missing())

    /** Copies the content at [uri] (file:// or through the app's ContentResolver) to this object. */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        file.parentFile!!.mkdirs()
        open(uri).use { input -> file.outputStream().use { input.copyTo(it) } }
        Tasks.forResult(UploadTask.TaskSnapshot(this, file.length()))
    } catch (e: Exception) {
        Tasks.forException(IOException("Upload of $uri failed: ${e.message}", e))
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(missing())

    private fun missing() = FileNotFoundException("Object does not exist at location: $path")

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path!!)
        else app()?.contentResolver?.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

    private companion object {
        /** The running application, read from the framework (no Context reaches this API). */
        fun app(): Context? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()

        fun root() = File(app()?.filesDir ?: File(System.getProperty("java.io.tmpdir")!!), "firebase-storage")
    }
}
