/*
 * Describes a file or directory by path, name, child count, size and modification time. Its
 * ordering puts directories first, then follows the static sortFlags: by name (optionally
 * number-aware), by size, by modification time, or else by display name; one flag reverses the
 * result. getSize measures the entry on demand across SAF tree paths, DocumentFile paths, plain
 * files and content URIs, and toCacheKey builds a key from path, time and size. Because sortFlags
 * is static, changing it changes the order of every item.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import kotlin.text.StringsKt;

public class FileDirItem implements Comparable {
   // bit 1: by name, 0x8000: numeric-aware names, 4: by size, 2: by modification time, 0x400: reversed
   public static int sortFlags;
   public final String path;
   public final String name;
   public final boolean isDirectory;
   public final int children;
   public long size;
   public final long modified;

   /**
    * Mask bits 8, 0x10 and 0x20 zero the child count, size and modification time; for example mask
    * 0x18 keeps only the modification time of the three.
    */
   public FileDirItem(int children, String path, long size, boolean isDirectory, int defaultsMask, long modified, String name) {
      // A null path or name throws NullPointerException here.
      path.getClass();
      name.getClass();
      // set bits in defaultsMask replace the matching argument with 0
      int childCount = (defaultsMask & 8) != 0 ? 0 : children;
      long itemSize = (defaultsMask & 0x10) != 0 ? 0L : size;
      long lastModified = (defaultsMask & 0x20) != 0 ? 0L : modified;
      this.path = path;
      this.name = name;
      this.isDirectory = isDirectory;
      this.children = childCount;
      this.size = itemSize;
      this.modified = lastModified;
   }

   /**
    * Directories give their name; files give the path text after the last '.', for example
    * "/a/b.txt" gives "txt", and "" when the path has no dot.
    */
   public final String getDisplayName() {
      String displayName;
      if (this.isDirectory) {
         displayName = this.name;
      } else {
         displayName = StringsKt.substringAfterLast(this.path, '.', "");
      }

      return displayName;
   }

   public final CacheKey toCacheKey() {
      String path = this.path;
      long lastModified = this.modified;
      long timestamp = lastModified;
      if (lastModified <= 1L) {
         timestamp = (new File(path)).lastModified();
      }

      StringBuilder builder = new StringBuilder();
      builder.append(path);
      builder.append("-");
      builder.append(timestamp);
      builder.append("-");
      builder.append(this.size);
      return new CacheKey(builder.toString());
   }

   /**
    * Checks run in order: restricted SAF paths use the SAF size, DocumentFile paths use the
    * document (recursive for directories, 0 when not found), non-content paths use java.io.File,
    * and content URIs use the provider.
    */
   public final long getSize(Context context, boolean countHidden) {
      context.getClass();
      String path = this.path;
      if (StorageVolumeUtils.isRestrictedSafPath(context, path)) {
         Uri uri = Uri.parse(StorageVolumeUtils.getSafTreeUri(context, path));
         uri.getClass();
         return StorageVolumeUtils.getSafFileSize(context, uri, StorageVolumeUtils.getSafDocumentId(context, path));
      }

      if (StorageVolumeUtils.isDocumentFilePath(context, path)) {
         DocumentFile documentFile = StorageVolumeUtils.getDocumentFile(context, path);
         if (documentFile != null) {
            if (documentFile.isDirectory()) {
               return AppUtils.getItemSize(documentFile, countHidden);
            }
            return documentFile.length();
         }
         return 0L;
      }

      // The prefix check is case-sensitive.
      if (!StringsKt.startsWith(path, "content://", false)) {
         File file = new File(path);
         if (file.isDirectory()) {
            return FileSizeHelper.getItemSize(file, countHidden);
         }
         return file.length();
      }

      try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
         // A null descriptor or UNKNOWN_LENGTH throws nothing, so the cursor query is skipped and
         // the method ends with 0.
         if (descriptor != null && descriptor.getLength() != AssetFileDescriptor.UNKNOWN_LENGTH) {
            return descriptor.getLength();
         }
      } catch (Exception e) {
         // fall back to the size column of the content provider
         Uri uri = Uri.parse(path);
         uri.getClass();
         Cursor cursor;
         try {
            cursor = context.getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
         } catch (Exception queryError) {
            return 0L;
         }

         if (cursor == null) {
            return 0L;
         }

         try {
            long columnSize = 0L;
            try {
               if (cursor.moveToFirst()) {
                  // A missing _size column makes getColumnIndex return -1 and getLong throw; the
                  // cursor is closed, the error rethrown, and the outer catch returns 0 for any
                  // Exception.
                  columnSize = cursor.getLong(cursor.getColumnIndex("_size"));
               }
            } catch (Throwable readError) {
               cursor.close();
               throw readError;
            }

            cursor.close();
            return columnSize;
         } catch (Exception cursorError) {
            return 0L;
         }
      }

      return 0L;
   }

   @Override
   public final int compareTo(Object other) {
      FileDirItem otherItem = (FileDirItem) other;
      otherItem.getClass();
      String otherName = otherItem.name;
      boolean otherIsDirectory = otherItem.isDirectory;
      boolean isDirectory = this.isDirectory;
      // directories always come before files
      if (isDirectory && !otherIsDirectory) {
         return -1;
      }

      // Default of 1 is what the size and time branches return when this item is larger.
      int result = 1;
      if (!isDirectory && otherIsDirectory) {
         return 1;
      }

      int flags = sortFlags;
      // Flag priority is name (1), then size (4), then time (2); with none of them set, display
      // names are compared.
      if ((flags & 1) != 0) {
         String name = this.name;
         if ((0x8000 & flags) != 0) {
            String first = AppUtils.normalizeString(name).toLowerCase();
            first.getClass();
            String second = AppUtils.normalizeString(otherName).toLowerCase();
            second.getClass();
            int firstLength = first.length();
            int secondLength = second.length();
            int firstIndex = 0;
            int secondIndex = 0;
            // Splits both lowered names into chunks; two digit chunks compare by length, then
            // digit by digit, so "file9" sorts before "file10" (lengths 1 and 2) and "007" after
            // "10"; other chunks use String.compareTo.
            naturalCompare:
            do {
               // When either name runs out with all chunks equal, the shorter name comes first:
               // "ab" against "ab1" gives 2 - 3 = -1.
               if (firstIndex >= firstLength || secondIndex >= secondLength) {
                  result = firstLength - secondLength;
                  break;
               }

               String firstChunk = SizeFormatter.getChunk(firstLength, firstIndex, first);
               firstIndex += firstChunk.length();
               String secondChunk = SizeFormatter.getChunk(secondLength, secondIndex, second);
               secondIndex += secondChunk.length();
               // numeric chunks compare by length first, then digit by digit
               if (SizeFormatter.isDigit(firstChunk.charAt(0)) && SizeFormatter.isDigit(secondChunk.charAt(0))) {
                  int chunkLength = firstChunk.length();
                  result = chunkLength - secondChunk.length();
                  if (result == 0) {
                     for (int i = 0; i < chunkLength; i++) {
                        result = firstChunk.charAt(i) - secondChunk.charAt(i);
                        if (result != 0) {
                           break naturalCompare;
                        }
                     }
                  }
               } else {
                  result = firstChunk.compareTo(secondChunk);
               }
            } while (result == 0);
         } else {
            String first = AppUtils.normalizeString(name).toLowerCase();
            first.getClass();
            String second = AppUtils.normalizeString(otherName).toLowerCase();
            second.getClass();
            result = first.compareTo(second);
         }
      } else if ((flags & 4) != 0) {
         long size = this.size;
         long otherSize = otherItem.size;
         // Compares with relational operators rather than subtraction; equal sizes give 0.
         if (size != otherSize) {
            if (size <= otherSize) {
               result = -1;
            }
         } else {
            result = 0;
         }
      } else if ((flags & 2) == 0) {
         // For files the display name is the extension, so with no flag set files are grouped by
         // extension.
         String first = this.getDisplayName().toLowerCase();
         first.getClass();
         String second = otherItem.getDisplayName().toLowerCase();
         second.getClass();
         result = first.compareTo(second);
      } else {
         long modified = this.modified;
         long otherModified = otherItem.modified;
         if (modified != otherModified) {
            if (modified <= otherModified) {
               result = -1;
            }
         } else {
            result = 0;
         }
      }

      // Flag 0x400 negates the result: sizes 5 and 10 give -1, or 1 when reversed.
      return (sortFlags & 0x400) != 0 ? result * -1 : result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FileDirItem(path=");
      builder.append(this.path);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", isDirectory=");
      builder.append(this.isDirectory);
      builder.append(", children=");
      builder.append(this.children);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", modified=");
      builder.append(this.modified);
      builder.append(", mediaStoreId=");
      // No mediaStoreId field exists in this class; the text always shows 0.
      builder.append(0);
      builder.append(")");
      return builder.toString();
   }
}
