/*
 * Maps each layout resource name to its int identifier, which Android code hands to inflation or
 * setContentView calls to build screens, dialogs and list rows.
 */
package com.jallenia.startover_lib;

public final class R$layout {
    public static final int activity_main = 2131558494;
    public static final int activity_red_packet = 2131558520;
    public static final int activity_red_packet_rule = 2131558522;
    public static final int dialog_new_user_red_packet_layout = 2131561284;
    public static final int dialog_new_user_red_packet_reward_layout = 2131561285;
    public static final int dialog_sign_award_layout = 2131561303;
    public static final int dialog_sign_leave_layout = 2131561304;
    public static final int dialog_withdrawal_layout = 2131561311;
    public static final int item_red_packet_marquee = 2131561598;
    public static final int item_reward_history = 2131561603;

    /**
     * Private constructor blocks instances; only the static fields are used.
     */
    private R$layout() {
    }
}
