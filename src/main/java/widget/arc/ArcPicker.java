/*
 * Draws a picker whose track is an arc of a circle and drives it from touch, with the handle's
 * angle along the arc setting one HSL channel in the shared state stops. Subclasses supply the
 * channel index, its value range and the gradient colors. Draw rebuilds a sweep gradient from
 * those colors on every call and places the handle from angle. Touch input arrives through the
 * base class, which calls setAngleFromPoint to clamp the angle onto the arc and then storeAngle to
 * write the channel value.
 */
package widget.arc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.core.graphics.ColorUtils;

import app.widget.picker.ArcState;
import app.widget.picker.PaintSet;

import java.util.Arrays;

public abstract class ArcPicker extends PickerBase
{
    /**
     * Angles are in degrees, measured clockwise on screen from the positive x axis, as
     * Canvas.drawArc and setAngleFromPoint use them.
     */
    public final float sweepAngle;
    public final float startAngle;

    public final Matrix shaderMatrix;
    public final float[] outlineHsl;

    public RectF arcBounds;
    public Shader shader;

    public abstract float    getRange();
    public abstract int      getStepCount();
    public abstract int    getChannelIndex();

    public abstract float[] getPositions();
    public abstract int[]     getColors();

    public abstract int[] buildColors( float[] hsl );

    @Override
    public void setAngleFromPoint( float touchX, float touchY )
    {
        super.setAngleFromPoint( touchX, touchY );

        // bounds is the middle of the gap outside the arc, so a touch in the gap snaps to
        // whichever arc end is nearer. With start 135 and sweep 270, end is 45 and bounds is 90,
        // so 60 becomes 45 and 100 becomes 135.
        float bounds = ((360 - sweepAngle) / 2f) + getEndAngle();

        if ( getEndAngle() < startAngle )
        {
            if (angle >= getEndAngle() && angle <= bounds)
            {
                angle = getEndAngle();
            }
            else if (angle >= bounds && angle <= startAngle)
            {
                angle = startAngle;
            }
        }
        else if ( getEndAngle() > startAngle )
        {
            // Here the gap crosses 0 degrees, so bounds wraps and each range is split in two. With
            // start 200 and sweep 100, end is 300 and bounds is 70, so 350 snaps to 300 and 100
            // snaps to 200.
            if ( bounds > 360f )
            {
                bounds = bounds - 360f;

                if ((angle >= getEndAngle() && angle <= 360f) || (angle >= 0f && angle <= bounds))
                {
                    angle = getEndAngle();
                }
                else if ((angle >= bounds && angle <= startAngle))
                {
                    angle = startAngle;
                }
            }
            else
            {
                if (angle >= getEndAngle() && angle <= bounds)
                {
                    angle = getEndAngle();
                }
                else if ((angle >= bounds && angle <= 360f) || (angle >= 0f && angle <= startAngle))
                {
                    angle = startAngle;
                }
            }
        }
    }

    @Override
    public void draw ( Canvas canvas )
    {
        Paint ringPaint = paints.strokePaint;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        if ( arcBounds == null )
        {
            // Built on the first draw from the radius and center at that time, then reused by
            // later draws.
            arcBounds = new RectF
            (
                state.centerX - radius,
                state.centerY - radius,
                state.centerX + radius,
                state.centerY + radius
            );
        }

        if ( arcBounds != null )
        {
            // The halo is a wider stroke in the highlight color, or white when none is set. It is
            // drawn first, so the gradient arc covers its middle.
            if (haloWidth > 0) {

                ringPaint.setShader(null);
                ringPaint.setColor(highlightColor == 0 ? Color.WHITE : highlightColor);
                ringPaint.setStrokeWidth(strokeWidth + 2 * haloWidth);
                canvas.drawArc( arcBounds, startAngle, sweepAngle, false, ringPaint );
            }

            ringPaint.setStrokeWidth(strokeWidth);

            // buildColors overwrites channels of the array it is given, so it works on a copy and
            // state.stops stays unchanged.
            float[] hslCopy = Arrays.copyOf(state.stops, state.stops.length);
            buildColors(hslCopy);

            for ( int i = 0; i < getStepCount(); ++i )
            {
                // Positions are fractions of a full circle, spaced evenly across the sweep. With
                // sweep 270 and 11 steps, the stops are 27 degrees apart, giving 0, 0.075 and so
                // on up to 0.75.
                getPositions()[i] = sweepAngle / ( getStepCount() - 1 ) * i / 360f;
            }

            shader = new SweepGradient
            (
                state.centerX,
                state.centerY,
                getColors(),
                getPositions()
            );

            // A SweepGradient starts at 0 degrees, so the matrix rotates it to begin at
            // startAngle, less a third of the stroke width divided by density.
            shaderMatrix.setRotate(startAngle - strokeWidth / 3f / state.density, state.centerX, state.centerY);
            shader.setLocalMatrix(shaderMatrix);
            ringPaint.setShader(shader);

            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint);
        }

