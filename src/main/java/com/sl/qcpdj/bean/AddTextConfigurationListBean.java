/*
 * Holds a task's id, task type, resource type, token, arbitrary content and a first-check value.
 * All of these are set together through the only constructor, then read or changed through getters
 * and setters.
 */
package com.sl.qcpdj.bean;

public class AddTextConfigurationListBean {

    private String TaskId;
    private int TaskType;
    private int ResourceType;
    private String TokenId;
    /**
     * Typed as Object, so any value can be stored here; callers must know its runtime type before
     * they use it.
     */
    private Object Content;

    @Override
    public String toString() {
        // Leaves out isFirstCheck, so two instances that differ only in that field print the same
        // text.
        return "AddTextConfigurationListBean{" +
                "TaskId='" + TaskId + '\'' +
                ", TaskType=" + TaskType +
                ", ResourceType=" + ResourceType +
                ", TokenId='" + TokenId + '\'' +
                ", Content=" + Content +
                '}';
    }

    /**
     * Held as a String, not a boolean; nothing here checks which values it takes.
     */
    private String isFirstCheck;

    public String getIsFirstCheck() {
        return isFirstCheck;
    }

    public void setIsFirstCheck(String isFirstCheck) {
        this.isFirstCheck = isFirstCheck;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object content) {
        Content = content;
    }

    /**
     * This is the only constructor, so every instance must be built with all six values and there
     * is no no-argument form.
     */
    public AddTextConfigurationListBean(String taskId, int taskType, int resourceType, String tokenId, Object content, String isFirstCheck) {
        TaskId = taskId;
        TaskType = taskType;
        ResourceType = resourceType;
        TokenId = tokenId;
        Content = content;
        this.isFirstCheck = isFirstCheck;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public int getResourceType() {
        return ResourceType;
    }

    public void setResourceType(int ResourceType) {
        this.ResourceType = ResourceType;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String TokenId) {
        this.TokenId = TokenId;
    }

   }
