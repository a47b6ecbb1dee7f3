/*
 * Enum-like set of four color depths, mapped to ints 0 to 3 for JNI.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class RDColorDepth {
  /**
   * Declaration order fixes the values: DEPTH_8BIT is 0, DEPTH_15BIT 1, DEPTH_16BIT 2 and
   * DEPTH_24BIT 3. Reordering these lines changes the ints sent to native code.
   */
  public final static RDColorDepth DEPTH_8BIT = new RDColorDepth("RDColorDepth8Bit");
  public final static RDColorDepth DEPTH_15BIT = new RDColorDepth("RDColorDepth15Bit");
  public final static RDColorDepth DEPTH_16BIT = new RDColorDepth("RDColorDepth16Bit");
  public final static RDColorDepth DEPTH_24BIT = new RDColorDepth("RDColorDepth24Bit");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static RDColorDepth swigToEnum(int swigValue) {
    // A value whose slot matches is returned at once, so 3 gives DEPTH_24BIT. A value of -1 fails
    // the range test, the scan finds nothing, and an IllegalArgumentException follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RDColorDepth.class + " with value " + swigValue);
  }

  private RDColorDepth(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Explicit-value constructor; later automatic values continue from swigValue+1.
   */
  private RDColorDepth(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RDColorDepth(String swigName, RDColorDepth swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RDColorDepth[] swigValues = { DEPTH_8BIT, DEPTH_15BIT, DEPTH_16BIT, DEPTH_24BIT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
