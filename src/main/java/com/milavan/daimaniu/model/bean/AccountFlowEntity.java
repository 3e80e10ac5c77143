/*
 * Plain holder of one flow record: int id, type and targetId, the string fields banlanceMoney and
 * targetExtra, and a long created value. All are set through setters; numbers default to 0 and
 * strings to null.
 */
package com.milavan.daimaniu.model.bean;

/**
 * One row of the earnings flow.
 */
public class AccountFlowEntity {
    private int id;
    private int type;
    /**
     * banlanceMoney is held as a String, so any sum or comparison needs parsing first.
     */
    private String banlanceMoney;
    private int targetId;
    private String targetExtra;
    /**
     * created is a long, so it holds values beyond the int range.
     */
    private long created;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBanlanceMoney() {
        return banlanceMoney;
    }

    public void setBanlanceMoney(String banlanceMoney) {
        this.banlanceMoney = banlanceMoney;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTargetExtra() {
        return targetExtra;
    }

    public void setTargetExtra(String targetExtra) {
        this.targetExtra = targetExtra;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
