/*
 * Steps through a fixed palette of nine opaque colors, one per nextColor call, wrapping back to
 * the start.
 */
package app.colors;

import android.graphics.Color;

public class ColorCycler {
    public static int[] colors = {
            Color.argb(255, 255, 0, 0),
            Color.argb(255, 0, 255, 0),
            Color.argb(255, 0, 0, 255),
            Color.argb(255, 51, 255, 255),
            Color.argb(255, 255, 51, 255),
            Color.argb(255, 255, 255, 51),
            Color.argb(255, 255, 69,  0),
            Color.argb(255, 0, 255, 255),
            Color.argb(255, 255, 0, 255),
    };
    
    public int colorIndex = 0;
    
    public int nextColor() {
        // The index moves before the read, so the first call returns colors[1], and after
        // colors[8] the index hits 9 and wraps to colors[0].
        colorIndex++;
        if (colorIndex >= colors.length) {
            colorIndex = 0;
        }
        return colors[colorIndex];
    }
}
