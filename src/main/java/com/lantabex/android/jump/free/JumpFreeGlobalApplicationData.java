/*
 * Free-edition application class: it overrides the base class's hooks to report a free edition,
 * require encryption, supply the key that the base onCreate hands to the StatsTracker, and set a
 * finite idle timeout.
 */
package com.lantabex.android.jump.free;

import com.lantabex.android.jump.lib.GlobalApplicationData;

public class JumpFreeGlobalApplicationData extends GlobalApplicationData {
    /**
     * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
     */
    private final long idleTimeoutMillis = 5 * 60 * 1000;

    private final long initialDelay =  0l;

    public JumpFreeGlobalApplicationData() {
    }

    @Override
    public final String getApplicationKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public final boolean isFreeEdition() {
        return true;
    }

    @Override
    public final boolean isEncryptionRequired() {
        return true;
    }
    
    /**
     * The free edition's session limit, in place of the base class's -1 (none).
     */
    @Override
    public final long getIdleTimeout() {
        return idleTimeoutMillis;
    }
    
}
