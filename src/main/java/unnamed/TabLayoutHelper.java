package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip set-up of the region picker: tabs keep their text width and scroll when they do not fit.
 */
public class TabLayoutHelper {
    public static void setupTabs(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_START);
    }
}
