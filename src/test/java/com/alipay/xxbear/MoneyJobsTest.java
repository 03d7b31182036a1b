/*
 * Tests of a master's money screens: applying for settlement of finished orders, monthly income
 * and bill lists on AccountBalanceActivity, and a bill's detail with its orders. The server's seed
 * data fixes the expected amounts. Before a pull-down the tests change server state, so the new
 * values prove the screen fetched again. The private list helper waits for a screen's first
 * ListView to hold a given number of data rows and lays out its children so rowText can read them.
 * pickMonth drives the month picker the income tests use.
 */
package com.alipay.xxbear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.xxbear.activity.AccountBalanceActivity;
import com.alipay.xxbear.activity.BillDetailActivity;
import com.alipay.xxbear.activity.OrderDetialActivity;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

/** Issue 9: the money jobs of 赵师傅 (13900000004). */
public class MoneyJobsTest extends AppTestBase {

    @Test
    public void applyForSettlement() throws Exception {
        // his finished, not yet applied orders: XD1027 (200.00) and XD1028 (75.00)
        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.rb_order);
        tap(main, R.id.rb_apply_balance);
        // The apply page lists the master's two finished, not yet applied orders.
        ListView list = list(main, 2);
        tap(main, R.id.btn_distribute);
        assertEquals("请选择订单", toast());

        // Ticking row 1 alone (XD1028, 75.00) gives 75.0. Select-all then adds XD1027's 200.00,
        // for 275.0.
        shadowOf(list).performItemClick(1);
        assertEquals("￥75.0", text(main, R.id.tv_total_num));
        tap(main, R.id.cbox_all_select);
        assertEquals("￥275.0", text(main, R.id.tv_total_num));
        tap(main, R.id.btn_distribute);
        // The confirm dialog counts both orders.
        assertEquals("确认申请2单吗？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "申请付款成功，请等待".equals(toast()));
        // The server marks both orders as applied for settlement.
        assertEquals("已申请结算", server.state().orderByNumber("XD1027").balanceStatus);
        assertEquals("已申请结算", server.state().orderByNumber("XD1028").balanceStatus);
        // Applied orders leave the list until only its footer remains, and then the empty-state
        // text shows.
        waitUntil(() -> list.getCount() == list.getFooterViewsCount());
        assertEquals("暂无申请付款订单", text(main, R.id.tv_no_order));
    }

    @Test
    public void income() throws Exception {
        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.btn_all_order);
        AccountBalanceActivity a = next(main, AccountBalanceActivity.class);
        // this month: bill B1003; the income counts what the paid bills B1001 (210.00) and B1002 (290.00) paid
        ListView bills = list(a, 1);
        assertEquals("500.00", text(a, R.id.tv_amount));
        // Row 0 shows the current month's bill batch with its label prefix.
        assertEquals("结算批次：B1003", rowText(bills, 0, R.id.tv_batch));
        // after the last page, a pull-down loads the month again
        PullToRefreshListView pull = find(a.getWindow().getDecorView(), PullToRefreshListView.class);
        pull.getFooterLoadingLayout().performClick();
        waitUntil(() -> "暂无账单".equals(toast()));
        // Renaming the batch on the server shows that the pull-down fetched the month again.
        server.state().billByBatch("B1003").batch = "B1009";
        pull.doPullRefreshing(false, 0);
        // One more idle lays out the refreshed rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结算批次：B1009", rowText(list(a, 1), 0, R.id.tv_batch));
        ShadowToast.reset(); // the months below wait for toasts of their own

        // The previous month holds bill B1002. tv_month shows the bare month number, for example 3
        // for March, with no leading zero.
        pickMonth(a, YearMonth.now().minusMonths(1));
        assertEquals(Integer.toString(YearMonth.now().minusMonths(1).getMonthValue()), text(a, R.id.tv_month));
        bills = list(a, 1);
        assertEquals("结算批次：B1002", rowText(bills, 0, R.id.tv_batch));
        assertEquals("结算金额：￥290.00", rowText(bills, 0, R.id.tv_actual_amount));

        // Three months back has no bills, which the screen reports only with a toast.
        pickMonth(a, YearMonth.now().minusMonths(3));
        waitUntil(() -> "暂无账单".equals(toast()));

        // The unsettled tab lists the three finished orders not yet in any bill; row 2 is the last
        // of them.
        tap(a, R.id.rb_no_settle);
        // XD1027, XD1028 and XD1029 are finished and in no bill yet
        ListView unbilled = list(a, 3);
        assertEquals("40.00", rowText(unbilled, 2, R.id.tv_service_price));
    }

    @Test
    public void billDetail() throws Exception {
        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.rb_my_personal);
        // populateItems creates the grid's children so item 0, the balance entry, can be clicked.
        GridView grid = find(main.getWindow().getDecorView(), GridView.class);
        shadowOf(grid).populateItems();
        shadowOf(grid).performItemClick(0);
        AccountBalanceActivity a = next(main, AccountBalanceActivity.class);
        // bill B1001 of two months ago: XD1030, 220.00 less a 10.00 debit
        pickMonth(a, YearMonth.now().minusMonths(2));
        shadowOf(list(a, 1)).performItemClick(0);

        BillDetailActivity bill = next(a, BillDetailActivity.class);
        ListView orders = list(bill, 1);
        // The account money is the order's 220.00 less the 10.00 debit, 210.00; the order row
        // shows the 10.00.
        assertEquals("210.00", text(bill, R.id.tv_account_money));
        assertEquals("220.00", text(bill, R.id.tv_point_money));
        assertEquals("魏先生", rowText(orders, 0, R.id.tv_customer_name));
        assertEquals("10.00", rowText(orders, 0, R.id.tv_money));

        shadowOf(orders).performItemClick(0);
        OrderDetialActivity detail = next(bill, OrderDetialActivity.class);
        assertTrue(text(detail, R.id.tv_customer_name).contains("魏先生"));
        // Opened from a bill, the order detail hides its action button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_opt).getVisibility());

        // after the last page, a pull-down loads the bill again
        PullToRefreshListView pull = find(bill.getWindow().getDecorView(), PullToRefreshListView.class);
        pull.getFooterLoadingLayout().performClick();
        waitUntil(() -> "最后一页了".equals(toast()));
        // Renaming the customer on the server shows that the bill's pull-down fetched it again.
        server.state().orderByNumber("XD1030").customerName = "魏女士";
        pull.doPullRefreshing(false, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("魏女士", rowText(list(bill, 1), 0, R.id.tv_customer_name));
    }

    /** Chooses year and month in the MyDatePickerDialog and confirms. */
    private static void pickMonth(AccountBalanceActivity a, YearMonth month) {
        tap(a, R.id.rl_select_data);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so YearMonth's 1 to 12 is lowered by one; the day is
        // set to 1.
        picker.updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** The list the screen shows, once it holds the given number of rows. */
    private static ListView list(android.app.Activity a, int rows) throws Exception {
        // Finds the first shown ListView again on every poll. The count leaves out footers but not
        // headers.
        final ListView[] list = new ListView[1];
        waitUntil(() -> (list[0] = find(a.getWindow().getDecorView(), ListView.class)) != null
                && list[0].getCount() - list[0].getFooterViewsCount() == rows);
        // populateItems lays out the child rows, which rowText reads through getChildAt by
        // position.
        shadowOf(list[0]).populateItems();
        return list[0];
    }

    private static String rowText(ListView list, int row, int id) {
        // Reads from laid-out children, so row must fall within the rows populateItems created.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
