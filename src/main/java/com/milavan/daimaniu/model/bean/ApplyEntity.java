/*
 * Plain mutable holder with a no-argument constructor and one getter and setter per field; strings
 * read null and age reads 0 until set.
 */
package com.milavan.daimaniu.model.bean;

/**
 * The teacher application form.
 */
public class ApplyEntity {
    private String name;
    private String phone;
    /**
     * age is an int, so an age never set cannot be told apart from 0.
     */
    private int age;
    private String job;
    /**
     * jobYear is a String, unlike age, so it must be parsed before any numeric check.
     */
    private String jobYear;
    /**
     * province and city are separate strings, and nothing here checks that they agree.
     */
    private String province;
    private String city;
    /**
     * cer and cerBack are plain strings, and this class does not check their content.
     */
    private String cer;
    private String cerBack;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobYear() {
        return jobYear;
    }

    public void setJobYear(String jobYear) {
        this.jobYear = jobYear;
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

    public String getCer() {
        return cer;
    }

    public void setCer(String cer) {
        this.cer = cer;
    }

    public String getCerBack() {
        return cerBack;
    }

    public void setCerBack(String cerBack) {
        this.cerBack = cerBack;
    }
}
