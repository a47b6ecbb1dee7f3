/*
 * Typesafe enum of status constants matching native integer values, with swigToEnum mapping an int
 * back to its constant. Constants are built in declaration order during class initialization, each
 * taking the next value from nextSwigValue. The static block then fills values for lookup.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class JingleLoginTransportStatus {
    private static JingleLoginTransportStatus[] values;
    /**
     * Declared and set to 0 before the constants, so the first constant built gets value 0.
     */
    private static int nextSwigValue = 0;
    private final String name;
    private final int swigValue;
    
    public final int swigValue() {
        return swigValue;
    }
    
    @Override
    public final String toString() {
        return name;
    }
    
    public static JingleLoginTransportStatus swigToEnum(int swigValue) {
        // Fast path when the value equals the array index: connectingToXmpp has value 0 at index
        // 0, so swigToEnum(0) returns it without a scan.
        if (swigValue < values.length && swigValue >= 0 && values[swigValue].swigValue == swigValue)
            return values[swigValue];
        for (int i = 0; i < values.length; i++)
            if (values[i].swigValue == swigValue)
                return values[i];
        // Reached for any value with no matching constant, for example 1 or -1 here.
        throw new IllegalArgumentException("No enum " + JingleLoginTransportStatus.class + " with value " + swigValue);
    }
    
    private JingleLoginTransportStatus(String enumName) {
        name = enumName;
        swigValue = nextSwigValue++;
    }
    
    private JingleLoginTransportStatus(String enumName, int value) {
        name = enumName;
        swigValue = value;
        nextSwigValue = value + 1;
    }
    
    private JingleLoginTransportStatus(String enumName, JingleLoginTransportStatus other) {
        name = enumName;
        swigValue = other.swigValue;
        nextSwigValue = swigValue + 1;
    }
    
    public static final JingleLoginTransportStatus connectingToXmpp = new JingleLoginTransportStatus("JingleLoginTransportStatusConnectingToXmpp");
    static {
        values = new JingleLoginTransportStatus[] { connectingToXmpp };
    }
}
