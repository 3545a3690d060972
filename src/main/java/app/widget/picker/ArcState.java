/*
 * Shared by all the rings of one picker: the centre can move after construction, but the stops
 * array and density cannot.
 */
package app.widget.picker;

/**
 * State shared by the rings of a picker: the centre they turn around, the channel values they edit
 * and the screen density.
 */
public abstract class ArcState
{
    public float centerX;
    public float centerY;
    /**
     * Kept as passed, not copied, so every ring holding this state writes into the same array.
     */
    public final float[] stops;
    public final float density;

    public abstract int getColor();
    public abstract float getFirstStop();

    public ArcState ( float centerX, float centerY, float[] stops, float density )
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.stops = stops;
        this.density = density;
    }
}
