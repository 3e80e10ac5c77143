/*
 * Has the same field set as BonusEntity (id, uid, target id, type and extra, and a long creation
 * value), but holds the amount as a String.
 */
package com.milavan.daimaniu.model.bean;

public class ShareEntity {
    private int id;
    private int uid;
    /**
     * Kept as text rather than BigDecimal, so any arithmetic must parse it first, and nothing here
     * checks that it is numeric.
     */
    private String bonusMoney;
    private int targetId;
    private String targetExtra;
    private int targetType;
    private long created;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBonusMoney() {
        return bonusMoney;
    }

    public void setBonusMoney(String bonusMoney) {
        this.bonusMoney = bonusMoney;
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

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
