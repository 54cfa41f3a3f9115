/*
 * Holds a task id and a task type, both Strings, set once by the constructor.
 */
package com.sl.qcpdj.api.paramsBean;

public class DeleteRedisBean {
    String TaskId;
    String TaskType;

    public DeleteRedisBean(String taskId, String taskType) {
        TaskId = taskId;
        TaskType = taskType;
    }
}
