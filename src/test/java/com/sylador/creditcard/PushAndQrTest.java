/*
 * Drives the app under Robolectric against real local servers and checks push messaging, the
 * message centre, the QR business card, the scanner, FTP transfer, the logo QR code and the crash
 * handler. Push tests start an in-process MQTT broker with startBroker, log in through
 * loginAndSubscribe, then publish as a second client and poll with await, which steps the main
 * looper while background threads deliver. QR tests read codes back with zxing through decode, and
 * feed synthetic camera frames built by frame into the scanner through showToCamera. Each broker
 * or FTP server is stopped in a finally block so that a failed assertion does not leave the port
 * bound for the next test.
 */
package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sylador.creditcard.activity.mqttmessage.MqttMessageActivity;
import com.sylador.creditcard.activity.qrcode.MipcaActivityCapture;
import com.sylador.creditcard.activity.qrcode.QRCodeShowActivity;
import com.sylador.creditcard.activity.qrcode.QRInfoSaveActivity;
import com.sylador.creditcard.activity.qrcode.QRInfoShowActivity;
import com.sylador.creditcard.activity.qrcode.QRInputActivity;
import com.sylador.creditcard.activity.qrcode.camera.CameraManager;
import com.sylador.creditcard.activity.qrcode.QRModifyActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.activity.welcome.LoadingActivity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.db.FTPUtils;
import com.sylador.creditcard.mqtt.ReconnectListener;
import com.sylador.creditcard.server.BankServer;
import com.sylador.creditcard.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import net.tsz.afinal.ProduceCQRcode;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Push messages and the message centre, the QR business card and scan, FTP, the logo QR, the crash handler. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAndQrTest {

    /** The text of the QR code that {@code bitmap} shows, read back with zxing. */
    static String decode(Bitmap bitmap) throws Exception {
        // The buffer holds one ARGB int per pixel. getPixels is given the bitmap's width as the
        // stride, so row y starts at index y * width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns each ARGB pixel into a grey level. HybridBinarizer then
        // thresholds those levels into dark and light modules.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // MultiFormatReader throws NotFoundException when it finds no code, so an unreadable image
        // fails the calling test rather than returning null.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * Sets the text directly with setText, as if the user had typed it. The id must name an
     * EditText on that screen, or the cast throws.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The push broker the app's settings name (push.example:16102, this machine through stubs/hosts). */
    static Server startBroker(final List<String> subscriptions) throws Exception {
        // The broker listens only on the loopback address, at the port the app's push settings
        // use.
        Properties config = new Properties();
        config.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        config.setProperty(IConfig.PORT_PROPERTY_NAME, "16102");
        config.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        // Anonymous clients are allowed so that both the app and the test publisher can connect
        // without credentials. Persistence is disabled so that no session store survives between
        // tests.
        config.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        // Disabling the websocket listener leaves plain TCP on port 16102 as the only way in.
        config.setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, "disabled");
        Server broker = new Server();
        // The single interceptor records every topic filter a client subscribes to. Tests use this
        // list to know when the app is ready to receive a message.
        broker.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
            public String getID() {
                return "subscriptions";
            }

            // Runs on a broker thread, which is why callers pass a CopyOnWriteArrayList that the
            // test thread can read while the broker adds to it.
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscriptions.add(message.getTopicFilter());
            }

            // Left empty so that session errors, such as a client dropping when a test ends, are
            // ignored.
            public void onSessionLoopError(Throwable error) {
            }
        }));
        return broker;
    }

    /** The bank sends a push message to {@code topic}, as its own MQTT client. */
    static void publish(String topic, String payload) throws Exception {
        // The client id differs from the app's, because an MQTT broker closes an existing session
        // when a second client connects with the same id.
        MqttClient bank = new MqttClient("tcp://127.0.0.1:16102", "bank", new MemoryPersistence());
        bank.connect();
        // The payload is encoded as GB2312, so the Chinese text only matches the assertions if the
        // app decodes it with that charset. QoS 2 delivers exactly once. The message is not
        // retained, so it must be published after the app has subscribed.
        bank.publish(topic, payload.getBytes("GB2312"), 2, false);
        bank.disconnect();
        bank.close();
    }

    /**
     * Runs the main looper until {@code done} holds, one task at a time with a pause between, as
     * a device's main thread gives the app's other threads time between two messages.
     */
    static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Gives up after 30 seconds. The condition is checked before each step, so one that
        // already holds returns without running any task.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("timed out");
            // The 20 ms sleep lets MQTT and database threads progress. Running at most one queued
            // main-thread task per turn keeps their callbacks interleaved with main-thread work,
            // as on a device.
            Thread.sleep(20);
            if (!shadowOf(Looper.getMainLooper()).isIdle())
                shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** The texts of the side menu's entry for the channel {@code channelName}, as the menu's adapter draws it. */
    static String menuEntry(HomeAcitvity home, String channelName) {
        // The side menu is an ExpandableListView, and each channel is a child row inside one of
        // its groups.
        ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.menu_group_list);
        // menuChild returns a packed position, which is split into its group and child indices
        // below.
        long child = AppDriver.menuChild(home, channelName);
        // getChildView is called with no view to reuse, so it builds a fresh row from the
        // adapter's current data. That lets the count be read even when the row is not on screen.
        return AppDriver.texts(groups.getExpandableListAdapter().getChildView(ExpandableListView.getPackedPositionGroup(child),
                ExpandableListView.getPackedPositionChild(child), false, null, groups));
    }

    /** Logs 张明 in from the home screen and waits until the app has subscribed to his topic. */
    static HomeAcitvity loginAndSubscribe(List<String> subscriptions) throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        // Logging in alone is not enough. The broker must have seen the subscription to the
        // account's topic, or a message published next would be lost.
        await(() -> subscriptions.contains("CEB/880000000001"));
        return home;
    }

    @Test
    public void aPushMessageIsStoredNotifiedAndCountedUnread() throws Exception {
        // The list is shared with the broker's interceptor thread.
        final List<String> subscriptions = new CopyOnWriteArrayList<String>();
        Server broker = startBroker(subscriptions);
        try {
            final HomeAcitvity home = loginAndSubscribe(subscriptions);

            // The leading letter, then 14 digits, then the text. The assertions below show the
            // digits stored as yyyy-MM-dd HH:mm:ss in RETIME and the remaining text stored as
            // MESSAGESTRING.
            publish("CEB/880000000001", "A20261216093000您的信用卡账单已出");
            final ShadowNotificationManager notifications = shadowOf(
                    (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
            // The notification and the database row are awaited separately because nothing here
            // fixes which of the two the app completes first.
            await(() -> notifications.size() == 1);
            final DBManager db = new DBManager(home);
            await(() -> db.queryAllMessage().size() == 1);
            Map<String, String> stored = db.queryAllMessage().get(0);
            assertEquals("您的信用卡账单已出", stored.get("MESSAGESTRING"));
            // READED "0" marks the new message as unread, which is what the menu count counts.
            assertEquals("2026-12-16 09:30:00", stored.get("RETIME"));
            assertEquals("0", stored.get("READED"));

            Notification shown = notifications.getAllNotifications().get(0);
            // The saved intent of the notification's PendingIntent shows which screen a tap would
            // open, without performing the tap.
            Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(MqttMessageActivity.class.getName(), opens.getComponent().getClassName());

            // The menu's entry shows the unread count in brackets. It is awaited because the entry
            // refreshes asynchronously after the message is stored.
            await(() -> menuEntry(home, "MQTTMESSAGE").equals("[消息中心(1)]"));
        } finally {
            broker.stopServer();
        }
    }

    @Test
    public void theNextStartConnectsAgainAsTheClientTheLoginStored() throws Exception {
        final List<String> subscriptions = new CopyOnWriteArrayList<String>();
        Server broker = startBroker(subscriptions);
        try {
            loginAndSubscribe(subscriptions);
            // Clearing the list ensures that only a subscription made by the second start
            // satisfies the await below.
            subscriptions.clear();
            // The second start does not log in again, so the subscription must come from the
            // client details the earlier login stored.
            AppDriver.startToHome();
            await(() -> subscriptions.contains("CEB/880000000001"));
        } finally {
            broker.stopServer();
        }
    }

    @Test
    public void whileTheBrokerIsDownTheAppRetriesUntilItConnects() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        // the connection is refused: ReconnectListener schedules the next try
        await(() -> ReconnectListener.reconnectAttempts >= 1);
        final List<String> subscriptions = new CopyOnWriteArrayList<String>();
        Server broker = startBroker(subscriptions);
        try {
            await(() -> {
                // Advancing the main looper's clock by one second per turn lets delayed retry
                // tasks come due without waiting in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return subscriptions.contains("CEB/880000000001");
            });
            // The attempt counter is static and still reads one, so the retry already pending when
            // the broker came up is the one that connected, with no further attempt counted.
            assertEquals(1, ReconnectListener.reconnectAttempts);
        } finally {
            broker.stopServer();
        }
    }

    @Test
    public void theMessageCentreListsMarksReadDeletesAndOpensABill() throws Exception {
        final List<String> subscriptions = new CopyOnWriteArrayList<String>();
        Server broker = startBroker(subscriptions);
        try {
            final HomeAcitvity home = loginAndSubscribe(subscriptions);
            publish("CEB/880000000001", "A20261201080000本月积分已到账");
            publish("CEB/880000000001", "B2026121509000062258800000000112024110511月账单已出，请按时还款");
            final DBManager db = new DBManager(home);
            await(() -> db.queryAllMessage().size() == 2);
            // Two unread messages, so the count in the menu reads 2.
            await(() -> menuEntry(home, "MQTTMESSAGE").equals("[消息中心(2)]"));

            AppDriver.openChannel(home, "MQTTMESSAGE");
            // The channel click starts the message centre, and that intent is used to build the
            // activity.
            MqttMessageActivity centre = AppDriver.open(MqttMessageActivity.class, AppDriver.nextStartedActivity());
            ListView list = (ListView) centre.findViewById(R.id.mqtt_message_list);
            assertEquals(2, list.getAdapter().getCount());
            // Row 0 holds the message with the earlier timestamp and row 1 holds the B-prefixed
            // bill message, which the later steps depend on.
            assertEquals("[本月积分已到账]", AppDriver.texts(list.getChildAt(0).findViewById(R.id.mqttBillMsgId)));
            // seen: none is unread any more
            assertEquals("0", db.selectedNewMessage());
            // Opening the centre marked everything read: the unread query returns the string "0"
            // and the menu entry drops its bracketed count.
            assertEquals("[消息中心]", menuEntry(home, "MQTTMESSAGE"));

            // the bill message opens that statement
            AppDriver.click(list.getChildAt(1).findViewById(R.id.mqttBillMsgId));
            Intent statement = AppDriver.nextStartedActivity();
            // Tapping a bill message starts the statement screen rather than a dialog.
            assertEquals(MqttTestActivity.class.getName(), statement.getComponent().getClassName());
            MqttTestActivity bill = AppDriver.open(MqttTestActivity.class, statement);
            // The statement fragment shows a merchant from the bill's transactions, which confirms
            // the message led to the right statement.
            assertTrue(AppDriver.texts(bill.findViewById(R.id.fragment_container)).contains("示例百货商场"));

            // long-press: edit mode with that message checked, then delete it
            list.getChildAt(0).findViewById(R.id.mqttBillMsgId).performLongClick();
            // The long click's effect is posted to the main looper, so the looper is drained
            // before the edit layout is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, centre.findViewById(R.id.mqtt_message_edit_layout).getVisibility());
            // while editing, a tap on the bill's tag opens nothing
            Dialog before = ShadowDialog.getLatestDialog();
            AppDriver.click(list.getChildAt(1).findViewById(R.id.mqttBillTag));
            assertSame(before, ShadowDialog.getLatestDialog());
            // No activity start was queued either, so a tap in edit mode does nothing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            AppDriver.click(centre.findViewById(R.id.mqtt_message_delete_button));
            // Only the long-pressed row 0 was checked, so the delete removes that message and
            // leaves the bill as the only row and the only database entry.
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("11月账单已出，请按时还款", db.queryAllMessage().get(0).get("MESSAGESTRING"));
        } finally {
            broker.stopServer();
        }
    }

    @Test
    public void theBusinessCardIsMadeShownSavedModifiedAndDeleted() throws Exception {
        // Saving the QR image writes to external storage, which the app only does when the state
        // reads mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "QR_VCARD");
        QRInputActivity form = AppDriver.open(QRInputActivity.class, AppDriver.nextStartedActivity());
        type(form, R.id.qrcode_input_name_edit, "王芳");
        type(form, R.id.qrcode_input_tel_edit, "13700000003");
        type(form, R.id.qrcode_input_organization_edit, "星河公司");
        AppDriver.click(form.findViewById(R.id.qrcode_input_generate_button));
        // The MECARD text lists fields in the order N, TEL, ORG, each ended by ';'. Fields left
        // empty on the form are absent.
        String card = "MECARD:N:王芳;TEL:13700000003;ORG:星河公司;";
        assertEquals(card, AppUtils.getQRCodeUserInfo(form));

        QRCodeShowActivity show = AppDriver.open(QRCodeShowActivity.class, AppDriver.nextStartedActivity());
        ImageView code = (ImageView) show.findViewById(R.id.qrcode_show_view_image);
        // The shown image must decode back to exactly the stored card text.
        assertEquals(card, decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        AppDriver.click(show.findViewById(R.id.qrcode_show_save_button));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // One save writes exactly one picture file.
        assertEquals(1, pictures.listFiles().length);

        AppDriver.click(show.findViewById(R.id.qrcode_show_info_text));
        QRInfoShowActivity info = AppDriver.open(QRInfoShowActivity.class, AppDriver.nextStartedActivity());
        assertEquals("星河公司", ((TextView) info.findViewById(R.id.qrcode_info_org_text)).getText().toString());
        AppDriver.click(info.findViewById(R.id.qrcode_info_edit_button));
        QRModifyActivity modify = AppDriver.open(QRModifyActivity.class, AppDriver.nextStartedActivity());
        type(modify, R.id.qrcode_modify_tel_edit, "13700000004");
        type(modify, R.id.qrcode_modify_remarks_edit, "工作日;周末休息");
        AppDriver.click(modify.findViewById(R.id.qrcode_modify_save_button));
        Intent shown = AppDriver.nextStartedActivity();
        // The ';' inside the remarks is escaped as backslash-semicolon in the NOTE field, so it
        // does not end the field early. The new TEL replaces the old one, and ORG is kept.
        assertEquals("MECARD:N:王芳;TEL:13700000004;ORG:星河公司;NOTE:工作日\\;周末休息;", shown.getStringExtra("userInfo"));
        // a ';' typed in a field comes back whole
        show = AppDriver.open(QRCodeShowActivity.class, shown);
        AppDriver.click(show.findViewById(R.id.qrcode_show_info_text));
        info = AppDriver.open(QRInfoShowActivity.class, AppDriver.nextStartedActivity());
        // The info screen removes the escape and shows the remarks as typed.
        assertEquals("工作日;周末休息", AppDriver.text(info, R.id.qrcode_info_remarks_text));

        // the next QR_VCARD opens the stored card
        AppDriver.openChannel(home, "QR_VCARD");
        Intent again = AppDriver.nextStartedActivity();
        assertEquals(QRCodeShowActivity.class.getName(), again.getComponent().getClassName());
        show = AppDriver.open(QRCodeShowActivity.class, again);
        AppDriver.click(show.findViewById(R.id.qrcode_show_delete_text));
        // Passing null takes whichever dialog opened next.
        Dialog confirm = AppDriver.nextDialog(null);
        AppDriver.click(confirm.findViewById(R.id.message_negative));
        // In this confirm dialog the message_negative button performs the delete: the stored card
        // becomes empty and the app returns to the home screen.
        assertEquals("", AppUtils.getQRCodeUserInfo(show));
        assertEquals(HomeAcitvity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    /**
     * A camera preview frame (NV21, landscape {@code width} x {@code height}) that shows a QR code
     * of {@code text} in its middle, on white.
     */
    static byte[] frame(String text, int width, int height) throws Exception {
        // The code's side is half the frame's shorter edge. For 640 x 480 that gives a side of
        // 240, drawn from x = 200 and y = 120.
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 holds width * height luma bytes followed by half as many interleaved V/U bytes. For
        // 640 x 480 that is 307200 + 153600 = 460800 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        // A luma of 255 makes the whole frame white.
        java.util.Arrays.fill(yuv, 0, width * height, (byte) 255);
        // A chroma of 128 is neutral, so the frame carries no colour.
        java.util.Arrays.fill(yuv, width * height, yuv.length, (byte) 128);
        // These offsets centre the code, leaving a white quiet zone around it that the reader
        // needs.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        // Each dark module sets its pixel's luma to 0. Only the luma plane is read for decoding,
        // so the chroma bytes stay untouched.
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (code.get(x, y))
                    yuv[(top + y) * width + left + x] = 0;
        return yuv;
    }

    /** The device's camera shows {@code text} as a QR code to the scanner's preview. */
    static void showToCamera(String text) throws Exception {
        // the camera the scanner opened
        java.lang.reflect.Field opened = CameraManager.class.getDeclaredField("camera");
        // The camera field is private, so reflection is the only way to reach the instance the
        // scanner opened on its singleton CameraManager.
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(CameraManager.get());
        // The frame is built at the preview size the scanner configured, so the decoder reads its
        // bytes with the right row width.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Hands the bytes to whatever preview callback the scanner registered, as one preview
        // frame.
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
    }

    @Test
    public void theScannerReadsABusinessCardOtherTextAndHasItsButtons() throws Exception {
        // Registering a back-facing camera at id 0 gives the scanner a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // the device's media player plays the scanner's beep
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "OTHERS_QRSCAN");
        ActivityController<MipcaActivityCapture> scan = Robolectric.buildActivity(MipcaActivityCapture.class,
                AppDriver.nextStartedActivity()).setup();
        MipcaActivityCapture scanner = scan.get();
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        // No real surface is created under Robolectric, so the holder's callbacks are called by
        // hand. This is what starts the camera and its preview.
        for (SurfaceHolder.Callback callback : surface.getCallbacks())
            callback.surfaceCreated(surface);

        showToCamera("MECARD:N:李华;TEL:13900000002;EM:lihua@mail.example;");
        QRInfoSaveActivity save = AppDriver.open(QRInfoSaveActivity.class, AppDriver.nextStartedActivity());
        assertEquals("李华", ((TextView) save.findViewById(R.id.qrcode_save_name_text)).getText().toString());
        assertEquals("13900000002", ((TextView) save.findViewById(R.id.qrcode_save_tel_text)).getText().toString());

        // back on the scanner, other text shows in the 扫描内容 dialog
        scan.pause().resume();
        showToCamera("https://creditcard.example/card");
        Dialog content = AppDriver.nextDialog(null);
        assertEquals("扫描内容", ((TextView) content.findViewById(R.id.message_title)).getText().toString());
        assertEquals("https://creditcard.example/card", ((TextView) content.findViewById(R.id.message_content)).getText().toString());

        // The manual-input button leads to the card form, and cancel finishes the scanner.
        AppDriver.click(scanner.findViewById(R.id.button_input));
        assertEquals(QRInputActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        AppDriver.click(scanner.findViewById(R.id.button_cancel));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCardWithoutANameIsRefused() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "QR_VCARD");
        QRInputActivity form = AppDriver.open(QRInputActivity.class, AppDriver.nextStartedActivity());
        // A name of only spaces counts as empty.
        type(form, R.id.qrcode_input_name_edit, "  ");
        type(form, R.id.qrcode_input_tel_edit, "13700000003");
        AppDriver.click(form.findViewById(R.id.qrcode_input_generate_button));
        Dialog tip = AppDriver.nextDialog(null);
        assertEquals("姓名不能为空，请重新输入", ((TextView) tip.findViewById(R.id.message_content)).getText().toString());
        // The refusal stores no card and keeps the form open.
        assertEquals("", AppUtils.getQRCodeUserInfo(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void importingMyDetailsFillsTheCardFromTheBankOnlyWhenLoggedIn() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "QR_VCARD");
        QRInputActivity form = AppDriver.open(QRInputActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(form.findViewById(R.id.qrcode_input_upload_button));
        // Before login the import reports an expired login and leaves the form empty.
        assertEquals("登录已超时，请重新登录", AppDriver.nextMessage());
        assertEquals("", AppDriver.text(form, R.id.qrcode_input_name_edit));

        AppDriver.login(home, "6225880000000011", "123456");
        AppDriver.openChannel(home, "QR_VCARD");
        QRInputActivity mine = AppDriver.open(QRInputActivity.class, AppDriver.nextStartedActivity());
        type(mine, R.id.qrcode_input_job_edit, "经理");
        AppDriver.click(mine.findViewById(R.id.qrcode_input_upload_button));
        // The bank's reply arrives on another thread, so the test waits until the name field is
        // filled.
        AppDriver.waitUntil(() -> AppDriver.text(mine, R.id.qrcode_input_name_edit).length() > 0);
        // 张明's record at the bank (bank-seed.json), his profile's home address and company
        assertEquals("张明", AppDriver.text(mine, R.id.qrcode_input_name_edit));
        assertEquals("13800000001", AppDriver.text(mine, R.id.qrcode_input_tel_edit));
        assertEquals("zhangming@mail.example", AppDriver.text(mine, R.id.qrcode_input_email_edit));
        assertEquals("东城区和平里1号", AppDriver.text(mine, R.id.qrcode_input_address_edit));
        assertEquals("北京明达贸易公司", AppDriver.text(mine, R.id.qrcode_input_organization_edit));
        // the bank holds no job: what the user typed stays
        assertEquals("经理", AppDriver.text(mine, R.id.qrcode_input_job_edit));
    }

    @Test
    public void ftpUtilsUploadsAndDownloadsAgainstAnFtpServer() throws Exception {
        // A fresh temporary directory serves as the FTP user's home, so no earlier test's files
        // are present.
        File home = Files.createTempDirectory("ftp").toFile();
        new File(home, "bills").mkdir();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 21 must be free on the loopback address for the server to start.
        listener.setPort(21);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("admin");
        user.setPassword("secret");
        user.setHomeDirectory(home.getPath());
        // Without WritePermission the server refuses uploads, so the successful upload below
        // depends on this authority.
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        try {
            byte[] text = "账单已寄出".getBytes(StandardCharsets.UTF_8);
            assertTrue(new FTPUtils().uploadFile("127.0.0.1", 21, "admin", "secret", "bills", "notice.txt",
                    new ByteArrayInputStream(text)));
            assertEquals("账单已寄出", new String(Files.readAllBytes(new File(home, "bills/notice.txt").toPath()),
                    StandardCharsets.UTF_8));
            // downloadFile returns the file's content as a string, and it must match what was
            // uploaded.
            assertEquals("账单已寄出", FTPUtils.downloadFile("127.0.0.1", "admin", "secret", "bills", "notice.txt", "txt"));

            // a refused login: the download gives "" and the upload false
            assertEquals("", FTPUtils.downloadFile("127.0.0.1", "admin", "wrong", "bills", "notice.txt", "txt"));
            assertFalse(new FTPUtils().uploadFile("127.0.0.1", 21, "admin", "wrong", "bills", "other.txt",
                    new ByteArrayInputStream(text)));
            // The refused upload created no file on the server.
            assertFalse(new File(home, "bills/other.txt").exists());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theLogoQrCodeReadsBackWithTheLogoInItsCentre() throws Exception {
        Bitmap code = new ProduceCQRcode().createQRCode(RuntimeEnvironment.getApplication(), "https://creditcard.example/card");
        // the unset pixels are transparent: shown on a white page
        Bitmap shown = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas page = new Canvas(shown);
        page.drawColor(Color.WHITE);
        page.drawBitmap(code, 0, 0, null);
        assertEquals("https://creditcard.example/card", decode(shown));
        Bitmap logo = android.graphics.BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.icon);
        // The centre pixel of the code equals the centre pixel of the icon, which shows the logo
        // is drawn over the middle of the code.
        assertEquals(logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2), code.getPixel(code.getWidth() / 2, code.getHeight() / 2));
    }

    @Test
    public void anUncaughtExceptionClearsThePromptFlagFinishesTheAppAndPassesItOn() throws Exception {
        final Throwable[] passedOn = new Throwable[1];
        // This recorder is installed first so that the application's crash handler, installed at
        // onCreate, wraps it and has something to pass the exception to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable ex) {
                passedOn[0] = ex;
            }
        });
        // the process starts: the application installs its crash handler over the platform's
        RuntimeEnvironment.getApplication().onCreate();
        BankServer.start();
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The prompt flag is set to true first, so clearing it is observable.
        AppUtils.setPromptUpdate(splash, true);

        RuntimeException crash = new RuntimeException("boom");
        // The handler is called directly rather than by throwing, so the test thread itself is not
        // ended.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, passedOn[0]);
        assertTrue(splash.isFinishing());
        // The default passed to getBoolean is true, so reading false proves the handler wrote
        // false rather than removing the key.
        assertFalse(AppUtils.getUserInfoPrefs(splash).getBoolean("ispromptUpdate", true));
    }
}
