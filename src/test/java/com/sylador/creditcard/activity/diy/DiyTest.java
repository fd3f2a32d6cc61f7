/*
 * Exercises the DIY card feature end to end under Robolectric against the in-process BankServer:
 * gallery tabs and paging, the category menu, design details, editing an own photo, and card
 * applications by new and existing customers. The static helpers chain together, with openGallery
 * starting every flow and buyDesign and the newCustomer steps each returning the next screen, so
 * tests compose them. The device's camera, album, crop and media scan are played by the tests,
 * which answer the app's started intents with receiveResult and register MediaStoreStandIn for the
 * MediaStore authority. Results are checked in the bank's data (applications, photos, sms codes)
 * and in OptionCodeTable.formData, which the application screens fill as the user moves through
 * them.
 */
package com.sylador.creditcard.activity.diy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;
import com.sylador.creditcard.activity.diy.imageuploading.CompileActivity;
import com.sylador.creditcard.activity.diy.imageuploading.EnhanceActivity;
import com.sylador.creditcard.activity.diy.imageuploading.RotateActivity;
import com.sylador.creditcard.activity.diy.imageuploading.TouchImageViewActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.server.BankServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The DIY card: gallery, categories, design detail, own photo, card application. */
@RunWith(RobolectricTestRunner.class)
public class DiyTest {

