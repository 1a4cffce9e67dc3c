/*
 * Names four fixed integer identifiers as compile-time constants so callers avoid writing literal
 * values.
 */
package cardview;

public final class CardViewStyles {
    public static final int Base_CardView = 2131689489;
    public static final int CardView = 2131689672;
    public static final int CardView_Dark = 2131689673;
    public static final int CardView_Light = 2131689674;
}
