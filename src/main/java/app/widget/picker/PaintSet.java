/*
 * Two anti-aliased paints made once per set; the final fields mean every holder shares the same
 * objects.
 */
package app.widget.picker;

import android.graphics.Paint;

/**
 * The paints that the rings draw with: one for the ring strokes, one for the handles.
 */
public final class PaintSet
{
    public final Paint strokePaint = new Paint( Paint.ANTI_ALIAS_FLAG );
    public final Paint fillPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
}
