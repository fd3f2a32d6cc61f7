package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.activity.welcome.LoadingActivity;
import com.sylador.creditcard.server.BankServer;
import com.sylador.creditcard.util.ChannelTag;
import com.sylador.creditcard.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user does: starts it, waits for the server's replies, reads the screen. */
public final class AppDriver {
    private static final long WAIT_MILLIS = 30000;
    // util/RapidClickGuard drops a tap that follows the last one within 500 ms
    private static final long RAPID_CLICK_MILLIS = 550;

    private AppDriver() {
    }

    /** Runs the main looper until the app starts an activity, and returns that intent. */
    public static Intent nextStartedActivity() throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(20);
        }
        throw new AssertionError("the app started no activity");
    }

    /** Runs the main looper until a dialog other than {@code before} shows, and returns it. */
    public static Dialog nextDialog(Dialog before) throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing())
                return dialog;
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog showed");
    }

    /** Runs the main looper until a message dialog (one with a message_content) shows, and returns its message. */
    public static String nextMessage() throws InterruptedException {
        return nextMessage(null);
    }

    /** Runs the main looper until {@code condition} holds, e.g. until a reply has changed the screen. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("the screen did not change");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper until a message dialog (DialogFactory's, e.g. the one that shows a
     * failure reply's message) other than {@code before} shows, and returns its text.
     */
    public static String nextMessage(Dialog before) throws InterruptedException {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog != before && dialog.isShowing() && dialog.findViewById(R.id.message_content) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_content)).getText().toString();
    }

    /** Starts the launcher activity against the stand-in server and returns the home screen. */
    public static HomeAcitvity startToHome() throws InterruptedException {
        BankServer.start();
        freshProcess();
        // the device runs the push service the app binds to (MqttAndroidClient) after a login;
        // created without running the looper, where a retry of an earlier test's may wait to bind
        MqttService push = Robolectric.buildService(MqttService.class).get();
        push.onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MqttService.class), push.onBind(new Intent()));
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent home = nextStartedActivity();
        assertEquals(HomeAcitvity.class.getName(), home.getComponent().getClassName());
        return open(HomeAcitvity.class, home);
    }

    /**
     * Clears the singletons a new process of the app starts without, which an earlier test's app
     * left in this JVM: they hold that app's context, and with it its database file.
     */
    private static void freshProcess() {
        String[][] singletons = {{"com.sylador.creditcard.db.DBTools", "dbHelper"},
                {"com.sylador.creditcard.mqtt.ConnectionManager", "instance"}};
        try {
            for (String[] singleton : singletons) {
                java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // the DIY photo editor's tip shows once a process
            java.lang.reflect.Field tip = Class.forName("com.sylador.creditcard.activity.diy.imageuploading.TouchImageViewActivity")
                    .getDeclaredField("tipShownCount");
            tip.setAccessible(true);
            tip.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates and shows the activity the app asked for with {@code intent}. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the side menu and taps the channel {@code channelName} in it (a child of a top-level
     * channel), so that the app dispatches that key as a user's tap does.
     */
    public static void openChannel(HomeAcitvity home, String channelName) throws InterruptedException {
        ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.menu_group_list);
        long child = menuChild(home, channelName);
        if (!home.getSlidingMenu().isMenuShowing())
            click(home.findViewById(R.id.base_img_cancel));
        groups.expandGroup(ExpandableListView.getPackedPositionGroup(child));
        clickItem(groups, groups.getFlatListPosition(child));
    }

    /** The packed position of the channel {@code channelName} in the side menu. */
    @SuppressWarnings("rawtypes")
    public static long menuChild(HomeAcitvity home, String channelName) {
        ExpandableListAdapter menu = ((ExpandableListView) home.findViewById(R.id.menu_group_list)).getExpandableListAdapter();
        for (int group = 0; group < menu.getGroupCount(); group++) {
            for (int child = 0; child < menu.getChildrenCount(group); child++) {
                if (channelName.equals(((java.util.Map) menu.getChild(group, child)).get("channelName")))
                    return ExpandableListView.getPackedPositionForChild(group, child);
            }
        }
        throw new AssertionError("no channel " + channelName + " in the side menu");
    }

    /** The page the stand-in server serves at {@code url}, as text (what a WebView of the app loads). */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        InputStream in = connection.getInputStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    /** Taps the home screen's button (top or bottom row) of the channel {@code channelName}. */
    public static void tapHomeButton(HomeAcitvity home, String channelName) throws InterruptedException {
        for (int row : new int[] {R.id.layout_horizontals1, R.id.layout_horizontals2}) {
            ViewGroup buttons = (ViewGroup) home.findViewById(row);
            for (int i = 0; i < buttons.getChildCount(); i++) {
                Object tag = buttons.getChildAt(i).getTag();
                if (tag instanceof ChannelTag && ((ChannelTag) tag).getId().equals(channelName)) {
                    click(buttons.getChildAt(i));
                    return;
                }
            }
        }
        throw new AssertionError("no button " + channelName + " on the home screen");
    }

    /**
     * Logs in as a seed customer the way a user does: taps the home screen's 登录 button, and on
     * the login screen types the card number and password and taps login (see
     * {@link #submitLogin}). Afterwards the session is logged in, the login screen has finished
     * and the home screen's keys open login-gated screens directly, e.g.
     * {@code HomeAcitvity.clickDispatch.dispatchAction("FIN_BONUSINFO", "Y")} or a tap on a home button.
     * <pre>
     * HomeAcitvity home = AppDriver.startToHome();
     * AppDriver.login(home, "6225880000000011", "123456");
     * </pre>
     * Returns the login screen, e.g. to read its dialog when the login failed.
     */
    public static LoginActivity login(HomeAcitvity home, String cardNbr, String password) throws InterruptedException {
        click(home.findViewById(R.id.btn_logout));
        LoginActivity login = open(LoginActivity.class, nextStartedActivity());
        submitLogin(login, cardNbr, password);
        return login;
    }

    /**
     * On a login screen the app opened (e.g. for a login-gated key), types the card number and
     * password, taps login and runs the main looper until the server's reply has been handled:
     * the session is logged in, or the loading dialog has gone (a failure shows its dialog).
     */
    public static void submitLogin(LoginActivity login, String cardNbr, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.card_number_input)).setText(cardNbr);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        int shown = ShadowDialog.getShownDialogs().size();
        click(login.findViewById(R.id.login_button));
        final Dialog loading = ShadowDialog.getShownDialogs().get(shown);
        waitUntil(() -> AppUtils.isLoggedIn(login) || !loading.isShowing());
    }

    /** Taps {@code view} as a user does: after a pause, since the app drops taps that come too fast. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(RAPID_CLICK_MILLIS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row {@code position} of {@code list} as a user does. */
    public static void clickItem(AbsListView list, int position) throws InterruptedException {
        Thread.sleep(RAPID_CLICK_MILLIS);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks row {@code position} of {@code spinner} as a user does: the spinner reports the
     * selection, with the row's view, once it has laid the row out.
     */
    public static void select(Spinner spinner, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(position, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps item {@code position} (headers counted) of a waterfall {@code list} as a user does. */
    public static void clickItem(PLA_AdapterView<?> list, int position) throws InterruptedException {
        Thread.sleep(RAPID_CLICK_MILLIS);
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the screen's TextView (or EditText) {@code id}. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts a user sees in {@code view}, in layout order, each in brackets. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
