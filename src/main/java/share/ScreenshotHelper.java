package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.welrofen.manager.scanner.R;

/**
 * Turns a view into a JPEG that other apps can read, for sharing a stats card.
 */
public final class ScreenshotHelper {
    public static final ScreenshotHelper INSTANCE = new ScreenshotHelper();

    private ScreenshotHelper() {
    }

    /**
     * Draws the view as it is now into a bitmap, writes it to stats_card.jpg in filesDir (each
     * capture replaces the last one) and returns its content Uri from the app's file provider.
     */
    public final Uri captureView(Context ctx, View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(ctx.getFilesDir(), "stats_card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        } finally {
            bitmap.recycle();
        }
        // The file provider authority is the one GenericFileProvider is declared with.
        return FileProvider.getUriForFile(ctx, ctx.getString(R.string.file_provider_authority), file);
    }
}
