/*
 * Stand-in for the phone: runs the app under Robolectric as Android would. It creates the
 * Application that the manifest names, launches the launcher activity (or the one named by
 * -Dstart.activity, with the action -Dstart.action and the data -Dstart.data if given), follows
 * each activity that the app starts, and prints the screen. Then it reads the user's actions
 * from standard input, one a line, and prints the screen after each:
 *   tap WHAT | longpress WHAT   WHAT: a view's id name, text or {tag}, a list row's text, a dialog button
 *   scroll LIST WHAT            scroll the list LIST (id name) a row at a time until WHAT shows
 *   type ID TEXT | menu TITLE | back | key NAME (KEYCODE_ without its prefix)
 *   touch X Y [SECONDS] | touch WHAT [SECONDS] | drag X1 Y1 X2 Y2 | fingers N X1 Y1 X2 Y2 | pinch X Y D1 D2
 *   mouse X Y [left|right|middle] | rotate | home | copy TEXT | wait SECONDS | png FILE
 */
package com.lantabex.android.jump.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowAudioTrack;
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

	/** Put after the last line of the input. */
	private static final String END = new String();
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private Application app;
	private int toastsSeen;
	private String clipSeen = "null";

	@Test
	public void run() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// the speaker: what the app plays is printed when it is written out
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> System.out.println("sound: " + data.length + " bytes, "
				+ format.getSampleRate() + " Hz, " + track.getChannelCount() + " channel(s)"));
		String name = System.getProperty("start.activity", "");
		Intent intent = name.isEmpty()
				? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
		if (!System.getProperty("start.action", "").isEmpty()) {
			intent.setAction(System.getProperty("start.action")); // as `am start -a ACTION` would
		}
		if (!System.getProperty("start.data", "").isEmpty()) {
			intent.setData(Uri.parse(System.getProperty("start.data"))); // as `am start -d URI` would, e.g. a jump: link
		}
		launch(intent);
		settle();
		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					input.add(line);
				}
			} catch (IOException e) {
				// the input ends
			}
			input.add(END);
		}, "input");
		reader.setDaemon(true);
		reader.start();
		for (String line; (line = next(input)) != END && !stack.isEmpty();) {
			if (line.trim().isEmpty()) {
				continue;
			}
			System.out.println("> " + line.trim());
			try {
				act(line.trim().split("\\s+", 2));
				Thread.sleep(200); // what the app's own threads answer, e.g. a session's end, shows a moment later, as on a phone
				settle();
			} catch (Exception e) {
				System.out.println("! " + e);
			}
		}
	}

	/**
	 * Waits for the next action; meanwhile the main thread runs what the app's other threads post to it, and an activity that
	 * this starts or finishes shows at once, as a phone's would.
	 */
	private String next(BlockingQueue<String> input) throws Exception {
		String line;
		while ((line = input.poll(50, TimeUnit.MILLISECONDS)) == null && !stack.isEmpty()) {
			shadowOf(Looper.getMainLooper()).idle();
			if (top().isFinishing() || shadowOf(app).peekNextStartedActivity() != null) {
				settle();
			}
		}
		return line;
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
			Surfaces.show(top().getWindow().getDecorView());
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
		notices();
		if (stack.isEmpty()) {
			System.out.println("== the app has closed");
			return;
		}
		System.out.println("== " + top().getClass().getSimpleName() + " \"" + top().getTitle() + "\""
				+ (shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible() ? " (soft keyboard up)" : ""));
		dump(top().getWindow().getDecorView(), "");
		for (Dialog dialog : dialogs()) {
			System.out.println("-- dialog");
			dump(dialog.getWindow().getDecorView(), "");
		}
	}

	/** What the phone shows outside the app's windows: a changed clipboard, toasts. */
	private void notices() {
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		String clip = String.valueOf(clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : null);
		if (!clip.equals(clipSeen)) {
			System.out.println("clipboard: " + (clipSeen = clip));
		}
		for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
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
		if (v.getTag() instanceof String) {
			s.append('{').append(v.getTag()).append("} ");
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

	/** The view whose id name, text or {tag} is what, in the top dialog, else in the activity. */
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
				|| v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(what) || what.equals("{" + v.getTag() + "}")) {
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
			if (typed instanceof EditText) {
				((EditText) typed).setSelection(typed.length()); // the cursor stays after what was typed
			}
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
		case "rotate": // the phone turns a quarter: the top activity is made again from its saved state
			boolean portrait = app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			RuntimeEnvironment.setQualifiers(portrait ? "+land" : "+port");
			Bundle state = new Bundle(); // by hand: Robolectric's configurationChange leaves the new window unshown
			ActivityController<? extends Activity> turned = stack.pop();
			turned.pause().stop().saveInstanceState(state).destroy();
			stack.push(Robolectric.buildActivity(turned.get().getClass(), turned.get().getIntent()).setup(state));
			break;
		case "copy": // copy TEXT: another app puts TEXT on the clipboard
			((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", arg));
			break;
		case "home": // the user leaves the app with the Home key, then opens it again
			stack.peek().pause().stop();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== the app is in the background");
			notices();
			stack.peek().restart().resume().visible();
			break;
		case "back":
			key("BACK");
			break;
		case "key":
			key(arg);
			break;
		case "touch": // touch X Y [SECONDS] | touch WHAT [SECONDS]: a tap, or a press held that long
			String[] t = arg.split("\\s+");
			float[][] at = { point(t) };
			int held = t[0].matches("[0-9.]+") ? 2 : 1;
			Fingers.gesture(top(), at, at, t.length > held ? (long) (Double.parseDouble(t[held]) * 1000) : 0);
			break;
		case "drag":
		case "fingers": // fingers N X1 Y1 X2 Y2: N fingers, 60 px apart, move together (fingers 3 X Y X Y taps)
		case "pinch": // pinch X Y D1 D2: a finger stays at X Y, a second one D1 px right of it moves to D2 px
			float[] p = new float[5];
			String[] n = arg.split("\\s+");
			for (int i = 0; i < n.length; i++) {
				p[i] = Float.parseFloat(n[i]);
			}
			int fingers = command[0].equals("fingers") ? (int) p[0] : command[0].equals("pinch") ? 2 : 1;
			float[][] from = new float[fingers][], to = new float[fingers][];
			for (int i = 0; i < fingers; i++) {
				if (command[0].equals("pinch")) {
					from[i] = new float[] { p[0] + i * p[2], p[1] };
					to[i] = new float[] { p[0] + i * p[3], p[1] };
				} else {
					int o = command[0].equals("fingers") ? 1 : 0;
					from[i] = new float[] { p[o] + 60 * i, p[o + 1] };
					to[i] = new float[] { p[o + 2] + 60 * i, p[o + 3] };
				}
			}
			Fingers.gesture(top(), from, to, 0);
			break;
		case "mouse": // mouse X Y [left|right|middle]: the pointer moves there, and clicks that button
			String[] m = arg.split("\\s+");
			float[] pointer = point(m);
			Fingers.mouse(top(), pointer[0], pointer[1], m.length < 3 ? 0 : m[2].equals("right") ? MotionEvent.BUTTON_SECONDARY
					: m[2].equals("middle") ? MotionEvent.BUTTON_TERTIARY : MotionEvent.BUTTON_PRIMARY);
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
			drawSurfaces(decor, canvas);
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

	/**
	 * A phone shows each SurfaceView's own surface in its place, under the views drawn after it;
	 * here the view draws it there, then those later siblings again.
	 */
	private static void drawSurfaces(View v, Canvas canvas) {
		if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) {
			return;
		}
		ViewGroup g = (ViewGroup) v;
		for (int i = 0; i < g.getChildCount(); i++) {
			if (g.getChildAt(i) instanceof SurfaceView && g.getChildAt(i).getVisibility() == View.VISIBLE) {
				for (int j = i; j < g.getChildCount(); j++) {
					View later = g.getChildAt(j);
					if (later.getVisibility() == View.VISIBLE) {
						int[] at = new int[2];
						later.getLocationInWindow(at);
						canvas.save();
						canvas.translate(at[0], at[1]);
						later.draw(canvas);
						canvas.restore();
					}
				}
				return;
			}
			drawSurfaces(g.getChildAt(i), canvas);
		}
	}

	private void key(String name) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase());
		List<Dialog> shown = dialogs();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent event = new KeyEvent(action, code);
			if (shown.isEmpty()) {
				top().getWindow().getDecorView().dispatchKeyEvent(event); // as the window delivers it: the Menu key reaches the options panel
			} else {
				shown.get(shown.size() - 1).dispatchKeyEvent(event);
			}
		}
	}

	/** X Y, or the centre of the view WHAT on the screen. */
	private float[] point(String[] args) {
		if (args[0].matches("[0-9.]+")) {
			return new float[] { Float.parseFloat(args[0]), Float.parseFloat(args[1]) };
		}
		View v = find(args[0]);
		if (v == null) {
			throw new IllegalArgumentException("no view " + args[0]);
		}
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		return new float[] { xy[0] + v.getWidth() / 2f, xy[1] + v.getHeight() / 2f };
	}
}
