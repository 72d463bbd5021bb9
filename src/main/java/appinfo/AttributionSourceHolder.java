/*
 * Holds one AttributionSource passed in at construction and hands it back unchanged through a
 * getter.
 */
package appinfo;

import android.content.AttributionSource;

public final class AttributionSourceHolder
{

    public AttributionSourceHolder(AttributionSource attributionsource)
    {
        source = attributionsource;
    }

    public AttributionSource getSource()
    {
        return source;
    }

    private final AttributionSource source;
}
