/*
 * Maps file paths to Storage Access Framework document and tree URIs on the external storage
 * provider, and decides whether a path goes through a document tree or plain java.io.File.
 * getAccessMode picks a root depth that AppUtils turns into a root segment and a root path, and
 * the URI, lookup and restriction checks all build on that choice. pathExists and createDirectory
 * pick the route per path, and createDirectory recurses through pathExists to make missing parents
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class StorageAccess {
   
   /**
    * Root segments that match these names, ignoring case, make requiresDocumentAccess return false
    * and can make isDocumentTreeRestricted return true.
    */
   public static final List restrictedFolders = Arrays.asList(new String[]{"Download", "Android"});
   
   /**
    * The document id is the volume id, a colon and the path relative to its root, with slashes
    * trimmed at both ends. A path under the stored or default internal storage path loses that
    * prefix. Any other path keeps what follows the first occurrence of the volume id, or the whole
    * path if the id is absent. For example, storage path "/storage/emulated/0" and volume id V
    * turn "/storage/emulated/0/DCIM/a/" into "V:DCIM/a".
    */
   public static final Uri getDocumentUri(Context context, String path) {
      String volumeId = StorageVolumeUtils.getVolumeId(context, path);
      SharedPreferences prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
      boolean hasStoragePath = prefs.contains("internal_storage_path");
      String empty = "";
      // A stored value wins; the computed default applies only when the key is absent.
      String storagePath = prefs.getString("internal_storage_path", hasStoragePath ? "" : StorageVolumeUtils.getDefaultInternalStoragePath(context));
      String relativePath;
      if (StringsKt.startsWith(path, storagePath, false)) {
         SharedPreferences rereadPrefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
         String rereadStoragePath = rereadPrefs.getString("internal_storage_path",
                 !rereadPrefs.contains("internal_storage_path") ? StorageVolumeUtils.getDefaultInternalStoragePath(context) : empty);
         relativePath = StringsKt.trim(path.substring(rereadStoragePath.length()), '/');
      } else {
         relativePath = StringsKt.trim(StringsKt.substringAfter(path, volumeId, path), '/');
      }
      Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", volumeId + ":" + relativePath);
      return uri;
   }
   
   /**
    * MediaStore.canManageMedia exists only from API 31, so the version check must run first, and
    * older devices always get false.
    */
   public static final boolean canManageMedia(Context context) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && MediaStore.canManageMedia(context);
   }

   /**
    * Uses the same document id as getDocumentUri, but places it under the tree from getTreeUri so
    * the URI is read through that tree's grant.
    */
   public static final Uri getDocumentUriInTree(Context context, String path) {
      String volumeId = StorageVolumeUtils.getVolumeId(context, path);
      SharedPreferences prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
      boolean hasStoragePath = prefs.contains("internal_storage_path");
      String empty = "";
      String storagePath = prefs.getString("internal_storage_path", hasStoragePath ? "" : StorageVolumeUtils.getDefaultInternalStoragePath(context));
      String relativePath;
      if (StringsKt.startsWith(path, storagePath, false)) {
         SharedPreferences rereadPrefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
         String rereadStoragePath = rereadPrefs.getString("internal_storage_path",
                 !rereadPrefs.contains("internal_storage_path") ? StorageVolumeUtils.getDefaultInternalStoragePath(context) : empty);
         relativePath = StringsKt.trim(path.substring(rereadStoragePath.length()), '/');
      } else {
         relativePath = StringsKt.trim(StringsKt.substringAfter(path, volumeId, path), '/');
      }
      Uri uri = DocumentsContract.buildDocumentUriUsingTree(getTreeUri(context, path), volumeId + ":" + relativePath);
      return uri;
   }
   
   /**
    * The tree id is the volume id, a colon and the root segment for this path's access mode.
    */
   public static final Uri getTreeUri(Context context, String path) {
      Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", StorageVolumeUtils.getVolumeId(context, path) + ":" + AppUtils.getRootSegment(context, getAccessMode(context, path), path));
      return uri;
   }
   
   /**
    * Missing ancestors are created first, recursing until pathExists finds one, and every level
    * uses the child's tree. The recursive result is ignored, so the return reflects only this
    * level: false on IllegalStateException, otherwise whether createDocument returned a URI.
    */
   public static final boolean createDirectory(Context context, String path) throws FileNotFoundException {
      Uri created;
      try {
         Uri treeUri = getTreeUri(context, path);
         String parentPath = AppUtils.getParentPath(path);
         // Parent folders are created first, one level at a time
         if (!pathExists(context, parentPath)) {
            createDirectory(context, parentPath);
         }
         Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, getDocumentId(context, parentPath));
         created = DocumentsContract.createDocument(context.getContentResolver(), parentUri, "vnd.android.document/directory", AppUtils.getFileName(path));
      } catch (IllegalStateException e) {
         e.printStackTrace();
         return false;
      }

      return created != null;
   }

   /**
    * Walks from the tree root, calling findFile once per segment of the path below its access-mode
    * root path, and returns null on a missing segment or any exception. For example, with root
    * path R, R + "/a//b.txt" gives the segments "a" and "b.txt", because one leading separator is
    * cut and empty parts are dropped.
    */
   public static final DocumentFile findDocumentFile(Context context, String path) {
      String relativePath = path.substring(AppUtils.getRootPath(context, getAccessMode(context, path), path).length());
      String separator = File.separator;
      int index = 0;
      String trimmedPath;

      if (StringsKt.startsWith(relativePath, separator, false)) {
         trimmedPath = relativePath.substring(1);
      } else {
         trimmedPath = relativePath;
      }

      try {
         Uri treeUri = getTreeUri(context, path);
         DocumentFile file = DocumentFile.fromTreeUri(context.getApplicationContext(), treeUri);

         Iterable parts = (Iterable) StringsKt.split(trimmedPath, new String[]{"/"}, false, 0);
         ArrayList segments = new ArrayList<>();
         for (Object part : parts) {
            if (((String) part).length() > 0) {
               segments.add(part);
            }
         }

         // Walk down the tree one path segment at a time
         int size = segments.size();
         while (index < size) {
            String name = (String) segments.get(index);
            index++;
            // After a miss, file stays null through the remaining segments.
            if (file != null) {
               file = file.findFile(name);
               continue;
            }
            file = null;
         }

         return file;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Paths that requiresDocumentAccess accepts are checked as a single document in their tree; all
    * others are checked with java.io.File.
    */
   public static final boolean pathExists(Context context, String path) {
      boolean exists;
      if (requiresDocumentAccess(context, path)) {
         DocumentFile file = DocumentFile.fromSingleUri(context, getDocumentUriInTree(context, path));
         if (file != null) {
            exists = file.exists();
         } else {
            exists = false;
         }
      } else {
         exists = (new File(path)).exists();
      }

      return exists;
   }

   /**
    * Returns 0 or 1, the depth AppUtils uses for the root segment and root path. Without scoped
    * storage, or for any path under the primary storage root, the result is 0. Outside that root,
    * a depth-0 segment equal to "Android" in any case gives 1. Otherwise 1 is returned only if the
    * depth-1 segment starts with "Download" in any case, splits on "/" into more than one
    * non-empty part, and its depth-1 root path is an existing directory.
    */
   public static final int getAccessMode(Context context, String path) {
      if (BuildVersionUtils.isScopedStorageSupported()) {
         if (StringsKt.startsWith(path, StorageVolumeUtils.getPrimaryStorageRoot(context), false)
                 || !StringsKt.equals(AppUtils.getRootSegment(context, 0, path), "Android", true)) {
            int mode;
            if (!StringsKt.startsWith(path, StorageVolumeUtils.getPrimaryStorageRoot(context), false)) {
               String segment = AppUtils.getRootSegment(context, 1, path);
               if (segment != null) {
                  boolean isDownload = StringsKt.startsWith(segment, "Download", true);
                  Iterable parts = (Iterable) StringsKt.split(segment, new String[]{"/"}, false, 0);
                  ArrayList nonEmptyParts = new ArrayList<>();
                  for (Object part : parts) {
                     if (((String) part).length() > 0) {
                        nonEmptyParts.add(part);
                     }
                  }
                  boolean isNested = nonEmptyParts.size() > 1;

                  String rootPath = AppUtils.getRootPath(context, 1, path);
                  if (isDownload && isNested && (new File(rootPath)).isDirectory()) {
                     mode = 1;
                  } else {
                     mode = 0;
                  }
               } else {
                  mode = 0;
               }
            } else {
               mode = 0;
            }

            if (mode == 0) {
               return 0;
            }
         }
         return 1;
      }

      return 0;
   }

   /**
    * With volume root P and volume id V, P + "/a/b/" gives "V:a/b"; the path must start with P,
    * since only P's length is cut off.
    */
   public static final String getDocumentId(Context context, String path) {
      String relativePath = StringsKt.trim(path.substring(AppUtils.getVolumeRootPath(context, path).length()), '/');
      return StorageVolumeUtils.getVolumeId(context, path) + ":" + relativePath;
   }

   /**
    * True only outside the primary storage root, with scoped storage and without all-files access,
    * when the access-mode root segment exists, its root path is a directory and the segment is not
    * in restrictedFolders.
    */
   public static final boolean requiresDocumentAccess(Context context, String path) {
      if (!StringsKt.startsWith(path, StorageVolumeUtils.getPrimaryStorageRoot(context), false)) {
         if (BuildVersionUtils.isScopedStorageSupported() && Environment.isExternalStorageManager()) {
            return false;
         }

         int mode = getAccessMode(context, path);
         String segment = AppUtils.getRootSegment(context, mode, path);
         String rootPath = AppUtils.getRootPath(context, mode, path);
         boolean hasSegment = segment != null;
         boolean isDirectory = (new File(rootPath)).isDirectory();

         boolean notRestricted = true;
         for (Object folder : restrictedFolders) {
            if (StringsKt.equals(segment, (String) folder, true)) {
               notRestricted = false;
               break;
            }
         }

         if (BuildVersionUtils.isScopedStorageSupported() && hasSegment && isDirectory && notRestricted) {
            return true;
         }
      }

      return false;
   }

   /**
    * True only outside the primary root, with scoped storage and without all-files access, when
    * the root segment is null or the root path is a directory whose segment is in
    * restrictedFolders. Because && binds tighter than ||, a null segment alone is enough.
    */
   public static final boolean isDocumentTreeRestricted(Context context, String path) {
      if (!StringsKt.startsWith(path, StorageVolumeUtils.getPrimaryStorageRoot(context), false)) {
         if (BuildVersionUtils.isScopedStorageSupported() && Environment.isExternalStorageManager()) {
            return false;
         }

         int mode = getAccessMode(context, path);
         String segment = AppUtils.getRootSegment(context, mode, path);
         String rootPath = AppUtils.getRootPath(context, mode, path);
         boolean noSegment = segment == null;
         boolean isDirectory = (new File(rootPath)).isDirectory();

         boolean isRestricted = false;
         for (Object folder : restrictedFolders) {
            if (StringsKt.equals(segment, (String) folder, true)) {
               isRestricted = true;
               break;
            }
         }

         if (BuildVersionUtils.isScopedStorageSupported() && (noSegment || isDirectory && isRestricted)) {
            return true;
         }
      }

      return false;
   }
}
