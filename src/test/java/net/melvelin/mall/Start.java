/*
 * Runs the app as an interactive program: starts the backend on the given port and data file,
 * points the app's network layer at it, and launches the app with a device location already set.
 * It then reads one command per line from standard input and maps it to a Host action. After each
 * command it lets the app settle and prints the new external intent if there is one, the newest
 * toast and the screen. A failing command prints its message after "! " and the loop keeps
 * reading.
 */
package net.melvelin.mall;

import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.common.https.RetrofitManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.MallBackend;

/**
 * The program in its host (build/start.sh runs it): the backend replacement with the sample data,
 * and the app under Robolectric from its launcher intent. Prints what the screen shows and takes
 * a user's actions from standard input. The screen is a phone's (412 x 915 dp), so lists show their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w412dp-h915dp")
public class Start {

    @Test
    public void run() throws Exception {
        MallBackend backend = MallBackend.start(Integer.getInteger("port", 0),
                new File(System.getProperty("data", "stubs/backend/sample-data.json")));
        // This must be set before launch, so the app's first requests already go to this backend.
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, backend.getBaseUrl());
        System.out.println("backend on " + backend.getBaseUrl());
        System.out.println("commands: type <view id> <text> | click <view id> [n] | hold <view id> [n] | tap <text> [n] | turn <wheel> | swipe left|right | pick <file> | push <type> [json extras] | back | show | ids | quit");
        // locate runs before launch, so the permission and the position fix are already in place
        // when the launcher activity starts.
        Host host = new Host(RuntimeEnvironment.getApplication()).locate(39.915, 116.404).launch();
        System.out.println(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Intent asked = null;
        // Ends at end of input or on a line that is just "quit"; only that exit reaches
        // backend.stop below.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // The limit of 3 keeps spaces in the last part. For example "type edit_nick a b" gives
            // ["type", "edit_nick", "a b"].
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "click":
                        host.click(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                        break;
                    case "tap":
                        // Takes everything after "tap ", spaces included. A bare "tap" makes
                        // substring throw, and the catch below reports it.
                        tap(host, line.trim().substring(4));
                        break;
                    case "turn":
                        host.turn(Integer.parseInt(words[1]));
                        break;
                    case "swipe":
                        if (!words[1].matches("left|right")) {
                            throw new IllegalArgumentException("swipe left or swipe right");
                        }
                        host.swipe(words[1].equals("left"));
                        break;
                    case "pick":
                        host.pick(new File(line.trim().substring(5)));
                        break;
                    case "hold":
                        // No settle here; the settle after the switch lets the long click's
                        // effects run.
                        host.view(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1).performLongClick();
                        break;
                    case "push":
                        // The "type" key is always set from the second word, so a "type" inside
                        // the JSON extras is replaced.
                        JSONObject extras = new JSONObject(words.length > 2 ? words[2] : "{}").put("type", words[1]);
                        MessageReceiver.deliver(RuntimeEnvironment.getApplication(), "通知", words[1], extras.toString());
                        break;
                    case "ids":
                        System.out.println(host.ids());
                        break;
                    case "back":
                        host.back();
                        break;
                    // Unknown words, "show" among them, do nothing; the settle and the screen
                    // print below still run.
                    default:
                        break;
                }
                // Runs for every command, including ones whose Host method already settled, so
                // hold and push also get their queued work run.
                host.settle();
            } catch (RuntimeException | AssertionError | org.json.JSONException e) {
                System.out.println("! " + e.getMessage());
            }
            // Compared by identity, so an intent is printed once when it first appears; while none
            // exists, nothing prints.
            if (host.external() != asked) {
                asked = host.external();
                System.out.println("opens: " + asked.getAction() + (asked.getData() != null ? " " + asked.getData() : ""));
            }
            String toast = host.toast();
            if (toast != null) {
                System.out.println("toast: " + toast);
            }
            System.out.println(host.screen());
        }
        backend.stop();
    }

    /** Taps the text; a text that no view shows, ending in a number, is the n-th match of the text before it. */
    private static void tap(Host host, String text) {
        // The greedy first group takes all text before the last space. For example "OK 2" gives
        // group 1 "OK" and group 2 "2". The whole text is tried first, so a label that really ends
        // in digits is matched as it stands.
        Matcher nth = Pattern.compile("(.+) (\\d+)").matcher(text);
        try {
            host.clickText(text);
        } catch (AssertionError e) {
            if (!nth.matches()) {
                throw e;
            }
            host.clickText(nth.group(1), Integer.parseInt(nth.group(2)));
        }
    }
}
