/*
 * Pairs an image path with a selection flag, both set by the constructor. setSelected changes the
 * flag on the same instance, so every holder of that reference sees the new state.
 */
package com.milavan.daimaniu.model.bean;

/**
 * An image path and whether it is chosen.
 */
public class CoverEntity {
    private String uri;
    private boolean selected;

    public CoverEntity(String uri, boolean selected) {
        this.uri = uri;
        this.selected = selected;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
