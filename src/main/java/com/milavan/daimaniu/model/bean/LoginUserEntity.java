/*
 * Holds profile fields together with code and token as mutable values, each with a plain getter
 * and setter and no checks or conversion. It implements Serializable, so an instance can be
 * written out and read back whole.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server answers it; cached as JSON in the User table.
 */
public class LoginUserEntity implements Serializable {
    /**
     * Fixed stream version for Java serialization. Keeping it unchanged lets earlier serialized
     * instances still load. Changing it makes them fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 8868024137181468196L;

    private int id;
    private String phone;
    private String password;
    private String nickname;
    private String avatar;
    /**
     * gender is a raw int with no mapping to meanings here; unset, it reads 0.
     */
    private int gender;
    private String province;
    private String city;
    private String job;
    private String intro;
    /**
     * confirm is a raw int like gender, stored as given and reading 0 when unset.
     */
    private int confirm;
    private String code;
    /**
     * The token is stored exactly as given. This class neither builds nor checks it, and it stays
     * null until set.
     */
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
