package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Lays out a row of region-level tabs: scrollable, starting at the left, so long region names keep their
 * width instead of being squeezed.
 */
public class TabLayoutHelper {

    public static void setupTabs(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_START);
    }
}
