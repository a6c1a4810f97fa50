package app.theme;

import Q2.u_2;

import U0.L_2;

import Y0.s_2;

/**
 * Named text styles built once at class initialisation from the TextStyles builders.
 */
public abstract class Typography {
    public static final L_2 bodyLarge;
    public static final L_2 bodyMedium;
    public static final L_2 bodySmall;
    public static final L_2 buttonText;
    public static final L_2 captionBoldText;
    public static final L_2 captionText;
    public static final L_2 chipText;
    public static final L_2 codeText;
    public static final L_2 displayLarge;
    public static final L_2 displayMedium;
    public static final L_2 displaySmall;
    public static final L_2 emphasisText;
    public static final L_2 errorStyleText;
    public static final L_2 footnoteText;
    public static final L_2 headerText;
    public static final L_2 headlineLarge;
    public static final L_2 headlineMedium;
    public static final L_2 headlineSmall;
    public static final L_2 hintStyleText;
    public static final L_2 inputText;
    public static final L_2 labelLarge;
    public static final L_2 labelMedium;
    public static final L_2 labelSmall;
    public static final L_2 listText;
    public static final L_2 menuText;
    public static final L_2 numberLargeText;
    public static final L_2 numberMediumText;
    public static final L_2 numberSmallText;
    public static final L_2 overlineText;
    public static final L_2 plainText;
    public static final L_2 quoteText;
    public static final L_2 sectionText;
    public static final L_2 subtitleText;
    public static final L_2 tabText;
    public static final L_2 titleLarge;
    public static final L_2 titleMedium;
    public static final L_2 titleSmall;
    public static final L_2 tooltipText;

    static {
        // displayLarge is the only style created with explicit zero letter spacing instead of the
        // default 0.1 for the medium builder.
        displayLarge = TextStyles.createMediumStyle(u_2.G(22), u_2.G(0));
        displayMedium = TextStyles.createBoldStyle$default(u_2.G(15), 2);
        L_2 displaySmallBase = TextStyles.createStyle$default(u_2.G(18), 2);
        s_2 bold = s_2.A;
        displaySmall = L_2.a(displaySmallBase, 0L, 0L, bold, null, 0L, 0, 0L, null, 16777211);
        // Mask 3 sets bit 0, so the 0L size is ignored and 14 is used instead.
        headlineLarge = TextStyles.createStyle$default(0L, 3);
        headlineMedium = TextStyles.createBoldStyle$default(u_2.G(16), 2);
        headlineSmall = TextStyles.createMediumStyle$default(0L, 3);
        titleLarge = TextStyles.createMediumStyle$default(u_2.G(16), 2);
        // This result is never stored, so removing it changes no field; the same applies to the
        // call two lines below.
        L_2.a(TextStyles.createBoldStyle$default(u_2.G(18), 2), 0L, 0L, null, null, 0L, 0, u_2.G(24), null, 16646143);
        titleMedium = TextStyles.createMediumStyle$default(0L, 3);
        TextStyles.createBoldStyle$default(u_2.G(16), 2);
        // The mask clears bit 0, so only the first argument, actionColor, overrides the base
        // style's colour; actionColor resolves to the palette blue.
        titleSmall = L_2.a(TextStyles.createMediumStyle$default(u_2.G(16), 2), ColorRoles.actionColor, 0L, null, null, 0L, 0, 0L, null, 16777214);
        labelLarge = TextStyles.createStyle$default(u_2.G(14), 2);
        // labelMedium is the only style using the Jura family: size 38 with 0.5 letter spacing;
        // the weight argument is null.
        labelMedium = new L_2(0L, u_2.G(38), null, TextStyles.juraFontFamily, u_2.F(0.5), 0, 0L, 16776989);
        labelSmall = L_2.a(TextStyles.createBoldStyle(u_2.G(16), u_2.G(0)), 0L, 0L, null, null, 0L, 0, u_2.G(18), null, 16646143);
        bodyLarge = TextStyles.createBoldStyle$default(u_2.G(20), 2);
        bodyMedium = TextStyles.createStyle(u_2.G(13), u_2.F(0.5));
        bodySmall = TextStyles.createStyle$default(u_2.G(11), 2);
        captionText = TextStyles.createBoldStyle$default(u_2.G(32), 2);
        overlineText = TextStyles.createBoldStyle$default(u_2.G(17), 2);
        // Combines the bold weight, the int argument 3 and a second size of 30 in one copy; the
        // mask keeps all three overrides.
        subtitleText = L_2.a(TextStyles.createStyle$default(u_2.G(23), 2), 0L, 0L, bold, null, 0L, 3, u_2.G(30), null, 16613371);
        buttonText = L_2.a(TextStyles.createStyle(u_2.G(16), u_2.F(0.2)), 0L, 0L, null, null, 0L, 3, 0L, null, 16744447);
        chipText = L_2.a(TextStyles.createStyle$default(u_2.G(16), 2), 0L, 0L, null, null, 0L, 1, u_2.G(19), null, 16613375);
        tooltipText = L_2.a(TextStyles.createBoldStyle$default(u_2.G(20), 2), 0L, 0L, null, null, 0L, 3, u_2.G(30), null, 16613375);
        menuText = L_2.a(TextStyles.createStyle$default(u_2.G(16), 2), 0L, 0L, null, null, 0L, 3, u_2.G(18), null, 16613375);
        listText = L_2.a(TextStyles.createStyle$default(u_2.G(20), 2), 0L, 0L, s_2.y, null, 0L, 0, 0L, null, 16777211);
        tabText = TextStyles.createBoldStyle$default(u_2.G(17), 2);
        inputText = TextStyles.createStyle$default(u_2.G(17), 2);
        hintStyleText = TextStyles.createMediumStyle$default(u_2.G(16), 2);
        errorStyleText = TextStyles.createStyle$default(u_2.G(16), 2);
        // codeText is built directly, with null weight and family, so it does not inherit Open
        // Sans from the builders.
        codeText = new L_2(0L, u_2.G(18), null, null, 0L, 3, 0L, 16744445);
        quoteText = TextStyles.createStyle$default(u_2.G(16), 2);
        footnoteText = TextStyles.createBoldStyle$default(0L, 3);
        headerText = TextStyles.createStyle$default(u_2.G(16), 2);
        // sectionText and captionBoldText share one instance, so both always hold identical
        // values.
        L_2 sectionStyle = TextStyles.createStyle$default(u_2.G(16), 2);
        sectionText = sectionStyle;
        captionBoldText = sectionStyle;
        emphasisText = TextStyles.createBoldStyle(u_2.G(16), u_2.G(0));
        plainText = TextStyles.createStyle$default(0L, 3);
        numberLargeText = TextStyles.createMediumStyle$default(u_2.G(24), 2);
        numberMediumText = TextStyles.createMediumStyle$default(u_2.G(28), 2);
        numberSmallText = TextStyles.createMediumStyle$default(u_2.G(14), 2);
    }
}