        // The handle sits on the radius at the current angle, and handleX and handleY are also the
        // point the base class hit-tests against.
        handleX = (float) ( state.centerX + radius * Math.cos( Math.toRadians( angle )));
        handleY = (float) ( state.centerY + radius * Math.sin( Math.toRadians( angle )));

        Paint fillPaint = paints.fillPaint;
        fillPaint.setStyle( Paint.Style.FILL );
        int rawColor = state.getColor();

        fillPaint.setColor( rawColor );
        canvas.drawCircle(handleX, handleY, handleRadius, fillPaint );

        if (handlePadding > 0)
        {
            // A nonzero `outlineColor` replaces the computed outline color.
            int handleShadow = outlineColor;
            if (handleShadow == 0)
            {
                // Hue follows the first stop and saturation keeps the 0.8 set in the constructor,
                // so only lightness is chosen below.
                outlineHsl[0] = state.getFirstStop();

                double contrastLight = ColorUtils.calculateContrast( rawColor, Color.WHITE );
                double contrastDark  = ColorUtils.calculateContrast( rawColor, Color.BLACK );
                // A white handle has contrast 1 against white and 21 against black, so difference
                // is 20 and the outline gets lightness 0. A black handle gives -20 and lightness
                // 1.
                double difference    = contrastDark - contrastLight;

                // light handle colors get a dark outline, dark ones a light outline
                if      ( difference > 16 ) { outlineHsl[2] = 0.0f; }
                else if ( difference > 10 ) { outlineHsl[2] = 0.1f; }
                else if ( difference > 6  ) { outlineHsl[2] = 0.2f; }
                else if ( difference > 4  ) { outlineHsl[2] = 0.3f; }
                else if ( difference > 2  ) { outlineHsl[2] = 0.4f; }
                else if ( difference > 0  ) { outlineHsl[2] = 0.5f; }
                else if ( difference > -2 ) { outlineHsl[2] = 0.6f; }
                else if ( difference > -4 ) { outlineHsl[2] = 0.7f; }
                else if ( difference > -8 ) { outlineHsl[2] = 0.8f; }
                else if ( difference > -12) { outlineHsl[2] = 0.9f; }
                else                        { outlineHsl[2] = 1.0f; }

                // Not stored, so it is recomputed on every draw.
                handleShadow = ColorUtils.HSLToColor( outlineHsl );
            }

            fillPaint.setColor( handleShadow );

            fillPaint.setStyle( Paint.Style.STROKE );
            fillPaint.setStrokeWidth( handlePadding );

            canvas.drawCircle(handleX, handleY, handleRadius, fillPaint);
        }
    }

    @Override
    public void setProgress ( float progress )
    {
        // Maps a channel value in 0 to getRange() linearly onto the arc. With start 135, sweep 270
        // and range 1, progress 0.5 gives 270. The result can exceed 360, and the cosine and sine
        // in draw still place the handle correctly.
        this.angle = startAngle + (progress / getRange()) * sweepAngle;
    }

    @Override
    public void storeAngle ( double angle )
    {
        // An angle that wrapped below the start is unwrapped, so its offset from startAngle is not
        // negative. With start 135 and sweep 270, an angle of 45 becomes 405 and stores the full
        // range.
        if ( angle < startAngle )
        {
            angle += 360f;
        }

        state.stops[ getChannelIndex() ] = (float)
            ((angle - startAngle) / sweepAngle * getRange());
    }

    public final float getEndAngle()
    {
        // Wraps the end into 0 to 360 with a single subtraction, and a sum of exactly 360 stays
        // 360.
        return startAngle + sweepAngle > 360f
                ? startAngle + sweepAngle - 360f
                : startAngle + sweepAngle;
    }

    public ArcPicker(ArcState state, PaintSet paint, float sweepAngle, float startAngle )
    {
        super ( state, paint );

        this.sweepAngle = sweepAngle;
        this.startAngle = startAngle;

        shaderMatrix = new Matrix();
        // Hue and lightness are rewritten for each computed outline, while saturation keeps 0.8.
        outlineHsl = new float[]{ 0.0f, 0.8f, 1.0f };

        // The handle starts at the middle of the arc.
        angle = startAngle + (sweepAngle / 2f);
    }
}