    /** Home's DIY卡申请 button: the area tables are downloaded, then the gallery opens. */
    static DiyGalleryActivity openGallery() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ViewGroup header = (ViewGroup) home.findViewById(R.id.layout_horizontals1);
        // The entry is found by its visible text, not by an index. If several children matched,
        // the last one would be kept.
        View diy = null;
        for (int i = 0; i < header.getChildCount(); i++)
            if (AppDriver.texts(header.getChildAt(i)).equals("[DIY卡申请]"))
                diy = header.getChildAt(i);
        AppDriver.click(diy);
        return AppDriver.open(DiyGalleryActivity.class, AppDriver.nextStartedActivity());
    }

    /** The root view of the gallery's tab {@code index}. */
    static View tab(DiyGalleryActivity gallery, int index) {
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.diy_gallery_viewpager);
        // Goes through the adapter's getItem, so the fragment returned must be the one the pager
        // attached for its view to be non-null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** A finger drags up over {@code view} from its bottom, then lifts. */
    static void pullUp(View view) throws InterruptedException {
        // Ten moves of 40 px, 20 ms apart, drag from 5 px above the bottom to 400 px higher. The
        // finger lifts there at 300 ms.
        long start = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++)
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void theGalleryShowsTheGroupsBannerAndPagesAndStoresTheAreaTables() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        assertEquals("[风景][动漫][节日]", AppDriver.texts(gallery.findViewById(R.id.diy_tab_container)));
        // the area, branch and issuing-place tables are in the app's database
        assertEquals("[{code=11, name=北京市}, {code=31, name=上海市}]", new DBManager(gallery).queryAllareaProv().toString());
        assertEquals(2, new DBManager(gallery).queryGetCardSite().size());
        assertEquals(2, new DBManager(gallery).queryIdissplProv().size());

        View first = tab(gallery, 0);
        MultiColumnListView list = (MultiColumnListView) first.findViewById(R.id.main_activity_fragment_home_list_new);
        ViewPager banner = (ViewPager) first.findViewById(R.id.banner_view_pager_home);
        // Two banner pictures, which together occupy the list's first row.
        assertEquals(2, banner.getAdapter().getCount());
        // the banner, then the first page's four designs
        assertEquals(5, list.getCount());
        // The first pull loads the next page of two designs: 5 + 2 = 7 rows. The second pull finds
        // no further page, which is reported by a toast, and the count stays at 7.
        pullUp(first.findViewById(R.id.waterfall));
        AppDriver.waitUntil(() -> list.getCount() == 7);
        pullUp(first.findViewById(R.id.waterfall));
        AppDriver.waitUntil(() -> "没有更多的图片了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, list.getCount());

        // another tab loads its group's first page when it shows
        ((ViewPager) gallery.findViewById(R.id.diy_gallery_viewpager)).setCurrentItem(1);
        // The page is fetched in the background after the tab shows, so the test waits for the
        // count.
        AppDriver.waitUntil(() -> ((MultiColumnListView) tab(gallery, 1)
                .findViewById(R.id.main_activity_fragment_home_list_new)).getCount() == 3);

        // the menu lists each group's classes
        AppDriver.click(gallery.findViewById(R.id.diy_toggle_menu));
        assertTrue(gallery.getSlidingMenu().isMenuShowing());
        String menu = AppDriver.texts(gallery.findViewById(R.id.exp_category));
        // Each group row is followed by 查看全部 and then its classes. startsWith leaves room for 节日's
        // children after it.
        assertTrue(menu, menu.startsWith("[风景][查看全部][山水][城市][动漫][查看全部][卡通][节日]"));
    }

    /** The menu child at {@code group}, {@code child}: tapped as a user does. */
    static void tapMenu(DiyGalleryActivity gallery, int group, int child) throws InterruptedException {
        // The toggle is clicked only when the menu is closed, so calls in a row work whether or
        // not an earlier tap left the menu open.
        if (!gallery.getSlidingMenu().isMenuShowing())
            AppDriver.click(gallery.findViewById(R.id.diy_toggle_menu));
        ExpandableListView menu = (ExpandableListView) gallery.findViewById(R.id.exp_category);
        // The packed (group, child) position is mapped to the row the list actually shows, which
        // also counts group rows. In group 0, child 0 is 查看全部 and child 2 is 城市, per the order
        // checked above.
        AppDriver.clickItem(menu, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    @Test
    public void aMenuClassOpensItsDesignsAndAllReturnsToTheGroupsTab() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        // 城市 is a class, so it opens its own screen rather than switching tabs.
        tapMenu(gallery, 0, 2);
        DIYSpeciesActivity species = AppDriver.open(DIYSpeciesActivity.class, AppDriver.nextStartedActivity());
        MultiColumnListView list = (MultiColumnListView) species.findViewById(R.id.uiListView);
        // 城市: its three designs, no more on the next page
        assertEquals(3, list.getCount());
        // The pull asks for the class's next page, which is empty.
        pullUp(species.findViewById(R.id.uiLoadview1));
        AppDriver.waitUntil(() -> "没有更多的图片了".equals(ShadowToast.getTextOfLatestToast()));
        // a class's design opens its detail
        AppDriver.clickItem(list, 0);
        ImageInfoActivity detail = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        // This design comes from a partner, so the label field reads 合作方 and the partner's name.
        assertEquals("合作方：城市画报", AppDriver.text(detail, R.id.textView_diy_price));

        // Child 0 of group 1 is 查看全部. Instead of opening a screen, it closes the menu and moves
        // the gallery to tab 1.
        tapMenu(gallery, 1, 0);
        assertFalse(gallery.getSlidingMenu().isMenuShowing());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.diy_gallery_viewpager)).getCurrentItem());
        AppDriver.waitUntil(() -> ((MultiColumnListView) tab(gallery, 1)
                .findViewById(R.id.main_activity_fragment_home_list_new)).getCount() == 3);
    }

    @Test
    public void aTileBannerOrRelatedDesignOpensThatDesignsDetail() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        View first = tab(gallery, 0);
        // the banner, then D1001, D1002, D1003 (by an author)
        AppDriver.clickItem((MultiColumnListView) first.findViewById(R.id.main_activity_fragment_home_list_new), 3);
        ImageInfoActivity detail = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("作者：王小山", AppDriver.text(detail, R.id.textView_diy_price));
        assertEquals("35", AppDriver.text(detail, R.id.textView_diy_time));
        assertEquals("作者简介：风光摄影师，擅长山水题材。", AppDriver.text(detail, R.id.textView_intro2));
        // its related designs: the other two of its class
        AppDriver.click(detail.findViewById(R.id.textView_gallery));
        // The related grid is the first child of the tab container. Its item 1's first child is
        // the clickable picture.
        GridView related = (GridView) ((ViewGroup) detail.findViewById(R.id.viewpager_size_tab)).getChildAt(0);
        assertEquals(2, related.getAdapter().getCount());
        AppDriver.click(((ViewGroup) related.getChildAt(1)).getChildAt(0));
        ImageInfoActivity other = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        // The related design chosen is free: 免费 with a zero price.
        assertEquals("免费", AppDriver.text(other, R.id.textView_diy_price));
        assertEquals("￥0.00", AppDriver.text(other, R.id.textView_diy_price2));

        // the banner's first picture, a bank design at a fee
        View banner = first.findViewById(R.id.banner_view_pager_home);
        // A down and an up at one point 50 ms apart is a tap, not a swipe, so the banner opens its
        // current picture instead of paging.
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        ImageInfoActivity bank = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("收费", AppDriver.text(bank, R.id.textView_diy_price));
        assertEquals("￥50.00", AppDriver.text(bank, R.id.textView_diy_price2));
    }

    /**
     * The device's media store, asked to scan the camera's output file (MediaStore.scanFile) when
     * the app starts the camera: it answers with the file's own URI. A picture picked from the
     * album is the file {@code picked}.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Set by pickFromAlbum before the provider is registered. query answers every URI with
         * this one path.
         */
        static File picked;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any method gets the same answer: the file named by arg, as a file URI under
            // EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One DATA column and one row, through which the app turns the picked content URI into
            // a file path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picked.getPath()});
            return cursor;
        }

        /**
         * This and the operations below return null or 0 and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's camera: writes an 800x500 picture to the file the app names, answers OK. */
    static void takePhoto(DiyGalleryActivity gallery) throws Exception {
        // The capture intent must be the next started activity, so this must run right after the
        // click that launched the camera.
        Intent capture = AppDriver.nextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app chooses the output file and passes it as a URI. The picture is written there so
        // the app can read it back after RESULT_OK.
        File picture = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Creates the folder the app named in case it does not exist yet.
        picture.getParentFile().mkdirs();
        // 800x500 lies flat. The edit test counts on these sizes: a quarter turn gives 500x800.
        Bitmap photo = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        FileOutputStream out = new FileOutputStream(picture);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result carries no data. The app must find the photo at the file it named.
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    /** The gallery's "+", a photo from the camera: the photo editor, its first-use tip closed. */
    static TouchImageViewActivity editOwnPhoto() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        AppDriver.click(gallery.findViewById(R.id.diy_category_add));
        // The + button shows a popup, and the latest popup window is taken to be that one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Registered before the camera button is clicked, so the scan the app asks for when it
        // starts the camera already has an answer.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        AppDriver.click(popup.getContentView().findViewById(R.id.conforming_file_button));
        takePhoto(gallery);
        TouchImageViewActivity touch = AppDriver.open(TouchImageViewActivity.class, AppDriver.nextStartedActivity());
        // The editor shows a tip on first use. It is closed so that later clicks reach the editor.
        Dialog tip = AppDriver.nextDialog(null);
        AppDriver.click(tip.findViewById(R.id.message_negative));
        return touch;
    }

    @Test
    public void anOwnPhotoSavedWithFitOnMakesAStandingCard() throws Exception {
        TouchImageViewActivity touch = editOwnPhoto();
        // 适应: the photo fits the standing card's frame
        AppDriver.click(touch.findViewById(R.id.button_toggle));
        // Saving writes /sdcard/cebImage.jpg and opens the preview screen.
        AppDriver.click(touch.findViewById(R.id.image_menu_save));
        AppDriver.open(ImageInfoMySelectActivity.class, AppDriver.nextStartedActivity());
        Bitmap card = BitmapFactory.decodeFile("/sdcard/cebImage.jpg");
        // The assertion message carries the actual size, so a failure shows width x height.
        assertTrue(card.getWidth() + "x" + card.getHeight(), card.getHeight() > card.getWidth());
    }

    @Test
    public void anOwnPhotoIsEditedPreviewedAndUploaded() throws Exception {
        TouchImageViewActivity touch = editOwnPhoto();
        // Turns 适应 on before going to the edit screen.
        AppDriver.click(touch.findViewById(R.id.button_toggle));
        AppDriver.click(touch.findViewById(R.id.button_diy_click));
        CompileActivity compile = AppDriver.open(CompileActivity.class, AppDriver.nextStartedActivity());

        // enhance, confirmed with no slider moved: the picture stays as it was
        AppDriver.click(compile.findViewById(R.id.image_enhance_layout));
        AppDriver.click(AppDriver.open(EnhanceActivity.class, AppDriver.nextStartedActivity()).findViewById(R.id.ok_button));
        compile = AppDriver.open(CompileActivity.class, AppDriver.nextStartedActivity());
        // With nothing changed, the untouched copy cebImg1.jpg is passed on rather than the card
        // picture.
        assertEquals("/sdcard/cebImg1.jpg", compile.getIntent().getStringExtra("path"));
        // enhance: brighter, more contrast, less colour; saved as the card picture
        AppDriver.click(compile.findViewById(R.id.image_enhance_layout));
        EnhanceActivity enhance = AppDriver.open(EnhanceActivity.class, AppDriver.nextStartedActivity());
        ((SeekBar) enhance.findViewById(R.id.brightness_seekbar)).setProgress(200);
        ((SeekBar) enhance.findViewById(R.id.contrast_seekbar)).setProgress(80);
        ((SeekBar) enhance.findViewById(R.id.saturation_seekbar)).setProgress(50);
        AppDriver.click(enhance.findViewById(R.id.ok_button));
        compile = AppDriver.open(CompileActivity.class, AppDriver.nextStartedActivity());
        // After a real change, the edit screen gets the card picture's path.
        assertEquals("/sdcard/cebImage.jpg", compile.getIntent().getStringExtra("path"));

        // rotate a quarter turn and flip both ways: the picture now stands
        AppDriver.click(compile.findViewById(R.id.image_rotate_layout));
        RotateActivity rotate = AppDriver.open(RotateActivity.class, AppDriver.nextStartedActivity());
        // A quarter turn swaps width and height, 800x500 becoming 500x800. The two flips keep the
        // size, so only the turn shows in the check below.
        AppDriver.click(rotate.findViewById(R.id.image_rotate_layout));
        AppDriver.click(rotate.findViewById(R.id.image_flip_horizontal_layout));
        AppDriver.click(rotate.findViewById(R.id.image_flip_vertical_layout));
        AppDriver.click(rotate.findViewById(R.id.rotate_save_button));
        compile = AppDriver.open(CompileActivity.class, AppDriver.nextStartedActivity());
        Bitmap card = BitmapFactory.decodeFile("/sdcard/cebImage.jpg");
        assertEquals(500, card.getWidth());
        assertEquals(800, card.getHeight());

        // the system's crop: the device answers with the cropped picture
        AppDriver.click(compile.findViewById(R.id.image_crop_layout));
        Intent crop = AppDriver.nextStartedActivity();
        // The crop goes to the system by this action, and the test answers as that activity.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The answer takes the size the app asked for in outputX and outputY (0 if one is absent),
        // so the width check below can tell when the app has written it.
        Bitmap cropped = Bitmap.createBitmap(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), Bitmap.Config.ARGB_8888);
        shadowOf(compile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The app writes the cropped picture in the background, so the test waits for the file's
        // width to match.
        AppDriver.waitUntil(() -> BitmapFactory.decodeFile("/sdcard/cebImage.jpg").getWidth() == cropped.getWidth());
        AppDriver.click(compile.findViewById(R.id.to_image_preview_button));
        touch = AppDriver.open(TouchImageViewActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(touch.findViewById(R.id.image_menu_save));
        ImageInfoMySelectActivity preview = AppDriver.open(ImageInfoMySelectActivity.class, AppDriver.nextStartedActivity());

        // the preview's confirm uploads the picture in chunks; the bank holds it under its name
        AppDriver.click(preview.findViewById(R.id.activity_diy_image_confirm_button));
        Intent apply = AppDriver.nextStartedActivity();
        assertEquals(Three_Element_Activity.class.getName(), apply.getComponent().getClassName());
        assertEquals("0", apply.getStringExtra("flag"));
        // The upload's file name is read from formData. Comparing the bank's stored bytes with the
        // whole file shows every chunk arrived, in order.
        String name = (String) OptionCodeTable.formData.get("IMGFILENAME");
        assertEquals("yes", OptionCodeTable.formData.get("isown"));
        assertArrayEquals(Files.readAllBytes(Paths.get("/sdcard/cebImage.jpg")), BankServer.start().bank().photos().get(name));
    }

    /** Gallery tile {@code position} (after the banner), then its buy button: the applicant's form. */
    static Three_Element_Activity buyDesign(DiyGalleryActivity gallery, int position) throws Exception {
        // Row 0 is the banner, so row 1 is the first design.
        AppDriver.clickItem((MultiColumnListView) tab(gallery, 0).findViewById(R.id.main_activity_fragment_home_list_new), position);
        ImageInfoActivity detail = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        // For a free design this leads straight to the applicant form. The fee test handles the
        // fee dialog itself.
        AppDriver.click(detail.findViewById(R.id.btn_diy_pay));
        return AppDriver.open(Three_Element_Activity.class, AppDriver.nextStartedActivity());
    }

    /** The applicant's name and ID number, the agreement ticked, submitted. */
    static void submitApplicant(Three_Element_Activity form, String name, String idNo) throws InterruptedException {
        ((TextView) form.findViewById(R.id.diy_real_nameEdit)).setText(name);
        ((TextView) form.findViewById(R.id.diy_real_idNoEdit)).setText(idNo);
        ((CompoundButton) form.findViewById(R.id.diy_real_agreeCheckBox)).setChecked(true);
        AppDriver.click(form.findViewById(R.id.diy_real_submitButton));
    }

    /**
     * Sets the text directly: text watchers run, but no key events are sent.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The application the bank holds for that ID number, or null. */
    static Map<?, ?> filed(String idNo) {
        // A linear search by idNo. The first match is returned, and null means nothing was filed.
        for (Object filed : (List<?>) BankServer.start().bank().diy().get("applications"))
            if (idNo.equals(((Map<?, ?>) filed).get("idNo")))
                return (Map<?, ?>) filed;
        return null;
    }

    /** A new applicant buys D1002 (free), passes the check and chooses delivery by mail to 北京市. */
    static NewCustomer1Activity newCustomer(String name, String idNo) throws Exception {
        // Row 2 is D1002, the free design, so no fee dialog comes before the form.
        Three_Element_Activity form = buyDesign(openGallery(), 2);
        submitApplicant(form, name, idNo);
        DIYreadActivity notice = AppDriver.open(DIYreadActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(notice.findViewById(R.id.forward));
        CreateCardChooseActivity choose = AppDriver.open(CreateCardChooseActivity.class, AppDriver.nextStartedActivity());
        ((Spinner) choose.findViewById(R.id.spinner_cardtype)).setSelection(1);
        // The selection listener is posted, so the main looper is run before formData is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", OptionCodeTable.formData.get("市"));
        AppDriver.click(choose.findViewById(R.id.next_button));
        NewCustomer1Activity step1 = AppDriver.open(NewCustomer1Activity.class, AppDriver.nextStartedActivity());
        // The name typed on the applicant form is carried into step 1.
        assertEquals(name, AppDriver.text(step1, R.id.activity_field_name_cn_value));
        type(step1, R.id.activity_field_first_letter_value, "ZHAO");
        type(step1, R.id.activity_field_middle_letter_value, "XIN");
        type(step1, R.id.activity_field_mobile_value, "13700000005");
        type(step1, R.id.activity_field_email_address_value, "zhaoxin@mail.example");
        return step1;
    }

    /** Step 1 submitted, step 2's work and income filled and submitted: step 3, its relative filled. */
    static NewCustomer3Activity newCustomerStep3(NewCustomer1Activity step1) throws Exception {
        AppDriver.click(step1.findViewById(R.id.activity_submit_button));
        NewCustomer2Activity step2 = AppDriver.open(NewCustomer2Activity.class, AppDriver.nextStartedActivity());
        type(step2, R.id.otherCpyName, "北京新星科技公司");
        type(step2, R.id.CpyTelArea, "010");
        type(step2, R.id.CpyTel, "66001234");
        type(step2, R.id.familyIncome, "120000");
        AppDriver.click(step2.findViewById(R.id.btn_submit));
        NewCustomer3Activity step3 = AppDriver.open(NewCustomer3Activity.class, AppDriver.nextStartedActivity());
        type(step3, R.id.folk_name, "赵大");
        type(step3, R.id.folk_mobile, "13700000006");
        type(step3, R.id.addr2, "长安街100号");
        return step3;
    }

    /** Step 3 submitted: the summary, its SMS code asked for. */
    static NewCustomerAffirmActivity newCustomerAffirm(NewCustomer3Activity step3) throws Exception {
        AppDriver.click(step3.findViewById(R.id.btn_diy_commit2));
        NewCustomerAffirmActivity affirm = AppDriver.open(NewCustomerAffirmActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(affirm.findViewById(R.id.btn_retry_sms_code));
        // The helper returns only once the button is disabled, after the request, so the bank's
        // sms map holds the code when the test reads it.
        AppDriver.waitUntil(() -> !affirm.findViewById(R.id.btn_retry_sms_code).isEnabled());
        return affirm;
    }

    @Test
    public void aNewCustomerAppliesForABankDesignByMail() throws Exception {
        NewCustomerAffirmActivity affirm = newCustomerAffirm(newCustomerStep3(newCustomer("赵新", "110101199505050055")));
        String summary = AppDriver.texts(affirm.getWindow().getDecorView());
        assertTrue(summary, summary.contains("[赵新]") && summary.contains("[13700000005]") && summary.contains("[北京新星科技公司]"));
        // The code is read from the bank's sms map under the applicant's mobile.
        type(affirm, R.id.edit_sms_code, BankServer.start().bank().sms.get("13700000005"));
        AppDriver.click(affirm.findViewById(R.id.btn_commit));
        AppDriver.open(DIYSucceedActivity.class, AppDriver.nextStartedActivity());
        // the bank holds the application: D1002, by mail
        Map<?, ?> filed = filed("110101199505050055");
        // D1002 is filed as V1002, and delivery by mail as GetCardFlag 2.
        assertEquals("V1002", filed.get("IMGFILENAME"));
        assertEquals("2", filed.get("GetCardFlag"));
    }

    /** The last dialog's message once it shows, closed with 确定. */
    static String dialogMessage() throws InterruptedException {
        // The message is read before the dialog is closed with message_negative, so the next
        // dialog can be told apart.
        String message = AppDriver.nextMessage();
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message_negative));
        return message;
    }

    @Test
    public void theApplicantsFormChecksItsFieldsAndTheBankTheApplicant() throws Exception {
        Three_Element_Activity form = buyDesign(openGallery(), 2);
        submitApplicant(form, "", "110101198001010011");
        // Each case is caught on the form and shown as a toast.
        assertEquals("姓名不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        submitApplicant(form, "张明", "11010119800101");
        assertEquals("证件号码的长度不能小于18个字符，请重新输入", ShadowToast.getTextOfLatestToast());
        // 李华's ID number under another name
        submitApplicant(form, "张明", "310101199002020022");
        assertEquals("姓名与证件号码不符，请核对后重新输入", dialogMessage());
        // After the bank's refusal no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theBankChecksEachStepAndAWrongSmsCodeFilesNothing() throws Exception {
        NewCustomer1Activity step1 = newCustomer("钱多", "110101199606060066");
        // An address with no @ is refused when step 1 is submitted.
        type(step1, R.id.activity_field_email_address_value, "qianduo.mail.example");
        AppDriver.click(step1.findViewById(R.id.activity_submit_button));
        assertEquals("电子邮箱格式不正确，请重新输入", dialogMessage());
        type(step1, R.id.activity_field_email_address_value, "qianduo@mail.example");
        NewCustomer3Activity step3 = newCustomerStep3(step1);
        // the relative's mobile is the applicant's own
        type(step3, R.id.folk_mobile, "13700000005");
        AppDriver.click(step3.findViewById(R.id.btn_diy_commit2));
        assertEquals("直系亲属手机号码不能与本人手机号码相同", dialogMessage());
        type(step3, R.id.folk_mobile, "13700000006");
        NewCustomerAffirmActivity affirm = newCustomerAffirm(step3);
        String sent = BankServer.start().bank().sms.get("13700000005");
        // Any code but the one sent: 111111 if the bank sent 000000, otherwise 000000.
        type(affirm, R.id.edit_sms_code, sent.equals("000000") ? "111111" : "000000");
        AppDriver.click(affirm.findViewById(R.id.btn_commit));
        assertEquals("动态密码错误，请尝试重新获取！", ShadowToast.getTextOfLatestToast());
        // The wrong code leaves nothing filed for this ID.
        assertNull(filed("110101199606060066"));
    }

    @Test
    public void aCustomerOfTheBankAppliesForADesignAtAFeeToPickUp() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        // D1001 costs 50 yuan: the fee is confirmed first
        AppDriver.clickItem((MultiColumnListView) tab(gallery, 0).findViewById(R.id.main_activity_fragment_home_list_new), 1);
        ImageInfoActivity detail = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(detail.findViewById(R.id.btn_diy_pay));
        Dialog fee = AppDriver.nextDialog(null);
        assertTrue(AppDriver.texts(fee.getWindow().getDecorView()).contains("50元工本费"));
        // Here message_negative accepts the fee and goes on to the applicant form.
        AppDriver.click(fee.findViewById(R.id.message_negative));
        Three_Element_Activity form = AppDriver.open(Three_Element_Activity.class, AppDriver.nextStartedActivity());
        submitApplicant(form, "张明", "110101198001010011");
        DIYreadActivity notice = AppDriver.open(DIYreadActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(notice.findViewById(R.id.forward));
        // at the counter of the first branch
        CreateCardChooseActivity choose = AppDriver.open(CreateCardChooseActivity.class, AppDriver.nextStartedActivity());
        // The first branch is chosen once the branch list has loaded. Waiting for 0101 makes sure
        // of it before going on.
        AppDriver.waitUntil(() -> "0101".equals(OptionCodeTable.formData.get("DiySubBranch")));
        AppDriver.click(choose.findViewById(R.id.next_button));
        OldCustomerActivity old = AppDriver.open(OldCustomerActivity.class, AppDriver.nextStartedActivity());
        // For an existing customer this field is already filled.
        assertEquals("110105朝阳区建国路8号", AppDriver.text(old, R.id.oldCust_companyAddress));
        // the ID's issuing place from the downloaded table
        AppDriver.click(old.findViewById(R.id.industryLayout));
        PopupWindow places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the popup without a change takes the first entry of the downloaded
        // issuing-place table.
        AppDriver.click(places.getContentView().findViewById(R.id.region_confirm_ok));
        assertEquals("北京市北京市东城分局", AppDriver.text(old, R.id.oldCust_issuingPlace));
        type(old, R.id.oldCust_annualIncomeEdit, "200000");
        AppDriver.click(old.findViewById(R.id.oldCust_submitButton));
        OldAffirmActivity affirm = AppDriver.open(OldAffirmActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(affirm.findViewById(R.id.smsCodeButton));
        AppDriver.waitUntil(() -> !affirm.findViewById(R.id.smsCodeButton).isEnabled());
        // The code went to the mobile held for this customer.
        type(affirm, R.id.smsCodeInput, BankServer.start().bank().sms.get("13800000001"));
        AppDriver.click(affirm.findViewById(R.id.submitButton));
        AppDriver.open(DIYSucceedActivity.class, AppDriver.nextStartedActivity());
        Map<?, ?> filed = filed("110101198001010011");
        // The fee design is filed as H1001, pickup at the counter as GetCardFlag 1, with branch
        // 0101.
        assertEquals("H1001", filed.get("IMGFILENAME"));
        assertEquals("1", filed.get("GetCardFlag"));
        assertEquals("0101", filed.get("DiySubBranch"));
    }

    /** The device's album app: the customer picks a picture of {@code size} bytes. */
    static void pickFromAlbum(DiyGalleryActivity gallery, int size) throws Exception {
        AppDriver.click(gallery.findViewById(R.id.diy_category_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(popup.getContentView().findViewById(R.id.nonconforming_file_button));
        Intent pick = AppDriver.nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file holds size zero bytes. Only its length matters to the app's size checks.
        MediaStoreStandIn.picked = new File(gallery.getCacheDir(), "album" + size + ".jpg");
        Files.write(MediaStoreStandIn.picked.toPath(), new byte[size]);
        // Registered on each call so the provider answers for this pick.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The URI ends in size, but query ignores the URI and returns picked's path.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + size)));
    }

    @Test
    public void anAlbumPictureMustBeFrom200KTo4M() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        // 150K is under the 200K floor and 5M is over the 4M cap. Only 300K, between them, opens
        // the editor.
        pickFromAlbum(gallery, 150 * 1024);
        assertEquals("为了您最终卡面的清晰，请保证图片大于200k，谢谢合作。", dialogMessage());
        pickFromAlbum(gallery, 5 * 1024 * 1024);
        assertEquals("为了您最终卡面的效果，请保证图片小于4M，谢谢合作。", dialogMessage());
        pickFromAlbum(gallery, 300 * 1024);
        Intent edit = AppDriver.nextStartedActivity();
        assertEquals(TouchImageViewActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the picked file's path under RESULT_BITMAP.
        assertEquals(MediaStoreStandIn.picked.getPath(), edit.getStringExtra("RESULT_BITMAP"));
    }

    @Test
    public void aDesignTheBankNoLongerHasShowsTheBanksMessage() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        List<Map<String, Object>> designs = BankServer.start().bank().designs();
        // Removed after the page has loaded, so tile 4, list index 3, still shows while the bank
        // no longer has it.
        Map<String, Object> withdrawn = designs.remove(3);
        try {
            AppDriver.clickItem((MultiColumnListView) tab(gallery, 0).findViewById(R.id.main_activity_fragment_home_list_new), 4);
            assertEquals("该卡面不存在", dialogMessage());
        } finally {
            // Put back at the same index, since the other tests read the same design list.
            designs.add(3, withdrawn);
        }
    }
}
