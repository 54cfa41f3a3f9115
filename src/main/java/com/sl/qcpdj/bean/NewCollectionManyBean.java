/*
 * Carries the error flag, message and a data object whose rows each describe one bill by
 * collection date, farm name, animal type, disposal quantity and registrID. Only getters exist, so
 * the rows are read exactly as they were filled.
 */
package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Bills waiting at a collection point or on a vehicle, to be received by the plant.
 */
public class NewCollectionManyBean {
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

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * A plain string, and its date format is not checked here.
             */
            private String collectionDate;
            private String farmName;
            private String animalType;
            /**
             * A double, so it reads 0.0 if unset and is not limited to whole numbers.
             */
            private double disposeQTY;
            private String registrID;

            public String getCollectionDate() {
                return collectionDate;
            }

            public String getFarmName() {
                return farmName;
            }

            public String getAnimalType() {
                return animalType;
            }

            public double getDisposeQTY() {
                return disposeQTY;
            }

            public String getRegistrID() {
                return registrID;
            }
        }
    }
}
