/*
 * Names three fixed integer identifiers as compile-time constants, read by name elsewhere.
 */
package cardview;

public final class CardViewDimens {
    public static final int cardview_compat_inset_shadow = 2131099725;
    public static final int cardview_default_elevation = 2131099726;
    public static final int cardview_default_radius = 2131099727;
}
