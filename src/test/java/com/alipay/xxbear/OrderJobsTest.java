/*
 * Tests of a master's order flows from the main screen: the home tab, the receive list with
 * paging, sorting and type filters, grabbing an order, the order tabs by status, order detail,
 * full-screen photos and tab switching. Tests seed or change server state directly, log in, drive
 * views, and check both the UI and server.state(). The static helpers at the end find fragments
 * inside MainActivity by container id or pager tag, and read list rows by scrolling them into
 * view. HeadmanJobsTest imports these helpers, so their signatures are shared.
 */
package com.alipay.xxbear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.xxbear.activity.AccountBalanceActivity;
import com.alipay.xxbear.activity.MapActivity;
import com.alipay.xxbear.activity.OrderDetialActivity;
import com.alipay.xxbear.activity.OrderProcessActivity;
import com.alipay.xxbear.activity.RealNameVerifyActivity;
import com.alipay.xxbear.activity.ShowImageActivity;
import com.alipay.xxbear.activity.UploadVoucherActivity;
import com.alipay.xxbear.fragment.HomeFragment;
import com.alipay.xxbear.fragment.MyFragment;
import com.alipay.xxbear.fragment.OrderCenterFragment;
import com.alipay.xxbear.fragment.OrderFragment;
import com.alipay.xxbear.fragment.OrderReceiveFragment;
import com.alipay.xxbear.net.entity.AdInfoEntity;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.alipay.xxbear.widget.NumberPicker;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.State;

/** Issue 7: home, orders to receive, grab an order, my orders, order detail, photos, main tabs. */
public class OrderJobsTest extends AppTestBase {
    static final String ZHAO = "13900000004"; // authenticated master (status 1)
    static final String SUN = "13900000005";  // not authenticated (status 4)
    static final String PWD = "123456";

