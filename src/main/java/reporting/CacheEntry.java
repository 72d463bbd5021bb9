/*
 * Describes a cached item by its file name, a stream to read it, and its conversion into
 * Q4.F_2.d_2.b_2.
 */
package reporting;

import java.io.InputStream;

interface CacheEntry
{

    public abstract String getFileName();

    public abstract InputStream openStream();

    public abstract Q4.F_2.d_2.b_2 toResponse();
}
