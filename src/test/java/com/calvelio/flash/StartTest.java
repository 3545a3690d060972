/*
 * Checks the state MainActivity reaches just after launch and how it handles lifecycle changes and
 * back. The screen is full screen with no action bar and a white background. The controls start
 * visible and clickable, then fade and lose their listeners after about four seconds. The
 * immersive flags come back after a restart.
 */
package com.calvelio.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Both flags must be set: masking with this value and comparing the result to it tests each
     * bit.
     */
    static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Test
    public void opensWhiteFullScreenAndFadesTheControlsAfterFourSeconds() throws Exception {
        MainActivity activity = FlashStart.launch().get();
        // 300 ms lets the start-up work settle before the first checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertNull(activity.getSupportActionBar());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.WHITE, Touches.background(activity));
        assertEquals(1f, activity.optionsLayout.getAlpha(), 0f);
        View[] controls = {activity.animButton, activity.settingsButton, activity.lockButton, activity.clockButton};
        for (View control : controls) {
            assertEquals(View.VISIBLE, control.getVisibility());
            assertTrue(control.hasOnClickListeners());
        }

        // A further 4.3 s puts the clock about 4.6 s after launch, past the fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4300));
        assertEquals(0f, activity.optionsLayout.getAlpha(), 0f);
        for (View control : controls) {
            // Faded controls lose their click listeners, so they cannot be pressed while they are
            // invisible.
            assertFalse(control.hasOnClickListeners());
        }
    }

    @Test
    public void backFinishesAndRestartSetsTheImmersiveFlagsAgain() {
        ActivityController<MainActivity> controller = FlashStart.launch();
        MainActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        // Clearing the flags first means the check after the restart shows that the activity set
        // them again.
        decor.setSystemUiVisibility(0);
        controller.pause().stop().restart().start().resume();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        activity.onBackPressed();
        // Back with nothing open finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
