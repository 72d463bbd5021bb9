/*
 * Describes one decoded barcode: its text, format code, rotation, bounds and corner points.
 */
package barcode;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeResult {

    Rect getBounds();

    String getText();

    int getRotation();

    Point[] getCornerPoints();

    int getFormat();
}
