/*
 * A final class with no fields or methods, so it offers no ids.
 */
package com.lantabex.android.jump.lib;

public final class EmptyRes {
}
