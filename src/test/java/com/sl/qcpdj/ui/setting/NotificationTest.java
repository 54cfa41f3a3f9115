package com.sl.qcpdj.ui.setting;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.StorageUtils;

/** Menu 实时信息: the push notifications kept on the phone, each opened in a small window. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void keptNotificationsAreListedAndOpened() throws Exception {
        File file = new File(StorageUtils.getCacheDirPath() + "NotificationBean");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"NOTIFICATION_CONTENT_TITLE\":\"系统通知\",\"ALERT\":\"今晚系统维护\",\"time\":\"2026-12-01 08:00\"},"
                + "{\"NOTIFICATION_CONTENT_TITLE\":\"检疫提醒\",\"ALERT\":\"请及时受理申报\",\"time\":\"2026-12-02 09:00\"},").getBytes(StandardCharsets.UTF_8));

        NotificationListActivity list = Screens.menu("实时信息", NotificationListActivity.class);
        ListView rows = list.findViewById(R.id.lv_receivemark);
        assertEquals(2, rows.getAdapter().getCount());

        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);

        NotificationComActivity detail = Screens.next(list, NotificationComActivity.class);
        assertEquals("检疫提醒", ((TextView) detail.findViewById(R.id.tv_notify_title)).getText().toString());
        assertEquals("请及时受理申报", ((TextView) detail.findViewById(R.id.tv_notify_content)).getText().toString());
    }
}
