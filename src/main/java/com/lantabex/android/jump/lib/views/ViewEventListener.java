/*
 * Declares an empty interface with no methods to implement.
 */
package com.lantabex.android.jump.lib.views;

public interface ViewEventListener
{

}
