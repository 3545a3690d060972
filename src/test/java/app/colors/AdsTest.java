/*
 * Robolectric tests for the settings menu's banner and for a callback's metadata hand-off. The
 * first test opens the menu twice and checks two things: the setup it watches happens only once,
 * and each opening builds a new AdView. The second test drives the callback with three metadata
 * sources: a bundle, no source at all, and a source that throws. It then checks what reaches the
 * listener each time.
 */
package app.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;

import com.calvelio.flash.FlashStart;
import com.calvelio.flash.MainActivity;
import com.calvelio.flash.Touches;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import d.c.a.d.i;
import d.c.b.a.e.a.hh;
import d.c.b.a.e.a.oa;
import d.c.b.a.e.a.xm2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Opening the menu means a settings click plus 200 ms of idling; the helper also checks that
     * the banner's background is plain grey.
     */
    static AdView openMenu(MainActivity activity) {
        Touches.click(activity.settingsButton);
        AdView banner = activity.menuFragment.adView;
        assertEquals(Color.GRAY, ((ColorDrawable) banner.getBackground()).getColor());
        return banner;
    }

    @Test
    public void setupRunsOnceAndEveryOpeningRequestsABanner() {
        // Static fields outlive a single test, so they are reset before launch and the assertions
        // reflect this launch only.
        xm2.c().d_4 = false;
        oa.b = null;
        MainActivity activity = FlashStart.launch().get();

        AdView first = openMenu(activity);
        assertTrue(xm2.c().d_4);
        assertNotNull(xm2.c().c);
        assertNotNull(oa.b);

        // Cleared again, so the null check after the second opening shows that this opening did
        // not set it again.
        oa.b = null;
        // A tap on the menu frame closes the menu, so the next settings click opens a new one.
        Touches.click(activity.menuFragment.menuFrame);
        AdView second = openMenu(activity);
        assertNotSame(first, second);
        assertNull(oa.b);
    }

    @Test
    public void metadataChangeHandsTheAdsBundleOrAnEmptyOneToTheListener() {
        MainActivity activity = FlashStart.launch().get();
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        adapter.adView = openMenu(activity);
        adapter.listener = new hh();
        i callback = new i(adapter);

        Bundle metadata = new Bundle();
        metadata.putString("campaign", "flash");
        // The supplier returns this exact bundle, hence assertSame rather than equals.
        adapter.adView.adManager.e = () -> metadata;
        callback.x();
        assertSame(metadata, adapter.listener.metadata);

        // With no supplier, the listener still receives a bundle, just an empty one.
        adapter.adView.adManager.e = null;
        callback.x();
        assertTrue(adapter.listener.metadata.isEmpty());

        adapter.adView.adManager.e = () -> {
            throw new RemoteException();
        };
        // Cleared so that the empty bundle checked next must come from this call; a null left in
        // place would make isEmpty throw.
        adapter.listener.metadata = null;
        callback.x();
        assertTrue(adapter.listener.metadata.isEmpty());
    }
}
