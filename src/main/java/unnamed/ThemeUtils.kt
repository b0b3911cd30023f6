package unnamed

import com.prisarex.core.ApplicationHolder

/**
 * 马甲包与主题开关。本包为驾考无忧（com.jallenia.drivingtest）的默认主题：各马甲包的主题变体与功能开关均不启用，
 * 唯练习与考试记录（isRecordEnabled）开启：首页「考试记录」入口打开 PractiseRecordActivity。
 */
object ThemeUtils {
    private val packageName: String
        get() = ApplicationHolder.context.packageName

    fun isDrivingTest() = packageName == "com.jallenia.drivingtest"
    fun isDrivingSecret() = packageName == "com.csxx.drivingseccret"
    fun isDriveExpert() = packageName == "com.cscc.driveexpert"
    fun isDriveHelper() = packageName == "com.cshd.drivehelper"

    fun isDefaultTheme() = true
    fun isTablet() = ApplicationHolder.context.resources.configuration.smallestScreenWidthDp >= 600

    fun isAjkgMode() = false
    fun isAltRedTheme() = false
    fun isAlternateTheme() = false
    fun isApiThemePink() = false
    fun isBeigeTheme() = false
    fun isBlackTheme() = false
    fun isBlueAccentTheme() = false
    fun isBlueTheme() = false
    fun isBoldTheme() = false
    fun isCardGradientStyle() = false
    fun isClassicTheme() = false
    fun isClearTextStyle() = false
    fun isCompactMode() = false
    fun isCountdownTheme() = false
    fun isCounterVariant() = false
    fun isDarkMode() = false
    fun isDarkStatusBarType() = false
    fun isDarkStyle() = false
    fun isDarkTextTheme() = false
    fun isDarkTheme() = false
    fun isDarkTitleTheme() = false
    fun isDashboardDarkFontTheme() = false
    fun isDashboardTheme() = false
    fun isDashboardWhiteTitleTheme() = false
    fun isDataCountTheme() = false
    fun isEnabled() = false
    fun isFastMode() = false
    fun isFeatureEnabled() = false
    fun isFlatArcStyle() = false
    fun isGoldTheme() = false
    fun isGradientTabTheme() = false
    fun isGrayTextTheme() = false
    fun isGreenStyle() = false
    fun isGreenTheme() = false
    fun isHalfArcStyle() = false
    fun isHomeTitleType() = false
    fun isIconTheme() = false
    fun isImmersiveEnabled() = false
    fun isInsetDividerTheme() = false
    fun isKnowledgeEnabled() = false
    fun isLightDividerTheme() = false
    fun isLightTheme() = false
    fun isMintTheme() = false
    fun isNoticeType() = false
    fun isOrange() = false
    fun isOrangeTheme() = false
    fun isOutlineTheme() = false
    fun isPeopleTheme() = false
    fun isPhoneLogin() = false
    fun isPink() = false
    fun isPinkStyle() = false
    fun isPrimaryRedTheme() = false
    fun isProgressTheme() = false
    fun isPromiseVariant() = false
    fun isQuestionBankMode() = false
    fun isRecordEnabled() = true
    fun isRed() = false
    fun isRedTheme() = false
    fun isRefundVariant() = false
    fun isRoundedTheme() = false
    fun isScoreTheme() = false
    fun isSecondaryRedTheme() = false
    fun isSignTheme() = false
    fun isSignUpType() = false
    fun isSkyTheme() = false
    fun isStyleA() = false
    fun isStyleB() = false
    fun isStyleC() = false
    fun isStyleD() = false
    fun isStyleFour() = false
    fun isStyleOne() = false
    fun isStyleThree() = false
    fun isStyleTwo() = false
    fun isTextColorTabTheme() = false
    fun isTextSizeTabTheme() = false
    fun isThemeA() = false
    fun isThemeB() = false
    fun isThemeC() = false
    fun isThemeD() = false
    fun isThemeOne() = false
    fun isThemeThree() = false
    fun isThemeTwo() = false
    fun isThreeColumnTheme() = false
    fun isTodayHistoryTheme() = false
    fun isTopGradientStyle() = false
    fun isTotalTheme() = false
    fun isUpgradeStyle() = false
    fun isVersionA() = false
    fun isVersionB() = false
    fun isVipEnabled() = false
    fun isVipStateTheme() = false
    fun isWenanMode() = false
    fun isWheatTheme() = false
    fun isWhiteStyle() = false
    fun isWhiteTitleTheme() = false
    fun isYellow() = false
    fun showTools() = false
    fun useCardBackgrounds() = false
    fun useWhiteDivider() = false
    fun useWhiteTitleBar() = false
}
