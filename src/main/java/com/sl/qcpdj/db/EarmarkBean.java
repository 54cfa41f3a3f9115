/*
 * Holds one earmark entry for a task: the Oper and IsPay values as Integers, the earmark, heigh
 * and weight values as Strings, and a date string. DBUtils builds it with the id-less constructor
 * and the current time. DBManager stores it with insertOrReplace and looks it up by TaskId, IsPay
 * or earmark.
 */
package com.sl.qcpdj.db;

import java.io.Serializable;

public class EarmarkBean implements Serializable {
    private Long id;
    String TaskId;
    Integer Oper;
    Integer IsPay;
    String earmark;
    String heigh;
    String weight;
    String date;

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    static final long serialVersionUID = 42L;

    public EarmarkBean(Long id, String TaskId, Integer Oper, Integer IsPay,String earmark, String heigh, String weight, String date) {
        this.id = id;
        this.TaskId = TaskId;
        this.Oper = Oper;
        this.IsPay = IsPay;
        this.earmark = earmark;
        this.heigh = heigh;
        this.weight = weight;
        this.date = date;
    }

    /**
     * Leaves id null; DBUtils uses this form when saving a new entry.
     */
    public EarmarkBean(String TaskId, Integer Oper, Integer IsPay,String earmark, String heigh, String weight, String date) {
        this.TaskId = TaskId;
        this.Oper = Oper;
        this.IsPay = IsPay;
        this.earmark = earmark;
        this.heigh = heigh;
        this.weight = weight;
        this.date = date;
    }

    public EarmarkBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public Integer getOper() {
        return Oper;
    }

    public void setOper(Integer oper) {
        Oper = oper;
    }

    public Integer getIsPay() {
        return IsPay;
    }

    public void setIsPay(Integer isPay) {
        IsPay = isPay;
    }

    public String getEarmark() {
        return earmark;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    public String getHeigh() {
        return heigh;
    }

    public void setHeigh(String heigh) {
        this.heigh = heigh;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
