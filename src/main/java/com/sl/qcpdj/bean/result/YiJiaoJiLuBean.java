/*
 * Carries one decoded reply: an error flag, a message, and a data block holding a list of rows and
 * a havemore flag. Each row pairs a time text and an animal text with two numeric quantities. The
 * class has only getters, so every field keeps its Java default (false, null, 0.0) until whatever
 * builds the object sets it.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the YiJiaoJiLuBean call: error flag, message and data, with the members the screens read.
 */
public class YiJiaoJiLuBean {
    private boolean isError;
    private String message;
    private DataBean data;

    public boolean isIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * Read through isHavemore and false by default, so a reply without it reads as having no
         * further rows.
         */
        private boolean havemore;

        public List<RowsBean> getRows() {
            return rows;
        }

        public boolean isHavemore() {
            return havemore;
        }

        public static class RowsBean {
            private String datetime;
            private String animal;
            private double pigQTY;
            private double otherQTY;

            public String getDatetime() {
                return datetime;
            }

            public String getAnimal() {
                return animal;
            }

            public double getPigQTY() {
                return pigQTY;
            }

            public double getOtherQTY() {
                return otherQTY;
            }
        }
    }
}
