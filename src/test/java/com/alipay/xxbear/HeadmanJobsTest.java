/*
 * Tests of the team-leader flows against the backend replacement. They cover handing selected
 * orders to a team member, listing, adding and removing team members, and following a handed-on
 * order's process. Each test logs in through AppTestBase, drives the screens, and then checks
 * results, or seeds data, directly in server.state(). The row helpers (rows, row, cell, tapRow,
 * numbers) and the fragment lookups come from OrderJobsTest. openTeam is the shared path to the
 * team list through the seventh tile of the personal tab.
 */
package com.alipay.xxbear;

import static com.alipay.xxbear.OrderJobsTest.cell;
import static com.alipay.xxbear.OrderJobsTest.click;
import static com.alipay.xxbear.OrderJobsTest.numbers;
import static com.alipay.xxbear.OrderJobsTest.orderTab;
import static com.alipay.xxbear.OrderJobsTest.receivePage;
import static com.alipay.xxbear.OrderJobsTest.row;
import static com.alipay.xxbear.OrderJobsTest.rows;
import static com.alipay.xxbear.OrderJobsTest.tapRow;
import static com.alipay.xxbear.OrderJobsTest.toFront;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.xxbear.activity.AddMasterActivity;
import com.alipay.xxbear.activity.HeaderViewProcessActivity;
import com.alipay.xxbear.activity.SelectMasterActivity;
import com.alipay.xxbear.net.entity.OrderEntity;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Issue 11: the team leader distributes orders, keeps his team and views a distributed order. */
public class HeadmanJobsTest extends AppTestBase {
    /**
     * The leader is master id 1 on the server, and his team lists masters 2 and 3 in that order.
     * The checks on headmanId, masterById(2) and teamEntryOf(3) below rely on that order.
     */
    static final String LEADER = "13900000001"; // 张队长, whetherHeader "true"; team 李师傅, 王师傅
    /**
     * Account that is not a leader; its personal tab shows the team tile empty.
     */
    static final String PLAIN = "13900000004";  // 赵师傅, whetherHeader "false"
    static final String PWD = "123456";

    @Test
    public void distributeOrdersToATeamMaster() throws Exception {
        // Gives XD1002 a non-round price so the ticked total shows that real prices are summed.
        server.state().orderByNumber("XD1002").masterServicePrice = "260.1";
        MainActivity main = login(LEADER, PWD);
        tap(main, R.id.rb_receive_order);
        tap(main, R.id.rb_sub_taker);
        // Page 1 of the receive pager is the sub-taker list opened by the tap above.
        View page = receivePage(main, 1).getView();
        ListView list = pullList(page);
        // The first page of the sub-taker list holds ten orders.
        waitUntil(() -> rows(list) == 10);
        TextView total = (TextView) page.findViewById(R.id.tv_total_num);

        // Distributing with nothing ticked only shows a prompt toast and starts nothing.
        click(page.findViewById(R.id.btn_distribute));
        assertEquals("请选择订单", toast());
        click(page.findViewById(R.id.cbox_all_select));
        // The expected total is summed from the adapter's own items, so it holds whatever prices
        // the server seeded. The label is built with Java's double formatting, which is why the
        // empty case reads 0.0.
        double all = 0;
        for (int i = 0; i < 10; i++)
            all += Double.parseDouble(((OrderEntity) list.getItemAtPosition(i)).getMasterServicePrice());
        assertEquals("￥" + all, total.getText().toString());
        click(page.findViewById(R.id.cbox_all_select));
        assertEquals("￥0.0", total.getText().toString());
        // Rows 0 and 1 are XD1001 and XD1002, as the server check at the end confirms. Their sum
        // is the 260.1 set above plus 180.0 for XD1001, giving 440.1.
        tapRow(list, 0);
        tapRow(list, 1);
        assertEquals("￥440.1", total.getText().toString());

        ArrayList<OrderEntity> ticked = new ArrayList<OrderEntity>();
        ticked.add((OrderEntity) list.getItemAtPosition(0));
        ticked.add((OrderEntity) list.getItemAtPosition(1));
        click(page.findViewById(R.id.btn_distribute));
        // A device copies the extras when the screen starts; here the extra is still the app's own
        // list, which it clears right after starting: hand on what the copy would hold.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectMasterActivity.class.getName(), started.getComponent().getClassName());
        started.putParcelableArrayListExtra("subOrderList", ticked);
        SelectMasterActivity masters = Robolectric.buildActivity(SelectMasterActivity.class, started).setup().get();
        ListView team = pullList(masters.getWindow().getDecorView());
        // The selection screen lists the leader's two team members.
        waitUntil(() -> rows(team) == 2);
        assertEquals("李师傅", cell(team, 0, R.id.tv_name));
        click(row(team, 0).findViewById(R.id.btn_distr));
        // The confirm dialog counts the orders being handed on (2) and names the chosen member.
        assertEquals("确认派2单给李师傅吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "派单成功".equals(toast()));
        assertTrue(masters.isFinishing());
        // After distribution both orders still belong to the leader (masterId 1), while the
        // install master becomes member 2.
        for (String number : new String[] {"XD1001", "XD1002"}) {
            State.Order o = server.state().orderByNumber(number);
            assertEquals(1, o.masterId);
            assertEquals("2", o.installMasterId);
        }
    }

    @Test
    public void teamListFromTheServer() throws Exception {
        SelectMasterActivity team = openTeam();
        // The right-hand title button is the way into adding a member, so it must be shown.
        assertEquals(View.VISIBLE, team.findViewById(R.id.ibtn_right_opt).getVisibility());
        PullToRefreshListView pull = find(team.getWindow().getDecorView(), PullToRefreshListView.class);
        ListView list = pull.getRefreshableView();
        assertEquals("李师傅", cell(list, 0, R.id.tv_name));
        assertEquals("13900000002", cell(list, 0, R.id.tv_tel_num));
        // Only the first member's row shows the certificate icon; on the second the icon is GONE.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_cert).getVisibility());
        assertEquals("王师傅", cell(list, 1, R.id.tv_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_cert).getVisibility());
        // Asking for more after the two members gives the last-page toast and adds no rows.
        pull.getFooterLoadingLayout().performClick();
        waitUntil(() -> "最后一页了".equals(toast()));
        assertEquals(2, rows(list));

        // a pull-down loads the team again
        server.state().masterById(2).masterName = "李大师傅";
        pull.doPullRefreshing(false, 0);
        waitUntil(() -> "李大师傅".equals(cell(list, 0, R.id.tv_name)));
    }

    @Test
    public void plainMastersTeamTileShowsNothing() throws Exception {
        MainActivity main = login(PLAIN, PWD);
        tap(main, R.id.rb_my_personal);
        // Tile 6 is the team tile. For a non-leader both its icon and its label are GONE.
        View tile = row((GridView) main.findViewById(R.id.gv_person_center), 6);
        assertEquals(View.GONE, tile.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.tv_icon_name).getVisibility());
    }

