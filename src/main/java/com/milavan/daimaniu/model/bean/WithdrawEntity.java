/*
 * Holds one withdrawal as withdrawsDetail answers it: the payout account and name, the amount as a
 * BigDecimal, a status number as sent, and two long timestamps. Gson fills the fields by name;
 * absent numbers stay 0 and absent strings null.
 */
package com.milavan.daimaniu.model.bean;

import java.math.BigDecimal;

public class WithdrawEntity {
    private int id;
    private String account;
    private String name;
    private BigDecimal withdraw;
    private int status;
    private long created;
    private long updated;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(BigDecimal withdraw) {
        this.withdraw = withdraw;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}
