/*
 * Reports how sign-in ended: cancelled, or account saved.
 */
package com.lantabex.android.jump.lib.classes;

public interface SignInListener {
	public abstract void onSignInCancelled();
	public abstract void onAccountSaved();
}
