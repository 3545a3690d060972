/*
 * Checks the screen gestures through Touches. A double tap toggles between white and a black
 * screen with the torch on. Vertical swipes move the window brightness in fixed steps. Horizontal
 * swipes cycle through ColorCycler's colours. Lock mode ignores all of these gestures. The torch
 * state is read from the shadow CameraManager under FlashStart's camera id.
 */
package com.calvelio.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.colors.ColorCycler;

@RunWith(RobolectricTestRunner.class)
public class GesturesTest {

    static boolean torch(MainActivity activity) {
        CameraManager cameras = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        return shadowOf(cameras).getTorchMode(FlashStart.CAMERA_ID);
    }

    /** Vertical moves of the given number of steps (1/50 of the height each), one event a step. */
    static float[][] steps(MainActivity activity, int count, int direction) {
        // Moves are absolute and measured from y = 235, where the swipes begin. Move i lies i ×
        // (height/50 + 0.5) away, so the extra half pixel carries each move just past a whole
        // step.
        float[][] moves = new float[count][];
        for (int i = 1; i <= count; i++) {
            moves[i - 1] = new float[]{100, 235 + direction * i * (activity.screenHeight / 50 + 0.5f)};
        }
        return moves;
    }

    @Test
    public void doubleTapSwapsWhiteAndBlackWithTheTorch() {
        MainActivity activity = FlashStart.launch().get();
        Touches.doubleTap(activity, 50, 50);
        assertEquals(Color.BLACK, Touches.background(activity));
        assertTrue(torch(activity));
        Touches.doubleTap(activity, 50, 50);
        assertEquals(Color.WHITE, Touches.background(activity));
        assertFalse(torch(activity));
    }

    @Test
    public void verticalSwipesStepTheWindowBrightnessFromTheSystemLevel() {
        // 102 out of the 0–255 system range is 0.4, which is where the swipes below start.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 102);
        MainActivity activity = FlashStart.launch().get();

        Touches.swipe(activity, 100, 235, steps(activity, 2, -1));
        // Two steps up from 0.4 give 0.5, so each step is 0.05; one step down then gives 0.45.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 1e-4);
        Touches.swipe(activity, 100, 235, steps(activity, 1, 1));
        assertEquals(0.45f, activity.getWindow().getAttributes().screenBrightness, 1e-4);

        Touches.swipe(activity, 100, 235, steps(activity, 20, -1));
        // Twenty steps up would reach 1.45, but the level stops at 0.95; twenty-four steps down
        // from there stop at 0.05.
        assertEquals(0.95f, activity.getWindow().getAttributes().screenBrightness, 1e-4);
        Touches.swipe(activity, 100, 235, steps(activity, 24, 1));
        assertEquals(0.05f, activity.getWindow().getAttributes().screenBrightness, 1e-4);
    }

    @Test
    public void longHorizontalSwipesCycleTheColoursAndWrap() {
        MainActivity activity = FlashStart.launch().get();
        // A leftward move of a twentieth of the width leaves the colour unchanged.
        float[][] shortLeft = {{100 - activity.screenWidth / 20, 200}};
        Touches.swipe(activity, 100, 200, shortLeft);
        assertEquals(Color.WHITE, Touches.background(activity));

        // A 100 px leftward swipe goes from the white start to colors[1]; a rightward swipe steps
        // back.
        Touches.swipe(activity, 200, 200, new float[][]{{100, 200}});
        assertEquals(ColorCycler.colors[1], Touches.background(activity));
        Touches.swipe(activity, 100, 200, new float[][]{{200, 200}});
        assertEquals(ColorCycler.colors[0], Touches.background(activity));
        // Going right from colors[0] wraps round to the last colour.
        Touches.swipe(activity, 100, 200, new float[][]{{200, 200}});
        assertEquals(ColorCycler.colors[ColorCycler.colors.length - 1], Touches.background(activity));
    }

    @Test
    public void lockIgnoresGesturesAndATouchShowsTheUnlockButton() {
        MainActivity activity = FlashStart.launch().get();
        activity.lockButton.performClick();
        // After 4.1 s the unlock button is expected to be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(View.INVISIBLE, activity.unlockButton.getVisibility());

        Touches.doubleTap(activity, 50, 50);
        Touches.swipe(activity, 200, 100, new float[][]{{100, 100}});
        Touches.swipe(activity, 100, 235, steps(activity, 3, -1));
        assertEquals(Color.WHITE, Touches.background(activity));
        // A negative window brightness means no override was set, so the vertical swipe had no
        // effect.
        assertTrue(activity.getWindow().getAttributes().screenBrightness < 0);
        // Any touch while locked brings the unlock button back, and it hides again after the same
        // delay.
        assertEquals(View.VISIBLE, activity.unlockButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(View.INVISIBLE, activity.unlockButton.getVisibility());

        // The tap shows the unlock button again, so it is visible when clicked.
        Touches.tap(activity, 50, 50);
        activity.unlockButton.performClick();
        // 600 ms covers the unlock fade; after it the controls are fully opaque and clickable
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(activity.locked);
        assertEquals(1f, activity.optionsLayout.getAlpha(), 0f);
        assertTrue(activity.lockButton.hasOnClickListeners());
        Touches.swipe(activity, 200, 100, new float[][]{{100, 100}});
        // Once unlocked, the same leftward swipe that was ignored before now changes the colour.
        assertEquals(ColorCycler.colors[1], Touches.background(activity));
    }
}
