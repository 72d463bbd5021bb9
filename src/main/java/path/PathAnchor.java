package path;

/**
 * An end of the flight path drawn by FlyPathView: where the plane sits, or where its animation
 * starts.
 */
public enum PathAnchor {
    START,
    END;
}
