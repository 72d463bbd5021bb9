/*
 * Loads font files from the app's assets folder and returns them as Typeface objects in a
 * requested style, keeping two caches so each file and each styled result is built only once.
 * getTypeface first looks in typefaceCache by family and style. On a miss it calls loadTypeface,
 * which reads "fonts/<family>.ttf" once per family and keeps it in assetTypefaces. applyStyle then
 * derives the styled variant, and the result is stored in typefaceCache. Both caches and fontKey
 * belong to one instance, and nothing here synchronizes access to them.
 */
package app.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import delegates.FontDelegate;

import model.FontKey;

import diagnostics.Logger;

public class FontAssetManager {
    private final FontKey fontKey = new FontKey();
    private final Map typefaceCache = new HashMap();
    private final Map assetTypefaces = new HashMap();
    private final AssetManager assets;
    private String fontExtension = ".ttf";

    /**
     * Asset access needs a Context, and the only source of one here is a View callback; any other
     * callback leaves assets null.
     */
    public FontAssetManager(Drawable.Callback callback, FontDelegate delegate) {
        if (callback instanceof View) {
            this.assets = ((View)callback).getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }
    }

    /**
     * Builds the asset path from the family and fontExtension, so family "Roboto" becomes
     * "fonts/Roboto.ttf". The loaded file is cached under the family name alone, so every style of
     * a family shares one base Typeface.
     */
    private Typeface loadTypeface(String fontFamily) {
        Typeface typeface = (Typeface)this.assetTypefaces.get(fontFamily);
        if (typeface != null) {
            return typeface;
        }
        typeface = Typeface.createFromAsset(this.assets, "fonts/" + fontFamily + this.fontExtension);
        this.assetTypefaces.put(fontFamily, typeface);
        return typeface;
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        // Typeface style flags: 3 bold italic, 2 italic, 1 bold, 0 normal
        int styleFlags;
        // Both checks are case-sensitive substring tests. "Bold Italic" gives flags 3, "SemiBold"
        // counts as bold and gives 1, and "bold" or "Regular" give 0.
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        if (italic && bold) {
            styleFlags = 3;
        } else if (italic) {
            styleFlags = 2;
        } else if (bold) {
            styleFlags = 1;
        } else {
            styleFlags = 0;
        }

        // When the base typeface already has the wanted style it is returned unchanged; otherwise
        // Typeface.create derives a new styled instance.
        return typeface.getStyle() == styleFlags ? typeface : Typeface.create(typeface, styleFlags);
    }

    public Typeface getTypeface(String fontFamily, String style) {
        // The one fontKey instance is refilled with family and style before each lookup.
        this.fontKey.set(fontFamily, style);
        Typeface cached = (Typeface)this.typefaceCache.get(this.fontKey);
        if (cached != null) {
            return cached;
        }
        Typeface typeface = this.applyStyle(this.loadTypeface(fontFamily), style);
        this.typefaceCache.put(this.fontKey, typeface);
        return typeface;
    }

    public void setDelegate(FontDelegate delegate) {
    }
}
