/*
 * Every helper turns view-local coordinates into window coordinates and sends MotionEvents through
 * the decor view. The view hierarchy then routes them as it would a real touch. send and click
 * idle the main looper after each step, so posted work runs before the test looks. doubleTap
 * instead sets its own event times and idles only at the end.
 */
package com.calvelio.flash;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** Touches sent through the window, as a finger would, at a view's own coordinates. */
public final class Touches {
    public static void send(MainActivity activity, View view, int action, float x, float y) {
        dispatch(activity, view, action, x, y, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dispatch(MainActivity activity, View view, int action, float x, float y, long time) {
        int[] at = new int[2];
        // The view's offset inside the window; adding it converts local x,y into the window
        // coordinates the decor view expects.
        view.getLocationInWindow(at);
        // The down time and the event time are the same, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
    }

    public static void tap(MainActivity activity, float x, float y) {
        send(activity, activity.rootLayout, MotionEvent.ACTION_DOWN, x, y);
        // Both events are at the same point, so the gesture reads as a tap rather than a drag.
        send(activity, activity.rootLayout, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Two taps 100 ms apart by their event times. The looper is not idled in between: idling runs
     * the controls' fade-in, whose frames move Robolectric's clock past the double tap timeout.
     */
    public static void doubleTap(MainActivity activity, float x, float y) {
        long time = SystemClock.uptimeMillis();
        dispatch(activity, activity.rootLayout, MotionEvent.ACTION_DOWN, x, y, time);
        dispatch(activity, activity.rootLayout, MotionEvent.ACTION_UP, x, y, time + 50);
        // The second down comes 150 ms after the first, inside the double-tap window; not idling
        // keeps the clock where these times say.
        dispatch(activity, activity.rootLayout, MotionEvent.ACTION_DOWN, x, y, time + 150);
        dispatch(activity, activity.rootLayout, MotionEvent.ACTION_UP, x, y, time + 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A swipe from one point to another, one move event a point on the way. */
    public static void swipe(MainActivity activity, float x, float y, float[][] moves) {
        send(activity, activity.rootLayout, MotionEvent.ACTION_DOWN, x, y);
        for (float[] move : moves) {
            // x and y carry forward, so the final UP lands on the last move's point; with no moves
            // it lands on the start.
            x = move[0];
            y = move[1];
            send(activity, activity.rootLayout, MotionEvent.ACTION_MOVE, x, y);
        }
        send(activity, activity.rootLayout, MotionEvent.ACTION_UP, x, y);
    }

    /** Clicks a control and lets its fragments and animations run. */
    public static void click(View control) {
        control.performClick();
        // 200 ms lets fragment transactions and short animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static int background(MainActivity activity) {
        // Throws ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) activity.rootLayout.getBackground()).getColor();
    }
}
