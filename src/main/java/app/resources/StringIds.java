/*
 * Holds 29 named int constants and no methods: 17 are fixed in their declarations and 12 are blank
 * finals set once by the static block. In declaration order the values rise strictly from
 * 2131689492 to 2131689551, so each name has its own number.
 */
package app.resources;

public final class StringIds {
    public static final int abc_action_bar_home_description = 2131689492;
    /**
     * Blank final set to 2131689493 in the static block, which is the slot between
     * abc_action_bar_home_description and abc_action_menu_overflow_description.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131689494;
    public static final int abc_action_mode_done = 2131689495;
    public static final int abc_activity_chooser_view_see_all = 2131689496;
    public static final int abc_activitychooserview_choose_application = 2131689497;
    public static final int abc_capital_off = 2131689498;
    public static final int abc_capital_on = 2131689499;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131689510;
    public static final int abc_searchview_description_clear = 2131689511;
    public static final int abc_searchview_description_query = 2131689512;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131689514;
    public static final int abc_searchview_description_voice = 2131689515;
    public static final int abc_shareactionprovider_share_with = 2131689516;
    public static final int abc_shareactionprovider_share_with_application = 2131689517;
    public static final int abc_toolbar_collapse_description = 2131689518;
    /**
     * Numbering jumps from 2131689518 to 2131689548, leaving 29 values unused here, and then skips
     * 2131689549 and 2131689550 before the last field.
     */
    public static final int search_menu_title = 2131689548;
    public static final int status_bar_notification_info_overflow = 2131689551;

    static {
        // Runs once at class initialization and assigns each of the 12 blank finals exactly once.
        // The nine abc_menu_..._shortcut_label fields plus abc_prepend_shortcut_label take the
        // unbroken run from 2131689500 to 2131689509.
        abc_action_bar_up_description = 2131689493;
        abc_menu_alt_shortcut_label = 2131689500;
        abc_menu_ctrl_shortcut_label = 2131689501;
        abc_menu_delete_shortcut_label = 2131689502;
        abc_menu_enter_shortcut_label = 2131689503;
        abc_menu_function_shortcut_label = 2131689504;
        abc_menu_meta_shortcut_label = 2131689505;
        abc_menu_shift_shortcut_label = 2131689506;
        abc_menu_space_shortcut_label = 2131689507;
        abc_menu_sym_shortcut_label = 2131689508;
        abc_prepend_shortcut_label = 2131689509;
        abc_searchview_description_search = 2131689513;
    }
}
