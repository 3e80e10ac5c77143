/*
 * A plain data holder for a bonus record: an id and uid, a target described by id, type and extra
 * string, a long creation value, and an amount. Every field is exposed through its own getter and
 * setter, and nothing is validated.
 */
package com.milavan.daimaniu.model.bean;

import java.math.BigDecimal;

public class BonusEntity {
    private int id;
    private int uid;
    /**
     * BigDecimal keeps the amount exact in decimal. With a double, for example, 0.1 plus 0.2 would
     * not equal 0.3.
     */
    private BigDecimal bonusMoney;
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

    public BigDecimal getBonusMoney() {
        return bonusMoney;
    }

    public void setBonusMoney(BigDecimal bonusMoney) {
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
