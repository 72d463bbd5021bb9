/*
 * Writes each CacheEntry as a gzip file named after the entry inside a given directory. writeAll
 * opens each entry's stream and closes it. writeGzip only compresses and closes its own output. An
 * entry whose stream is null, or whose writing fails with IOException, is skipped, and the loop
 * goes on with the next entry.
 */
package reporting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

abstract class CacheWriter
{

    CacheWriter()
    {
    }

    private static void writeGzip(InputStream inputstream, File file)
        throws IOException
    {
        if (inputstream == null)
        {
            return;
        }
        byte abyte0[] = new byte[8192];
        GZIPOutputStream gzipoutputstream = null;
        try
        {
            gzipoutputstream = new GZIPOutputStream(new FileOutputStream(file));
            int i;
            do
            {
                i = inputstream.read(abyte0);
                // read returns -1 at end of stream, so the loop stops there; with this non-empty
                // buffer, 0 does not occur.
                if (i <= 0)
                {
                    break;
                }
                gzipoutputstream.write(abyte0, 0, i);
            } while (true);
            // finish writes the gzip trailer before the quiet close, which also closes the
            // underlying FileOutputStream.
            gzipoutputstream.finish();
        }
        finally
        {
            IOUtils.closeQuietly(gzipoutputstream);
        }
    }

    static void writeAll(File file, List list)
    {
        for (CacheEntry entry : (List<CacheEntry>) list)
        {
            InputStream inputstream = null;
            try
            {
                inputstream = entry.openStream();
                if (inputstream != null)
                {
                    // Each file goes directly under the given directory, with the name from
                    // getFileName.
                    writeGzip(inputstream, new File(file, entry.getFileName()));
                }
            }
            catch (IOException ioexception)
            {
                // An entry that cannot be written is skipped.
            }
            finally
            {
                IOUtils.closeQuietly(inputstream);
            }
        }

    }
}
