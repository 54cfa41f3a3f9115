package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetInsEnum call: error flag, message and data, with the members the screens read.
 */
public class ResultGetInsEnum {
    private boolean isError;
    private String message;
    private Object data;

    public static class INSAnimalBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
