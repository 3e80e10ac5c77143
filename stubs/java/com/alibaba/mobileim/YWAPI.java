/*
 * Stand-in for the IM SDK's entry point (com.alibaba.mobileim, not served by any registry): it
 * hands out one kit per user and app key. No IM server is reached.
 */
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public final class YWAPI {

    private static final Map<String, YWIMKit> KITS = new HashMap<String, YWIMKit>();

    private YWAPI() {
    }

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "/" + appKey;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }
}
