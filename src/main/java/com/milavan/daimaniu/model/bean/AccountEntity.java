/*
 * Plain holder of an int id and two strings, filled through setters; unset strings read null and
 * the id reads 0.
 */
package com.milavan.daimaniu.model.bean;

/**
 * A withdrawal account used before.
 */
public class AccountEntity {
    private int id;
    private String account;
    private String name;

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
}
