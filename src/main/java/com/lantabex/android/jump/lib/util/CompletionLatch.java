package com.lantabex.android.jump.lib.util;

/**
 * One-shot latch: await() blocks until signal() has been called once, and returns at once after
 * that. An interrupt does not end the wait, because the waiting callers cannot handle it; the
 * interrupt status is set again when the wait ends.
 */
public final class CompletionLatch {
	private boolean signalled = false;

	public synchronized void signal() {
		signalled = true;
		notifyAll();
	}

	public synchronized void await() {
		boolean interrupted = false;
		while (!signalled) {
			try {
				wait();
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
}
