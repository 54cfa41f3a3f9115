/*
 * Models the reply carrying the image configuration for a declaration. A status envelope wraps
 * MyJsonModelEntity, which holds a list of ImageConfig entries. Unlike the other replies in this
 * package, neither class is Serializable, and myErrorModelList and topMessage are typed as String.
 */
package com.sl.qcpdj.api.bean_back;

import com.sl.qcpdj.bean.ImageConfig;

import java.util.List;

/**
 * 获取申报物流图片配置的数据
 */

public class DeclarationImageConfgDataBack {
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    private MyJsonModelEntity myJsonModel;
    /**
     * Typed String here, so a field-name mapper would need a string or null under this key, not a
     * list.
     */
    private String myErrorModelList;

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsExpired(boolean IsExpired) {
        this.IsExpired = IsExpired;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public void setMyJsonModel(MyJsonModelEntity myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public void setMyErrorModelList(String myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public String getMessage() {
        return Message;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public String getMyErrorModelList() {
        return myErrorModelList;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * DeclarationImageConfgDataBack. Plain Java code can only create one through outer.new
     * MyJsonModelEntity().
     */
    public class MyJsonModelEntity {
        private int total;
        private String topMessage;
        /**
         * Null when the reply has no list. total is stored separately and is not tied to the list
         * size.
         */
        private List<ImageConfig> myModel;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTopMessage(String topMessage) {
            this.topMessage = topMessage;
        }

        public void setMyModel(List<ImageConfig> myModel) {
            this.myModel = myModel;
        }

        public int getTotal() {
            return total;
        }

        public String getTopMessage() {
            return topMessage;
        }

        public List<ImageConfig> getMyModel() {
            return myModel;
        }
    }
}
