/*
 * Holds 108 named int constants and no methods, so other code picks an item by field name and gets
 * back a fixed number. 63 fields get their number where they are declared, and the other 45 are
 * declared empty and get it in the static block at the bottom. Either way each field is written
 * exactly once, during class initialization, and never changes after that. In declaration order
 * the numbers rise strictly from 2131165204 to 2131165374, so no two names share a value, but the
 * run has two gaps.
 */
package app.resources;

/**
 * Final so no subclass can add or shadow IDs; there are no instance fields or methods, so every
 * use is a static read such as DrawableIds.abc_btn_check_material.
 */
public final class DrawableIds {
    /**
     * Blank final: the declaration has no value, so Java requires the static block to assign it
     * exactly once (here 2131165204), and dropping that assignment or adding a second one stops
     * the class from compiling. It is not a constant variable, so each read from another class
     * goes through the field and first triggers this class's initialization.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized in place with a literal, so it is a constant variable. Code that reads it gets
     * 2131165205 fixed at compile time, so callers built against an older value keep that number
     * until they are recompiled. It can also be a switch case label or an annotation value, which
     * the blank finals here cannot.
     */
    public static final int abc_action_bar_item_background_material = 2131165205;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Inline and blank fields interleave without breaking the numbering:
     * abc_btn_check_material_anim gets 2131165208 in the static block, and this field follows with
     * 2131165209.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165209;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165210;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165215;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165216;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165217;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165218;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165222;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131165225;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165226;
    public static final int abc_ic_clear_material = 2131165227;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165229;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165232;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165236;
    public static final int abc_ic_star_black_16dp = 2131165237;
    public static final int abc_ic_star_black_36dp = 2131165238;
    public static final int abc_ic_star_black_48dp = 2131165239;
    public static final int abc_ic_star_half_black_16dp = 2131165240;
    public static final int abc_ic_star_half_black_36dp = 2131165241;
    public static final int abc_ic_star_half_black_48dp = 2131165242;
    public static final int abc_ic_voice_search_api_material = 2131165243;
    public static final int abc_item_background_holo_dark = 2131165244;
    public static final int abc_item_background_holo_light = 2131165245;
    public static final int abc_list_divider_material = 2131165246;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165248;
    public static final int abc_list_longpressed_holo = 2131165249;
    public static final int abc_list_pressed_holo_dark = 2131165250;
    public static final int abc_list_pressed_holo_light = 2131165251;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165252;
    public static final int abc_list_selector_background_transition_holo_light = 2131165253;
    public static final int abc_list_selector_disabled_holo_dark = 2131165254;
    public static final int abc_list_selector_disabled_holo_light = 2131165255;
    public static final int abc_list_selector_holo_dark = 2131165256;
    public static final int abc_list_selector_holo_light = 2131165257;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165263;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165264;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165265;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165266;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165267;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165276;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * From the first field through btn_radio_on_to_off_mtrl_animation the numbers run from
     * 2131165204 to 2131165297 with no gaps, 94 values for 94 fields. In that stretch a field's
     * value is 2131165204 plus its zero-based position, so abc_vector_test at position 85 gets
     * 2131165289.
     */
    public static final int abc_vector_test = 2131165289;
    public static final int btn_checkbox_checked_mtrl = 2131165290;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165291;
    public static final int btn_checkbox_unchecked_mtrl = 2131165292;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165293;
    public static final int btn_radio_off_mtrl = 2131165294;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165295;
    public static final int btn_radio_on_mtrl = 2131165296;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165297;
    /**
     * Numbering jumps here from 2131165297 to 2131165359, skipping 61 values that no field in this
     * class uses, so the position rule above stops holding and one ID cannot be derived from
     * another by offset.
     */
    public static final int notification_action_background = 2131165359;
    public static final int notification_bg = 2131165360;
    public static final int notification_bg_low = 2131165361;
    public static final int notification_bg_low_normal = 2131165362;
    public static final int notification_bg_low_pressed = 2131165363;
    public static final int notification_bg_normal = 2131165364;
    public static final int notification_bg_normal_pressed = 2131165365;
    public static final int notification_icon_background = 2131165366;
    public static final int notification_template_icon_bg = 2131165367;
    public static final int notification_template_icon_low_bg = 2131165368;
    public static final int notification_tile_bg = 2131165369;
    public static final int notify_panel_notification_icon_bg = 2131165370;
    /**
     * A second gap leaves 2131165371 and 2131165372 unused, so the two tooltip fields take
     * 2131165373 and 2131165374, the highest numbers in the class.
     */
    public static final int tooltip_frame_dark = 2131165373;
    public static final int tooltip_frame_light = 2131165374;

