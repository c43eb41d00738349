package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.CoroutineLiveData
import androidx.navigation.fragment.findNavController
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import com.inmobi.media.C0
import com.inmobi.media.Ee
import com.inmobi.media.Ej
import com.inmobi.media.Fa
import com.inmobi.media.H1
import com.inmobi.media.Id
import com.inmobi.media.J3
import com.inmobi.media.N0
import com.inmobi.media.Pl
import com.inmobi.media.s3
import com.modulbase.filemanager.views.Breadcrumbs
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.File
import java.net.URLDecoder

/**
 * Dispatches on id. The receiver must be the type that id casts to, otherwise invoke throws
 * ClassCastException. Ids not listed fall to the final branch.
 */
class ActionInvoker(
    val receiver: Any?,
    val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            23 -> N0.a(receiver as N0)
            18 -> Id.a(receiver as Id)
            13 -> Ee.a(receiver as Ee)
            16 -> FrameworkSQLiteOpenHelper.c(receiver as FrameworkSQLiteOpenHelper)
            26 -> PassthroughConnectionPool.c(receiver as PassthroughConnectionPool)
            9 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            21 -> {
                val fragment = receiver as IntroProgressFragment
                // Failures here are only printed, so invoke still returns Unit.
                try {
                    // The flag makes onIntroShown fire at most once per fragment instance, even if
                    // this runs again.
                    if (!fragment.introShownNotified) {
                        fragment.introShownNotified = true
                        (fragment.activity as? MainActivity)?.onIntroShown()
                    }
                    if (fragment.mainViewModel.hasPendingStep()) {
                        (fragment.activity as? MainActivity)?.showPendingStep()
                    } else {
                        fragment.findNavController().navigate(R.id.dashboardFragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            19 -> {
                val fragment = receiver as InfoWifiFragment
                // Only asks when not yet granted; the answer arrives in the fragment's permission
                // callback with request code 77.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        77
                    )
                }
                Unit
            }
            3 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            4 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            7 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            10 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            6 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            5 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            8 -> {
                (receiver as ActionDispatcher).invoke()
                Unit
            }
            24 -> (receiver as NotificationHelper).context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            17 -> H1.a(receiver as H1)
            2 -> C0.b(receiver as C0)
            // Runs the nested invoker and discards its result.
            20 -> {
                (receiver as ActionInvoker).invoke()
                Unit
            }
            14 -> Ej.m(receiver as String)
            22 -> J3.b(receiver as s3)
            11 -> CoroutineLiveData.a(receiver as CoroutineLiveData<*>)
            25 -> b60.g("kotlin.Unit", q23.m, emptyArray<SerialDescriptor>(), au0(receiver as n30, 13))
            28 -> {
                val serializer = receiver as oe2
                val descriptor = b60.g(
                    "kotlinx.serialization.Polymorphic",
                    ne2.j,
                    emptyArray<SerialDescriptor>(),
                    au0(serializer, 17)
                )
                val baseClass = serializer.a
                f30(descriptor, baseClass)
            }
            12 -> {
                (receiver as AutostartChecker).check()
                Unit
            }
            1 -> {
                (receiver as Breadcrumbs).apply {
                    // An empty container leaves firstChildLeft at 0.
                    firstChildLeft = if (breadcrumbsContainer.childCount > 0) breadcrumbsContainer.getChildAt(0).left else 0
                }
                Unit
            }
            27 -> Pl.a(receiver as Fa)
            0 ->
                (receiver as Array<*>).iterator()
            15 -> {
                val loader = receiver as FileListLoader
                val path = loader.path
                val callback = ItemsCallback(loader, 1)
                val showHidden = loader.showHidden
                val activity = loader.activity
                // Three sources: SAF paths wait for tree-uri access, OTG paths walk DocumentFile,
                // and anything else reads java.io.File plus MediaStore timestamps.
                if (StorageUtils.isSafPath(activity, path)) {
                    val grantedCallback = PermissionGrantedCallback(loader, path, 4, callback)
                    // Outside that package-name prefix no access check is made and listing starts
                    // at once.
                    if (!activity.packageName.startsWith("com.simplemobiletools")) {
                        grantedCallback.invoke(true)
                    } else if (StorageUtils.isSafPath(activity, path) &&
                        (StorageUtils.getStoredTreeUri(activity, path).isEmpty() ||
                            !StorageUtils.hasTreeUriPermission(activity, path))
                    ) {
                        // The prompt runs on the UI thread; listing resumes only when the stored
                        // callback is later called.
                        activity.runOnUiThread(PermissionPromptTask(activity, path, 1))
                        PermissionRequests.pendingCallback = grantedCallback
                    } else {
                        grantedCallback.invoke(true)
                    }
                } else if (StorageUtils.isOtgPath(activity, path)) {
                    val items = ArrayList<FileItem>()
                    val prefs = activity.getSharedPreferences("Prefs", 0)
                    val treeUri = prefs.getString("otg_tree_uri_2", "")!!
                    val rootDocument: DocumentFile? = try {
                        DocumentFile.fromTreeUri(activity.applicationContext, Uri.parse(treeUri))
                    } catch (e: Exception) {
                        // Drop the stored OTG location when its tree uri can no longer be opened
                        Toasts.showError(e, activity)
                        // Clearing all three keys stops later loads from reusing the broken
                        // location; the callback then gets an empty list.
                        prefs.edit().putString("otg_real_path_2", "").apply()
                        prefs.edit().putString("otg_tree_uri_2", "").apply()
                        prefs.edit().putString("otg_partition_2", "").apply()
                        null
                    }
                    if (rootDocument != null) {
                        var document: DocumentFile = rootDocument
                        // Trailing empty segments from a final slash are dropped.
                        val parts = path.split("/").dropLastWhile { it.isEmpty() }
                        for (part in parts) {
                            // When path is the stored OTG root, descent stops and the root itself
                            // is listed.
                            if (path == prefs.getString("otg_real_path_2", "")!!) {
                                break
                            }
                            if (part != "otg:" && part != "") {
                                // A missing segment keeps the current folder, so listing falls
                                // back to the deepest match.
                                document = document.findFile(part) ?: document
                            }
                        }
                        val files = document.listFiles().filter { it.exists() }
                        // %3A is the URL-encoded colon after the stored partition; text past this
                        // prefix is the file's encoded relative path. For example, suffix
                        // DCIM%2Fa.jpg decodes to DCIM/a.jpg and is appended to the stored real
                        // path.
                        val basePath = prefs.getString("otg_tree_uri_2", "")!! + "/document/" +
                            prefs.getString("otg_partition_2", "")!! + "%3A"
                        for (file in files) {
                            val name = file.name ?: continue
                            if (!showHidden && name.startsWith(".")) continue
                            val isDirectory = file.isDirectory
                            val relativePath = file.uri.toString().substring(basePath.length)
                            val filePath = prefs.getString("otg_real_path_2", "")!! + "/" +
                                URLDecoder.decode(relativePath, "UTF-8")
                            val size = if (isDirectory) 0L else file.length()
                            // Child count includes hidden entries.
                            val childCount = if (isDirectory) file.listFiles().size else 0
                            val lastModified = file.lastModified()
                            items.add(FileItem(childCount, filePath, size, isDirectory, 64, lastModified, name))
                        }
                        callback.invoke(items)
                    } else {
                        callback.invoke(items)
                    }
                } else {
                    val lastModifieds = HashMap<String, Long>()
                    val projection = arrayOf("_display_name", "date_modified")
                    val uri = MediaStore.Files.getContentUri("external")
                    val selection = "_data LIKE ? AND _data NOT LIKE ? AND mime_type IS NOT NULL"
                    // The pair selects direct children only: for /sdcard/A, /sdcard/A/x.jpg
                    // matches while /sdcard/A/B/y.jpg is excluded.
                    val selectionArgs = arrayOf("$path/%", "$path/%/%")
                    try {
                        activity.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                do {
                                    try {
                                        // date_modified is in seconds, so multiplying by 1000
                                        // gives milliseconds. Zero means no usable time and is
                                        // skipped.
                                        val modified = cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000L
                                        if (modified != 0L) {
                                            val name = cursor.getString(cursor.getColumnIndex("_display_name"))
                                            // Keys are built as path/name so they can match
                                            // File.absolutePath below.
                                            lastModifieds["$path/$name"] = modified
                                        }
                                    } catch (e: Exception) {
                                        // Rows that cannot be read are skipped
                                    }
                                } while (cursor.moveToNext())
                            }
                        }
                    } catch (e: Exception) {
                        // Without MediaStore data the items keep a zero timestamp
                    }

                    val items = ArrayList<FileItem>()
                    val files = File(path).listFiles()?.filterNotNull()
                    // Null when path is not a readable directory; the caller still gets an empty
                    // list.
                    if (files == null) {
                        callback.invoke(items)
                    } else {
                        for (file in files) {
                            if (!showHidden && file.name.startsWith('.')) continue
                            val curPath = file.absolutePath
                            val curName = PathNames.filenameOf(curPath)
                            val size = file.length()
                            // Removing means each MediaStore timestamp is used once; files absent
                            // from MediaStore get 0.
                            val lastModified = lastModifieds.remove(curPath)
                            // Entries known to MediaStore with a mime type are files
                            val isDirectory = if (lastModified != null) false else file.isDirectory
                            val children = if (isDirectory) DirectoryCounts.childCount(file, activity, showHidden) else 0
                            items.add(FileItem(children, curPath, size, isDirectory, 64, lastModified ?: 0L, curName))
                        }
                        callback.invoke(items)
                    }
                }
                Unit
            }
            else -> ProcessDataManagerImpl.c(receiver as UuidGenerator)
        }
    }
}