    @Test
    public void homeShowsMasterAdsAndPendingOrders() throws Exception {
        // The avatar is stored as a server upload on the test port, and the master's image URL
        // points at it. The home screen tags its image view with that URL once the image loads.
        State.Upload avatar = new State.Upload();
        avatar.name = "head.png";
        avatar.contentType = "image/png";
        avatar.bytes = png(0xff3366);
        server.state().uploads.put(avatar.name, avatar);
        String avatarUrl = "http://localhost:8089/files/head.png";
        server.state().masterByPhone(ZHAO).userImgUrl = avatarUrl;

        MainActivity main = login(ZHAO, PWD);
        assertEquals("您好，赵师傅", text(main, R.id.tv_greet));
        assertEquals("成都市", text(main, R.id.tv_city_name));
        assertEquals("个人信息", text(main, R.id.tv_personal_info));
        // The home count must equal the number of the master's orders of status 1, as the server
        // computes it.
        int unfinished = server.state().ordersFor(server.state().masterByPhone(ZHAO), 1).size();
        assertEquals(String.valueOf(unfinished), text(main, R.id.btn_undeal_order));
        waitUntil(() -> avatarUrl.equals(main.findViewById(R.id.iv_user_image).getTag()));
        ListView pending = (ListView) main.findViewById(R.id.lv_undeal_order);
        // Home's pending list shows ten orders, with the first offered order on top.
        waitUntil(() -> pending.getCount() == 10);
        assertEquals("陈女士", cell(pending, 0, R.id.tv_name));
        assertEquals("待接单", cell(pending, 0, R.id.tv_status));
        assertEquals("￥180.00", cell(pending, 0, R.id.tv_money));
        // the application asked the server for its ads when it started
        waitUntil(() -> XXBearApplication.getInstance().getHomeAdInfo() != null);
        AdInfoEntity ad = XXBearApplication.getInstance().getHomeAdInfo();
        assertEquals("新师傅入驻，首月接单享补贴", ad.getAdList().get(0).getAdDesc());

        // Row 0 opens the detail of XD1001, passed as a parcelable extra.
        tapRow(pending, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("XD1001", ((OrderEntity) detail.getParcelableExtra(OrderDetialActivity.PARAM_ORDER_INFO)).getOrderNumber());
        tap(main, R.id.btn_all_order);
        assertEquals(AccountBalanceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Each pair maps a home control to the tab it must select. The home tab is selected before
        // every tap, so each control is tried from home.
        int[][] buttonToTab = {{R.id.btn_undeal_order, R.id.rb_order}, {R.id.ll_undeal_order, R.id.rb_receive_order},
                {R.id.iv_personal_info, R.id.rb_my_personal}, {R.id.tv_personal_info, R.id.rb_my_personal}};
        for (int[] pair : buttonToTab) {
            tap(main, R.id.rb_frist_page);
            tap(main, pair[0]);
            assertEquals(pair[1], ((RadioGroup) main.findViewById(R.id.rg_menu)).getCheckedRadioButtonId());
        }
        // The last pair leaves the personal tab showing.
        assertTrue(content(main) instanceof MyFragment);
    }

    @Test
    public void unauthenticatedMasterSeesRealNameLinkInsteadOfOrders() throws Exception {
        MainActivity main = login(SUN, PWD);
        // An unverified account sees a verification link instead of the pending list, and its
        // receive page says why it lists nothing.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_need_real_name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lv_undeal_order).getVisibility());
        assertEquals("您还未实名认证，去认证", text(main, R.id.tv_personal_info));
        tap(main, R.id.tv_personal_info);
        assertEquals(RealNameVerifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main, R.id.rb_receive_order);
        View page = receivePage(main, 0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_order).getVisibility());
        assertEquals("未实名认证无法接单", ((TextView) page.findViewById(R.id.tv_no_order)).getText().toString());
    }

    @Test
    public void receiveListPagesFiltersAndSorts() throws Exception {
        MainActivity main = login(ZHAO, PWD);
        tap(main, R.id.rb_receive_order);
        Fragment page = receivePage(main, 0);
        PullToRefreshListView pull = find(page.getView(), PullToRefreshListView.class);
        ListView list = pull.getRefreshableView();
        // Pages hold ten rows each; the second page adds two, for twelve in all.
        waitUntil(() -> rows(list) == 10);
        assertEquals("XD1001", ((OrderEntity) list.getItemAtPosition(0)).getOrderNumber());
        pull.getFooterLoadingLayout().performClick();
        waitUntil(() -> rows(list) == 12);
        // a pull-down starts again from the first page, and pull-up goes on to the second
        pull.doPullRefreshing(false, 0);
        waitUntil(() -> rows(list) == 10);
        pull.getFooterLoadingLayout().performClick();
        waitUntil(() -> rows(list) == 12);
        pull.getFooterLoadingLayout().performClick();
        // A third page request finds nothing, so it only shows a toast and the row count stays at
        // twelve.
        waitUntil(() -> "最后一页".equals(toast()));
        assertEquals(12, rows(list));

        // a new sort after the last page starts again from the first page too
        click(page.getView().findViewById(R.id.rl_sort));
        // Sort option 2 orders by price from highest to lowest, so the first row becomes the
        // 320.00 order.
        pick(R.id.lv_main, 2);
        assertEquals("价格由高到底", ((TextView) page.getView().findViewById(R.id.tv_sort)).getText().toString());
        waitUntil(() -> "￥320.00".equals(cell(list, 0, R.id.tv_money)));
        pull.getFooterLoadingLayout().performClick();
        waitUntil(() -> rows(list) == 12);

        // the first type of the group 服务单: 上门安装 (11)
        click(page.getView().findViewById(R.id.rl_mode_filter));
        // Main-list index 1 is the service group and sub-list index 0 its first type; exactly two
        // orders match, highest price first.
        pick(R.id.lv_main, 1);
        pick(R.id.lv_sub, 0);
        assertEquals("上门安装", ((TextView) page.getView().findViewById(R.id.tv_type)).getText().toString());
        waitUntil(() -> rows(list) == 2);
        assertEquals("服务单-上门安装", cell(list, 0, R.id.tv_type));
        assertEquals("服务单-上门安装", cell(list, 1, R.id.tv_type));
        assertEquals("￥320.00", cell(list, 0, R.id.tv_money));
        assertEquals("￥180.00", cell(list, 1, R.id.tv_money));
    }

    @Test
    public void grabAnOrder() throws Exception {
        MainActivity main = login(ZHAO, PWD);
        tap(main, R.id.rb_receive_order);
        ListView list = pullList(receivePage(main, 0).getView());
        waitUntil(() -> rows(list) == 10);
        tapRow(list, 0);
        OrderDetialActivity detail = next(main, OrderDetialActivity.class);
        assertEquals("我要接单", text(detail, R.id.btn_order_opt));
        // Taking an order first asks for an appointment time in a dialog of three number pickers.
        tap(detail, R.id.btn_order_opt);

        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_date)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(14);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(6);
        click(picker.findViewById(R.id.tv_submit));
        waitUntil(() -> "接单成功!".equals(toast()));
        // The server gives the order to master 4, the logged-in account, as both owner and
        // installer.
        State.Order order = server.state().orderByNumber("XD1001");
        assertEquals(4, order.masterId);
        assertEquals("4", order.installMasterId);
        assertEquals(9, order.processId);
        // The picker values set above must be stored as the next day at 14:30:00.
        assertEquals(LocalDate.now().plusDays(1) + " 14:30:00", order.appointmentTime);

        // MainActivity is singleTask: the running one gets the intent and comes to the front
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnNewIntent(main, back);
        toFront(main);
        // The delivered intent switches MainActivity to the order tab, where the taken order shows
        // its next step.
        assertEquals(R.id.rb_order, ((RadioGroup) main.findViewById(R.id.rg_menu)).getCheckedRadioButtonId());
        ListView mine = pullList(orderTab(main).getView());
        waitUntil(() -> numbers(mine).contains("XD1001"));
        assertEquals("待提货", cell(mine, numbers(mine).indexOf("XD1001"), R.id.tv_order_process));
    }

