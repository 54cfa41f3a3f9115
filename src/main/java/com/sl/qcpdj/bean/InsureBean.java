/*
 * Carries the error flag, message and a list of applications, each with ID, amount, animal type,
 * name and phone, all as strings. Both the outer class and its entry type implement Serializable.
 * Without it on DataBean, serializing an outer object whose list has entries would throw
 * NotSerializableException.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Insurance applications of a farm, chosen from before a quarantine on leaving.
 */
public class InsureBean implements Serializable {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String ID;
        /**
         * amount is a string, so it must be parsed before any arithmetic.
         */
        private String amount;
        private String animalType;
        private String name;
        private String tel;

        public String getID() {
            return ID;
        }

        public String getAmount() {
            return amount;
        }

        public String getAnimalType() {
            return animalType;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
