package app.ui.nav;

import P7.l_2;

import g0.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Configures the top bar. Fields that are null are simply left out where this config is used.
 */
public final class TopNavConfig {
    public final Function2 actionIcon;
    public final Function2 banner;
    public final Function2 leftNavButton;
    public final String title;
    public final Function0 titleAction;

    // each set bit in defaults replaces the matching argument with its default value
    public TopNavConfig(String title, Function0 titleAction, r_2 leftNavButton, r_2 actionIcon, r_2 banner, int defaults) {
        if ((defaults & 1) != 0) {
            title = "";
        }
        // The null check runs after the defaults are applied, so a null title is accepted only
        // when bit 1 is set.
        l_2.e(title, "title");
        this.title = title;
        this.titleAction = (defaults & 2) != 0 ? null : titleAction;
        this.leftNavButton = (defaults & 4) != 0 ? null : leftNavButton;
        this.actionIcon = (defaults & 8) != 0 ? null : actionIcon;
        this.banner = (defaults & 16) != 0 ? null : banner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopNavConfig)) {
            return false;
        }
        TopNavConfig topNavConfig = (TopNavConfig) obj;
        if (!l_2.a(this.title, topNavConfig.title)) {
            return false;
        }
        if (!l_2.a(this.titleAction, topNavConfig.titleAction)) {
            return false;
        }
        if (!l_2.a(this.leftNavButton, topNavConfig.leftNavButton)) {
            return false;
        }
        if (!l_2.a(this.actionIcon, topNavConfig.actionIcon)) {
            return false;
        }
        return l_2.a(this.banner, topNavConfig.banner);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. Each field is folded into the hash with multiplier 31.
        int hash = this.title.hashCode() * 31;
        Function0 titleAction = this.titleAction;
        int hash2 = (hash + (titleAction == null ? 0 : titleAction.hashCode())) * 31;
        Function2 leftNavButton = this.leftNavButton;
        int hash3 = (hash2 + (leftNavButton == null ? 0 : leftNavButton.hashCode())) * 31;
        Function2 actionIcon = this.actionIcon;
        int hash4 = (hash3 + (actionIcon == null ? 0 : actionIcon.hashCode())) * 31;
        Function2 banner = this.banner;
        return hash4 + (banner != null ? banner.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TopNavConfig(title=" + this.title + ", titleAction=" + this.titleAction + ", leftNavButton=" + this.leftNavButton + ", actionIcon=" + this.actionIcon + ", banner=" + this.banner + ")";
    }
}
