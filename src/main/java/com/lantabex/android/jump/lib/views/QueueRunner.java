/*
 * Hands each posted frame tick back to the owning queue's advance loop.
 */
package com.lantabex.android.jump.lib.views;

final class QueueRunner implements Runnable {
	final AnimationQueue owner;
	QueueRunner(AnimationQueue owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		owner.advance();
	}
}
