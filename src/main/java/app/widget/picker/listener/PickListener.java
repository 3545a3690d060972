package app.widget.picker.listener;

/**
 * Marks a listener that a picker ring reports to.
 */
public interface PickListener
{
}
