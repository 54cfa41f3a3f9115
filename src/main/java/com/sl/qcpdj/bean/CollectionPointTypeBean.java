package com.sl.qcpdj.bean;

import java.util.List;

/**
 * The collection points a user may choose from.
 */
public class CollectionPointTypeBean {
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
