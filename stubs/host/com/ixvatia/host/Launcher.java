// The launcher that plays the phone's part under Robolectric: it starts the parking-server stand-in, boots the app
// (App from the manifest, then its launcher activity), follows the activities the app starts (results handed back to
// the caller, Back to the top one, finished ones destroyed), and takes typed steps on standard input, printing the
// screen after each. Steps: screen | tap ID [N] | type ID TEXT | back | wait MS | scan TEXT | push JSON | quit.
package com.ixvatia.host;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvatia.parkme.R;
import com.ixvatia.tesla.server.TeslaServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = Launcher.HostCamera.class)
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner reports a pick once, as on a phone
        List<Failure> failures = new JUnitCore().run(Request.aClass(Launcher.class)).getFailures();
        for (Failure f : failures) System.err.println(f.getTrace());
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /** The camera: Robolectric's, remembering the one the app opened so that `scan` can show it a frame. */
    @Implements(Camera.class)
    public static class HostCamera extends ShadowCamera {
        static Camera last;

        @Implementation
        protected static Camera open() { return last = ShadowCamera.open(); }

        @Implementation
        protected static Camera open(int id) { return last = ShadowCamera.open(id); }
    }

    /** An activity of the task, who started it and with which request code (-1: no result wanted). */
    private record Screen(ActivityController<? extends Activity> c, Activity caller, int requestCode) {}

    /** A view found by id name, with the list and row it lies in (if any). */
    private record Hit(View view, AdapterView<?> list, int pos, View row) {}

    private Application app;
    /** The token type the app stores its token under (App). */
    private static final String TOKEN_TYPE = "com.ixvatia.parkme.token.default";
    private String accounts = "";
    private final List<Screen> task = new ArrayList<>();
    /** The app's AsyncTask work waits here until a `wait`, then runs in order on one background thread. */
    private final Queue<Runnable> held = new ConcurrentLinkedQueue<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
    private int toasts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TeslaServer.start(URI.create(app.getString(R.string.teslaBaseUri)).getPort());
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Camera.CameraInfo back = new Camera.CameraInfo(); // the phone has one camera, on its back
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        try {
            step(() -> start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                if (line.isBlank()) continue;
                System.out.println("> " + line.trim());
                String[] w = line.trim().split(" +", 3);
                String rest = line.trim().substring(w[0].length()).trim();
                step(() -> act(w, rest));
            }
        } finally {
            worker.shutdownNow();
            TeslaServer.stop();
        }
    }

    private interface Step { void run() throws Exception; }

    /** Runs a step, follows what the app did, prints the screen; an exception is printed (app frames only), not fatal. */
    private void step(Step s) {
        try {
            s.run();
            sync();
        } catch (Throwable e) {
            Throwable t = e instanceof ExecutionException ? e.getCause() : e;
            System.out.println("! " + t);
            StackTraceElement[] trace = t.getStackTrace();
            for (StackTraceElement el : Arrays.copyOf(trace, Math.min(10, trace.length))) {
                if (el.getClassName().startsWith(Launcher.class.getName())) break;
                System.out.println("!   at " + el);
            }
        }
        print();
    }

    private void act(String[] w, String rest) throws Exception {
        switch (w[0]) {
            case "screen":
                break;
            case "tap":
                if (w.length > 2) {
                    tapItem(find(w[1]).view(), Integer.parseInt(w[2]));
                    break;
                }
                Hit h = find(w[1]);
                if (h.list() != null && !h.view().isClickable()) {
                    h.list().performItemClick(h.row(), h.pos(), h.list().getItemIdAtPosition(h.pos()));
                } else {
                    h.view().performClick();
                }
                break;
            case "type":
                ((EditText) find(w[1]).view()).setText(w.length > 2 ? w[2] : "");
                break;
            case "back": // Back goes to the topmost window: a dialog, a popup (dismissed), else the activity
                Dialog d = dialogs().stream().reduce((x, y) -> y).orElse(null);
                if (d != null) d.onBackPressed();
                else if (popup() != null) popup().dismiss();
                else if (top() != null) top().onBackPressed();
                break;
            case "wait": // the clock runs in slices of 100 ms; a frame is drawn and background work finishes after each
                settle();
                for (long ms = Long.parseLong(w[1]); ms > 0; ms -= 100) {
                    ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(Math.min(100, ms)));
                    View decor = top() == null ? null : top().getWindow().getDecorView();
                    if (decor != null && decor.getWidth() > 0) { // drawing moves scrolls and drawer slides on
                        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
                    }
                    settle();
                }
                break;
            case "scan":
                scan(rest);
                break;
            case "push":
                String pkg = app.getPackageName();
                app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(pkg).addCategory(pkg)
                        .putExtra(JPushInterface.EXTRA_MESSAGE, rest).putExtra(JPushInterface.EXTRA_EXTRA, rest));
                break;
            default:
                System.out.println("? steps: screen | tap ID [N] | type ID TEXT | back | wait MS | scan TEXT | push JSON | quit");
        }
    }

    // ---------------------------------------------------------------- the task

    private Activity top() {
        return task.isEmpty() ? null : task.get(task.size() - 1).c().get();
    }

    /** Runs the main looper to idle and follows the app: activities it started and finished, surfaces shown. */
    private void sync() throws Exception {
        for (boolean changed = true; changed; ) {
            ShadowLooper.shadowMainLooper().idle();
            accountsChanged();
            ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, top(), next.requestCode);
                continue;
            }
            int i = task.size() - 1;
            while (i >= 0 && !task.get(i).c().get().isFinishing()) i--;
            if (i >= 0) close(i); else changed = false;
        }
        for (int i = 0; i < task.size(); i++) shadowOf(task.get(i).c().get()).setIsTaskRoot(i == 0);
        surfaces();
    }

    /** The phone tells account listeners when accounts or their tokens change; Robolectric's AccountManager doesn't. */
    private void accountsChanged() {
        AccountManager am = AccountManager.get(app);
        StringBuilder now = new StringBuilder();
        for (Account a : am.getAccounts()) now.append(a).append('=').append(am.peekAuthToken(a, TOKEN_TYPE)).append(';');
        if (!now.toString().equals(accounts)) {
            accounts = now.toString();
            shadowOf(am).getListeners().keySet().forEach(l -> l.onAccountsUpdated(am.getAccounts()));
        }
    }

    private void start(Intent intent, Activity caller, int requestCode) throws Exception {
        ComponentName cn = intent == null ? null : intent.resolveActivity(app.getPackageManager());
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("(no activity of the app for " + intent + ")");
            return;
        }
        Screen prev = task.isEmpty() ? null : task.get(task.size() - 1);
        int flags = intent.getFlags(), i = task.size() - 1;
        while (i >= 0 && !task.get(i).c().get().getClass().getName().equals(cn.getClassName())) i--;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            drop(0, prev);
        } else if (i >= 0 && (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            Screen s = task.remove(i);
            prev.c().pause();
            task.add(s);
            if (s == prev) {
                s.c().newIntent(intent).resume();
            } else {
                s.c().newIntent(intent).restart().resume();
                prev.c().stop();
            }
            return;
        } else if (i >= 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            drop(i, prev);
        }
        if (!task.contains(prev)) prev = null;
        ActivityController<? extends Activity> c =
                Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent);
        if (requestCode >= 0 && caller != null) shadowOf(c.get()).setCallingActivity(caller.getComponentName());
        if (prev != null) prev.c().pause();
        task.add(new Screen(c, caller, requestCode));
        try {
            c.setup();
        } catch (RuntimeException e) {
            task.remove(task.size() - 1);
            if (prev != null) prev.c().resume();
            throw e;
        }
        surfaces();
        if (prev != null) prev.c().stop();
    }

    /** Finishes and destroys the activities from index `from` up (CLEAR_TASK, CLEAR_TOP); `top` is the resumed one. */
    private void drop(int from, Screen top) {
        while (task.size() > from) {
            Screen s = task.remove(task.size() - 1);
            s.c().get().finish();
            if (s == top) s.c().pause().stop();
            s.c().destroy();
        }
    }

    /** Destroys the finished activity at i; if it was on top, the one below comes back and gets its result. */
    private void close(int i) {
        Screen s = task.remove(i);
        boolean wasTop = i == task.size();
        Screen below = wasTop && !task.isEmpty() ? task.get(task.size() - 1) : null;
        if (wasTop) s.c().pause();
        if (below != null) below.c().restart();
        if (s.requestCode() >= 0 && task.stream().anyMatch(t -> t.c().get() == s.caller())) {
            Activity a = s.c().get();
            shadowOf(s.caller()).internalCallDispatchActivityResult(null, s.requestCode(),
                    shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (below != null) below.c().resume();
        surfaces();
        if (wasTop) s.c().stop();
        s.c().destroy();
    }

    // ---------------------------------------------------------------- background work and devices

    /** Lets background work finish (held AsyncTasks, the app's own threads, other loopers), following the app meanwhile. */
    private void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        for (boolean busy = true; busy && System.currentTimeMillis() < deadline; ) {
            sync();
            busy = false;
            for (Runnable r; (r = held.poll()) != null; busy = true) worker.submit(r).get();
            for (Thread t : Thread.getAllStackTraces().keySet()) { // Thread subclasses of the app (and Android)
                while (t.getClass().getClassLoader() == Launcher.class.getClassLoader() && t.isAlive()
                        && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)
                        && System.currentTimeMillis() < deadline) {
                    Thread.sleep(5);
                    busy = true;
                }
            }
            for (Looper l : ShadowLooper.getAllLoopers()) {
                if (l != Looper.getMainLooper() && l.getThread().isAlive() && !shadowOf(l).isIdle()) {
                    shadowOf(l).idle();
                    busy = true;
                }
            }
        }
        if (System.currentTimeMillis() >= deadline) System.out.println("(background work still busy after 30 s)");
    }

    /** The camera sees a QR code of text: one NV21 preview frame with the code in its middle, to the app's callback. */
    private void scan(String text) throws Exception {
        Camera cam = HostCamera.last;
        if (cam == null || !shadowOf(cam).isPreviewing()) throw new IllegalStateException("the camera is not previewing");
        Camera.Size size = cam.getParameters().getPreviewSize();
        int w = size.width, h = size.height, side = Math.min(w, h) / 2;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 255);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (m.get(x, y)) frame[(y + (h - side) / 2) * w + x + (w - side) / 2] = 0;
            }
        }
        shadowOf(cam).invokePreviewCallback(frame);
        settle();
    }

    /** Surfaces exist for the top activity's shown SurfaceViews and are destroyed for all others, as the window manager does. */
    private void surfaces() {
        List<SurfaceView> shown = new ArrayList<>();
        List<View> views = new ArrayList<>();
        if (top() != null) views.add(top().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof SurfaceView && v.isShown()) shown.add((SurfaceView) v);
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) views.add(((ViewGroup) v).getChildAt(k));
        }
        for (SurfaceView v : new ArrayList<>(surfaces)) {
            if (!shown.contains(v) && surfaces.remove(v)) {
                for (SurfaceHolder.Callback cb : callbacks(v)) cb.surfaceDestroyed(v.getHolder());
            }
        }
        for (SurfaceView v : shown) {
            if (surfaces.add(v)) {
                for (SurfaceHolder.Callback cb : callbacks(v)) {
                    cb.surfaceCreated(v.getHolder());
                    cb.surfaceChanged(v.getHolder(), PixelFormat.OPAQUE, v.getWidth(), v.getHeight());
                }
            }
        }
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView v) {
        return new ArrayList<>(shadowOf(v).getFakeSurfaceHolder().getCallbacks());
    }

    // ---------------------------------------------------------------- the screen

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Shown dialogs over the top activity, oldest first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity a = activityOf(d.getContext());
            if (d.isShowing() && (a == null || a == top())) out.add(d);
        }
        return out;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && activityOf(p.getContentView().getContext()) == top() ? p : null;
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null; // no id, or not a resource id
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A view's children; an AdapterView's are its items: the laid-out rows where there are some, else the adapter's. */
    private static List<View> children(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            Adapter a = av.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                int c = i - av.getFirstVisiblePosition();
                out.add(c >= 0 && c < av.getChildCount() ? av.getChildAt(c) : a.getView(i, null, av));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.add(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /** The view with that id name: in the topmost dialog first, then the popup, then the activity. */
    private Hit find(String id) {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        if (popup() != null) roots.add(popup().getContentView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            Hit h = find(root, id, null, -1, null);
            if (h != null) return h;
        }
        throw new IllegalArgumentException("no view " + id + " on the screen");
    }

    private static Hit find(View v, String id, AdapterView<?> list, int pos, View row) {
        if (v.getVisibility() != View.VISIBLE) return null; // a person can reach only shown, enabled views
        String name = name(v); // a view without an id goes by its class, as the screen shows it (e.g. MapView)
        if ((id.equals(name) || name == null && id.equals(v.getClass().getSimpleName())) && v.isEnabled()) return new Hit(v, list, pos, row);
        List<View> kids = children(v);
        for (int i = 0; i < kids.size(); i++) {
            Hit h = v instanceof AdapterView ? find(kids.get(i), id, (AdapterView<?>) v, i, kids.get(i))
                    : find(kids.get(i), id, list, pos, row);
            if (h != null) return h;
        }
        return null;
    }

    /** Item n of a list or spinner (a wrapper holding a list counts as the list), else child n of a view group. */
    private static void tapItem(View v, int n) {
        for (View k : children(v)) if (!(v instanceof AdapterView) && k instanceof AdapterView) v = k;
        if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            av.performItemClick(children(av).get(n), n, av.getItemIdAtPosition(n));
        } else {
            ((ViewGroup) v).getChildAt(n).performClick();
        }
    }

    private void print() {
        Activity a = top();
        System.out.println("== " + (a == null ? "(no activity: the app is closed)" : a.getClass().getSimpleName()));
        if (a != null) tree(a.getWindow().getDecorView(), 1, "");
        for (Dialog d : dialogs()) {
            System.out.println("-- dialog " + d.getClass().getSimpleName());
            tree(d.getWindow().getDecorView(), 1, "");
        }
        if (popup() != null) {
            System.out.println("-- popup");
            tree(popup().getContentView(), 1, "");
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (notified.add(n)) {
                System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + (text == null ? "" : " | " + text));
            }
        }
    }

    /** A line a view: id name, class, state, text; wrappers with no id, no text and one child are left out. */
    private static void tree(View v, int depth, String prefix) {
        if (v instanceof ViewStub) return;
        String id = name(v);
        List<View> kids = children(v);
        if (id == null && !(v instanceof TextView) && !(v instanceof AdapterView) && kids.size() == 1
                && prefix.isEmpty() && v.getVisibility() == View.VISIBLE) {
            tree(kids.get(0), depth, "");
            return;
        }
        Class<?> c = v.getClass();
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(prefix);
        if (id != null) sb.append(id).append(' ');
        sb.append(c.getSimpleName());
        if (v.getVisibility() == View.GONE) sb.append(" [gone]");
        if (v.getVisibility() == View.INVISIBLE) sb.append(" [invisible]");
        if (!v.isEnabled()) sb.append(" [disabled]");
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof AbsSpinner) sb.append(" selected=").append(((AbsSpinner) v).getSelectedItemPosition());
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" \"").append(t.getText().toString().replace("\n", "\\n")).append('"');
            if (t.getText().length() == 0 && t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        System.out.println(sb);
        if (v.getVisibility() == View.GONE) return;
        for (int i = 0; i < kids.size(); i++) tree(kids.get(i), depth + 1, v instanceof AdapterView ? "#" + i + " " : "");
    }
}
