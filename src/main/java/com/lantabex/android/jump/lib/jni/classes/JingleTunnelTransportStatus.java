/*
 * Typesafe enum of tunnel status constants matching native integer values, with swigToEnum mapping
 * an int back to its constant. Constants take consecutive values from nextSwigValue in declaration
 * order while the class initializes. The static block afterwards collects them into values.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class JingleTunnelTransportStatus {
    private static JingleTunnelTransportStatus[] values;
    /**
     * Must already be 0 when creatingTunnel is built, so its declaration precedes the constants.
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
    
    public static JingleTunnelTransportStatus swigToEnum(int swigValue) {
        // creatingTunnel has value 0 at index 0, so swigToEnum(0) returns it here without a scan.
        if (swigValue < values.length && swigValue >= 0 && values[swigValue].swigValue == swigValue)
            return values[swigValue];
        for (int i = 0; i < values.length; i++)
            if (values[i].swigValue == swigValue)
                return values[i];
        // Reached for any value with no matching constant, for example 1 or -1.
        throw new IllegalArgumentException("No enum " + JingleTunnelTransportStatus.class + " with value " + swigValue);
    }
    
    private JingleTunnelTransportStatus(String enumName) {
        name = enumName;
        swigValue = nextSwigValue++;
    }
    
    private JingleTunnelTransportStatus(String enumName, int value) {
        name = enumName;
        swigValue = value;
        nextSwigValue = value + 1;
    }
    
    private JingleTunnelTransportStatus(String enumName, JingleTunnelTransportStatus other) {
        name = enumName;
        swigValue = other.swigValue;
        nextSwigValue = swigValue + 1;
    }
    
    public static final JingleTunnelTransportStatus creatingTunnel = new JingleTunnelTransportStatus("JingleTunnelTransportStatusCreatingTunnel");
    static {
        values = new JingleTunnelTransportStatus[] { creatingTunnel };
    }
}
