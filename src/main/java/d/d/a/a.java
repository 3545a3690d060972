/*
 * Lays out three arc rings around its own centre, offers them every touch and redraws when any
 * ring reports a change. All rings share one ColorSwatch, so a ring that moves writes into the
 * common HSL stops. setColor works the other way: it converts a colour into those stops and moves
 * each ring's handle to match. Until onSizeChanged runs, the centre stays at 0,0.
 */
package d.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.widget.picker.PaintSet;
import d.d.a.f.b_2;
import widget.arc.ArcPicker;
import widget.arc.gradient.ColorSwatch;
import widget.arc.gradient.HueRing;
import widget.arc.gradient.LightnessRing;
import widget.arc.gradient.SaturationRing;

/**
 * Colour picker: a hue ring round the whole circle, and inside it two arcs on opposite sides for
 * the other two HSL channels, all editing one ColorSwatch.
 */
public class a extends View {
    /**
     * Shared with all three rings; its stops array is the HSL triple they edit.
     */
    public final ColorSwatch state;
    public final PaintSet paints;
    public final HueRing hueRing;
    public final SaturationRing saturationRing;
    public final LightnessRing lightnessRing;
    /**
     * This order is both the drawing order and the order in which touches are offered.
     */
    public final ArcPicker[] rings;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The centre starts at 0,0, and onSizeChanged sets it once the view has a size.
        state = new ColorSwatch(0f, 0f, new float[3], density, 0);
        paints = new PaintSet();
        // Hue starts at the top; the two inner arcs cover 100 degrees each, left and right.
        hueRing = new HueRing(state, paints, 360f, 270f);
        // Saturation spans 130° to 230°, and lightness spans 310° to 410°, which is 50° past the
        // top of the circle.
        saturationRing = new SaturationRing(state, paints, 100f, 130f);
        lightnessRing = new LightnessRing(state, paints, 100f, 310f);
        rings = new ArcPicker[]{hueRing, saturationRing, lightnessRing};
        for (ArcPicker ring : rings) {
            // Sizes are given in dp and scaled to pixels: at density 2 the stroke is 24 px.
            ring.strokeWidth = 12 * density;
            ring.handleRadius = 10 * density;
            ring.handlePadding = 3 * density;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        state.centerX = w / 2f;
        state.centerY = h / 2f;
        // Half of the shorter side, so the hue ring fits inside a view that is not square.
        float half = Math.min(w, h) / 2f;
        hueRing.updateRadius(half, 0);
        // The inner arcs keep a ring's width plus a handle's clear of the hue ring.
        float inner = hueRing.strokeWidth + 2 * (hueRing.handleRadius + hueRing.handlePadding);
        saturationRing.updateRadius(half, inner);
        lightnessRing.updateRadius(half, inner);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ArcPicker ring : rings) {
            ring.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean taken = false;
        for (ArcPicker ring : rings) {
            // The non-short-circuit |= offers the event to every ring even after one has taken it;
            // || would stop at the first.
            taken |= ring.handleTouch(event);
        }
        if (taken) {
            invalidate();
        }
        return taken;
    }

    public void setColor(int color) {
        // Writes hue (0–360), saturation and lightness into the shared stops in place.
        ColorUtils.colorToHSL(color, state.stops);
        for (ArcPicker ring : rings) {
            // Each ring reads its own slot; for example, the lightness ring reads index 2.
            ring.setProgress(state.stops[ring.getChannelIndex()]);
        }
        invalidate();
    }

    public void setColorSelectionListener(b_2 listener) {
        for (ArcPicker ring : rings) {
            // The same listener object goes to all three rings and replaces any earlier one.
            ring.listener = listener;
        }
    }
}
