/*
 * Holds one task-linked resource record as a plain mutable, serializable value: task, token and
 * resource identifiers, file names, an MD5 string, a status with a failure reason, and a
 * uniqueness key. Nothing here validates or derives values. The constructors and setters only copy
 * what they are given and the getters hand it back unchanged, so a null passed in stays null.
 */
package com.sl.qcpdj.db;

import java.io.Serializable;

//TASKID 关联上行任务详单表 任务ID
public class PicBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 42L;
    /**
     * This is the only private field; the others have package access, so classes in this package
     * can read and write them without the accessors.
     */
    private Long id;

    String TaskId;

    //任务类型
    String TaskType;

    String TokenId;
    //资源类型
    Integer ResourceType;

    /**
     * Boxed like the other Integer fields, so it reads as null until set, and a caller unboxing it
     * then gets a NullPointerException.
     */
    Integer position;

    //操作状态
    Integer Oper;

    Integer Source;//由后台生成的数据为0
    String EarNumber;

    String BaseFileName;

    String NetFileName;

    String Md5;

    String date;
    Integer status;
    String reason;//失败原因
    //时间+tag+oper实现唯一
    String unique;

    /**
     * Copies all sixteen values, id included, in declaration order, with Source directly after
     * Oper.
     */
    public PicBean(Long id, String TaskId, String TaskType, String TokenId,
            Integer ResourceType, Integer position, Integer Oper, Integer Source,
            String EarNumber, String BaseFileName, String NetFileName, String Md5,
            String date, Integer status, String reason, String unique) {
        this.id = id;
        this.TaskId = TaskId;
        this.TaskType = TaskType;
        this.TokenId = TokenId;
        this.ResourceType = ResourceType;
        this.position = position;
        this.Oper = Oper;
        this.Source = Source;
        this.EarNumber = EarNumber;
        this.BaseFileName = BaseFileName;
        this.NetFileName = NetFileName;
        this.Md5 = Md5;
        this.date = date;
        this.status = status;
        this.reason = reason;
        this.unique = unique;
    }

    /**
     * Takes every value except id, which stays null, and moves source to the last parameter, so an
     * argument list written for the other constructor cannot be reused here in the same order.
     */
    public PicBean(String taskId, String taskType, String tokenId, Integer resourceType, Integer position, Integer oper, String earNumber, String baseFileName, String netFileName, String md5, String date, Integer status, String reason, String unique, Integer source) {
        TaskId = taskId;
        TaskType = taskType;
        TokenId = tokenId;
        ResourceType = resourceType;
        this.position = position;
        Oper = oper;
        Source = source;
        EarNumber = earNumber;
        BaseFileName = baseFileName;
        NetFileName = netFileName;
        Md5 = md5;
        this.date = date;
        this.status = status;
        this.reason = reason;
        this.unique = unique;
    }

    /**
     * Leaves every field null; values are filled in afterwards through the setters.
     */
    public PicBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return this.TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTaskType() {
        return this.TaskType;
    }

    public void setTaskType(String TaskType) {
        this.TaskType = TaskType;
    }

    public String getTokenId() {
        return this.TokenId;
    }

    public void setTokenId(String TokenId) {
        this.TokenId = TokenId;
    }

    public Integer getResourceType() {
        return this.ResourceType;
    }

    public void setResourceType(Integer ResourceType) {
        this.ResourceType = ResourceType;
    }

    public Integer getPosition() {
        return this.position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getOper() {
        return this.Oper;
    }

    public void setOper(Integer Oper) {
        this.Oper = Oper;
    }

    public Integer getSource() {
        return this.Source;
    }

    public void setSource(Integer Source) {
        this.Source = Source;
    }

    public String getEarNumber() {
        return this.EarNumber;
    }

    public void setEarNumber(String EarNumber) {
        this.EarNumber = EarNumber;
    }

    public String getBaseFileName() {
        return this.BaseFileName;
    }

    public void setBaseFileName(String BaseFileName) {
        this.BaseFileName = BaseFileName;
    }

    public String getNetFileName() {
        return this.NetFileName;
    }

    public void setNetFileName(String NetFileName) {
        this.NetFileName = NetFileName;
    }

    public String getMd5() {
        return this.Md5;
    }

    public void setMd5(String Md5) {
        this.Md5 = Md5;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUnique() {
        return this.unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }


}
