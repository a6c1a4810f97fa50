/*
 * Defines the app's named text styles once, at class load. Most are built by calling the
 * TextStyles builders, and some results are then adjusted with ThemeShims.copy; the aliases at the
 * end reuse those same objects. Despite its name this is a plain holder of TextStyle fields,
 * separate from the Material Typography that FontStyles builds and ThemeHolder installs.
 */
package app.theme;


import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

public abstract class Typography {
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle buttonText;
    public static final TextStyle captionBoldText;
    public static final TextStyle captionText;
    public static final TextStyle chipText;
    public static final TextStyle codeText;
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle emphasisText;
    public static final TextStyle errorStyleText;
    public static final TextStyle footnoteText;
    public static final TextStyle headerText;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle hintStyleText;
    public static final TextStyle inputText;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle listText;
    public static final TextStyle menuText;
    public static final TextStyle numberLargeText;
    public static final TextStyle numberMediumText;
    public static final TextStyle numberSmallText;
    public static final TextStyle overlineText;
    public static final TextStyle plainText;
    public static final TextStyle quoteText;
    public static final TextStyle sectionText;
    public static final TextStyle subtitleText;
    public static final TextStyle tabText;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    public static final TextStyle tooltipText;

    static {
        // createMediumStyle is called directly so the letter spacing can be 0sp, instead of the
        // 0.1sp that its $default variant forces.
        displayLarge = TextStyles.createMediumStyle(ThemeShims.sp(22), ThemeShims.sp(0));
        // Mask 2 leaves bit 0 clear, so the 15sp size is kept. Most $default calls below use mask
        // 2 for this reason, while those passing 0L with mask 3 get 14sp.
        displayMedium = TextStyles.createBoldStyle$default(ThemeShims.sp(15), 2);
        TextStyle displaySmallBase = TextStyles.createStyle$default(ThemeShims.sp(18), 2);
        FontWeight bold = FontWeight.Companion.getBold();
        // This is the same mask as createBoldStyle's own copy, so only the weight changes, here to
        // Bold rather than SemiBold.
        displaySmall = ThemeShims.copy(displaySmallBase, 0L, 0L, bold, null, 0L, 0, 0L, null, 16777211);
        // Mask 3 sets bit 0, so the 0L size is replaced with 14sp. headlineSmall, titleMedium,
        // footnoteText and plainText follow the same path.
        headlineLarge = TextStyles.createStyle$default(0L, 3);
        headlineMedium = TextStyles.createBoldStyle$default(ThemeShims.sp(16), 2);
        headlineSmall = TextStyles.createMediumStyle$default(0L, 3);
        titleLarge = TextStyles.createMediumStyle$default(ThemeShims.sp(16), 2);
        ThemeShims.copy(TextStyles.createBoldStyle$default(ThemeShims.sp(18), 2), 0L, 0L, null, null, 0L, 0, ThemeShims.sp(24), null, 16646143);
        titleMedium = TextStyles.createMediumStyle$default(0L, 3);
        TextStyles.createBoldStyle$default(ThemeShims.sp(16), 2);
        // Starts from a 16sp medium style and puts ColorRoles.actionColor, which resolves to
        // ColorPalette.blue, in the copy's colour slot.
        titleSmall = ThemeShims.copy(TextStyles.createMediumStyle$default(ThemeShims.sp(16), 2), ColorRoles.actionColor, 0L, null, null, 0L, 0, 0L, null, 16777214);
        labelLarge = TextStyles.createStyle$default(ThemeShims.sp(14), 2);
        // Built with textStyle instead of a builder, so it takes juraFontFamily at 38sp with 0.5sp
        // spacing, and not Open Sans.
        labelMedium = ThemeShims.textStyle(0L, ThemeShims.sp(38), null, TextStyles.juraFontFamily, ThemeShims.sp(0.5), 0, 0L, 16776989);
        labelSmall = ThemeShims.copy(TextStyles.createBoldStyle(ThemeShims.sp(16), ThemeShims.sp(0)), 0L, 0L, null, null, 0L, 0, ThemeShims.sp(18), null, 16646143);
        bodyLarge = TextStyles.createBoldStyle$default(ThemeShims.sp(20), 2);
        // createStyle is called directly to get 0.5sp spacing instead of the 0.1sp default.
        bodyMedium = TextStyles.createStyle(ThemeShims.sp(13), ThemeShims.sp(0.5));
        bodySmall = TextStyles.createStyle$default(ThemeShims.sp(11), 2);
        captionText = TextStyles.createBoldStyle$default(ThemeShims.sp(32), 2);
        overlineText = TextStyles.createBoldStyle$default(ThemeShims.sp(17), 2);
        subtitleText = ThemeShims.copy(TextStyles.createStyle$default(ThemeShims.sp(23), 2), 0L, 0L, bold, null, 0L, 3, ThemeShims.sp(30), null, 16613371);
        // A direct call gives 0.2sp spacing. The copy then passes 3 in the integer slot, which
        // subtitleText, tooltipText and menuText also set.
        buttonText = ThemeShims.copy(TextStyles.createStyle(ThemeShims.sp(16), ThemeShims.sp(0.2)), 0L, 0L, null, null, 0L, 3, 0L, null, 16744447);
        chipText = ThemeShims.copy(TextStyles.createStyle$default(ThemeShims.sp(16), 2), 0L, 0L, null, null, 0L, 1, ThemeShims.sp(19), null, 16613375);
        tooltipText = ThemeShims.copy(TextStyles.createBoldStyle$default(ThemeShims.sp(20), 2), 0L, 0L, null, null, 0L, 3, ThemeShims.sp(30), null, 16613375);
        menuText = ThemeShims.copy(TextStyles.createStyle$default(ThemeShims.sp(16), 2), 0L, 0L, null, null, 0L, 3, ThemeShims.sp(18), null, 16613375);
        // A normal-weight base copied with the medium weight, which matches what
        // createMediumStyle$default gives at 20sp in size, spacing and weight.
        listText = ThemeShims.copy(TextStyles.createStyle$default(ThemeShims.sp(20), 2), 0L, 0L, FontWeight.Companion.getMedium(), null, 0L, 0, 0L, null, 16777211);
        tabText = TextStyles.createBoldStyle$default(ThemeShims.sp(17), 2);
        inputText = TextStyles.createStyle$default(ThemeShims.sp(17), 2);
        hintStyleText = TextStyles.createMediumStyle$default(ThemeShims.sp(16), 2);
        errorStyleText = TextStyles.createStyle$default(ThemeShims.sp(16), 2);
        // Unlike the builder styles, this passes null for weight and family, so it does not carry
        // openSansFontFamily.
        codeText = ThemeShims.textStyle(0L, ThemeShims.sp(18), null, null, 0L, 3, 0L, 16744445);
        quoteText = TextStyles.createStyle$default(ThemeShims.sp(16), 2);
        footnoteText = TextStyles.createBoldStyle$default(0L, 3);
        headerText = TextStyles.createStyle$default(ThemeShims.sp(16), 2);
        TextStyle sectionStyle = TextStyles.createStyle$default(ThemeShims.sp(16), 2);
        // sectionText and captionBoldText hold the same object, so both change together if this
        // style changes.
        sectionText = sectionStyle;
        captionBoldText = sectionStyle;
        // emphasisText is the 16sp semibold base of labelSmall, without the copy's extra sp
        // argument.
        emphasisText = TextStyles.createBoldStyle(ThemeShims.sp(16), ThemeShims.sp(0));
        plainText = TextStyles.createStyle$default(0L, 3);
        numberLargeText = TextStyles.createMediumStyle$default(ThemeShims.sp(24), 2);
        numberMediumText = TextStyles.createMediumStyle$default(ThemeShims.sp(28), 2);
        numberSmallText = TextStyles.createMediumStyle$default(ThemeShims.sp(14), 2);
    }
    // styles the screens name (aliases of the styles above)
    public static final TextStyle textTitle = titleMedium;
    /**
     * Static fields and initialisers run in textual order, so these aliases must stay below the
     * static block where their targets are assigned.
     */
    public static final TextStyle textSubtitle = hintStyleText;
    public static final TextStyle textLabel = labelSmall;
    public static final TextStyle textValue = numberMediumText;
    /**
     * title and textTitle both point to titleMedium, the 14sp medium style produced by mask 3.
     */
    public static final TextStyle title = titleMedium;
    /**
     * header and textLabel both point to labelSmall.
     */
    public static final TextStyle header = labelSmall;
}
