// Stand-in for the Umeng push SDK's UMessage (com.umeng.message.entity).
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its custom key/value pairs.
 */
public class UMessage {
    /** The message's custom key/value pairs. */
    public Map<String, String> extra = new HashMap<>();
}
