package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Bills waiting at a collection point or on a vehicle, to be received by the plant.
 */
public class NewCollectionManyBean {
    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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
