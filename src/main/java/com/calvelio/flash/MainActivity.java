/*
 * Turns the whole screen into a light: a double tap switches between white and black and turns the
 * camera torch off or on, vertical drags step the window brightness, and horizontal swipes change
 * the background color. Touches on the root layout go first to a GestureDetector and then to the
 * drag and swipe handling, all through the shared state fields (locked, blinking, backgroundColor,
 * swipeStep, brightness). A single click listener drives the icon row: blinking with a Timer, the
 * menu and clock fragments, and locking. The icons fade out four seconds after showControls unless
 * another touch reschedules the hide.
 */
package com.calvelio.flash;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.colors.ClockFragment;
import app.colors.ColorCycler;
import app.colors.ColorTimerTask;
import app.colors.MenuFragment;
import app.util.ViewHelpers;

import java.util.Timer;

/**
 * Shares its fields with helper classes such as ColorTimerTask, which is given this activity when
 * blinking starts, and the static adjustBrightness, which reads and writes brightness and lp.
 */
public class MainActivity extends AppCompatActivity {

    public ImageView lockButton;
    public ImageView settingsButton;
    public ImageView clockButton;
    public ImageView unlockButton;
    public ImageView animButton;

    public ConstraintLayout rootLayout;

    // utils
    public CameraManager cameraManager;
    /**
     * The first id from getCameraIdList, passed to setTorchMode; it stays null if listing the
     * cameras throws.
     */
    public String cameraId;
    public MenuFragment menuFragment;
    public ClockFragment clockFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction clockTransaction;

    // app state variables
    public boolean locked=false, blinking=false, clockShown = false, settingsShown = false;
    public LinearLayout optionsLayout;
    public Handler hideOptionsHandler;
    public Handler hideUnlockHandler;
    public Runnable hideOptionsTask, hideUnlockTask;
    public View.OnClickListener clickListener;

    /**
     * Set on ACTION_DOWN and used as the origin for every later delta in the same gesture.
     */
    public float touchStartY, touchStartX;
    public int backgroundColor;
    public float screenHeight, screenWidth;
    /**
     * The last brightness step reached in the current drag; reset to 0 on each ACTION_DOWN.
     */
    public int swipeStep = 0;

    public ColorCycler colorCycle;
    /**
     * The window's own attributes, kept so adjustBrightness can change screenBrightness and hand
     * them back with setAttributes.
     */
    public WindowManager.LayoutParams lp ;
    public float brightness;

    public FragmentTransaction settingsTransaction;

    @Override
    public void onBackPressed() {
        // Ends the activity at once; super is not called, so fragments put on the back stack are
        // not popped first.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Hides the navigation bar; the sticky immersive flag lets it show briefly on an edge
        // swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        lp = getWindow().getAttributes();
        // Starts from the system brightness setting (0..255) as a fraction: the window's own value
        // is a negative "no override" until the first swipe sets it.
        brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        setContentView(R.layout.activity_main);
        initViews();
        colorCycle = new ColorCycler();


        // Display size in pixels, used to scale the drag step (height / 50) and the swipe
        // threshold (width / 10).
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();


        rootLayout.setOnTouchListener(new View.OnTouchListener() {
        // Created once per listener, so it keeps its tap timing across events and can tell a
        // second tap from a new one.
        GestureDetector gestureDetector = new GestureDetector(MainActivity.this,new GestureDetector.SimpleOnGestureListener(){
            @Override
            @SuppressLint("NewApi")
            public boolean onDoubleTap(MotionEvent e) {
                if(!locked && !blinking) {
                    // Any color other than white turns white with the torch off; white turns black
                    // with the torch on.
                    if (backgroundColor != Color.WHITE) {
                        setBgColor(Color.WHITE);
                        setTorch(false);

                    } else {
                        setBgColor(Color.BLACK);
                        setTorch(true);
                    }
                }
                return super.onDoubleTap(e);

            }
        });
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch while locked shows the unlock button again and pushes its hide back
                // to a full four seconds.
                if(locked){
                    unlockButton.setVisibility(View.VISIBLE);
                    hideUnlockHandler.removeCallbacks(hideUnlockTask);
                    hideUnlockHandler.postDelayed(hideUnlockTask,4000);
                }
                // The detector sees every event before the drag logic, because onTouch returns
                // true and no later listener gets them.
                gestureDetector.onTouchEvent(event);
                int action = event.getAction();
                // Computed before the ACTION_DOWN branch resets the start point, so on a down
                // event these deltas are stale and unused.
                float deltaX = (event.getX() - touchStartX);
                float deltaY = (event.getY() - touchStartY);
                if(action == MotionEvent.ACTION_DOWN){
                    touchStartX = event.getX();
                    touchStartY  = event.getY();
                    swipeStep=0;
                }
                if(action == MotionEvent.ACTION_MOVE && !locked){
                    /*
                    if swipeStep is greater than the current position the finger slid up (brighter),
                    if it is less the finger slid down (dimmer).
                     */
                    if(Math.abs(deltaY) > Math.abs(deltaX)){
                        // Truncating toward zero turns the drag into steps of one fiftieth of the
                        // screen height. With a height of 2000 each step is 40 pixels; moving up
                        // 100 pixels gives (int)(-2.5) = -2, below swipeStep 0, so brightness
                        // rises once.
                        int position = (int)((event.getY() - touchStartY) / (screenHeight / 50));

                        // Only one 0.05 change is made per event, however many steps the finger
                        // passed since the last move.
                        if(swipeStep > position){
                            adjustBrightness(MainActivity.this, true);
                        }
                        if(swipeStep < position){
                            adjustBrightness(MainActivity.this, false);
                        }

                        if(swipeStep != position){
                            swipeStep = position;
                        }
                    }
                }
                // A horizontal release longer than a tenth of the width changes color. At width
                // 1080 that is 108 pixels; a rightward swipe steps back through the colors and a
                // leftward one calls nextColor.
                if(action == MotionEvent.ACTION_UP) {
                    if(!locked) {
                        if (!blinking)
                            if (Math.abs(deltaX) > Math.abs(deltaY))
                                if (Math.abs(deltaX) > (screenWidth / 10))
                                    if (deltaX > 0) {
                                        colorCycle.colorIndex--;
                                        // Stepping back past the first color wraps to the last
                                        // entry of ColorCycler.colors.
                                        if (colorCycle.colorIndex < 0)
                                            colorCycle.colorIndex = ColorCycler.colors.length - 1;
                                        setBgColor(ColorCycler.colors[colorCycle.colorIndex]);
                                    } else {
                                        setBgColor(colorCycle.nextColor());
                                    }
                        // Runs on every release while unlocked, swipe or not, so any tap shows the
                        // controls again.
                        showControls(optionsLayout);
                    }

                }

                // Consuming every event keeps the down, move and up events of a gesture coming to
                // this listener.
                return true;
            }
        });

