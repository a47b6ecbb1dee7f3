/*
 * Stand-in for the phone: runs the app under Robolectric as Android would. It creates the
 * Application that the manifest names, launches the launcher activity (or the one named by
 * -Dstart.activity, with the action -Dstart.action if given), follows each activity that the app
 * starts, and prints the screen. Then it reads the user's actions from standard input, one a
 * line, and prints the screen after each:
 *   tap WHAT | longpress WHAT   WHAT: a view's id name or text, a list row's text, a dialog button
 *   scroll LIST WHAT            scroll the list LIST (id name) a row at a time until WHAT shows
 *   type ID TEXT | menu TITLE | back | key NAME (KEYCODE_ without its prefix)
 *   touch X Y | drag X1 Y1 X2 Y2 | wait SECONDS | png FILE
 */
package com.lantabex.android.jump.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private Application app;
	private int toastsSeen;

	@Test
	public void run() throws Exception {
		app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("start.activity", "");
		Intent intent = name.isEmpty()
				? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
		if (!System.getProperty("start.action", "").isEmpty()) {
			intent.setAction(System.getProperty("start.action")); // as `am start -a ACTION` would
		}
		launch(intent);
		settle();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !stack.isEmpty();) {
			if (line.trim().isEmpty()) {
				continue;
			}
			System.out.println("> " + line.trim());
			try {
				act(line.trim().split("\\s+", 2));
				settle();
			} catch (Exception e) {
				System.out.println("! " + e);
			}
		}
	}

	private Activity top() {
		return stack.peek().get();
	}

	/** Pauses the top activity, starts the new one and stops the old one, as Android orders it. */
	private void launch(Intent intent) throws ClassNotFoundException {
		ActivityController<? extends Activity> previous = stack.peek();
		if (previous != null) {
			previous.pause();
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			stack.push(Robolectric.buildActivity(type, intent).setup());
		} catch (RuntimeException | ClassNotFoundException e) {
			if (previous != null) {
				previous.resume();
			}
			throw e;
		}
		if (previous != null) {
			previous.stop();
		}
	}

	/** Runs the main looper, follows started and finished activities, then prints the screen. */
	private void settle() throws ClassNotFoundException {
		for (boolean moved = true; moved && !stack.isEmpty();) {
			shadowOf(Looper.getMainLooper()).idle();
			moved = false;
			Intent next = shadowOf(top()).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(app).getNextStartedActivity();
			}
			if (next != null) {
				moved = true;
				if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
					launch(next);
				} else {
					System.out.println("intent leaving the app: " + describe(next));
				}
			} else if (top().isFinishing()) {
				moved = true;
				Activity done = top();
				if (shadowOf(done).getResultIntent() != null) {
					System.out.println("result " + shadowOf(done).getResultCode() + ": " + describe(shadowOf(done).getResultIntent()));
				}
				stack.pop().pause().stop().destroy();
				if (!stack.isEmpty()) {
					stack.peek().restart().resume().visible();
				}
			}
		}
		print();
	}

	private static String describe(Intent intent) {
		StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getData() != null) {
			s.append(' ').append(intent.getData());
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				s.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
			}
		}
		return s.toString();
	}

	private void print() {
		for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (stack.isEmpty()) {
			System.out.println("== the app has closed");
			return;
		}
		System.out.println("== " + top().getClass().getSimpleName() + " \"" + top().getTitle() + "\"");
		dump(top().getWindow().getDecorView(), "");
		for (Dialog dialog : dialogs()) {
			System.out.println("-- dialog");
			dump(dialog.getWindow().getDecorView(), "");
		}
	}

	private List<Dialog> dialogs() {
		List<Dialog> shown = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				shown.remove(dialog); // shown again: it is listed once, where it was last shown
				shown.add(dialog);
			}
		}
		return shown;
	}

	private void dump(View v, String row) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder s = new StringBuilder(row);
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
			s.append('#').append(v.getResources().getResourceEntryName(v.getId())).append(' ');
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			if (t.length() > 0) {
				s.append('"').append(t.getText()).append("\" ");
			} else if (t.getHint() != null) {
				s.append("hint \"").append(t.getHint()).append("\" ");
			}
		}
		if (v instanceof Checkable) {
			s.append(((Checkable) v).isChecked() ? "[x] " : "[ ] ");
		}
		if (s.length() > row.length()) {
			System.out.println("  " + s.toString().trim());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), v instanceof AdapterView ? "row " + (((AdapterView<?>) v).getFirstVisiblePosition() + i) + ": " : "");
			}
		}
	}

	/** The view whose id name or text is what, in the top dialog, else in the activity. */
	private View find(String what) {
		List<Dialog> shown = dialogs();
		View found = shown.isEmpty() ? null : find(shown.get(shown.size() - 1).getWindow().getDecorView(), what);
		return found != null ? found : find(top().getWindow().getDecorView(), what);
	}

	private static View find(View v, String what) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if ((v.getId() >>> 24) == 0x7f && v.getResources().getResourceEntryName(v.getId()).equals(what)
				|| v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(what)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), what);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void act(String[] command) throws Exception {
		String arg = command.length > 1 ? command[1] : "";
		switch (command[0]) {
		case "tap":
		case "longpress":
			View v = find(arg);
			if (v == null) {
				throw new IllegalArgumentException("no view " + arg);
			}
			while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
				v = (View) v.getParent();
			}
			boolean longPress = command[0].equals("longpress");
			if (v.getParent() instanceof AbsListView) {
				AbsListView list = (AbsListView) v.getParent();
				int position = list.getPositionForView(v);
				if (longPress) {
					list.showContextMenuForChild(v);
				} else if (list.getAdapter().isEnabled(position)) { // a disabled row, e.g. a section header, takes no tap
					list.performItemClick(v, position, list.getItemIdAtPosition(position));
				}
			} else if (longPress) {
				v.performLongClick();
			} else if (!v.hasOnClickListeners() && !(v instanceof Checkable)) {
				// a finger's press and release, for views that watch touches (the connecting screen's button)
				for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
					MotionEvent event = MotionEvent.obtain(0, 0, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
					v.dispatchTouchEvent(event);
					event.recycle();
				}
			} else {
				v.performClick();
			}
			break;
		case "scroll":
			String[] scroll = arg.split("\\s+", 2);
			AbsListView list = (AbsListView) find(scroll[0]);
			for (int i = 0; find(scroll[1]) == null && i < list.getCount(); i++) {
				list.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
			}
			break;
		case "type":
			String[] field = arg.split("\\s+", 2);
			TextView typed = (TextView) find(field[0]);
			typed.requestFocus();
			typed.setText(field.length > 1 ? field[1] : "");
			break;
		case "menu":
			RoboMenu menu = new RoboMenu(top());
			top().onCreateOptionsMenu(menu);
			top().onPrepareOptionsMenu(menu);
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				if (item.getTitle().toString().equalsIgnoreCase(arg)) {
					top().onOptionsItemSelected(item);
				}
			}
			break;
		case "back":
			key("BACK");
			break;
		case "key":
			key(arg);
			break;
		case "touch":
		case "drag":
			float[] p = new float[4];
			String[] n = arg.split("\\s+");
			for (int i = 0; i < p.length; i++) {
				p[i] = Float.parseFloat(n[i % n.length]);
			}
			long down = SystemClock.uptimeMillis();
			touch(down, MotionEvent.ACTION_DOWN, p[0], p[1]);
			for (int i = 1; i <= 10; i++) {
				touch(down, MotionEvent.ACTION_MOVE, p[0] + (p[2] - p[0]) * i / 10, p[1] + (p[3] - p[1]) * i / 10);
			}
			touch(down, MotionEvent.ACTION_UP, p[2], p[3]);
			break;
		case "wait":
			for (long ms = (long) (Double.parseDouble(arg) * 1000); ms > 0; ms -= 100) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			}
			break;
		case "png":
			View decor = top().getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			decor.draw(canvas);
			for (Dialog dialog : dialogs()) {
				View d = dialog.getWindow().getDecorView();
				canvas.save();
				canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
				d.draw(canvas);
				canvas.restore();
			}
			try (OutputStream out = new FileOutputStream(arg)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			break;
		default:
			throw new IllegalArgumentException("unknown command " + command[0]);
		}
	}

	private void key(String name) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase());
		List<Dialog> shown = dialogs();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent event = new KeyEvent(action, code);
			if (shown.isEmpty()) {
				top().dispatchKeyEvent(event);
			} else {
				shown.get(shown.size() - 1).dispatchKeyEvent(event);
			}
		}
	}

	private void touch(long down, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		top().dispatchTouchEvent(event);
		event.recycle();
	}
}
