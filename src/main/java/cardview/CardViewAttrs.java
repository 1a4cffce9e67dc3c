/*
 * Holds fixed integer identifiers under card-related names so other code can refer to them by name
 * rather than by literal value. Because each field is a static final int constant, the compiler
 * copies its value into every class that reads it.
 */
package cardview;

public final class CardViewAttrs {
    public static final int cardBackgroundColor = 2130903140;
    public static final int cardCornerRadius = 2130903141;
    public static final int cardElevation = 2130903142;
    public static final int cardMaxElevation = 2130903143;
    public static final int cardPreventCornerOverlap = 2130903144;
    public static final int cardUseCompatPadding = 2130903145;
    public static final int cardViewStyle = 2130903146;
    public static final int contentPadding = 2130903208;
    public static final int contentPaddingBottom = 2130903209;
    public static final int contentPaddingLeft = 2130903210;
    public static final int contentPaddingRight = 2130903211;
    public static final int contentPaddingTop = 2130903212;
}
