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

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String collectionDate;
            private String farmName;
            private String animalType;
            private double disposeQTY;
            private String registrID;

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            public String getFarmName() {
                return farmName;
            }

            public void setFarmName(String farmName) {
                this.farmName = farmName;
            }

            public String getAnimalType() {
                return animalType;
            }

            public void setAnimalType(String animalType) {
                this.animalType = animalType;
            }

            public double getDisposeQTY() {
                return disposeQTY;
            }

            public void setDisposeQTY(double disposeQTY) {
                this.disposeQTY = disposeQTY;
            }

            public String getRegistrID() {
                return registrID;
            }

            public void setRegistrID(String registrID) {
                this.registrID = registrID;
            }
        }
    }
}
