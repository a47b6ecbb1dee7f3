/*
 * Part of the stand-in for the phone (see Start): Robolectric's SurfaceView never has a surface, so
 * its holder's callbacks never run. show(root) gives each SurfaceView under root one as Android
 * does: created, then changed to the view's size, once it is laid out and shown; changed again
 * when its size changes; destroyed when it has left the window. Its canvas stays Robolectric's
 * (none), so nothing is drawn. VideoView keeps Robolectric's own stand-in. Start calls it after
 * each action; a test calls it once the screen is laid out.
 */
package com.lantabex.android.jump.start;

import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.shadows.ShadowSurfaceView;

public final class Surfaces {

	/** Each view with a surface, and its surface's size. */
	private static final Map<SurfaceView, int[]> sizes = new WeakHashMap<>();

	private Surfaces() {
	}

	public static void show(View root) {
		for (SurfaceView gone : new ArrayList<>(sizes.keySet())) {
			if (!gone.isAttachedToWindow()) {
				sizes.remove(gone);
				ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(gone).getFakeSurfaceHolder();
				for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
					callback.surfaceDestroyed(holder);
				}
			}
		}
		update(root);
	}

	private static void update(View v) {
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				update(((ViewGroup) v).getChildAt(i));
			}
		}
		int[] size = sizes.get(v);
		if (!(v instanceof SurfaceView) || v instanceof VideoView || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0
				|| size != null && size[0] == v.getWidth() && size[1] == v.getHeight()) {
			return;
		}
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
		SurfaceHolder.Callback[] callbacks = holder.getCallbacks().toArray(new SurfaceHolder.Callback[0]);
		if (size == null) {
			for (SurfaceHolder.Callback callback : callbacks) {
				callback.surfaceCreated(holder);
			}
		}
		sizes.put((SurfaceView) v, new int[] { v.getWidth(), v.getHeight() });
		for (SurfaceHolder.Callback callback : callbacks) {
			callback.surfaceChanged(holder, holder.getRequestedFormat(), v.getWidth(), v.getHeight());
		}
	}
}
