package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetInsEnum call: error flag, message and data, with the members the screens read.
 */
public class ResultGetInsEnum {
    private boolean isError;
    private String message;
    private DataBean data;

    public boolean isIsError() {
        return isError;
    }

    public DataBean getData() {
        return data;
    }

    /** The insurance enumerations: the insured animal kinds. */
    public static class DataBean {
        private List<INSAnimalBean> INSAnimal;

        public List<INSAnimalBean> getINSAnimal() {
            return INSAnimal;
        }
    }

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
