package com.sl.qcpdj.bean;

import java.util.List;

/**
 * The collection points a user may choose from.
 */
public class CollectionPointTypeBean {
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
        private List<CollectionPointBean> collectionPoint;

        public List<CollectionPointBean> getCollectionPoint() {
            return collectionPoint;
        }

        public void setCollectionPoint(List<CollectionPointBean> collectionPoint) {
            this.collectionPoint = collectionPoint;
        }

        public static class CollectionPointBean {
            private int collectionPointID;
            private String collectionPointName;

            public int getCollectionPointID() {
                return collectionPointID;
            }

            public void setCollectionPointID(int collectionPointID) {
                this.collectionPointID = collectionPointID;
            }

            public String getCollectionPointName() {
                return collectionPointName;
            }

            public void setCollectionPointName(String collectionPointName) {
                this.collectionPointName = collectionPointName;
            }
        }
    }
}
