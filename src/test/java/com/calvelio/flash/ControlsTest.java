/*
 * Drives MainActivity's control buttons with real clicks and taps. It covers the blink button,
 * which starts and stops a Timer-driven colour cycle, the clock toggle, and the settings menu with
 * its colour swatches. A second press on a control is preceded by a tap at 50,50, which makes the
 * controls visible again first. The Timer test also takes the activity down through its lifecycle
 * to check that the timer does not survive it.
 */
package com.calvelio.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.colors.ColorCycler;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * Compares icons by the drawable resource id that Robolectric recorded when the drawable was
     * created.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void blinkStepsTheColoursEverySecondUntilPressedAgain() throws Exception {
        MainActivity activity = FlashStart.launch().get();
        Touches.click(activity.animButton);
        assertEquals(R.drawable.stop, icon(activity.animButton));
        // The blink Timer runs on its own thread in real time, so the test sleeps; idling
        // afterwards runs whatever the timer posted to the main looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorCycler.colors[2], Touches.background(activity));

        // A tap shows the controls again, so the button can be pressed.
        Touches.tap(activity, 50, 50);
        Touches.click(activity.animButton);
        assertEquals(R.drawable.star, icon(activity.animButton));
        // Captures the colour at the moment blinking stops; the sleep of more than one period then
        // shows that no further step happened.
        int stopped = activity.backgroundColor;
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, Touches.background(activity));
    }

    @Test(expected = IllegalStateException.class)
    public void leavingWhileBlinkingCancelsTheTimer() {
        // The controller is kept so the test can drive the lifecycle all the way down to destroy.
        ActivityController<MainActivity> controller = FlashStart.launch();
        MainActivity activity = controller.get();
        Touches.click(activity.animButton);
        activity.onBackPressed();
        // The test passes only if teardown cancelled blinkTimer, since only a cancelled Timer
        // makes the schedule call below throw.
        controller.pause().stop().destroy();
        // A cancelled Timer refuses new tasks.
        activity.blinkTimer.schedule(new TimerTask() { public void run() { } }, 0);
    }

    @Test
    public void clockButtonShowsAndRemovesTheClock() {
        MainActivity activity = FlashStart.launch().get();
        Touches.click(activity.clockButton);
        assertTrue(activity.clockFragment.isAdded());
        assertSame(activity.findViewById(R.id.frag_layout), activity.clockFragment.rootView.getParent());
        assertEquals(R.drawable.clock_highlight, icon(activity.clockButton));
        // Showing the clock turns the lock button to 90°; removing the clock turns it back to 0.
        assertEquals(90f, activity.lockButton.getRotation(), 0f);

        Touches.tap(activity, 50, 50);
        Touches.click(activity.clockButton);
        assertFalse(activity.clockFragment.isAdded());
        assertEquals(R.drawable.clock, icon(activity.clockButton));
        assertEquals(0f, activity.lockButton.getRotation(), 0f);
    }

    @Test
    public void settingsMenuColoursTheScreenAndClosesOnATapOutside() {
        MainActivity activity = FlashStart.launch().get();
        Touches.click(activity.settingsButton);
        assertTrue(activity.menuFragment.isAdded());
        assertEquals(R.drawable.settings_highlight, icon(activity.settingsButton));
        RecyclerView swatches = activity.menuFragment.rootView.findViewById(R.id.recyclerId);
        // All 15 swatches are laid out as children at once.
        assertEquals(15, swatches.getChildCount());

        // Swatch 2 is the cycler's second colour, green.
        swatches.getChildAt(2).performClick();
        assertEquals(Color.GREEN, Touches.background(activity));

        // The point 5,5 lies outside the menu, and a tap there closes it.
        Touches.tap(activity, 5, 5);
        assertFalse(activity.menuFragment.isAdded());
        // Closing the menu leaves no back-stack entry behind.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(R.drawable.settings, icon(activity.settingsButton));
        // The settings button still has a listener after closing, so it can open the menu again.
        assertTrue(activity.settingsButton.hasOnClickListeners());
    }
}
