/*
 * Typesafe enum of pixel formats mirrored from native integer values, with swigToEnum turning a
 * native int back into its constant. Constants are built in declaration order during class
 * initialization, each taking the next value from nextSwigValue, so invalid is 0, bit1Pal is 1 and
 * so on up to bit32Pal888 at 11. The static block then stores them in values in that same order,
 * so each value matches its index.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class PixelFormat {
    private static PixelFormat[] values;
    /**
     * Declared before the constants so it is already 0 when the first one is built.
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
    
    public static PixelFormat swigToEnum(int swigValue) {
        // Fast path: swigToEnum(7) checks index 7, finds bit24Rgb with value 7 and returns it
        // without a scan.
        if (swigValue < values.length && swigValue >= 0 && values[swigValue].swigValue == swigValue)
            return values[swigValue];
        // Linear scan for values that miss the fast path; for 12, which is out of range and
        // matches nothing, the loop ends and the method throws.
        for (int i = 0; i < values.length; i++)
            if (values[i].swigValue == swigValue)
                return values[i];
        throw new IllegalArgumentException("No enum " + PixelFormat.class + " with value " + swigValue);
    }
    
    private PixelFormat(String enumName) {
        name = enumName;
        swigValue = nextSwigValue++;
    }
    
    private PixelFormat(String enumName, int value) {
        name = enumName;
        swigValue = value;
        nextSwigValue = value + 1;
    }
    
    private PixelFormat(String enumName, PixelFormat other) {
        name = enumName;
        swigValue = other.swigValue;
        nextSwigValue = swigValue + 1;
    }
    
    public static final PixelFormat invalid = new PixelFormat("PixelFormatInvalid");
    public static final PixelFormat bit1Pal = new PixelFormat("PixelFormat1BitPal");
    public static final PixelFormat bit2Pal = new PixelFormat("PixelFormat2BitPal");
    public static final PixelFormat bit4Pal = new PixelFormat("PixelFormat4BitPal");
    public static final PixelFormat bit8Pal = new PixelFormat("PixelFormat8BitPal");
    public static final PixelFormat bit15Rgb555 = new PixelFormat("PixelFormat15Bit555");
    public static final PixelFormat bit16Rgb565 = new PixelFormat("PixelFormat16Bit565");
    public static final PixelFormat bit24Rgb = new PixelFormat("PixelFormat24BitRGB");
    public static final PixelFormat bit24Bgr = new PixelFormat("PixelFormat24BitBGR");
    public static final PixelFormat bit32Rgba = new PixelFormat("PixelFormat32BitRGBA");
    public static final PixelFormat bit32Bgra = new PixelFormat("PixelFormat32BitBGRA");
    public static final PixelFormat bit32Pal888 = new PixelFormat("PixelFormat32Bit888Pal");
    static {
        // This order must follow the values for the fast path to hit; any other order still works,
        // but only through the slower scan.
        values = new PixelFormat[] { invalid, bit1Pal, bit2Pal, bit4Pal, bit8Pal, bit15Rgb555, bit16Rgb565, bit24Rgb, bit24Bgr, bit32Rgba, bit32Bgra, bit32Pal888 };
    }
}
