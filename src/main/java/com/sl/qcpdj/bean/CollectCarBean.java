package com.sl.qcpdj.bean;

import java.util.List;

/**
 * The collection vehicles of a unit; one of them may be the default.
 */
public class CollectCarBean {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String ouName;
        private boolean IsDefault;

        public int getId() {
            return id;
        }

        public String getOuName() {
            return ouName;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }
    }
}
