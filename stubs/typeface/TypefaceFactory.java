// Stand-in for the typeface factory: it builds the typeface from the first font's file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontResults(Context context, FontResult[] fonts, int style) {
        return Typeface.create(Typeface.createFromFile(fonts[0].uri.getPath()), style);
    }
}
