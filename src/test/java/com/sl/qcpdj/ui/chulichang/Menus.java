package com.sl.qcpdj.ui.chulichang;

import static com.sl.qcpdj.testing.StandInRule.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens a screen of the collection part the way a user does: through its main-menu entry. */
public final class Menus {

    private Menus() {
    }

    /** Taps the main menu entry with this uri and opens the screen it starts. */
    public static <T extends Activity> T open(MainActivity main, String uri, Class<T> screen) {
        return start(main, uri, screen).get();
    }

    /** As open, with the screen's controller (to pause and resume it). */
    public static <T extends Activity> ActivityController<T> start(MainActivity main, String uri, Class<T> screen) {
        RecyclerView menus = main.findViewById(R.id.rv_main);
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            menus.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = menus.findViewHolderForAdapterPosition(i);
            TextView title = holder.itemView.findViewById(R.id.tv_item_main);
            if (uri.equals(title.getText().toString())) {
                click(holder.itemView);
                Intent started = StandInRule.started(main, screen);
                return Robolectric.buildActivity(screen, started).setup();
            }
        }
        throw new AssertionError("no menu " + uri);
    }

}
