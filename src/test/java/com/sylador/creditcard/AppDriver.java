package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.activity.welcome.LoadingActivity;
import com.sylador.creditcard.server.BankServer;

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

    /** Starts the launcher activity against the stand-in server and returns the home screen. */
    public static HomeAcitvity startToHome() throws InterruptedException {
        BankServer.start();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent home = nextStartedActivity();
        assertEquals(HomeAcitvity.class.getName(), home.getComponent().getClassName());
        return open(HomeAcitvity.class, home);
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
    @SuppressWarnings("rawtypes")
    public static void openChannel(HomeAcitvity home, String channelName) throws InterruptedException {
        ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.menu_group_list);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (channelName.equals(((java.util.Map) adapter.getChild(group, child)).get("channelName"))) {
                    if (!home.getSlidingMenu().isMenuShowing())
                        click(home.findViewById(R.id.base_img_cancel));
                    groups.expandGroup(group);
                    clickItem(groups, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
                    return;
                }
            }
        }
        throw new AssertionError("no channel " + channelName + " in the side menu");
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
