/*
 * Describes the lightness arc. It reads HSL channel 2 and maps a 0–1 range onto its sweep. It
 * builds an 11-stop gradient by varying lightness while hue and saturation keep the current
 * selection. The arrays are allocated once in the constructor, and the getters hand out those same
 * arrays each time.
 */
package widget.arc.gradient;

import androidx.core.graphics.ColorUtils;

import app.widget.picker.ArcState;
import app.widget.picker.PaintSet;
import widget.arc.ArcPicker;

public final class LightnessRing extends ArcPicker
{
    public final int channelIndex;
    public final float positions[];
    public final int colors[];
    public final float range;
    public final int stepCount;

    @Override
    public int[] buildColors( float[] hsl )
    {
        // Mutates the caller's array: after the loop, channel 2 is left at 1.0, the value of the
        // last step.
        for ( int i = 0; i < stepCount; ++i )
        {
            // 11 steps give 0, 0.1, …, 1.0 on channel 2 of the HSL copy. The other channels keep
            // the current selection.
            hsl[ channelIndex ] = (float) i / (float)( stepCount - 1 );
            // Fills the one colors array, so every call returns the same object and overwrites
            // what an earlier call produced.
            colors[ i ] = ColorUtils.HSLToColor( hsl );
        }
        
        return colors;
    }

    @Override public int    getChannelIndex() { return channelIndex; }
    @Override public int      getStepCount()    { return stepCount;    }
    @Override public float   getRange()        { return range;        }
    @Override public float[] getPositions()    { return positions;    }
    @Override public int[]     getColors()       { return colors;       }

    public LightnessRing(ArcState state, PaintSet paints, float sweepAngle, float startAngle )
    {
        super( state, paints, sweepAngle, startAngle );

        // Index 2 of an HSL triple, which is lightness.
        this.channelIndex = 2;
        // Matches the 0 to 1 span of lightness in HSL.
        this.range = 1f;
        // Must stay at least 2, because the step loop and the positions loop divide by `stepCount
        // - 1`.
        this.stepCount = 11;
        this.colors    = new int[ stepCount ];
        // Only sized here; nothing in this class fills it.
        this.positions = new float[ stepCount ];
    }
}