    @Test
    public void myOrdersByStatus() throws Exception {
        MainActivity main = login(ZHAO, PWD);
        State.Master zhao = server.state().masterByPhone(ZHAO);
        tap(main, R.id.rb_order);
        // Each radio id is paired with the status number passed to ordersFor. The expected list is
        // the first ten of that status in the server's order, which is one page.
        int[][] tabs = {{R.id.rb_wait, 1}, {R.id.rb_deal, 2}, {R.id.rb_all, 3}};
        for (int[] tab : tabs) {
            tap(main, tab[0]);
            List<String> expected = new ArrayList<String>(); // the first page
            for (State.Order o : server.state().ordersFor(zhao, tab[1]))
                if (expected.size() < 10)
                    expected.add(o.orderNumber);
            ListView list = pullList(orderTab(main).getView());
            // Each tab switch reloads the list, so the wait compares the whole first page, not
            // just its size.
            waitUntil(() -> numbers(list).equals(expected));
        }
        ListView all = pullList(orderTab(main).getView());
        assertEquals("董女士|成都市金牛区一环路北三段73号1栋301", cell(all, 0, R.id.tv_receive_goods_person_info));
        assertEquals("流程处理", cell(all, 0, R.id.btn_process_deal));
    }

    @Test
    public void orderDetailDialsCustomerAndOpensMap() throws Exception {
        MainActivity main = login(ZHAO, PWD);
        tap(main, R.id.rb_order);
        ListView list = pullList(orderTab(main).getView());
        waitUntil(() -> rows(list) > 0);
        // XD1021 is found by number because its row position depends on the server's order.
        tapRow(list, numbers(list).indexOf("XD1021"));
        OrderDetialActivity detail = next(main, OrderDetialActivity.class);
        assertEquals("订单类型：服务单-上门安装", text(detail, R.id.tv_order_type));
        assertEquals("服务费：￥180.00", text(detail, R.id.tv_service_price));
        assertEquals("商家订单号：SJ20003147", text(detail, R.id.tv_ori_order));
        assertEquals("订单状态：待提货", text(detail, R.id.tv_order_status));
        assertEquals("客户姓名：董女士", text(detail, R.id.tv_customer_name));
        assertEquals("15928000121", text(detail, R.id.tv_phone_number));
        String address = server.state().orderByNumber("XD1021").cusAddress;
        assertEquals("客户地址：" + address + "(点击查看地图)", text(detail, R.id.tv_customer_address));
        assertTrue(text(detail, R.id.tv_customer_elevator).endsWith("有"));
        assertEquals("流程处理", text(detail, R.id.btn_order_opt));

        // Tapping the number opens the dialer with a tel: Uri rather than placing a call.
        tap(detail, R.id.tv_phone_number);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15928000121", dial.getData().toString());
        tap(detail, R.id.tv_customer_address);
        MapActivity map = next(detail, MapActivity.class);
        assertEquals(address, text(map, R.id.tv_address));
    }