        /*
        display controls and hide them after some time
         */
        showControls(optionsLayout);
    }

    /**
     * Steps brightness by 0.05 and clamps it to 0.05–0.95, so the screen never goes fully dark;
     * for example 0.93 + 0.05 = 0.98 is stored as 0.95. Only this window changes, not the system
     * setting.
     */
    public static void adjustBrightness(MainActivity activity, boolean increase){
        /*
        increases or decreases the screen brightness
         */
        if (increase){
            activity.brightness += 0.05f;
        }
        else{
            activity.brightness -= 0.05f;
        }
        if(activity.brightness < 0.05f){
            activity.brightness = 0.05f;
        }
        if (activity.brightness > 0.95f){
            activity.brightness = 0.95f;
        }
        activity.lp.screenBrightness = activity.brightness;
        activity.getWindow().setAttributes(activity.lp);
    }
    /**
     * Fades the controls in over 250 ms and gives the icons their listeners back, since hiding
     * removes them.
     */
    public final void showControls(View controlsLayout){
        // displays controls for 4 seconds

        animButton.setOnClickListener(clickListener);
        settingsButton.setOnClickListener(clickListener);

        controlsLayout.animate()
                .alpha(1.0f)
                .setDuration(250);

        controlsLayout.setOnClickListener(clickListener);
        attachClickListeners();

        // Removing the pending hide first means repeated calls push it back instead of queueing
        // several hides.
        hideOptionsHandler.removeCallbacks(hideOptionsTask);
        hideOptionsHandler.postDelayed(hideOptionsTask, 4000);
    }
    public void setBgColor(int color){
        // this changes the background color of the screen
        rootLayout.setBackgroundColor(color);
        // Kept so the double tap can check whether the screen is currently white.
        backgroundColor = color;
    }
    public void setTorch(boolean state){
        // this toggles the device torch
        try {
            // Throws CameraAccessException when the camera is unavailable; the error is printed
            // and the torch stays as it was.
            cameraManager.setTorchMode(cameraId, state);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Puts the immersive flags back when the activity returns from being stopped.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onDestroy() {
        // A blink Timer still running would outlive the activity.
        if (blinkTimer != null) blinkTimer.cancel();
        super.onDestroy();
    }

    /**
     * attaches onclick listeners to different icon buttons
     */

    public void attachClickListeners(){
        animButton.setOnClickListener(clickListener);
        settingsButton.setOnClickListener(clickListener);
        // The unlock button is not in this group; its listener is set once in initViews and stays.
        lockButton.setOnClickListener(clickListener);
        clockButton.setOnClickListener(clickListener);
    }

    /**
     * detaches onclick listeners from icons
     */
    public void detachClickListeners(){
        animButton.setOnClickListener(null);
        settingsButton.setOnClickListener(null);
        lockButton.setOnClickListener(null);
        clockButton.setOnClickListener(null);
    }

    public Timer blinkTimer;
    /**
     * update icons when user toggles UI/app state
     */
    public void updateIcons(){
        // Both icons are reset first so a cleared flag also clears its highlight.
        clockButton.setImageResource(R.drawable.clock);
        settingsButton.setImageResource(R.drawable.settings);


        if(clockShown){
            clockButton.setImageResource(R.drawable.clock_highlight);
        }
        if(settingsShown){
            settingsButton.setImageResource(R.drawable.settings_highlight);
        }
    }

    /**
     * initialize variables and views
     */

    public final void initViews(){
        rootLayout = findViewById(R.id.displayId);
        animButton = findViewById(R.id.animButton);
        settingsButton = findViewById(R.id.imageView2);
        lockButton = findViewById(R.id.lockButton);
        clockButton = findViewById(R.id.clockButton);
        unlockButton = findViewById(R.id.unlockButton);
        // Hidden until locking, since it only matters while locked.
        unlockButton.setVisibility(View.INVISIBLE);
        optionsLayout = findViewById(R.id.optionsId);

        // handler and runnable task for hiding menu options after certain delay

        hideOptionsHandler = new Handler();
        hideUnlockHandler = new Handler();
        setBgColor(Color.WHITE);

        hideOptionsTask = new Runnable() {
            @Override
            public void run() {
                // Clicks no longer reach the faded icons, because their listeners are dropped with
                // the fade.
                optionsLayout.animate().alpha(0).setDuration(500);
                detachClickListeners();
            }
        };

        hideUnlockTask = new Runnable() {
            @Override
            public void run() {
                unlockButton.setVisibility(View.INVISIBLE);
            }
        };

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == animButton) {
                    if (!blinking) {
                        // A new Timer is made for each start because a cancelled Timer cannot
                        // schedule again; the task runs at once and then every second.
                        blinkTimer = new Timer();
                        blinkTimer.schedule(new ColorTimerTask(MainActivity.this), 0, 1000);
                        blinking = true;
                        animButton.setImageResource(R.drawable.stop);
                    } else {
                        blinkTimer.cancel();
                        blinking = false;
                        animButton.setImageResource(R.drawable.star);
                    }
                }
                else if (view == settingsButton) {
                    detachClickListeners();
                    settingsShown = true;
                    // Replaces whatever is in frag_layout with the menu fragment and puts that
                    // change on the back stack.
                    settingsTransaction = fragmentManager.beginTransaction();
                    settingsTransaction.replace(R.id.frag_layout, menuFragment);
                    // put the transaction on the back stack under the name "string"
                    settingsTransaction.addToBackStack("string");
                    settingsTransaction.commit();
                    updateIcons();

                }

                else if(view == lockButton){
                    // From here on, drags and swipes are ignored until the unlock button is
                    // pressed.
                    locked = true;
                    unlockButton.setVisibility(View.VISIBLE);
                    hideUnlockHandler.postDelayed(hideUnlockTask,4000);
                }
                else if(view == clockButton){
                    if (!clockShown) {
                        // Takes the fragment manager again before starting the transaction.
                        fragmentManager = getSupportFragmentManager();
                        clockTransaction = fragmentManager.beginTransaction();
                        clockTransaction.replace(R.id.frag_layout, clockFragment);
                        // put the transaction on the back stack under the name "string"
                        clockTransaction.addToBackStack("string");
                        clockTransaction.commit();
                        // All five icons turn 90 degrees over 100 ms while the clock is shown and
                        // turn back to 0 when it is removed.
                        ViewHelpers.rotateView(unlockButton,90, 100);
                        ViewHelpers.rotateView(animButton, 90, 100);
                        ViewHelpers.rotateView(lockButton, 90, 100);
                        ViewHelpers.rotateView(clockButton, 90, 100);
                        ViewHelpers.rotateView(settingsButton, 90,100);
                        // This call still sees clockShown false; the highlight comes from the
                        // updateIcons call after the flag has changed.
                        updateIcons();
                        clockShown = true;
                    }
                    else{
                        // Removing the clock does not use the back stack, so Back does not bring
                        // it back.
                        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
                        removeTransaction.remove(clockFragment);
                        removeTransaction.commit();
                        ViewHelpers.rotateView(unlockButton,0, 100);
                        ViewHelpers.rotateView(animButton, 0, 100);
                        ViewHelpers.rotateView(lockButton, 0, 100);
                        ViewHelpers.rotateView(clockButton, 0, 100);
                        ViewHelpers.rotateView(settingsButton, 0, 100);
                        clockShown = false;
                    }
                    // Runs after clockShown has its new value, so the clock icon shows the right
                    // state.
                    updateIcons();
                }
                else if(view == unlockButton){
                    locked = false;
                    unlockButton.setVisibility(View.INVISIBLE);
                    showControls(optionsLayout);
                    // Returns so the fade below does not hide the controls just shown.
                    return;
                }
                // Every other click ends with the controls fading and losing their listeners.
                optionsLayout.animate().alpha(0).setDuration(500);
                detachClickListeners();
            }
        };

        // Set here because the unlock button is not in attachClickListeners, so it keeps working
        // while the other icons are hidden.
        unlockButton.setOnClickListener(clickListener);
        fragmentManager = getSupportFragmentManager();
        menuFragment = new MenuFragment();
        clockFragment = new ClockFragment();

        cameraManager = (CameraManager)getSystemService(CAMERA_SERVICE);
        try {
            // Takes the first camera in the list as the torch; an empty list would throw
            // ArrayIndexOutOfBoundsException here.
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
