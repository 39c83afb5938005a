package net.melvelin.mall;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in its host, Robolectric, as a user would: starts activities the way the app
 * starts them, lets the main looper and the network threads run, and reads and touches what the
 * screen on top shows (its dialogs first); a dialog or pop-up belongs to the screen it was made for and
 * shows only while that screen is on top, and while one shows it takes the touches.
 */
public class Host {

    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each open activity, the activity that started it, which gets its result when it finishes. */
    private final Map<Activity, Activity> starters = new HashMap<>();
    /** The last intent that asked another app (a picker) for something. */
    private Intent external;
    /** How many toasts had been shown at the last look. */
    private int toasts;
    /** The surfaces made so far, each for a shown SurfaceView, as the display makes them. */
    private final Set<SurfaceHolder> surfaces = Collections.newSetFromMap(new WeakHashMap<>());

    public Host(Application app) {
        this.app = app;
    }

    /**
     * Robolectric runs every test in one process: clears the singletons that hold the Context or
     * the main Looper of an earlier test's application, as a new process would have them.
     */
    public static void newProcess() {
        try {
            for (String[] field : new String[][]{{"com.common.https.RetrofitManager", "instance"},
                    {"com.common.base.BaseApplication", "UIThreadHandler"},
                    {"com.common.base.BaseApplication", "instanceRef"}}) {
                java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes every activity, as the system does when the process ends. */
    public void finishAll() {
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
    }

    /** Starts the launcher activity, as the system does when the user taps the icon. */
    public Host launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Host start(Intent intent) {
        open(intent);
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1));
            }
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity starter = current();
            if (starter != null) {
                // the activity below goes to the background, and comes back (resumes) when the new one finishes
                stack.get(stack.size() - 1).pause();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
            starters.put(current(), starter);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets queued work, delayed messages and network replies run, following started and finished activities. */
    public Host settle() {
        for (int i = 0; i < 15; i++) {
            step();
        }
        return this;
    }

    /** Steps until the condition holds, for at most ten seconds. */
    public Host waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + screen());
            }
            step();
        }
        return this;
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (View view : shown()) {
            if (view instanceof ViewPager) {
                // as a display's drawing does, moves a pager's scroll on to the page it turns to
                view.computeScroll();
            }
            if (view instanceof SurfaceView && surfaces.add(shadowOf((SurfaceView) view).getFakeSurfaceHolder())) {
                for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(shadowOf((SurfaceView) view).getFakeSurfaceHolder());
                }
            }
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                open(next);
            } else {
                external = next;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                Activity finished = stack.get(i).get();
                close(stack.remove(i));
                handBack(finished, starters.remove(finished));
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).resume();
                }
            }
        }
    }

    /** Delivers the result of an activity started for a result to the activity that started it. */
    private void handBack(Activity finished, Activity starter) {
        if (starter == null || starter.isFinishing() || !stack.stream().anyMatch(c -> c.get() == starter)) {
            return;
        }
        try {
            shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException e) {
            // not started for a result
        }
    }

    private static void close(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            // already torn down
        }
    }

    /** Answers the picker the top activity opened with the file the user picks. */
    public Host pick(File file) {
        shadowOf(current()).receiveResult(external, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return settle();
    }

    /** Places the device: location allowed, as its user allows it, and a position fix there. */
    public Host locate(double latitude, double longitude) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return this;
    }

    /** The last intent the app handed to another app (a picker, the dialer, the installer). */
    public Intent external() {
        return external;
    }

    /** The text of the toast shown since the last call, or null. */
    public String toast() {
        String text = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
        toasts = ShadowToast.shownToastCount();
        return text;
    }

    /** Presses back: the dialog on top takes it (and closes), else the activity on top. */
    public Host back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(0).onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The dialogs a user sees, the topmost first: those of the activity on top (a dialog's owner, else the activity its
     * context wraps), as a covered or closed activity's windows are hidden with it.
     */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && !shown.contains(dialog) && onTop(dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext())) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** Whether a window made in the context is on the activity on top, or on none. */
    private boolean onTop(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current();
    }

    /** The pop-up a user sees, or null. */
    private View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup.getContentView() : null;
    }

    /** The windows a user sees, the topmost first: a pop-up, showing dialogs, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View popup = popup();
        if (popup != null) {
            roots.add(popup);
        }
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    public <T extends View> T view(String idName) {
        return view(idName, 1);
    }

    /** The n-th view (from 1) with the id among the views a user can touch. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View view : touched()) {
            if (view.getId() == id && seen(view) && --n == 0) {
                return (T) view;
            }
        }
        throw new AssertionError("no view " + idName + " on " + screen());
    }

    public Host click(String idName) {
        return click(idName, 1);
    }

    /** Clicks the n-th view with the id; a switch that turns on a touch only gets a finger's tap. */
    public Host click(String idName, int n) {
        View view = view(idName, n);
        if (view instanceof Checkable && !(view instanceof CompoundButton)) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        } else {
            view.performClick();
        }
        return settle();
    }

    public Host clickText(String text) {
        return clickText(text, 1);
    }

    /** Taps the n-th text a user can touch: the nearest clickable view that holds it. */
    public Host clickText(String text, int n) {
        for (View view : touched()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && seen(view) && --n == 0) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return settle();
            }
        }
        throw new AssertionError("no text " + text + " on " + screen());
    }

    /** Whether a user sees the view: it has room (a layout of 0 x 0 hides it), and is not on a page of a pager other than the one it shows. */
    private static boolean seen(View view) {
        ViewGroup.LayoutParams room = view.getLayoutParams();
        if (room != null && room.width == 0 && room.height == 0) {
            return false;
        }
        for (View page = view; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) page.getParent();
                int middle = pager.getScrollX() + pager.getWidth() / 2;
                if (pager.getWidth() > 0 && (page.getLeft() > middle || page.getRight() <= middle)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Taps the lower edge of the n-th picker wheel (from 0) of the top window, which turns it on by the rows below its centre. */
    public Host turn(int n) {
        List<View> wheels = new ArrayList<>();
        for (View view : touched()) {
            if (view instanceof WheelView) {
                wheels.add(view);
            }
        }
        View wheel = wheels.get(n);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, wheel.getHeight() - 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, wheel.getHeight() - 1, 0));
        return settle();
    }

    /** Drags the first pager of the top window across its width, as a finger does: leftwards to the next page, rightwards to the previous one. */
    public Host swipe(boolean left) {
        for (View view : touched()) {
            if (view instanceof ViewPager && seen(view)) {
                ViewPager pager = (ViewPager) view;
                pager.beginFakeDrag();
                pager.fakeDragBy(left ? -pager.getWidth() : pager.getWidth());
                pager.endFakeDrag();
                return settle();
            }
        }
        throw new AssertionError("no pager on " + screen());
    }

    /** Types into the view, or into the first text field inside it. */
    public Host type(String idName, String text) {
        for (View view : visible(view(idName), new ArrayList<>())) {
            if (view instanceof EditText) {
                ((EditText) view).setText(text);
                return settle();
            }
        }
        throw new AssertionError("no text field in " + idName + " on " + screen());
    }

    /**
     * The texts a user sees (not another pager page's), dialogs first, in screen order; hints of empty fields in brackets, a
     * switch's state as (开) or (关), and the text of a page that a web view shows from data.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shown()) {
            if (!seen(view)) {
                continue;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            } else if (view instanceof Checkable && !(view instanceof TextView)) {
                texts.add(((Checkable) view).isChecked() ? "(开)" : "(关)");
            } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                texts.add(Html.fromHtml(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).toString().trim());
            }
        }
        return texts;
    }

    public String screen() {
        return (current() == null ? "(no activity)" : current().getClass().getSimpleName()) + " " + texts();
    }

    /** The id names of the views a user can touch, for the start program's commands. */
    public List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (View view : touched()) {
            if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
                ids.add(app.getResources().getResourceEntryName(view.getId()));
            }
        }
        return ids;
    }

    /** The visible views of every window, the topmost window first, each in screen order. */
    private List<View> shown() {
        return visible(roots());
    }

    /** The visible views of the windows that take a user's touches: a pop-up, and the top dialog while one shows, else the activity. */
    private List<View> touched() {
        List<View> roots = roots();
        return visible(roots.subList(0, Math.min(roots.size(), popup() != null ? 2 : 1)));
    }

    private static List<View> visible(List<View> roots) {
        List<View> views = new ArrayList<>();
        for (View root : roots) {
            visible(root, views);
        }
        return views;
    }

    private static List<View> visible(View view, List<View> into) {
        if (view.getVisibility() == View.VISIBLE) {
            into.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    visible(((ViewGroup) view).getChildAt(i), into);
                }
            }
        }
        return into;
    }
}
