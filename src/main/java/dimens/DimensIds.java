/*
 * Gathers fixed integer identifiers under browser-action, compat and notification names as static
 * final int constants that callers reference by name. The compiler copies such constants into each
 * class that reads them. Editing a value here therefore has no effect on already compiled callers
 * until those callers are rebuilt.
 */
package dimens;

public final class DimensIds {
    public static final int browser_actions_context_menu_max_width = 2131099723;
    public static final int browser_actions_context_menu_min_padding = 2131099724;
    public static final int compat_button_inset_horizontal_material = 2131099728;
    public static final int compat_button_inset_vertical_material = 2131099729;
    public static final int compat_button_padding_horizontal_material = 2131099730;
    public static final int compat_button_padding_vertical_material = 2131099731;
    public static final int compat_control_corner_material = 2131099732;
    public static final int compat_notification_large_icon_max_height = 2131099733;
    public static final int compat_notification_large_icon_max_width = 2131099734;
    /**
     * Nothing here checks that values stay distinct, so giving two fields the same number would
     * make both names lead to the same lookup without any error.
     */
    public static final int notification_action_icon_size = 2131099871;
    public static final int notification_action_text_size = 2131099872;
    public static final int notification_big_circle_margin = 2131099873;
    public static final int notification_content_margin_start = 2131099874;
    public static final int notification_large_icon_height = 2131099875;
    public static final int notification_large_icon_width = 2131099876;
    public static final int notification_main_column_padding_top = 2131099877;
    public static final int notification_media_narrow_margin = 2131099878;
    public static final int notification_right_icon_size = 2131099879;
    public static final int notification_right_side_padding_top = 2131099880;
    public static final int notification_small_icon_background_padding = 2131099881;
    public static final int notification_small_icon_size_as_large = 2131099882;
    public static final int notification_subtext_size = 2131099883;
    public static final int notification_top_pad = 2131099884;
    public static final int notification_top_pad_large_text = 2131099885;
}