    @Test
    public void photosFullScreenFromVoucherThumbnail() throws Exception {
        MainActivity main = login(ZHAO, PWD);
        tap(main, R.id.rb_order);
        ListView list = pullList(orderTab(main).getView());
        waitUntil(() -> numbers(list).contains("XD1023"));
        // XD1023's process button opens its step list. Five steps load, and the fifth opens the
        // voucher upload screen.
        click(row(list, numbers(list).indexOf("XD1023")).findViewById(R.id.btn_process_deal));
        OrderProcessActivity process = next(main, OrderProcessActivity.class);
        ViewGroup steps = (ViewGroup) process.findViewById(R.id.ll_order_process);
        waitUntil(() -> steps.getChildCount() == 5);
        click(steps.getChildAt(4).findViewById(R.id.btn_process_step));
        UploadVoucherActivity vouchers = next(process, UploadVoucherActivity.class);
        // seeds the order's photos through the app's own upload screen, picked from the gallery
        upload(vouchers, R.id.btn_upload_sign);
        upload(vouchers, R.id.btn_upload_effectPic);
        List<String> urls = new ArrayList<String>();
        for (State.Voucher v : server.state().vouchersOf("XD1023"))
            urls.add(v.url);
        // The two uploads must leave exactly two vouchers on the server, in upload order.
        assertEquals(2, urls.size());

        // The effect thumbnail opens the viewer on the second photo, so the index starts at 2/2
        // and moving to page 0 shows 1/2.
        tap(vouchers, R.id.iv_upload_effect_image);
        ShowImageActivity photos = next(vouchers, ShowImageActivity.class);
        assertEquals(urls, photos.getIntent().getStringArrayListExtra("ImageUrls"));
        assertEquals("2/2", text(photos, R.id.tv_photo_index));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_photo_show);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", text(photos, R.id.tv_photo_index));
        // Both pager pages must end up holding bitmaps decoded from the server's files.
        waitUntil(() -> shownImages(pager) == 2);
    }

    @Test
    public void tabsSwitchTheFourFragments() throws Exception {
        MainActivity main = login(ZHAO, PWD);
        assertTrue(content(main) instanceof HomeFragment);
        tap(main, R.id.rb_receive_order);
        assertTrue(content(main) instanceof OrderReceiveFragment);
        tap(main, R.id.rb_order);
        assertTrue(content(main) instanceof OrderFragment);
        tap(main, R.id.rb_my_personal);
        assertTrue(content(main) instanceof MyFragment);
        tap(main, R.id.rb_frist_page);
        assertTrue(content(main) instanceof HomeFragment);
        // back on the receive tab, its pager holds its one page once
        tap(main, R.id.rb_receive_order);
        // Coming back to the receive tab must not add a second page to its pager.
        assertEquals(1, ((ViewPager) content(main).getView().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void recycledRowsShowTheirOwnOrder() throws Exception {
        // 李师傅 got XD1003 and XD1017 from his leader, XD1001 straight from the platform, and
        // received XD1034 himself; XD1002 is offered to all, with no date yet
        State.Order direct = server.state().orderByNumber("XD1001");
        direct.masterId = 2;
        direct.installMasterId = "2";
        State.Order handedOn = server.state().orderByNumber("XD1003");
        handedOn.masterId = 1;
        handedOn.installMasterId = "2";
        server.state().orderByNumber("XD1034").installMasterId = "2";
        // An empty distribute date must leave that row's time text empty.
        server.state().orderByNumber("XD1002").distributeDate = "";
        MainActivity main = login("13900000002", PWD);
        ListView pending = (ListView) main.findViewById(R.id.lv_undeal_order);
        waitUntil(() -> numbers(pending).contains("XD1001"));
        View handed = row(pending, numbers(pending).indexOf("XD1003"));
        assertEquals(View.GONE, handed.findViewById(R.id.tv_money).getVisibility());
        // Passing the hidden-price row as convertView checks that the adapter resets the price's
        // visibility when a direct order reuses it.
        View reused = pending.getAdapter().getView(numbers(pending).indexOf("XD1001"), handed, pending);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_money).getVisibility());

        tap(main, R.id.rb_order);
        ListView mine = pullList(orderTab(main).getView());
        waitUntil(() -> numbers(mine).contains("XD1017") && numbers(mine).contains("XD1034"));
        handed = row(mine, numbers(mine).indexOf("XD1017"));
        // The order tab hides a handed-on order's price with INVISIBLE, unlike the GONE on home.
        assertEquals(View.INVISIBLE, handed.findViewById(R.id.tv_service_price).getVisibility());
        reused = mine.getAdapter().getView(numbers(mine).indexOf("XD1034"), handed, mine);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_service_price).getVisibility());

        tap(main, R.id.rb_receive_order);
        ListView offered = pullList(receivePage(main, 0).getView());
        waitUntil(() -> numbers(offered).contains("XD1002"));
        handed = row(offered, numbers(offered).indexOf("XD1003"));
        assertEquals(View.GONE, handed.findViewById(R.id.tv_money).getVisibility());
        reused = offered.getAdapter().getView(numbers(offered).indexOf("XD1002"), handed, offered);
        // A reused row must not keep the time text of the order it showed before.
        assertEquals("", ((TextView) reused.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_money).getVisibility());
    }

    /** One upload as a person does it: the button, a gallery pick, 确认上传; the result goes back. */
    private static void upload(UploadVoucherActivity vouchers, int button) throws Exception {
        // The voucher screen's button starts the upload screen, and uploadPicked answers it and
        // returns the result.
        tap(vouchers, button);
        uploadPicked(vouchers);
    }

    /**
     * Counts the pager children whose image view holds a BitmapDrawable with a bitmap; only pages
     * the pager has created are checked.
     */
    private static int shownImages(ViewPager pager) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.iv_image_view);
            if (image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null)
                n++;
        }
        return n;
    }

    /**
     * Builds a solid-colour 40x30 PNG with AWT's ImageIO on the test JVM, writing rgb to every
     * pixel.
     */
    static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 30; y++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- screens of the main activity

    /** The tab fragment shown in MainActivity's fl_content. */
    static Fragment content(FragmentActivity main) {
        // Tabs are swapped in fl_content, so the tab showing at the moment is the one found there.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Page n of the receive tab's ViewPager, as FragmentPagerAdapter tags it. */
    static Fragment receivePage(FragmentActivity main, int n) {
        Fragment pages = content(main);
        // FragmentPagerAdapter tags pages as android:switcher:<pager id>:<position>, so a page is
        // found without going through the adapter. The result is null if that page was never
        // created.
        return pages.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + n);
    }

    /** The OrderCenterFragment shown by the order tab. */
    static OrderCenterFragment orderTab(FragmentActivity main) {
        // The order tab nests its own fragment in a child container that reuses the fl_content id,
        // so the lookup goes through the tab's child manager.
        return (OrderCenterFragment) content(main).getChildFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Brings a stopped activity back to the front, as the system does when the screen above closes. */
    static void toFront(Activity a) {
        // Calls restart, start and resume in the order the system uses when the screen above
        // closes. The idle then runs the reloads these callbacks post.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnRestart(a);
        system.callActivityOnStart(a);
        system.callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- views

    static void click(View v) {
        // A missing view fails here with a clear assertion rather than a NullPointerException in
        // performClick.
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Number of data rows (footer not counted). */
    static int rows(ListView list) {
        // Footers and headers, such as the pull-to-refresh loading row, are subtracted so only
        // order rows count.
        return list.getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    /** The row's view on screen; a row out of sight is scrolled to first. */
    static View row(AdapterView<?> list, int position) {
        // Rows outside the visible range have no child view. setSelection scrolls to the row, and
        // 50 ms of looper time lets the list lay it out.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Children are indexed from the first visible position; for example, row 12 with row 10
        // first visible is child 2.
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull(child);
        return child;
    }

    static String cell(AdapterView<?> list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void tapRow(AdapterView<?> list, int position) {
        // Passes the row's own view and id, as a real tap would, so item-click listeners get the
        // same arguments.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Order numbers of the rows of an order list. */
    static List<String> numbers(ListView list) {
        List<String> r = new ArrayList<String>();
        // Reads adapter items, not views, so rows out of sight count too; every item is cast to
        // OrderEntity.
        for (int i = 0; i < rows(list); i++)
            r.add(((OrderEntity) list.getItemAtPosition(i)).getOrderNumber());
        return r;
    }

    /** Taps row n of a list in the popup shown last. */
    static void pick(int listId, int n) {
        // The popup is the latest one the application showed, and its row is tapped through tapRow
        // so the popup's listener runs.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        tapRow((ListView) popup.getContentView().findViewById(listId), n);
    }
}
