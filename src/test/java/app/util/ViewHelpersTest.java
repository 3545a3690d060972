/*
 * Checks ViewHelpers' small utilities in a single Robolectric test. It covers a timed rotation,
 * the string builders and concatenators, an XML position suffix, a RecyclerView description, a
 * binder read from a Parcel, and a logging wrapper for remote failures. Where a format belongs to
 * the platform, the expected text is built from the same objects the helper sees. That way the
 * test does not hard-code parser or toString output.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Xml;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.time.Duration;

import d.c.b.a.c.b_2;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    @Test
    public void helpersGiveWhatTheirCommentsState() throws Exception {
        // rotateView sets an absolute angle: 90 twice stays at 90.
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        ViewHelpers.rotateView(icon, 90, 100);
        // Idling 200 ms lets the 100 ms rotation finish before the second call and before the
        // angle is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewHelpers.rotateView(icon, 90, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(90f, icon.getRotation(), 0f);

        assertEquals("abcd", ViewHelpers.newConcatBuilder(1, "a", "b", "c", "d").toString());
        assertEquals(6, ViewHelpers.countWithOffset(null, 2));
        assertEquals("id7", ViewHelpers.concatWithInt(4, "id", 7));
        assertEquals("w3h4", ViewHelpers.concatTwoInts(2, "w", 3, "h", 4));
        assertEquals("xy", ViewHelpers.newBuilder("x").append("y").toString());
        assertEquals("ab", ViewHelpers.concat("a", "b"));
        assertEquals("abc", ViewHelpers.concat3("a", "b", "c"));
        assertEquals("ab", ViewHelpers.concatTwoStrings(1, "a", "b"));
        assertEquals("abc", ViewHelpers.concatThreeStrings(1, "a", "b", "c"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next() moves the parser onto the <a/> start tag, so the position description points at a
        // real location.
        parser.next();
        String position = parser.getPositionDescription();
        // The expected text is the builder's prefix, then the parser's own description, then the
        // suffix.
        assertEquals("pre" + position + "!", ViewHelpers.appendPosition(parser, new StringBuilder("pre"), "!"));

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layout);
        // With no adapter set the label reads adapter:null; the layout and the context appear
        // through their toString.
        assertEquals("label " + list + ", adapter:null, layout:" + layout + ", context:" + list.getContext(),
                ViewHelpers.appendExceptionLabel(list, new StringBuilder("label")));

        // readBinder gives back the wrapper written into the parcel.
        b_2<String> wrapper = new b_2<>("ad");
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapper);
        // Rewinds to the start; without this the read would begin after the written binder.
        parcel.setDataPosition(0);
        // Within one process a written local binder reads back as the same object, hence
        // assertSame.
        assertSame(wrapper, ViewHelpers.readBinder(parcel));

        // logRemoteException logs and returns, rather than throws, the exception.
        Throwable cause = new IllegalStateException("cause");
        assertTrue(ViewHelpers.logRemoteException("remote failed", cause) instanceof RemoteException);
        // The log entry goes under the tag Ads and carries the given cause as its throwable.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertSame(cause, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }
}
