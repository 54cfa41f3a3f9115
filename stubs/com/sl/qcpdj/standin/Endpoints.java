// Stand-in server (not the platform's): the list of its endpoint parts.
package com.sl.qcpdj.standin;

import java.util.Arrays;
import java.util.List;

/**
 * A part registers the handlers of one part of the app.
 */
public interface Endpoints {

    void register(StandInServer server);

    /** The parts, in the order they register (a later part's path replaces an earlier one's). */
    static List<Endpoints> all() {
        return Arrays.asList(new CollectEndpoints(), new DeclareEndpoints(), new EarmarkEndpoints(),
                new HelpersEndpoints(), new MiscEndpoints(), new ReportEndpoints(), new ScanEndpoints(),
                new StartEndpoints(), new SurveyEndpoints());
    }
}
