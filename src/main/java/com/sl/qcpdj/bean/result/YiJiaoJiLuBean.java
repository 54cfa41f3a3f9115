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

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        private boolean havemore;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public boolean isHavemore() {
            return havemore;
        }

        public void setHavemore(boolean havemore) {
            this.havemore = havemore;
        }

        public static class RowsBean {
            private String datetime;
            private String animal;
            private double pigQTY;
            private double otherQTY;

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getAnimal() {
                return animal;
            }

            public void setAnimal(String animal) {
                this.animal = animal;
            }

            public double getPigQTY() {
                return pigQTY;
            }

            public void setPigQTY(double pigQTY) {
                this.pigQTY = pigQTY;
            }

            public double getOtherQTY() {
                return otherQTY;
            }

            public void setOtherQTY(double otherQTY) {
                this.otherQTY = otherQTY;
            }
        }
    }
}