    static {
        // Runs once when the class is initialized and assigns all 45 blank finals. Each gets the
        // number that keeps the declarations in ascending order; for example 2131165204 sits just
        // below abc_action_bar_item_background_material's 2131165205.
        abc_ab_share_pack_mtrl_alpha = 2131165204;
        abc_btn_borderless_material = 2131165206;
        abc_btn_check_material = 2131165207;
        abc_btn_check_material_anim = 2131165208;
        abc_btn_colored_material = 2131165211;
        abc_btn_default_mtrl_shape = 2131165212;
        abc_btn_radio_material = 2131165213;
        abc_btn_radio_material_anim = 2131165214;
        abc_cab_background_internal_bg = 2131165219;
        abc_cab_background_top_material = 2131165220;
        abc_cab_background_top_mtrl_alpha = 2131165221;
        abc_dialog_material_background = 2131165223;
        abc_edit_text_material = 2131165224;
        // Takes 2131165228, the slot between abc_ic_clear_material (2131165227) and
        // abc_ic_go_search_api_material (2131165229). Any new value assigned here must avoid every
        // number already used above, because nothing in the class checks for duplicates.
        abc_ic_commit_search_api_mtrl_alpha = 2131165228;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165230;
        abc_ic_menu_cut_mtrl_alpha = 2131165231;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165233;
        abc_ic_menu_selectall_mtrl_alpha = 2131165234;
        abc_ic_menu_share_mtrl_alpha = 2131165235;
        abc_list_divider_mtrl_alpha = 2131165247;
        abc_menu_hardkey_panel_mtrl_mult = 2131165258;
        abc_popup_background_mtrl_mult = 2131165259;
        abc_ratingbar_indicator_material = 2131165260;
        abc_ratingbar_material = 2131165261;
        abc_ratingbar_small_material = 2131165262;
        abc_seekbar_thumb_material = 2131165268;
        abc_seekbar_tick_mark_material = 2131165269;
        abc_seekbar_track_material = 2131165270;
        abc_spinner_mtrl_am_alpha = 2131165271;
        abc_spinner_textfield_background_material = 2131165272;
        abc_switch_thumb_material = 2131165273;
        abc_switch_track_mtrl_alpha = 2131165274;
        abc_tab_indicator_material = 2131165275;
        abc_text_cursor_material = 2131165277;
        abc_text_select_handle_left_mtrl_dark = 2131165278;
        abc_text_select_handle_left_mtrl_light = 2131165279;
        abc_text_select_handle_middle_mtrl_dark = 2131165280;
        abc_text_select_handle_middle_mtrl_light = 2131165281;
        abc_text_select_handle_right_mtrl_dark = 2131165282;
        abc_text_select_handle_right_mtrl_light = 2131165283;
        abc_textfield_activated_mtrl_alpha = 2131165284;
        abc_textfield_default_mtrl_alpha = 2131165285;
        abc_textfield_search_activated_mtrl_alpha = 2131165286;
        abc_textfield_search_default_mtrl_alpha = 2131165287;
        // Last assignment in the block; once it runs, all 108 fields hold distinct values.
        abc_textfield_search_material = 2131165288;
    }
}
