package com.sylador.creditcard.activity.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The DIY card: gallery, categories, design detail, own photo, card application. */
@RunWith(RobolectricTestRunner.class)
public class DiyTest {

    /** Home's DIY卡申请 button: the area tables are downloaded, then the gallery opens. */
    static DiyGalleryActivity openGallery() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ViewGroup header = (ViewGroup) home.findViewById(R.id.layout_horizontals1);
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
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** A finger drags up over {@code view} from its bottom, then lifts. */
    static void pullUp(View view) throws InterruptedException {
        long start = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++)
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /** Runs the main looper until {@code done} holds (the server's reply has been shown). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
        assertEquals(2, banner.getAdapter().getCount());
        // the banner, then the first page's four designs
        assertEquals(5, list.getCount());
        pullUp(first.findViewById(R.id.waterfall));
        waitFor(() -> list.getCount() == 7);
        pullUp(first.findViewById(R.id.waterfall));
        waitFor(() -> "没有更多的图片了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, list.getCount());

        // another tab loads its group's first page when it shows
        ((ViewPager) gallery.findViewById(R.id.diy_gallery_viewpager)).setCurrentItem(1);
        waitFor(() -> ((MultiColumnListView) tab(gallery, 1)
                .findViewById(R.id.main_activity_fragment_home_list_new)).getCount() == 3);

        // the menu lists each group's classes
        AppDriver.click(gallery.findViewById(R.id.diy_toggle_menu));
        assertTrue(gallery.getSlidingMenu().isMenuShowing());
        String menu = AppDriver.texts(gallery.findViewById(R.id.exp_category));
        assertTrue(menu, menu.startsWith("[风景][查看全部][山水][城市][动漫][查看全部][卡通][节日]"));
    }

    /** The menu child at {@code group}, {@code child}: tapped as a user does. */
    static void tapMenu(DiyGalleryActivity gallery, int group, int child) throws InterruptedException {
        if (!gallery.getSlidingMenu().isMenuShowing())
            AppDriver.click(gallery.findViewById(R.id.diy_toggle_menu));
        ExpandableListView menu = (ExpandableListView) gallery.findViewById(R.id.exp_category);
        AppDriver.clickItem(menu, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    @Test
    public void aMenuClassOpensItsDesignsAndAllReturnsToTheGroupsTab() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        tapMenu(gallery, 0, 2);
        DIYSpeciesActivity species = AppDriver.open(DIYSpeciesActivity.class, AppDriver.nextStartedActivity());
        MultiColumnListView list = (MultiColumnListView) species.findViewById(R.id.uiListView);
        // 城市: its three designs, no more on the next page
        assertEquals(3, list.getCount());
        pullUp(species.findViewById(R.id.uiLoadview1));
        waitFor(() -> "没有更多的图片了".equals(ShadowToast.getTextOfLatestToast()));
        // a class's design opens its detail
        AppDriver.clickItem(list, 0);
        ImageInfoActivity detail = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("合作方：城市画报", text(detail, R.id.textView_diy_price));

        tapMenu(gallery, 1, 0);
        assertFalse(gallery.getSlidingMenu().isMenuShowing());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.diy_gallery_viewpager)).getCurrentItem());
        waitFor(() -> ((MultiColumnListView) tab(gallery, 1)
                .findViewById(R.id.main_activity_fragment_home_list_new)).getCount() == 3);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTileBannerOrRelatedDesignOpensThatDesignsDetail() throws Exception {
        DiyGalleryActivity gallery = openGallery();
        View first = tab(gallery, 0);
        // the banner, then D1001, D1002, D1003 (by an author)
        AppDriver.clickItem((MultiColumnListView) first.findViewById(R.id.main_activity_fragment_home_list_new), 3);
        ImageInfoActivity detail = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("作者：王小山", text(detail, R.id.textView_diy_price));
        assertEquals("35", text(detail, R.id.textView_diy_time));
        assertEquals("作者简介：风光摄影师，擅长山水题材。", text(detail, R.id.textView_intro2));
        // its related designs: the other two of its class
        AppDriver.click(detail.findViewById(R.id.textView_gallery));
        GridView related = (GridView) ((ViewGroup) detail.findViewById(R.id.viewpager_size_tab)).getChildAt(0);
        assertEquals(2, related.getAdapter().getCount());
        AppDriver.click(((ViewGroup) related.getChildAt(1)).getChildAt(0));
        ImageInfoActivity other = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("免费", text(other, R.id.textView_diy_price));
        assertEquals("￥0.00", text(other, R.id.textView_diy_price2));

        // the banner's first picture, a bank design at a fee
        View banner = first.findViewById(R.id.banner_view_pager_home);
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        ImageInfoActivity bank = AppDriver.open(ImageInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("收费", text(bank, R.id.textView_diy_price));
        assertEquals("￥50.00", text(bank, R.id.textView_diy_price2));
    }
}
