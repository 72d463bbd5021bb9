/*
 * A CacheEntry backed by a file on disk. openStream opens the file when it exists as a regular
 * file. toResponse reads the whole file, gzips it in memory, and passes the bytes and the
 * identifier to the Q4.F_2.d_2.b_2 builder. Missing or unreadable files give null from both
 * methods instead of an exception.
 */
package reporting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

class FileCacheEntry
    implements CacheEntry
{

    FileCacheEntry(String s, String s1, File file)
    {
        identifier = s;
        fileName = s1;
        this.file = file;
    }

    // Returns the gzipped file contents, or null if the file is missing or unreadable.
    private byte[] readGzipBytes()
    {
        byte abyte0[] = new byte[8192];
        try (InputStream inputstream = openStream();
             ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             GZIPOutputStream gzip = new GZIPOutputStream(bytes))
        {
            // Returning here still closes the gzip and byte streams through try-with-resources.
            if (inputstream == null)
            {
                return null;
            }
            int i;
            while ((i = inputstream.read(abyte0)) > 0)
            {
                gzip.write(abyte0, 0, i);
            }
            // finish must come before toByteArray, or the gzip trailer would be missing from the
            // returned bytes.
            gzip.finish();
            return bytes.toByteArray();
        }
        catch (IOException ioexception)
        {
            return null;
        }
    }

    @Override
    public String getFileName()
    {
        return fileName;
    }

    @Override
    public InputStream openStream()
    {
        if (file.exists() && file.isFile())
        {
            try
            {
                // The file can vanish between the checks and this open, and that case also gives
                // null.
                return new FileInputStream(file);
            }
            catch (FileNotFoundException filenotfoundexception)
            {
                return null;
            }
        }
        return null;
    }

    @Override
    public Q4.F_2.d_2.b_2 toResponse()
    {
        byte abyte0[] = readGzipBytes();
        if (abyte0 != null)
        {
            // The fileName field is not used here; only the compressed bytes and the identifier
            // are.
            return Q4.F_2.d_2.b_2.a().b(abyte0).c(identifier).a();
        } else
        {
            return null;
        }
    }

    private final String fileName;
    private final File file;
    private final String identifier;
}
