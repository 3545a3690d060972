/*
 * Holds the owning menu fragment and overrides nothing from its superclass.
 */
package app.colors;

public class ColorSelectionListener extends d.d.a.f.b_2 {
    public final MenuFragment fragment;
    
    public ColorSelectionListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
