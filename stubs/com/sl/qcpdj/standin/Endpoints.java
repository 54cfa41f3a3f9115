package com.sl.qcpdj.standin;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of the stand-in server: registers the handlers of one part of the app. A part adds one
 * class in this package named "...Endpoints" implementing this interface (public, no-argument
 * constructor); the server finds it by that name.
 */
public interface Endpoints {

    void register(StandInServer server);

    /** Every part class found in this package. */
    static List<Endpoints> all() {
        List<Endpoints> parts = new ArrayList<>();
        for (String name : StandInServer.partClassNames()) {
            try {
                Class<?> cls = Class.forName(name, true, Endpoints.class.getClassLoader());
                if (Endpoints.class.isAssignableFrom(cls) && !cls.isInterface()) {
                    parts.add((Endpoints) cls.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stand-in part " + name + " cannot start", e);
            }
        }
        return parts;
    }
}
