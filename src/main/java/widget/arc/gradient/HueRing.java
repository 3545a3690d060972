/*
 * Ring picker for the hue channel, with values from 0 to 360 and a gradient holding one pure color
 * per degree.
 */
package widget.arc.gradient;

import androidx.core.graphics.ColorUtils;

import app.widget.picker.ArcState;
import app.widget.picker.PaintSet;
import widget.arc.ArcPicker;

public final class HueRing extends ArcPicker
{
    public final int colors[];
    public final float positions[];
    public final int steps;
    public final float range;

    @Override
    public int[] buildColors( float[] hsl )
    {
        // Saturation and lightness are fixed at full and half, so the ring shows pure hues
        // whatever the current color. Hue steps from 0 to 359 one degree at a time.
        hsl[1] = 1.0f;
        hsl[2] = 0.5f;

        for ( int step = 0; step < steps; ++step )
        {
            hsl[0] = step;
            colors[ step ] = ColorUtils.HSLToColor( hsl );
        }

        return colors;
    }

    @Override
    public int getChannelIndex()
    {
        return 0;
    }

    @Override public float    getRange()     { return range;     }
    @Override public int      getStepCount() { return steps;     }
    @Override public float[] getPositions()  { return positions; }
    @Override public int[]     getColors()     { return colors;    }

    public HueRing(ArcState state, PaintSet paints, float sweepAngle, float startAngle )
    {
        super( state, paints, sweepAngle, startAngle );

        range = 360;
        // 360 steps give 360 color stops, which ArcPicker spaces sweep/359 degrees apart.
        steps = (int) range;

        colors = new int[ (int) range ];
        positions = new float[ (int) range ];
    }
}
