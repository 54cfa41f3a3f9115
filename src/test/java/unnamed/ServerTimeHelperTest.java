package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonPrimitive;
import com.sl.qcpdj.standin.Envelopes;
import com.sl.qcpdj.standin.StandInServer;
import com.sl.qcpdj.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Photos and signatures are stamped with the server's time; without it (server down or an error reply) the
 * device clock stands in, so the stamp step still goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeHelperTest {
    private static final String SERVER_TIME = "2020-01-02 03:04:05";
    private static final String CLOCK_FORMAT = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";

    @Rule
    public StandInRule standIn = new StandInRule();

    private String fetch() {
        String[] time = new String[1];
        ServerTimeHelper.fetchServerTime(RuntimeEnvironment.getApplication(), t -> time[0] = t);
        StandInRule.waitFor(() -> time[0] != null);
        return time[0];
    }

    @Test
    public void theServersTimeIsUsed() {
        standIn.server.on("/api/GetServerDate", r -> StandInServer.Reply.json(Envelopes.mobile(new JsonPrimitive(SERVER_TIME))));

        assertEquals(SERVER_TIME, fetch());
    }

    @Test
    public void anErrorReplyFallsBackToTheDeviceClock() {
        standIn.server.on("/api/GetServerDate", r -> StandInServer.Reply.json(Envelopes.mobileError("服务器忙")));

        String time = fetch();
        assertTrue(time, time.matches(CLOCK_FORMAT));
        assertNotEquals(SERVER_TIME, time);
    }

    @Test
    public void anUnreachableServerFallsBackToTheDeviceClock() {
        standIn.server.stop();

        String time = fetch();
        assertTrue(time, time.matches(CLOCK_FORMAT));
    }
}
