package scan;

import F7.i_2;

import T7.g_2;
import T7.m_2;

import V8.a_2;

import app.support.RemoteConfig;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * A picked file's uri, detected type, name and size in megabytes. Equality and hashing cover all
 * four fields.
 */
public final class ScannedFile {

    public static final Companion Companion = new Companion(null);

    private final Uri uri;
    private final FileType fileType;
    private final String fileName;
    private final double fileSize;

    /**
     * application/octet-stream is listed here. Image and pdf are checked first, so content
     * reporting that generic type is classified as PKPASS_FILE.
     */
    private static final String[] pkpassMimeTypes = new String[]{
            "application/vnd.apple.pkpass",
            "application/pkpass",
            "application/vndapplepkpass",
            "application/vnd-com.apple.pkpass",
            "application/octet-stream"
    };
    private static final String[] imageMimeTypes = new String[]{
            "image/jpeg",
            "image/png",
            "image/gif"
    };
    private static final String[] pdfMimeTypes = new String[]{
            "application/pdf"
    };

    public static final String[] getPkpassMimeTypes() {
        return pkpassMimeTypes;
    }

    public static final String[] getImageMimeTypes() {
        return imageMimeTypes;
    }

    public static final String[] getPdfMimeTypes() {
        return pdfMimeTypes;
    }

    public ScannedFile(Uri uri, FileType fileType, String fileName, double fileSize) {
        m_2.f(uri, "uri");
        m_2.f(fileType, "fileType");
        m_2.f(fileName, "fileName");
        this.uri = uri;
        this.fileType = fileType;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * The limit is inclusive: with a 10 MB maximum, a file of exactly 10.0 MB already counts as
     * too big.
     */
    private final boolean isTooBig() {
        return this.fileSize >= RemoteConfig.INSTANCE.getMaxFileSizeMb();
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final FileType getFileType() {
        return this.fileType;
    }

    /**
     * Double.compare treats two NaN sizes as equal and 0.0 and -0.0 as different, which matches
     * Double.hashCode below.
     */
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (!(obj instanceof ScannedFile)) return false;
        if (!m_2.a((Object) this.uri, (Object) ((ScannedFile) obj).uri)) return false;
        if (this.fileType != ((ScannedFile) obj).fileType) return false;
        if (!m_2.a((Object) this.fileName, (Object) ((ScannedFile) obj).fileName))
            return false;
        return Double.compare(this.fileSize, ((ScannedFile) obj).fileSize) == 0;
    }

    /**
     * Combines the same four fields as equals with multiplier 31, so equal files always hash
     * equally.
     */
    public int hashCode() {
        return (((((this.uri.hashCode() * 31) + this.fileType.hashCode()) * 31) + this.fileName.hashCode()) * 31) + Double.hashCode(this.fileSize);
    }

    public String toString() {
        return "ScannedFile(uri=" + this.uri + ", fileType=" + this.fileType + ", fileName=" + this.fileName + ", fileSize=" + this.fileSize + ")";
    }

    public final Uri getUri() {
        return this.uri;
    }

    // Default-argument constructor: each set bit of the mask selects the default value
    public ScannedFile(Uri uri, FileType fileType, String fileName, double fileSize, int mask, g_2 marker) {
        // Example: mask 6 (bits 2 and 4) replaces fileType with PHYSICAL and fileName with its
        // default, and keeps uri and fileSize.
        this((mask & 1) != 0 ? Uri.parse("") : uri,
                (mask & 2) != 0 ? FileType.PHYSICAL : fileType,
                (mask & 4) != 0 ? "" : fileName,
                (mask & 8) != 0 ? 0.0 : fileSize);
    }

    public static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Content URIs take the type the resolver reports. Other URIs derive it from the path's
         * extension. A null type gives UNKNOWN. Otherwise the image, pdf and pkpass lists are
         * checked in that order.
         */
        public final FileType detectFileType(Uri uri, ContentResolver contentResolver) {
            m_2.f(uri, "uri");
            m_2.f(contentResolver, "contentResolver");
            String type;
            a_2.b_2 logger = a_2.a;
            logger.a("Uri: " + uri);
            if (m_2.a((Object) "content", (Object) uri.getScheme())) {
                logger.a("Content URI");
                type = contentResolver.getType(uri);
            } else {
                logger.a("File URI");
                String str = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
                // These two extensions take their type from the pkpass list instead of
                // MimeTypeMap.
                if (m_2.a(str, "pkpass") || m_2.a(str, "passbook")) {
                    type = (String) i_2.A(getPkpassMimeTypes());
                } else {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(str);
                }
            }
            if (type == null) {
                return FileType.UNKNOWN;
            }
            logger.a("type: " + type);
            if (i_2.x(getImageMimeTypes(), type)) {
                return FileType.IMAGE_FILE;
            }
            if (i_2.x(getPdfMimeTypes(), type)) {
                return FileType.PDF_FILE;
            }
            return i_2.x(getPkpassMimeTypes(), type) ? FileType.PKPASS_FILE : FileType.UNKNOWN;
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
     * Size is checked first, so an oversized image is logged as too big rather than by type.
     * PHYSICAL and UNKNOWN files never pass.
     */
    public final boolean isValid() {
        String message;
        if (isTooBig()) {
            message = "File is too big => " + this.fileSize + " Mb";
            a_2.a.b(message);
            return false;
        }
        if (isImageFile()
                || isPdfFile()
                || isPkpassFile()) {
            return true;
        }
        message = "File is not an image / pdf / pkpass (" + this.fileName + ")";
        a_2.a.b(message);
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
