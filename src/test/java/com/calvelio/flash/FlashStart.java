/*
 * launch() prepares the camera service and returns a controller that holds a resumed, visible
 * activity. The start test then idles the main looper, draws the whole window into a bitmap, saves
 * it and prints the file path.
 */
package com.calvelio.flash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts Flash as Android would, with Robolectric as the host: one camera (the torch's stand-in),
 * MainActivity built from its launcher intent to resumed and visible, and a PNG of the window.
 * Run by the README's start command; the tests start the app through launch().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashStart {
    /**
     * GesturesTest reads the torch mode under this same id.
     */
    public static final String CAMERA_ID = "0";

    public static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Added before the activity is built, so a camera exists when the activity first queries
        // the camera service.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera(CAMERA_ID, ShadowCameraCharacteristics.newCameraCharacteristics());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible in a single call.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch().get();
        // Idling runs the posted layout work, so the decor view has its size before the bitmap is
        // made from it.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist, the stream
        // constructor throws FileNotFoundException.
        File png = new File("target", "flash.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Flash is running; its screen: " + png.getAbsolutePath());
    }
}
