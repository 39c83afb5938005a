package net.melvelin.mall;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in its host, Robolectric, as a user would: starts activities the way the app
 * starts them, lets the main looper and the network threads run, and reads and touches what the
 * screen on top shows (its dialogs first).
 */
public class Host {

    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The last intent that asked another app (a picker) for something. */
    private Intent external;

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
            stack.add(Robolectric.buildActivity(type, intent).setup());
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
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                open(next);
            } else {
                external = next;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(stack.remove(i));
            }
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

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows a user sees, the topmost first: showing dialogs, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        throw new AssertionError("no view " + idName + " on " + screen());
    }

    public Host click(String idName) {
        view(idName).performClick();
        return settle();
    }

    /** Taps the text a user sees: the nearest clickable view that holds it. */
    public Host clickText(String text) {
        for (View root : roots()) {
            View view = find(root, text);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return settle();
            }
        }
        throw new AssertionError("no text " + text + " on " + screen());
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the view, or into the first text field inside it. */
    public Host type(String idName, String text) {
        editText(view(idName)).setText(text);
        return settle();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees, dialogs first, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    public String screen() {
        return (current() == null ? "(no activity)" : current().getClass().getSimpleName()) + " " + texts();
    }

    /** The id names of the views a user can see, for the start program's commands. */
    public List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (View root : roots()) {
            collectIds(root, ids);
        }
        return ids;
    }

    private void collectIds(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            into.add(app.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIds(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            into.add("[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
