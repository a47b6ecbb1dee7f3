/*
 * Maps the native file-type enumeration to Java objects, each with a name and an integer code, and
 * converts codes back into those objects.
 */
package com.lantabex.android.jump.lib.jni.classes;

public final class RDFileType {
  /**
   * This is built during static initialization before swigNext's initializer runs, so it reads the
   * default 0 and takes value 0.
   */
  public final static RDFileType XPS = new RDFileType("RDFileTypeXPS");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static RDFileType swigToEnum(int swigValue) {
    // The fast path treats the code as an array index, so 0 returns XPS at once. Any other code
    // falls to the scan, finds no match and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RDFileType.class + " with value " + swigValue);
  }

  private RDFileType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RDFileType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RDFileType(String swigName, RDFileType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RDFileType[] swigValues = { XPS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
