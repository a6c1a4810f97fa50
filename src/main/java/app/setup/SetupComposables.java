package app.setup;

public abstract class SetupComposables {
    /**
     * Fixed keys and content kinds for the title and page content.
     */
    public static final g0.r_2 titleComposable = new g0.r_2(1937386064, SetupStepContent.TitleItem, false);
    public static final g0.r_2 pageComposable = new g0.r_2(1644444283, SetupStepContent.PageItem, false);
}
