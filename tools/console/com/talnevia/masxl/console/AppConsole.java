/*
 * Drives the app inside Robolectric from a text console. main starts the local ApiServer, runs
 * run() as the only JUnit test, then stops the server and exits with the failure count. run()
 * opens the launcher intent and reads one command per line, acting on the top window; after each
 * command, settle() advances the main looper, turns started intents into activities on the stack,
 * pops finished ones, and prints any new toast and the top screen's name. Intents without a
 * component are held in outside until allow, deny or pick answers them.
 */
package com.talnevia.masxl.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.talnevia.masxl.server.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Runs the app in Robolectric as Android starts it (the manifest's Application, then the launcher
 * activity) against the server stand-in, and lets a person use it through commands on standard
 * input: screen, tap ID [N], text TEXT, type ID TEXT, hold ID [N], down ID, up ID, allow, deny, pick URI,
 * back, shot FILE.png, wait, quit. Each command lets the app's clock move on by a second.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (Robolectric's default, 320x470, shows one home row)
@Config(qualifiers = "w360dp-h800dp")
public class AppConsole {
    /**
     * The task as this console models it: the controller on top (peek) is the resumed activity.
     * open pushes onto it; settle pops finished ones and restarts the one beneath.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Toast text already printed, so settle prints only a toast whose text differs; a new toast
     * with the same text as the previous one is not shown.
     */
    private String lastToast;
    /** The last intent that left the app (the image picker, the permission dialog), and the activity that sent it. */
    private Intent outside;
    /**
     * receiveResult must be called on the shadow of the activity that started the outside intent;
     * reply clears outside but leaves this field as it is.
     */
    private Activity outsideFrom;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The app logs every request and answer in full; the console shows warnings only.
        java.util.logging.Logger.getLogger("").setLevel(java.util.logging.Level.WARNING);
        // Started before the test, so requests made while the launcher activity is set up can
        // reach it.
        ApiServer server = ApiServer.start();
        System.out.println("server stand-in on " + server.url() + "; SMS codes show here");
        // Checked exceptions thrown out of run() count as failures here, so the exit code is 0
        // only when the session ended without one.
        int failures = JUnitCore.runClasses(AppConsole.class).getFailureCount();
        server.stop();
        System.exit(failures);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() on the built controller runs create, start and resume, so the first screen is
        // live before any command is read.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("commands: screen | tap ID [N] | text TEXT | type ID TEXT | hold ID [N] | down ID | up ID"
                + " | allow | deny | pick URI | back | shot FILE.png | wait | quit");
        String line;
        // End of input also ends the loop, so commands can be piped in from a file.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            // The limit of 3 keeps spaces in the third word: "type name hello world" sets "hello
            // world".
            String[] words = line.trim().split("\\s+", 3);
            try {
                // An empty line gives the word "" and reaches default. A missing argument throws
                // ArrayIndexOutOfBoundsException, which is reported below.
                switch (words[0]) {
                    case "screen":
                        for (View root : roots()) {
                            print(root, "");
                        }
                        break;
                    case "tap":
                        click(find(words[1], nth(words)));
                        break;
                    case "text":
                        // The whole rest of the line is the text, so it may hold spaces. The match
                        // is exact, and the first view in shown order (popup before screen) is
                        // tapped.
                        String text = line.trim().substring(4).trim();
                        List<View> views = shown(view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text));
                        if (views.isEmpty()) {
                            throw new IllegalArgumentException("no view shows " + text);
                        }
                        click(views.get(0));
                        break;
                    case "type":
                        // "type ID" with no text clears the field.
                        input(find(words[1], 1)).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "hold":
                        find(words[1], nth(words)).performLongClick();
                        break;
                    case "down":
                    case "up":
                        touch(find(words[1], 1), words[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
                        break;
                    case "allow":
                    case "deny":
                        answer(words[0].equals("allow"));
                        break;
                    case "pick":
                        reply(new Intent().setData(Uri.parse(words[1])));
                        break;
                    case "back":
                        // A showing dialog takes back first, as on a device; only without one does
                        // the top activity get it.
                        Dialog dialog = dialog();
                        if (dialog != null) {
                            dialog.onBackPressed();
                        } else {
                            stack.peek().get().onBackPressed();
                        }
                        break;
                    case "shot":
                        shot(words[1]);
                        break;
                    case "wait":
                        waitForRequests();
                        break;
                    default:
                        System.out.println("?");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            // Runs after an error too, so the current screen is still reported.
            settle();
        }
    }

    /**
     * An intent with no component is recorded instead of started. Only the latest is kept, so a
     * newer one replaces an unanswered one.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            System.out.println("(leaves the app: " + intent + ")");
            outside = intent;
            outsideFrom = stack.peek().get();
            return;
        }
        // With CLEAR_TASK, every controller is dropped after finish(); otherwise the covered
        // activity is paused and stopped, as when another activity opens over it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().get().finish();
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the app run a second on: starts the screens it opened, closes the ones it finished. */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each open or pop can post more work or start more activities, so the looper is idled
        // again on every round. Example: back on B over A pops and destroys B, then restarts and
        // resumes A; the next round finds nothing and breaks.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
            } else if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            } else {
                break;
            }
        }
        // Null when no toast has been shown.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
        }
        lastToast = toast;
        if (stack.isEmpty()) {
            System.out.println("(the app closed)");
        } else {
            // Prints the top activity's simple name in brackets, with " + dialog" appended while a
            // dialog shows.
            System.out.println("[" + stack.peek().get().getClass().getSimpleName() + (dialog() != null ? " + dialog" : "") + "]");
        }
    }

    /**
     * Waits at most 10 seconds of real time while OkGo's HTTP client still has calls running. The
     * sleep gives network threads time, and idling the looper in 50 ms steps runs the callbacks
     * they post. After the limit it stops even with calls open; the final idle runs what is
     * already queued.
     */
    private void waitForRequests() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        // Only the most recently created dialog is checked; when it is dismissed, this returns
        // null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        // Commands act inside a showing dialog rather than the activity behind it.
        return dialog != null ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
    }

    /** The screen, with a showing popup (as the chat's long-press menu) on top of it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup is listed only while the latest one shows; its views come first, so "text" and
        // "find" prefer it.
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        roots.add(root());
        return roots;
    }

    /** The shown views that match, top first, each window in the order of its views. */
    private List<View> shown(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, match, found);
        }
        return found;
    }

    /**
     * Pre-order walk, so a parent comes before its children. Views that are INVISIBLE or GONE are
     * skipped together with their whole subtree.
     */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    /** N of "tap ID N" and "hold ID N": 1 when it is left out. */
    private static int nth(String[] words) {
        // A non-numeric N throws NumberFormatException, which is reported as an error.
        return words.length > 2 ? Integer.parseInt(words[2]) : 1;
    }

    /** The Nth (from 1) shown view with that id name. */
    private View find(String idName, int n) {
        View root = root();
        // getIdentifier gives 0 for an unknown name, and the id != 0 test makes such a name match
        // nothing. Example: "tap send 2" with three shown views named send returns the second.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        List<View> views = shown(view -> id != 0 && view.getId() == id);
        if (views.size() < n) {
            throw new IllegalArgumentException("no view " + idName + (n > 1 ? " " + n : "") + " on this screen");
        }
        return views.get(n - 1);
    }

    /** Taps as a finger would: the nearest clickable view holding this one, or its cell of a list. */
    private static void click(View view) {
        // Walks up the parents. At each level, a parent that is an AdapterView means a list cell,
        // so an item click goes to the list instead of performClick. If no clickable ancestor or
        // cell is reached, nothing happens and no error is raised.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
            if (at.isClickable()) {
                at.performClick();
                return;
            }
        }
    }

    /** A finger down on, or up from, the middle of the view. */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to the view, e.g. (100, 50) for a 200x100 view. The event is not
        // recycled.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** Answers the app's last permission request as the system's dialog does, with its activity's result. */
    private void answer(boolean allow) {
        // A permission request reaches open as an intent carrying the permission names. A picker
        // intent has none, so answering it this way throws.
        String[] permissions = outside == null ? null : outside.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (permissions == null) {
            throw new IllegalStateException("the app asks for no permission");
        }
        if (allow) {
            // The app's permission state changes too, so later permission checks agree with the
            // result passed back.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        reply(new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The activity that the app opened outside itself returns RESULT_OK with that data. */
    private void reply(Intent data) {
        if (outside == null) {
            throw new IllegalStateException("the app opened nothing outside itself");
        }
        // The result is matched to the request the activity sent. Clearing outside means each
        // outside request is answered only once.
        shadowOf(outsideFrom).receiveResult(outside, Activity.RESULT_OK, data);
        outside = null;
    }

    /** The view itself, or the first text field inside it (as in the code boxes). */
    private static TextView input(View view) {
        // Any TextView, EditText included, is set directly. Otherwise the first EditText found
        // depth-first is used.
        TextView field = view instanceof TextView ? (TextView) view : firstEditText(view);
        if (field == null) {
            throw new IllegalArgumentException("no text field in " + view);
        }
        return field;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = firstEditText(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /**
     * Ids that are not resource entries are printed as "#" and the number.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + view.getId();
        }
    }

    /**
     * Prints one line per visible view that has an id or text. Children are indented only under
     * views with an id, so unnamed wrappers add no depth. NO_ID is -1, so the > 0 test skips such
     * views.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? idName(view) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + (id != null ? id : "-") + " " + view.getClass().getSimpleName()
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (id != null ? "  " : ""));
            }
        }
    }

    /**
     * Draws the dialog or activity window at its laid-out size; a popup is not included. A root
     * with zero width or height makes createBitmap throw. PNG is lossless, so the quality of 100
     * has no effect.
     */
    private void shot(String file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
