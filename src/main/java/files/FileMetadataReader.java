/*
 * Queries a content URI for its display name and size and returns them as a small value, closing
 * the cursor on every path that opened one.
 */
package files;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the display name and the size of an opened or picked file from its content provider.
 */
public final class FileMetadataReader {
    /**
     * No instances: read is static.
     */
    private FileMetadataReader() {
    }

    /**
     * Null when the provider answers no row. The size is in megabytes, as ScannedFile compares it.
     */
    public static FileMetadata read(ContentResolver contentResolver, Uri uri) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Asks only for the two OpenableColumns; query may return null, which ends in a null
        // result.
        Cursor cursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndex gives -1 for an absent column, so each value falls back: the name to
            // null, the size to -1.0.
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            // Example: 3,145,728 bytes gives 3145728 / 1048576 = 3.0; an unknown size is -1.0, not
            // 0.
            double size = sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) / (1024.0 * 1024.0) : -1.0;
            return new FileMetadata(name, size);
        } finally {
            // Also runs after the early null return for an empty result.
            cursor.close();
        }
    }

    public static final class FileMetadata {
        private final String name;
        private final double size;

        public FileMetadata(String name, double size) {
            this.name = name;
            this.size = size;
        }

        public final String getName() {
            return this.name;
        }

        public final double getSize() {
            return this.size;
        }
    }
}
