/*
 * Describes one file picked for scanning and decides whether it can be processed. The companion
 * maps a URI to a FileType in two steps. It gets a MIME type from the content resolver for content
 * URIs or from the path's extension otherwise, then matches that type against three fixed MIME
 * lists. isValid accepts a file only if its size is below the remotely configured maximum and its
 * type is image, PDF or pkpass. Equality and hashing cover all four fields.
 */
package scan;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.support.RemoteConfig;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class ScannedFile {

    /**
     * This single shared instance is what the static detectFileType below forwards to.
     */
    public static final Companion Companion = new Companion(null);

    private final Uri uri;
    private final FileType fileType;
    private final String fileName;
    /**
     * Compared directly with the remote maximum given in megabytes, so it must be expressed in
     * megabytes.
     */
    private final double fileSize;

    /**
     * The first entry is the type given to .pkpass and .passbook paths. The last entry is the
     * generic binary type, so any content the resolver reports as application/octet-stream is
     * classified as pkpass.
     */
    private static final String[] pkpassMimeTypes = new String[]{
            "application/vnd.apple.pkpass",
            "application/pkpass",
            "application/vndapplepkpass",
            "application/vnd-com.apple.pkpass",
            "application/octet-stream"
    };
    /**
     * Only these three image types count, so image/webp, for example, yields UNKNOWN.
     */
    private static final String[] imageMimeTypes = new String[]{
            "image/jpeg",
            "image/png",
            "image/gif"
    };
    private static final String[] pdfMimeTypes = new String[]{
            "application/pdf"
    };

    /**
     * Returns the shared array itself, so writing into it changes detection for every caller.
     */
    public static final String[] getPkpassMimeTypes() {
        return pkpassMimeTypes;
    }

    public static final String[] getImageMimeTypes() {
        return imageMimeTypes;
    }

    public static final String[] getPdfMimeTypes() {
        return pdfMimeTypes;
    }

    /**
     * The Kotlin checks make a null uri, fileType or fileName throw at construction; fileSize is
     * not checked.
     */
    public ScannedFile(Uri uri, FileType fileType, String fileName, double fileSize) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.uri = uri;
        this.fileType = fileType;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    private final boolean isTooBig() {
        // The limit is inclusive: with a maximum of 10, a file of size 10.0 is already too big.
        return this.fileSize >= RemoteConfig.INSTANCE.getMaxFileSizeInMB();
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final FileType getFileType() {
        return this.fileType;
    }

    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (!(obj instanceof ScannedFile)) return false;
        if (!Intrinsics.areEqual((Object) this.uri, (Object) ((ScannedFile) obj).uri)) return false;
        if (this.fileType != ((ScannedFile) obj).fileType) return false;
        if (!Intrinsics.areEqual((Object) this.fileName, (Object) ((ScannedFile) obj).fileName))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode in hashCode.
        return Double.compare(this.fileSize, ((ScannedFile) obj).fileSize) == 0;
    }

    public int hashCode() {
        // Combines the four fields with multiplier 31, in the same order equals compares them, so
        // equal objects get equal hashes.
        return (((((this.uri.hashCode() * 31) + this.fileType.hashCode()) * 31) + this.fileName.hashCode()) * 31) + Double.hashCode(this.fileSize);
    }

    public String toString() {
        return "ScannedFile(uri=" + this.uri + ", fileType=" + this.fileType + ", fileName=" + this.fileName + ", fileSize=" + this.fileSize + ")";
    }

    public final Uri getUri() {
        return this.uri;
    }

    // Default-argument constructor: each set bit of the mask selects the default value
    public ScannedFile(Uri uri, FileType fileType, String fileName, double fileSize, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) takes uri and fileSize from the arguments but uses
        // PHYSICAL and the default name.
        this((mask & 1) != 0 ? Uri.parse("") : uri,
                (mask & 2) != 0 ? FileType.PHYSICAL : fileType,
                (mask & 4) != 0 ? "" : fileName,
                (mask & 8) != 0 ? 0.0 : fileSize);
    }

    // Kotlin callers reach the companion's detectFileType here: to them ScannedFile.Companion names
    // the nested class, not the field
    public static final FileType detectFileType(Uri uri, ContentResolver contentResolver) {
        return Companion.detectFileType(uri, contentResolver);
    }

    public static final class Companion {
        /**
         * Public so the outer class can create its single instance by passing null; it only
         * delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final FileType detectFileType(Uri uri, ContentResolver contentResolver) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
            String type;
            Timber.Forest logger = Timber.Forest;
            logger.d("Uri: " + uri);
            // A URI without a scheme gives null here and takes the file branch.
            if (Intrinsics.areEqual((Object) "content", (Object) uri.getScheme())) {
                logger.d("Content URI");
                type = contentResolver.getType(uri);
            } else {
                logger.d("File URI");
                // Only the URI's path is turned into a file URI string for extension extraction,
                // so any query or fragment is ignored.
                String str = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
                if (Intrinsics.areEqual(str, "pkpass") || Intrinsics.areEqual(str, "passbook")) {
                    // Example: /sdcard/ticket.passbook gets application/vnd.apple.pkpass, which
                    // later matches the pkpass list and returns PKPASS_FILE.
                    type = (String) ArraysKt.first(getPkpassMimeTypes());
                } else {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(str);
                }
            }
            // This covers a resolver that reports no type and an extension the MIME map does not
            // know.
            if (type == null) {
                return FileType.UNKNOWN;
            }
            logger.d("type: " + type);
            // The three lists share no entry, so checking image, then PDF, then pkpass gives the
            // same result as any other order.
            if (ArraysKt.contains(getImageMimeTypes(), type)) {
                return FileType.IMAGE_FILE;
            }
            if (ArraysKt.contains(getPdfMimeTypes(), type)) {
                return FileType.PDF_FILE;
            }
            return ArraysKt.contains(getPkpassMimeTypes(), type) ? FileType.PKPASS_FILE : FileType.UNKNOWN;
        }

        public final String[] getPkpassMimeTypes() {
            return ScannedFile.getPkpassMimeTypes();
        }

        public final String[] getImageMimeTypes() {
            return ScannedFile.getImageMimeTypes();
        }

        public final String[] getPdfMimeTypes() {
            return ScannedFile.getPdfMimeTypes();
        }
    }

    /**
     * Size is checked before type, so an oversize file logs only the size error. PHYSICAL and
     * UNKNOWN files are always rejected.
     */
    public final boolean isValid() {
        String message;
        if (isTooBig()) {
            message = "File is too big => " + this.fileSize + " Mb";
            Timber.e(message);
            return false;
        }
        if (isImageFile()
                || isPdfFile()
                || isPkpassFile()) {
            return true;
        }
        message = "File is not an image / pdf / pkpass (" + this.fileName + ")";
        Timber.e(message);
        return false;
    }

    public final boolean isImageFile() {
        return this.fileType == FileType.IMAGE_FILE;
    }

    public final boolean isPdfFile() {
        return this.fileType == FileType.PDF_FILE;
    }

    public final boolean isPkpassFile() {
        return this.fileType == FileType.PKPASS_FILE;
    }

    public final boolean isPhysical() {
        return this.fileType == FileType.PHYSICAL;
    }
}
