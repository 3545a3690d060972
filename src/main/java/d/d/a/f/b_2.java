package d.d.a.f;

import app.widget.picker.listener.PickListener;

/**
 * Base of the colour picker's selection listeners.
 */
public abstract class b_2 implements PickListener {
}
