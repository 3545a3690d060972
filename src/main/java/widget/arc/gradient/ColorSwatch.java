/*
 * Shared picker state that reads its stops as HSL, with the first stop as hue, and can pin either
 * center coordinate to 0.
 */
package widget.arc.gradient;

import androidx.core.graphics.ColorUtils;

import app.widget.picker.ArcState;

public final class ColorSwatch extends ArcState
{
    // flag bit 1 replaces centerX with 0, flag bit 2 replaces centerY with 0
    public ColorSwatch ( float centerX, float centerY, float[] stops, float density, int flags )
    {
        super( ( flags & 1 ) != 0 ? 0f : centerX, ( flags & 2 ) != 0 ? 0f : centerY, stops, density );
    }

    @Override
    public int getColor()
    {
        // stops must hold hue, saturation and lightness in that order.
        return ColorUtils.HSLToColor( stops );
    }

    @Override
    public float getFirstStop()
    {
        return stops[0];
    }
}
