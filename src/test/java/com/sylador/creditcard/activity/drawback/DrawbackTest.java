/*
 * Drives the tax refund flow under Robolectric and checks what the app shows against the bank
 * server's data. Each test logs in, opens the TAX_REBATE channel, and moves through the app's
 * screens by clicking views and opening the next started activity. openUpload registers the nested
 * content provider under the media authority and stores it in mediaStore. takePhoto and pickPhoto
 * use that field, so openUpload must run before any photo step. After a submit, tests read the
 * server's stored applications and uploaded images, or change its token settings and restore them
 * afterwards.
 */
package com.sylador.creditcard.activity.drawback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.server.BankServer;
import com.sylador.creditcard.util.AppUtils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tax refund (TAX_REBATE): menu and info pages, applying with receipt photos, records, images. */
@RunWith(RobolectricTestRunner.class)
public class DrawbackTest {

    /**
     * Every test starts here, and the menu stays open behind later screens so a test can come back
     * to it, for instance to open the records.
     */
    private static DrawbackMainActivity openMenu() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        AppDriver.openChannel(home, "TAX_REBATE");
        return AppDriver.open(DrawbackMainActivity.class, AppDriver.nextStartedActivity());
    }

    @Test
    public void theMenuOpensTheInfoPagesFromTheServer() throws Exception {
        DrawbackMainActivity menu = openMenu();
        // The three arrays are parallel: index i pairs a menu row with the flag its info page must
        // load and the title that page must show.
        int[] rows = { R.id.container_drawback_info, R.id.container_drawback_help, R.id.container_drawback_phone };
        String[] flags = { "Rebate_CountryList", "Rebate_TravelMustSee", "Rebate_ProceduresDetailed" };
        String[] titles = { "退税攻略", "行前必读", "退税流程" };
        for (int i = 0; i < rows.length; i++) {
            AppDriver.click(menu.findViewById(rows[i]));
            AgreeMentActivity page = AppDriver.open(AgreeMentActivity.class, AppDriver.nextStartedActivity());
            // Each title is matched inside brackets, the form the joined texts take in these
            // assertions. The whole text is passed as the failure message so a mismatch shows what
            // the page did show.
            assertTrue(AppDriver.texts(page.getWindow().getDecorView()), AppDriver.texts(page.getWindow().getDecorView()).contains("[" + titles[i] + "]"));
            WebView web = (WebView) page.findViewById(R.id.agree_WebView);
            assertEquals("http://portal.example:8080/app/test_a?flag=" + flags[i], shadowOf(web).getLastLoadedUrl());
            // Opening a real connection to the loaded URL checks that the page is actually served
            // with 200, not only that the web view asked for it.
            HttpURLConnection served = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            assertEquals(200, served.getResponseCode());
        }
        // the application screen's notice links to the service terms
        AppDriver.click(menu.findViewById(R.id.container_drawback_apply));
        DrawbackUploadActivity upload = AppDriver.open(DrawbackUploadActivity.class, AppDriver.nextStartedActivity());
        TextView notice = (TextView) upload.findViewById(R.id.text_drawback_agree_notice);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        AgreeMentActivity terms = AppDriver.open(AgreeMentActivity.class, AppDriver.nextStartedActivity());
        assertEquals("http://portal.example:8080/app/test_a?flag=Rebate_ServiceMustKnow",
                shadowOf((WebView) terms.findViewById(R.id.agree_WebView)).getLastLoadedUrl());
    }

    /** The phone's media store: pictures by number, found by the scanner or the gallery. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * A file's position in this list is the number in its URI. Entries are never removed, so a
         * URI handed out earlier keeps resolving to the same file.
         */
        final List<File> pictures = new ArrayList<File>();

        Uri add(File picture) {
            pictures.add(picture);
            return Uri.parse("content://media/external/images/media/" + (pictures.size() - 1));
        }

        File file(Uri uri) {
            // Parses the URI's last segment as an index. A non-numeric segment throws
            // NumberFormatException, and a number never handed out throws
            // IndexOutOfBoundsException.
            return pictures.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // Registers the file at path and returns its new URI under EXTRA_STREAM; the method
            // name and the extras are ignored.
            out.putParcelable(Intent.EXTRA_STREAM, add(new File(path)));
            return out;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Whatever columns are asked for, the cursor gets one row holding one value, the
            // file's path. MatrixCursor.addRow rejects a row whose length differs from the column
            // count, so a query must ask for exactly one column.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] { file(uri).getPath() });
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            // Reports every URI as JPEG, which is the format writePicture writes.
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Replaced by each openUpload call and read by takePhoto and pickPhoto.
     */
    private MediaStoreProvider mediaStore;

    /** Taps the slot's "add" and then {@code button} in the chooser; returns what the app started. */
    private static Intent choose(DrawbackUploadActivity upload, View slot, int button) throws Exception {
        AppDriver.click(slot.findViewById(R.id.text_add_card_photo));
        // The chooser is the application's latest popup window, and its content view holds the two
        // source buttons.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.click(popup.findViewById(button));
        // Returns the intent of the activity the chosen button started, so callers can check its
        // action and extras.
        return AppDriver.nextStartedActivity();
    }

    /** Plays the camera: writes a picture where the app asked for it and hands the result back. */
    private void takePhoto(DrawbackUploadActivity upload, View slot) throws Exception {
        // The button choice is confirmed as the camera by the ACTION_IMAGE_CAPTURE assertion that
        // follows.
        Intent camera = choose(upload, slot, R.id.conforming_file_button);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app names its target as EXTRA_OUTPUT, a media-store URI. Resolving it through
        // mediaStore gives the file the JPEG must be written to before the result is delivered.
        writePicture(mediaStore.file((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), Color.RED);
        // The result carries no data intent: a capture reports only through the file named in
        // EXTRA_OUTPUT.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling the main looper runs the app's handling of the result, such as adding the picture
        // and a new empty slot, before the test counts slots.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the gallery: the user picks a picture of the media store. */
    private void pickPhoto(DrawbackUploadActivity upload, View slot, File picture) throws Exception {
        Intent gallery = choose(upload, slot, R.id.nonconforming_file_button);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file is registered in the media store, and its URI is returned as the
        // result's data. The app can resolve that URI back to a path through query.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(mediaStore.add(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void writePicture(File file, Color color) throws Exception {
        // Writes a 64 by 48 image in one solid colour, so the centre pixel still tells the colour
        // apart after JPEG compression and upload.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 64, 48);
        // Creates the parent directories first, since the camera's target may sit in a directory
        // that does not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
    }

    /** Taps the card chooser and picks row {@code position}. */
    private static void chooseCard(View spinner, int position) throws Exception {
        // A down event followed by an up event is a tap, and it opens the spinner's dropdown. The
        // idle lets the popup appear before it is read.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The dropdown is the latest popup window, and its content view is the list of cards.
        ListView cards = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.clickItem(cards, position);
    }

    /** Opens the application screen, on a phone with a memory card and a media store. */
    private DrawbackUploadActivity openUpload(DrawbackMainActivity menu) throws Exception {
        // Mounts external storage and registers the provider before the screen opens, so the
        // screen's photo steps find both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        AppDriver.click(menu.findViewById(R.id.container_drawback_apply));
        return AppDriver.open(DrawbackUploadActivity.class, AppDriver.nextStartedActivity());
    }

    /** Picks one picture of that colour from the gallery into the slot that waits for one. */
    private void pickPhoto(DrawbackUploadActivity upload, Color color) throws Exception {
        ViewGroup slots = (ViewGroup) upload.findViewById(R.id.container_affix_list);
        // Putting the colour's RGB value in the file name gives each colour its own file; picking
        // the same colour again overwrites that file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt" + color.getRGB() + ".jpg");
        writePicture(picture, color);
        // The last child of the slot list is the empty slot waiting for a picture. After each
        // added picture a new empty one is appended, so camera plus gallery gives three children.
        pickPhoto(upload, slots.getChildAt(slots.getChildCount() - 1), picture);
    }

    /** Agrees, submits the photos and opens the form that the uploads lead to. */
    private static DrawbackCardListActivity upload(DrawbackUploadActivity upload) throws Exception {
        CheckBox agree = (CheckBox) upload.findViewById(R.id.check_drawback_agree);
        // Ticks the box only when it is unticked, because a click toggles it and a test may
        // already have ticked it before calling this.
        if (!agree.isChecked())
            AppDriver.click(agree);
        // Submitting uploads the pictures, and the card list form is expected to start afterwards.
        AppDriver.click(upload.findViewById(R.id.button_drawback_submit));
        return AppDriver.open(DrawbackCardListActivity.class, AppDriver.nextStartedActivity());
    }

    /** Types the applicant's name, chooses card row {@code card} and submits the form. */
    private static void submit(DrawbackCardListActivity form, String applicant, int card) throws Exception {
        EditText name = (EditText) form.findViewById(R.id.edit_card_account);
        // the user taps the name field: it has the focus (Robolectric's activity keeps it apart)
        name.requestFocus();
        // Both steps are needed: requestFocus moves the view's focus, and the shadow's setter
        // makes the activity report the field as its current focus.
        shadowOf(form).setCurrentFocus(name);
        name.setText(applicant);
        // Row card of the card list is picked; in the first test row 1 is the second card, whose
        // masked number the info page shows.
        chooseCard(form.findViewById(R.id.spinner_card_list), card);
        AppDriver.click(form.findViewById(R.id.button_card_submit));
    }

    /** The message of the next dialog that has one (past the loading spinners). */
    private static String nextDialogText() throws Exception {
        Dialog dialog = null;
        // Starts from null and passes the last dialog back in, so each call returns the dialog
        // that came after it. Dialogs without a message view, such as loading spinners, are
        // skipped.
        do
            dialog = AppDriver.nextDialog(dialog);
        while (dialog.findViewById(R.id.message_content) == null);
        return ((TextView) dialog.findViewById(R.id.message_content)).getText().toString();
    }

    @Test
    public void anApplicationUploadsItsPhotosAndShowsItsNumber() throws Exception {
        DrawbackUploadActivity upload = openUpload(openMenu());
        ViewGroup slots = (ViewGroup) upload.findViewById(R.id.container_affix_list);

        // The agreement is ticked but no picture is attached yet, so the submit must be refused
        // with a toast.
        AppDriver.click(upload.findViewById(R.id.check_drawback_agree));
        AppDriver.click(upload.findViewById(R.id.button_drawback_submit));
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // The camera's red photo fills slot 0, then the gallery's blue one fills the new empty
        // slot. Two pictures plus one empty slot make three children.
        takePhoto(upload, slots.getChildAt(0));
        pickPhoto(upload, Color.BLUE);
        assertEquals(3, slots.getChildCount());
        // the camera's photo goes again, and one more comes after it
        AppDriver.click(slots.getChildAt(0).findViewById(R.id.button_add_card_delete));
        // Deleting slot 0 removes the red photo, leaving blue and the empty slot; green then fills
        // the empty slot, bringing the count back to three.
        assertEquals(2, slots.getChildCount());
        pickPhoto(upload, Color.GREEN);
        assertEquals(3, slots.getChildCount());

        // Row 1 chooses the second card, whose masked number is then expected on the info page.
        submit(upload(upload), "张明", 1);
        DrawbackInfoActivity info = AppDriver.open(DrawbackInfoActivity.class, AppDriver.nextStartedActivity());
        String number = ((TextView) info.findViewById(R.id.text_drawback_info_cardno)).getText().toString();
        // The server-assigned application number is only checked for its TR prefix.
        assertTrue(number, number.startsWith("TR"));
        assertEquals(AppUtils.maskCardNumber("6225880000000029"),
                ((TextView) info.findViewById(R.id.text_drawback_info_amount)).getText().toString());
        GridView grid = (GridView) info.findViewById(R.id.grid_drawback_info);
        // Two images are expected, blue and green, because the deleted red photo is never
        // uploaded.
        assertEquals(2, grid.getAdapter().getCount());
        // the bank keeps the gallery's two pictures, not the deleted photo
        List<Map<String, Object>> made = BankServer.start().bank().taxRefunds().get("880000000001");
        Map<String, Object> application = made.get(made.size() - 1);
        assertEquals(number, application.get("CusApplyNo"));
        int blue = 0;
        int green = 0;
        for (Object key : (List<?>) application.get("images")) {
            // Each image key is a file name inside the server's taxrefund upload folder.
            BufferedImage stored = ImageIO.read(new File(new File(BankServer.uploads(), "taxrefund"), (String) key));
            Color middle = new Color(stored.getRGB(stored.getWidth() / 2, stored.getHeight() / 2));
            // Red is low at the centre of every stored image, so the red camera photo is not among
            // them. For example, a blue picture's centre near (0, 0, 255) passes this check and
            // adds one to blue.
            assertTrue(middle.toString(), middle.getRed() < 50);
            blue += middle.getBlue() > 200 ? 1 : 0;
            green += middle.getGreen() > 200 ? 1 : 0;
        }
        assertEquals(1, blue);
        assertEquals(1, green);
    }

    @Test
    public void theRecordsListTheNewApplicationAndItsDetailShowsItsImages() throws Exception {
        DrawbackMainActivity menu = openMenu();
        DrawbackUploadActivity upload = openUpload(menu);
        pickPhoto(upload, Color.GREEN);
        submit(upload(upload), "张明", 0);
        DrawbackInfoActivity info = AppDriver.open(DrawbackInfoActivity.class, AppDriver.nextStartedActivity());
        String number = ((TextView) info.findViewById(R.id.text_drawback_info_cardno)).getText().toString();

        // The menu activity is reused here; it stayed open behind the application screens.
        AppDriver.click(menu.findViewById(R.id.container_drawback_reocrd));
        DrawbackRecordCardListActivity records = AppDriver.open(DrawbackRecordCardListActivity.class, AppDriver.nextStartedActivity());
        ListView list = (ListView) records.findViewById(R.id.list_drawback_record_cardlist);
        // newest first; the seed's turned-down application is the oldest
        int count = list.getAdapter().getCount();
        View newest = list.getAdapter().getView(0, null, list);
        assertTrue(AppDriver.texts(newest), AppDriver.texts(newest).contains("[" + number + "]") && AppDriver.texts(newest).contains("[已提交待受理]"));

        AppDriver.clickItem(list, 0);
        DrawbackRecordInfoActivity detail = AppDriver.open(DrawbackRecordInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("已提交待受理", ((TextView) detail.findViewById(R.id.text_drawback_record_status4)).getText().toString());
        assertEquals(number, ((TextView) detail.findViewById(R.id.text_drawback_record_cardno)).getText().toString());
        GridView grid = (GridView) detail.findViewById(R.id.grid_drawback_record_info);
        ImageView image = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
        // the picture comes from the stored upload
        AppDriver.waitUntil(() -> image.getDrawable() != null);

        // count - 1 is the oldest row, the seeded application, whose detail shows its rejection
        // reason.
        AppDriver.clickItem(list, count - 1);
        detail = AppDriver.open(DrawbackRecordInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("受理驳回（退税单缺少海关验讫章）", ((TextView) detail.findViewById(R.id.text_drawback_record_status4)).getText().toString());
    }

    /** Taps the grid's first image, sees it full screen and touches it away. */
    private static void showFullScreen(GridView grid) throws Exception {
        // Tapping the first cell's image opens the full-screen viewer.
        AppDriver.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.image));
        ImageShower shower = AppDriver.open(ImageShower.class, AppDriver.nextStartedActivity());
        // photoView is read straight from the viewer activity, and the wait covers the picture's
        // asynchronous load.
        AppDriver.waitUntil(() -> shower.photoView.getDrawable() != null);
        // A single touch-down is enough to finish the viewer.
        shower.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(shower.isFinishing());
    }

    /** Taps the link to the refund process and closes the popup. */
    private static void showProcess(View link) throws Exception {
        AppDriver.click(link);
        DrawBackDialogActivity process = AppDriver.open(DrawBackDialogActivity.class, AppDriver.nextStartedActivity());
        // The confirm button closes the process popup, which the isFinishing check then proves.
        AppDriver.click(process.findViewById(R.id.button_confirm_drawbackdialog));
        assertTrue(process.isFinishing());
    }

    @Test
    public void imagesOpenFullScreenAndBothDetailsShowTheRefundProcess() throws Exception {
        DrawbackMainActivity menu = openMenu();
        DrawbackUploadActivity upload = openUpload(menu);
        pickPhoto(upload, Color.YELLOW);
        submit(upload(upload), "张明", 0);
        DrawbackInfoActivity info = AppDriver.open(DrawbackInfoActivity.class, AppDriver.nextStartedActivity());
        showFullScreen((GridView) info.findViewById(R.id.grid_drawback_info));
        // On the info page the link is the status3 text; on the record detail it is the reason
        // text.
        showProcess(info.findViewById(R.id.text_drawback_info_status3));

        AppDriver.click(menu.findViewById(R.id.container_drawback_reocrd));
        DrawbackRecordCardListActivity records = AppDriver.open(DrawbackRecordCardListActivity.class, AppDriver.nextStartedActivity());
        AppDriver.clickItem((ListView) records.findViewById(R.id.list_drawback_record_cardlist), 0);
        DrawbackRecordInfoActivity detail = AppDriver.open(DrawbackRecordInfoActivity.class, AppDriver.nextStartedActivity());
        showFullScreen((GridView) detail.findViewById(R.id.grid_drawback_record_info));
        showProcess(detail.findViewById(R.id.text_drawback_record_reason));
    }

    @Test
    public void anExpiredUploadTokenIsRefused() throws Exception {
        DrawbackUploadActivity upload = openUpload(openMenu());
        pickPhoto(upload, Color.RED);
        // desk is the server's tax refund settings map, which the server reads on later requests.
        Map<String, Object> desk = BankServer.start().bank().taxRefund();
        Object lifetime = desk.get("tokenSeconds");
        // A negative lifetime makes any upload token expire at once, so the picture upload is
        // refused.
        desk.put("tokenSeconds", -60);
        try {
            AppDriver.click(upload.findViewById(R.id.check_drawback_agree));
            AppDriver.click(upload.findViewById(R.id.button_drawback_submit));
            assertEquals("图片上传失败", nextDialogText());
        } finally {
            // Restores the old lifetime even when an assertion fails, so the change does not leak
            // past this test.
            desk.put("tokenSeconds", lifetime);
        }
    }

    @Test
    public void aSubmitByAnotherThanTheCardholderFails() throws Exception {
        DrawbackUploadActivity upload = openUpload(openMenu());
        pickPhoto(upload, Color.RED);
        DrawbackCardListActivity form = upload(upload);
        // Submitting without a name is refused by a toast, before anything is sent.
        AppDriver.click(form.findViewById(R.id.button_card_submit));
        assertEquals("请输入退税申请人姓名", ShadowToast.getTextOfLatestToast());
        // A name other than the cardholder's reaches the server and is refused in a dialog.
        submit(form, "李华", 0);
        assertEquals("退税申请人须为持卡人本人", nextDialogText());
    }
}
