/*
 * Holds int identifiers of style resources, referenced when applying themes or styles to views.
 */
package com.jallenia.startover_lib;

public final class R$style {
    public static final int DialogFragmentStyle = 2131951910;
    public static final int Dialog_FullScreen = 2131951905;
    public static final int RedProgressBar = 2131952007;
    public static final int Theme_Startoverflow = 2131952277;

    private R$style() {
    }
}
