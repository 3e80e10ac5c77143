/*
 * Carries two strings, cer and cerBack. Each can be set on its own and is null until set.
 */
package com.milavan.daimaniu.event;

public class IDCardEvent {
    private String cer;
    private String cerBack;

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
