/*
 * Holds the geometry and touch state shared by the arc pickers and turns touch events into channel
 * values. handleTouch starts a drag only when the press lands near the handle position left by the
 * last draw. On that press and each later move, it converts the touch point to an angle and lets
 * the subclass clamp and store it. It then pushes the state's color to the main activity's
 * background and its color picker. Subclasses provide the drawing and the mapping between angle
 * and value.
 */
package widget.arc;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.calvelio.flash.MainActivity;

import app.colors.ColorSelectionListener;
import app.colors.MenuFragment;
import app.widget.picker.ArcState;
import app.widget.picker.PaintSet;
import app.widget.picker.listener.PickListener;

public abstract class PickerBase
{
    public final PaintSet paints;
    public final ArcState state;

    public float strokeWidth;
    public float handleRadius;
    public float handlePadding;
    public int  highlightColor;
    public float haloWidth;
    public int outlineColor;

    public float radius;
    public double angle;
    public float handleX;
    public float handleY;
    public boolean dragging;
    public PickListener listener;

    public abstract void draw ( Canvas canvas );
    public abstract void setProgress ( float progress );
    public abstract void storeAngle ( double angle );

    /**
     * Keeps the larger of the handle's outer extent and the stroke inside viewSize. For example,
     * viewSize 200, handle radius 20 plus padding 4, stroke 10 and view padding 8 give a radius of
     * 168.
     */
    public final void updateRadius ( float viewSize, float viewPadding )
    {
        float maxContent = Math.max( handleRadius + handlePadding, strokeWidth );
        this.radius = viewSize - maxContent - viewPadding;
    }

    public final boolean handleTouch(MotionEvent motionEvent) {

        final float x = motionEvent.getX();
        final float y = motionEvent.getY();

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                PointF startTouch = new PointF(x, y);
                // The hit area is a square with a half-side of 1.2 times the handle radius,
                // centered on the last drawn handle position.
                double closeEnough = handleRadius * 0.2 + handleRadius;
                double left   = handleX - closeEnough;
                double right  = handleX + closeEnough;
                double top    = handleY - closeEnough;
                double bottom = handleY + closeEnough;
                boolean inHandleHitbox =
                        startTouch.x >= left && startTouch.x <= right &&
                                startTouch.y >= top  && startTouch.y <= bottom;

                if (inHandleHitbox) {

                    // the color is read when tracking starts, but not reported
                    if (listener != null) {
                        state.getColor();
                    }

                    dragging = true;

                    // The subclass clamps the angle before storeAngle turns it into a channel
                    // value, so this order matters.
                    setAngleFromPoint(x, y);
                    storeAngle(angle);

                    if (listener != null) {
                        int color = state.getColor();
                        // The listener must be a ColorSelectionListener, or this cast throws
                        // ClassCastException.
                        MenuFragment fragment = ((ColorSelectionListener) listener).fragment;
                        MainActivity activity = fragment.activity;
                        activity.rootLayout.setBackgroundColor(color);
                        activity.backgroundColor = color;
                        fragment.colorPicker.setColor(fragment.activity.backgroundColor);
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (dragging) {

                    setAngleFromPoint(x, y);
                    storeAngle(angle);

                    if (listener != null) {
                        int color = state.getColor();
                        MenuFragment fragment = ((ColorSelectionListener) listener).fragment;
                        MainActivity activity = fragment.activity;
                        activity.rootLayout.setBackgroundColor(color);
                        activity.backgroundColor = color;
                        fragment.colorPicker.setColor(fragment.activity.backgroundColor);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // the color is read when tracking stops, but not reported
                if (dragging && listener != null) {
                    state.getColor();
                }

                // Cleared on both UP and CANCEL, so a later MOVE without a new DOWN on the handle
                // is ignored.
                dragging = false;

                break;
        }

        // Tells the caller whether the event was consumed. It is true from DOWN on the handle
        // until UP or CANCEL.
        return dragging;
    }

    public void setAngleFromPoint( float touchX, float touchY ) {

        float dx = touchX - state.centerX;
        float dy = touchY - state.centerY;

        // acos gives 0 to 180 degrees from the x axis. Screen y grows downward, so a point above
        // the center (dy < 0) is mirrored to 360 minus that, and angles run clockwise on screen.
        double radians = Math.acos(dx / Math.sqrt( dx * dx + dy * dy ));
        angle = Math.toDegrees(radians);

        if (dy < 0) {
            angle = 360 - angle;
        }
    }

    public PickerBase ( ArcState state, PaintSet paint )
    {
        this.state = state;
        this.paints = paint;
    }
}
