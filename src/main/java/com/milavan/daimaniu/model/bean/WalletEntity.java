/*
 * Holds the three wallet amounts that queryWallet answers; each is a BigDecimal, so decimals stay
 * exact, and any amount the answer omits stays null.
 */
package com.milavan.daimaniu.model.bean;

import java.math.BigDecimal;

public class WalletEntity {
    private BigDecimal balance;
    private BigDecimal bonus;
    private BigDecimal courseIn;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getBonus() {
        return bonus;
    }

    public void setBonus(BigDecimal bonus) {
        this.bonus = bonus;
    }

    public BigDecimal getCourseIn() {
        return courseIn;
    }

    public void setCourseIn(BigDecimal courseIn) {
        this.courseIn = courseIn;
    }
}
