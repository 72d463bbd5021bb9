package path;

/**
 * Where the plane of a FlyPathView starts its flight along the path.
 */
public enum PathAnchor {
    START
}
