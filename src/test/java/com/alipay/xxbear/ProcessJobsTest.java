/*
 * Drives a logged-in master, under Robolectric, through the process screen of orders he has
 * received, against a test backend whose state the asserts read back. Each test reaches
 * OrderProcessActivity either from the process button of an order-tab row or through an order's
 * detail screen. It then clicks step buttons, answers confirmation dialogs and screens started for
 * a result, and checks both the widgets and the server's processId and vouchers. The step and link
 * helpers index into ll_order_process past its first two children, so they all depend on that
 * layout. login, next, tap, answer, waitUntil and toast are inherited helpers.
 */
package com.alipay.xxbear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.xxbear.activity.ExceptionActivity;
import com.alipay.xxbear.activity.OrderDetialActivity;
import com.alipay.xxbear.activity.OrderProcessActivity;
import com.alipay.xxbear.activity.UploadEffectPicActivity;
import com.alipay.xxbear.activity.UploadVoucherActivity;

import org.junit.Test;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Issue 8: the order process jobs of 赵师傅 (13900000004) on orders he has received. */
public class ProcessJobsTest extends AppTestBase {

    @Test
    public void advanceSteps() throws Exception {
        // XD1021 is the first row of the 未完成 tab, waiting for 确认提货 (processId 9)
        MainActivity main = login("13900000004", "123456");
        // Row 0 of the unfinished list is the order waiting for its first step; only the first of
        // its three step buttons starts enabled, so steps must be done in order.
        OrderProcessActivity p = processFromOrderTab(main, 0);
        assertEquals("确认提货", step(p, 0).getText().toString());
        assertTrue(step(p, 0).isEnabled());
        assertFalse(step(p, 1).isEnabled());

        step(p, 0).performClick();
        // Each step asks for confirmation; the positive button sends it, and the server moves
        // processId on (9 to 10 here, then 10 to 12 on the next step).
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Submitting is asynchronous, so the test waits for the success toast before reading
        // server state.
        waitUntil(() -> "确认提货已提交".equals(toast()));
        assertEquals(10, server.state().orderByNumber("XD1021").processId);
        assertFalse(step(p, 0).isEnabled());
        // Once the server accepts a step, the screen disables that button and enables the
        // following one.
        assertTrue(step(p, 1).isEnabled());

        step(p, 1).performClick();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "确认上门已提交".equals(toast()));
        assertEquals(12, server.state().orderByNumber("XD1021").processId);
        assertTrue(step(p, 2).isEnabled());
    }

    @Test
    public void uploadVouchers() throws Exception {
        // XD1023 (third row) waits for its vouchers (processId 12); reached through the order's detail
        MainActivity main = login("13900000004", "123456");
        ListView list = orderTab(main);
        // The item click opens the third row's detail screen, a second way into the process screen
        // besides the row's own process button.
        shadowOf(list).performItemClick(2);
        OrderDetialActivity detail = next(main, OrderDetialActivity.class);
        tap(detail, R.id.btn_order_opt);
        OrderProcessActivity p = next(detail, OrderProcessActivity.class);
        // Steps load asynchronously; three rows past the two leading children mean the screen is
        // ready.
        waitUntil(() -> stepCount(p) == 3);
        assertTrue(step(p, 2).isEnabled());
        step(p, 2).performClick();
        UploadVoucherActivity v = next(p, UploadVoucherActivity.class);

        // The upload buttons enforce an order of sign receipt, then effect picture, then cat
        // picture; tapping a later one early only raises a toast.
        tap(v, R.id.btn_upload_effectPic);
        assertEquals("请先上传签收单", toast());
        tap(v, R.id.btn_upload_cat);
        assertEquals("请先上传效果图", toast());

        tap(v, R.id.btn_upload_sign);
        // a picked file that is gone before it is read leaves the upload screen usable
        UploadEffectPicActivity sign = next(v, UploadEffectPicActivity.class);
        // Creating and then deleting the temp file gives a file URI that points at nothing, so
        // reading the picked image fails.
        File gone = File.createTempFile("picked", ".png");
        gone.delete();
        tap(sign, R.id.btn_local_upload);
        answer(sign, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertEquals("获取相册图片失败", toast());
        // The failed read must also dismiss the progress dialog, or the screen would stay blocked.
        assertFalse(sign.pd.isShowing());
        uploadPicked(v, sign);
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_upload_sign_image).getVisibility());
        // The sign receipt alone leaves processId at 12; only the effect picture moves the order
        // to VOUCHERS_UPLOADED.
        assertEquals(12, server.state().orderByNumber("XD1023").processId);

        tap(v, R.id.btn_upload_effectPic);
        uploadPicked(v);
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_upload_effect_image).getVisibility());
        assertEquals(State.VOUCHERS_UPLOADED, server.state().orderByNumber("XD1023").processId);

        tap(v, R.id.btn_upload_cat);
        uploadPicked(v);
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_upload_cat_image).getVisibility());
        // Voucher types follow upload order: sign receipt "1", effect picture "3", cat picture
        // "4".
        assertEquals("[1, 3, 4]", voucherTypes("XD1023").toString());
        // Reads the first stored upload as a PNG: bytes 1 to 3 of the signature spell "PNG", and
        // the IHDR width and height sit big-endian at offsets 16 and 20, the byte order ByteBuffer
        // uses by default.
        byte[] png = server.state().uploads.values().iterator().next().bytes;
        assertEquals("PNG 601x801", new String(png, 1, 3) + " " + ByteBuffer.wrap(png, 16, 4).getInt() + "x" + ByteBuffer.wrap(png, 20, 4).getInt());

        // an effect picture sent after the cat picture opens at its own picture
        tap(v, R.id.btn_upload_effectPic);
        uploadPicked(v);
        tap(v, R.id.iv_upload_effect_image2);
        Intent preview = shadowOf(v).getNextStartedActivityForResult().intent;
        // The fourth voucher (index 3) is the second effect picture; the preview intent must list
        // its URL at the position given by "index", and the default of -1 would make get throw.
        State.Voucher second = server.state().vouchersOf("XD1023").get(3);
        assertEquals("3", second.voucherType);
        assertEquals(second.url, preview.getStringArrayListExtra("ImageUrls").get(preview.getIntExtra("index", -1)));

        v.onBackPressed();
        // Hands the upload screen's result back to the process screen, which then relabels step 2
        // as the view-vouchers action.
        answer(p, shadowOf(v).getResultCode(), shadowOf(v).getResultIntent());
        assertEquals("查看凭证", step(p, 2).getText().toString());
    }

    @Test
    public void reportException() throws Exception {
        MainActivity main = login("13900000004", "123456");
        OrderProcessActivity p = processFromOrderTab(main, 0);
        ExceptionActivity e = openException(p, 0);

        // Choosing the "other" reason makes the description mandatory; uploading without one only
        // gives a toast.
        tap(e, R.id.rbtn_other);
        tap(e, R.id.btn_upload_excep_img);
        assertEquals("请填写异常原因", toast());
        type(e, R.id.et_excep_descinfo, "包装破损");
        tap(e, R.id.btn_upload_excep_img);
        uploadPicked(e);
        assertEquals(View.VISIBLE, e.findViewById(R.id.iv_excep_img_1).getVisibility());
        assertEquals("继续上传", text(e, R.id.btn_upload_excep_img));
        State.Voucher sent = server.state().vouchersOf("XD1021").get(0);
        // Joining type, exception id and description with slashes lets one assert check all three
        // fields of the first voucher.
        assertEquals("2/5/包装破损", sent.voucherType + "/" + sent.exceptionId + "/" + sent.exceptionDesc);
        // Reporting an exception sets the order's processId to 8 on the server.
        assertEquals(8, server.state().orderByNumber("XD1021").processId);

        e.onBackPressed();
        answer(p, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertFalse(step(p, 0).isEnabled());
        // Once the result is back, the reported step is disabled and its exception link turns red.
        assertEquals(Color.RED, exceptionLink(p, 0).getCurrentTextColor());

        // Reopening a reported step shows the stored report read-only: the description is
        // disabled, the upload button is gone and the sent picture is shown.
        ExceptionActivity again = openException(p, 0);
        assertEquals("异常订单", toast());
        assertEquals("包装破损", text(again, R.id.et_excep_descinfo));
        assertFalse(again.findViewById(R.id.et_excep_descinfo).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btn_upload_excep_img).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_excep_img_1).getVisibility());
    }

    /** The 未完成 list of the order tab, loaded. */
    private static ListView orderTab(MainActivity main) throws Exception {
        tap(main, R.id.rb_order);
        final ListView list = find(main.getWindow().getDecorView(), ListView.class);
        // Counting rows minus footer views makes the wait end once all six orders are in, whatever
        // footer the list carries.
        waitUntil(() -> list.getCount() - list.getFooterViewsCount() == 6);
        // Robolectric does not lay out list rows by itself; populateItems creates the child views
        // that getChildAt relies on.
        shadowOf(list).populateItems();
        return list;
    }

    private static OrderProcessActivity processFromOrderTab(MainActivity main, int row) throws Exception {
        ListView list = orderTab(main);
        // Clicks the process button inside the row view, not the row item, whose click leads to
        // the detail screen instead.
        list.getChildAt(row).findViewById(R.id.btn_process_deal).performClick();
        final OrderProcessActivity p = next(main, OrderProcessActivity.class);
        waitUntil(() -> stepCount(p) == 3);
        return p;
    }

    /** Touches a step's "发生异常?" (the text takes the down event only). */
    private static ExceptionActivity openException(OrderProcessActivity p, int row) throws Exception {
        // Only ACTION_DOWN is sent because the link acts on the down event; idling the main looper
        // then runs the queued work, so the next activity has been started.
        exceptionLink(p, row).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return next(p, ExceptionActivity.class);
    }

    private static int stepCount(OrderProcessActivity p) {
        // The first two children of ll_order_process are not step rows, so this count subtracts 2
        // and step and exceptionLink add 2 to the row index.
        return ((ViewGroup) p.findViewById(R.id.ll_order_process)).getChildCount() - 2;
    }

    private static Button step(OrderProcessActivity p, int row) {
        return (Button) ((ViewGroup) p.findViewById(R.id.ll_order_process)).getChildAt(row + 2).findViewById(R.id.btn_process_step);
    }

    private static TextView exceptionLink(OrderProcessActivity p, int row) {
        return (TextView) ((ViewGroup) p.findViewById(R.id.ll_order_process)).getChildAt(row + 2).findViewById(R.id.tv_exp);
    }

    private static List<String> voucherTypes(String orderNumber) {
        List<String> types = new ArrayList<String>();
        // Keeps the server's voucher order, so the list can be compared with upload order.
        for (State.Voucher v : server.state().vouchersOf(orderNumber))
            types.add(v.voucherType);
        return types;
    }
}
