// Stand-in for the B4A runtime's Typeface keyword (TypefaceWrapper), written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    public static final int STYLE_BOLD = Typeface.BOLD;

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }

    /** The FontAwesome icon font from the assets (fontawesome.ttf); the default font when it is not there. */
    public static Typeface getFONTAWESOME() {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
