/*
 * Lists int identifiers of string resources, resolved to localized text through Android lookups
 * such as getString.
 */
package com.jallenia.startover_lib;

public final class R$string {
    public static final int app_name = 2131886131;
    public static final int rule_condition = 2131887227;
    public static final int rule_matters_need_attention = 2131887228;
    public static final int rule_participation_way = 2131887229;
    public static final int rule_reward_tips_1 = 2131887230;
    public static final int rule_reward_tips_2 = 2131887231;
    public static final int rule_withdrawal_rules = 2131887232;
    public static final int sign_dialog_txt_20 = 2131887259;

    /**
     * Private constructor keeps the class a pure holder of constants.
     */
    private R$string() {
    }
}
