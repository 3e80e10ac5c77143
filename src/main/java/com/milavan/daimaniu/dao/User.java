package com.milavan.daimaniu.dao;

/**
 * The logged-in user, kept as the JSON of LoginUserEntity. Entity of greenDAO's table "USER".
 */
public class User {

    private Long id;
    private String userInfo;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public User(Long id, String userInfo) {
        this.id = id;
        this.userInfo = userInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

}