    @Test
    public void addAMaster() throws Exception {
        SelectMasterActivity team = openTeam();
        tap(team, R.id.ibtn_right_opt);
        // The title button opens the add screen; adding stores the new master and a team entry
        // under headman 1, the leader.
        AddMasterActivity add = next(team, AddMasterActivity.class);
        type(add, R.id.et_master_phone, "13900000009");
        type(add, R.id.et_master_name, "钱师傅");
        tap(add, R.id.btn_add_master);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        State.Master added = server.state().masterByPhone("13900000009");
        assertEquals("钱师傅", added.masterName);
        assertEquals(1, server.state().teamEntryOf(added.id).headmanId);

        // The team screen was stopped under the add screen. Bringing it back reloads the list,
        // which now has three rows with the new member last.
        toFront(team);
        ListView list = pullList(team.getWindow().getDecorView());
        waitUntil(() -> rows(list) == 3);
        assertEquals("钱师傅", cell(list, 2, R.id.tv_name));
    }

    @Test
    public void removeAMaster() throws Exception {
        SelectMasterActivity team = openTeam();
        ListView list = pullList(team.getWindow().getDecorView());
        // On this screen the row button removes the member; row 1 is master 3.
        click(row(list, 1).findViewById(R.id.btn_distr));
        assertEquals("确认移除王师傅师傅吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "师傅移除成功".equals(toast()));
        // The removal deletes master 3's team entry on the server.
        assertNull(server.state().teamEntryOf(3));

        // After removal the screen starts a fresh team screen, which loads only the remaining
        // member.
        SelectMasterActivity again = next(team, SelectMasterActivity.class);
        ListView shown = pullList(again.getWindow().getDecorView());
        waitUntil(() -> rows(shown) == 1);
        assertEquals("李师傅", cell(shown, 0, R.id.tv_name));
    }

    @Test
    public void viewTheProcessOfADistributedOrder() throws Exception {
        MainActivity main = login(LEADER, PWD);
        tap(main, R.id.rb_order);
        ListView list = pullList(orderTab(main).getView());
        // XD1017 is an order the leader handed on. Its row names the member it went to and offers
        // the process view instead of processing.
        waitUntil(() -> numbers(list).contains("XD1017"));
        View order = row(list, numbers(list).indexOf("XD1017"));
        assertEquals("已分单给李师傅", ((TextView) order.findViewById(R.id.tv_suborder_master)).getText().toString());
        assertEquals("查看流程", ((TextView) order.findViewById(R.id.btn_process_deal)).getText().toString());
        click(order.findViewById(R.id.btn_process_deal));

        HeaderViewProcessActivity process = next(main, HeaderViewProcessActivity.class);
        ListView steps = (ListView) process.findViewById(R.id.lv_headerViewList);
        List<State.History> history = server.state().orderByNumber("XD1017").history;
        // The process screen shows one row per history entry; the loop below reads them newest
        // first.
        waitUntil(() -> steps.getCount() == history.size());
        for (int i = 0; i < history.size(); i++) {
            State.History h = history.get(history.size() - 1 - i); // newest first
            assertEquals(h.processStatus, cell(steps, i, R.id.tv_complete_process));
            assertEquals(h.createDate, cell(steps, i, R.id.tv_modify_time));
        }
        // the newest step's row, reused for an older step, loses the current-step circle
        View reused = steps.getAdapter().getView(1, row(steps, 0), steps);
        assertTrue(((ImageView) reused.findViewById(R.id.iv_current_circle)).getDrawable() instanceof GradientDrawable);
    }

    /** The My tab's "添加师傅" tile opens the team list, loaded from the server. */
    private static SelectMasterActivity openTeam() throws Exception {
        // The method returns only after both team members are listed, so callers can use rows 0
        // and 1 at once.
        MainActivity main = login(LEADER, PWD);
        tap(main, R.id.rb_my_personal);
        GridView grid = (GridView) main.findViewById(R.id.gv_person_center);
        // Tile 6 must carry the add-master label before it is tapped, so a change in the grid
        // order fails here and not later.
        assertEquals("添加师傅", ((TextView) row(grid, 6).findViewById(R.id.tv_icon_name)).getText().toString());
        tapRow(grid, 6);
        SelectMasterActivity team = next(main, SelectMasterActivity.class);
        ListView list = pullList(team.getWindow().getDecorView());
        waitUntil(() -> rows(list) == 2);
        return team;
    }
}
