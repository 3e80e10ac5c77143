/*
 * Wraps a single cover string, set in the constructor and replaceable with setCover.
 */
package com.milavan.daimaniu.event;

public class CoverEvent {
    private String cover;

    public CoverEvent(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
