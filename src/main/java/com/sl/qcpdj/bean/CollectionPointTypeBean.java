/*
 * Carries the collection points inside a data object, beside the error flag and message. Each
 * entry pairs a numeric collectionPointID with its display name.
 */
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

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This starts as null, so getCollectionPoint() returns null rather than an empty list if
         * nothing set it.
         */
        private List<CollectionPointBean> collectionPoint;

        public List<CollectionPointBean> getCollectionPoint() {
            return collectionPoint;
        }

        public static class CollectionPointBean {
            /**
             * An int, so an unset ID reads 0.
             */
            private int collectionPointID;
            private String collectionPointName;

            public int getCollectionPointID() {
                return collectionPointID;
            }

            public String getCollectionPointName() {
                return collectionPointName;
            }
        }
    }
}
