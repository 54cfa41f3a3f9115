/*
 * Holds a task id, int task type, token and Object content for one request; Content accepts any
 * value and is stored as passed.
 */
package com.sl.qcpdj.api.paramsBean;

public class CheckMessionBean {
    String TaskId;
    int TaskType;
    String TokenId;
    private Object Content;

    public CheckMessionBean(String taskId, int taskType, String tokenId, Object content) {
        TaskId = taskId;
        TaskType = taskType;
        TokenId = tokenId;
        Content = content;
    }
}
