package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * This utility class provides helper methods to
 * other activities and fragments.
 */

public class ViewHelpers {

    /**
     * This sets the angle of rotation for an ImageView icon
     * when user presses the menu items.
     * @param view View, the ImageView whose angle is to be set
     * @param angle float, the angle of rotation
     * @param duration long, the duration of the animation
     */
    public static void rotateView(ImageView view, float angle, long duration){
        // Sets an absolute angle, so rotating to 90 twice stays at 90 rather than reaching 180.
        view.animate().rotation(angle).setDuration(duration).start();
    }
    /**
     * length only sizes the initial buffer; the result grows past it if needed.
     */
    public static StringBuilder newConcatBuilder(int length, String s1, String s2, String s3, String s4) {
        return new StringBuilder(length).append(s1).append(s2).append(s3).append(s4);
    }
    public static d.c.b.a.c.a readBinder(Parcel parcel) {
        d.c.b.a.c.a binderInterface = d.c.b.a.c.a.a_2.K0(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from it afterwards.
        parcel.recycle();
        return binderInterface;
    }
    public static int countWithOffset(String str, int offset) {
        // A null str counts as "null", e.g. countWithOffset(null, 2) returns 6.
        return String.valueOf(str).length() + offset;
    }
    public static RemoteException logRemoteException(String str, Throwable th) {
        d.c.b.a.a.w.a.K1(str, th);
        // The exception is returned, not thrown, so the caller decides whether to throw it.
        return new RemoteException();
    }
    public static String concatWithInt(int capacity, String str, int value) {
        // capacity only presizes the buffer, e.g. concatWithInt(4, "id", 7) returns "id7".
        return new StringBuilder(capacity).append(str).append(value).toString();
    }
    public static String concatTwoInts(int capacity, String str, int int1, String str2, int int2) {
        return new StringBuilder(capacity).append(str).append(int1).append(str2).append(int2).toString();
    }
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        // Position first, then str; the return holds the whole builder, including anything already
        // in it.
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
    public static String concat(String s1, String s2) {
        return s1 + s2;
    }
    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }
    public static String concatTwoStrings(int initialCapacity, String s1, String s2) {
        return new StringBuilder(initialCapacity).append(s1).append(s2).toString();
    }

    public static String concatThreeStrings(int capacity, String str, String str2, String str3) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // The same label as RecyclerView's package-private exceptionLabel(), from public calls.
        stringBuilder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:")
                .append(recyclerView.getContext());
        return stringBuilder.toString();
    }
}
