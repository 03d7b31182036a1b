/*
 * Drives the account screens end to end under Robolectric: logging in, registering, resetting and
 * changing the password, rebinding the phone, the hotline, the update check, exit and push. The
 * base class supplies the screen steps (open, tap, type, next, waitUntil, toast) and a test
 * server. Each test checks the screens and then reads the server's state or its last verification
 * code for the phone. Shared helpers at the end chain these steps into register step 1, password
 * change, login and picker selections. Several helpers call settle() before touching list rows,
 * because rows exist only after a layout pass.
 */
package com.alipay.xxbear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.xxbear.activity.BindPhoneNumberActivity;
import com.alipay.xxbear.activity.CityListActivity;
import com.alipay.xxbear.activity.LoginActivity;
import com.alipay.xxbear.activity.ModifyPwdActivity;
import com.alipay.xxbear.activity.PersonalSettingActivity;
import com.alipay.xxbear.activity.RegisterActivity;
import com.alipay.xxbear.activity.UserProtocolActivity;
import com.alipay.xxbear.fragment.HomeFragment;
import com.alipay.xxbear.util.StringUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.State;

/** Issue 6: the account jobs, from the launcher against the backend replacement. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void logIn() throws Exception {
        // After login the first tab is checked and the content frame holds the home fragment. A
        // second login screen then shows the remembered account with a masked password, and
        // logging in with them still reaches the main screen.
        MainActivity main = login("13900000004", "123456");
        assertTrue(((RadioButton) main.findViewById(R.id.rb_frist_page)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);

        LoginActivity again = open(LoginActivity.class);
        assertEquals("13900000004", text(again, R.id.et_account));
        assertEquals("********", text(again, R.id.et_pwd));
        tap(again, R.id.btn_login);
        next(again, MainActivity.class);

        // the account cached at login reads its login info back
        AccountManager cached = new AccountManager(app());
        cached.cacheUserAccount("13900000004", StringUtil.md5("123456"), XXBearApplication.getInstance().getAccountManager().getLoginInfo());
        // The id "4" is the same master that changeBoundPhone reads from the server by id 4.
        assertEquals("4", cached.getUserId());
    }

    @Test
    public void loginButtonRulesAndWrongPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // A ten-digit account, or a five-character password beside a valid account, keeps the
        // login button disabled.
        type(login, R.id.et_account, "1390000000");
        type(login, R.id.et_pwd, "123456");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_account, "13900000004");
        type(login, R.id.et_pwd, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        loginFails(login, "13900000004", "654321");
    }

    @Test
    public void register() throws Exception {
        // The stored record shows how the server maps the chosen labels to ids: the city to 1, the
        // two districts to 11 and 12, the catalog to 1, and the two types to 101 and 103. The
        // password is stored as its MD5.
        RegisterActivity reg = registerUntilStep2("13900000099");
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_pwd_confirm, "abc123");
        type(reg, R.id.et_real_name, "钱师傅");
        chooseScope(reg, "成都市", new String[]{"锦江区", "青羊区"}, "家具", "床", "沙发");
        tap(reg, R.id.cb_chooice_protocol);
        tap(reg, R.id.btn_submit);
        waitUntil(() -> reg.findViewById(R.id.ll_register_success).getVisibility() == View.VISIBLE);
        assertEquals("您好，钱师傅 师傅", text(reg, R.id.tv_greet));

        State.Master m = server.state().masterByPhone("13900000099");
        assertEquals(StringUtil.md5("abc123"), m.pwd);
        assertEquals("钱师傅", m.masterName);
        assertEquals("1", m.cityId);
        assertEquals(Arrays.asList("11", "12"), m.districtIds);
        assertEquals(Arrays.asList("1"), m.catalogIds);
        assertEquals(Arrays.asList("101", "103"), m.typeIds);

        tap(reg, R.id.btn_real_name_confirm);
        // Confirming the success page leads back to login, where the new account works.
        loginWith(next(reg, LoginActivity.class), "13900000099", "abc123");
    }

    @Test
    public void registerScopeChanges() throws Exception {
        RegisterActivity reg = registerUntilStep2("13900000099");
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_pwd_confirm, "abc123");
        type(reg, R.id.et_real_name, "钱师傅");
        chooseScope(reg, "成都市", new String[]{"锦江区"}, "家具", "床");
        tap(reg, R.id.cb_chooice_protocol);
        assertTrue(reg.findViewById(R.id.btn_submit).isEnabled());

        // the area picker opens again and keeps the area already chosen
        tap(reg, R.id.tv_service_area);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tick(R.id.gv_service_area, R.id.btn_confirm, "青羊区");
        assertEquals("锦江区,青羊区", text(reg, R.id.tv_service_area));

        // another catalog drops the types chosen under the first
        tap(reg, R.id.tv_service_type);
        // Tapping a ticked row unticks it, so "家具" goes off and "卫浴" on. The type chosen under the
        // old catalog is dropped, and submit stays disabled until a new type is picked.
        tick(R.id.lv_service_type, R.id.tv_confirm, "家具", "卫浴");
        assertEquals("卫浴", text(reg, R.id.tv_service_type));
        assertEquals(reg.getString(R.string.select_service_type), text(reg, R.id.tv_service_type_detial));
        assertFalse(reg.findViewById(R.id.btn_submit).isEnabled());
        tap(reg, R.id.tv_service_type_detial);
        tick(R.id.lv_service_type, R.id.tv_confirm, "马桶");
        assertTrue(reg.findViewById(R.id.btn_submit).isEnabled());

        // a city that the server does not serve leaves no city to register with
        pickCity(reg, "西安市");
        // The city is set through a result intent, with no list, so a name the server lacks can be
        // tried.
        assertEquals("未找到相关城市ID", toast());
        assertFalse(reg.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void readProtocol() throws Exception {
        RegisterActivity reg = registerUntilStep2("13900000099");
        tap(reg, R.id.tv_user_protocal);
        UserProtocolActivity protocol = next(reg, UserProtocolActivity.class);
        assertEquals(protocol.getString(R.string.master_protocol_title), text(protocol, R.id.tv_protocol_title));
        assertEquals(protocol.getString(R.string.master_protocol), text(protocol, R.id.tv_protocol));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forget_pwd);
        ModifyPwdActivity modify = next(login, ModifyPwdActivity.class);
        type(modify, R.id.et_phone_number, "13900000004");
        // The password is reset from the login screen without being logged in. Afterwards the old
        // password fails and the new one works.
        newPassword(modify, "13900000004", "654321");
        tap(modify, R.id.tv_back_to_login);
        LoginActivity back = next(modify, LoginActivity.class);
        loginFails(back, "13900000004", "123456");
        loginWith(back, "13900000004", "654321");
    }

    @Test
    public void changePassword() throws Exception {
        MainActivity main = login("13900000004", "123456");
        // Cell 5 of the my-tab grid opens the password screen with the bound phone already filled
        // in and not editable.
        ModifyPwdActivity modify = myTabItem(main, 5, ModifyPwdActivity.class);
        assertEquals("13900000004", text(modify, R.id.tv_phone_number));
        newPassword(modify, "13900000004", "654321");
        LoginActivity login = open(LoginActivity.class);
        loginFails(login, "13900000004", "123456");
        loginWith(login, "13900000004", "654321");
    }

    @Test
    public void changeBoundPhone() throws Exception {
        MainActivity main = login("13900000004", "123456");
        BindPhoneNumberActivity bind = myTabItem(main, 3, BindPhoneNumberActivity.class);
        assertEquals("13900000004", text(bind, R.id.tv_bind_phone_number));
        tap(bind, R.id.btn_change_bind);
        type(bind, R.id.et_pwd_number, "123456");
        // The password must be checked before the new-number page appears. The server then holds
        // the new number for the same master, and the old password logs in with it.
        tap(bind, R.id.btn_next_step);
        waitUntil(() -> bind.findViewById(R.id.ll_phone).getVisibility() == View.VISIBLE);
        type(bind, R.id.et_phone_number, "13900000088");
        tap(bind, R.id.btn_next_step);
        waitUntil(() -> bind.findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        assertEquals("绑定新账号成功，请用新手机号登录", text(bind, R.id.tv_bind_success));
        assertEquals("13900000088", server.state().masterById(4).userName);

        tap(bind, R.id.tv_back_to_person_center);
        loginWith(next(bind, LoginActivity.class), "13900000088", "123456");
    }

    @Test
    public void callHotline() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The hotline is checked both before login and on the bind screen.
        assertDials(login, R.id.tv_tel_num);
        MainActivity main = login("13900000004", "123456");
        assertDials(myTabItem(main, 3, BindPhoneNumberActivity.class), R.id.tv_tel_num);
    }

    @Test
    public void checkForUpdate() throws Exception {
        // A one-element array lets the lambda write the status it is given.
        final int[] status = {-1};
        UmengUpdateAgent.setUpdateListener((updateStatus, info) -> status[0] = updateStatus);
        open(LoginActivity.class);
        waitUntil(() -> status[0] == 1);

        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.rb_my_personal);
        tap(main, R.id.tv_setting);
        PersonalSettingActivity settings = next(main, PersonalSettingActivity.class);
        tap(settings, R.id.tv_update);
        waitUntil(() -> "已经是最新版本".equals(toast()));
        assertFalse(settings.pd.isShowing());
        // Clearing the listener keeps it from firing into later tests.
        UmengUpdateAgent.setUpdateListener(null);
    }

    @Test
    public void backKeyAsksThenExits() throws Exception {
        MainActivity main = login("13900000004", "123456");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The back key only asks; the activity keeps running until the dialog is answered.
        assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
        assertFalse(main.isFinishing());

        // XXBearApplication.exit() ends with System.exit(0): refuse it here, so the test JVM lives on.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tapDialog(DialogInterface.BUTTON_POSITIVE);
            fail("System.exit was not called");
        } catch (Throwable t) {
            while (!(t instanceof SecurityException) && t.getCause() != null) t = t.getCause();
            assertEquals("exit 0", t.getMessage());
        } finally {
            // Restored in finally so later tests run with the JVM's own security manager.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        // Exit finishes every activity the application tracks, not only the main one.
        for (Activity a : XXBearApplication.getInstance().activityList) assertTrue(a.isFinishing());
    }

    @Test
    public void pushAliasAndNotificationClick() throws Exception {
        PushAgent agent = PushAgent.getInstance(app());
        agent.removeAlias("4", "BANGSHIFU"); // one agent per process: forget what an earlier test bound
        login("13900000004", "123456");
        // Login binds the user id "4" as an alias of type "BANGSHIFU", and it is waited for
        // because the binding arrives later.
        waitUntil(() -> "BANGSHIFU".equals(agent.getAliases().get("4")));

        UMessage msg = new UMessage();
        msg.custom = "您有新的订单";
        // Clicking a notification with custom text shows that text as a toast.
        agent.getNotificationClickHandler().dealWithCustomAction(app(), msg);
        waitUntil(() -> "您有新的订单".equals(toast()));
    }

    // ------------------------------------------------------------------ steps shared by the jobs

    /** Register step 1 from the launcher: a taken number shows its alert, a free one gets a code. */
    private RegisterActivity registerUntilStep2(String phone) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // A number already registered must show the alert before a free number is tried.
        type(reg, R.id.et_phone_number, "13900000001");
        tap(reg, R.id.tv_get_verify_code);
        waitUntil(() -> reg.findViewById(R.id.tv_phone_number_alert).getVisibility() == View.VISIBLE);

        type(reg, R.id.et_phone_number, phone);
        tap(reg, R.id.tv_get_verify_code);
        waitUntil(() -> "验证码已发送!".equals(toast()));
        // The code typed is the one the server last issued for this phone.
        type(reg, R.id.et_verify_code, server.lastCode(phone));
        tap(reg, R.id.btn_next_step);
        waitUntil(() -> reg.findViewById(R.id.ll_next_step).getVisibility() == View.VISIBLE);
        return reg;
    }

    /** ModifyPwdActivity: code for the phone, the new password twice, confirm. */
    private void newPassword(ModifyPwdActivity modify, String phone, String pwd) throws Exception {
        tap(modify, R.id.tv_get_verify_code);
        // Waiting for the button to be disabled as well ensures the countdown has started before
        // the code is typed.
        waitUntil(() -> server.lastCode(phone) != null && !modify.findViewById(R.id.tv_get_verify_code).isEnabled());
        type(modify, R.id.et_verify_code, server.lastCode(phone));
        tap(modify, R.id.btn_next_step);
        waitUntil(() -> modify.findViewById(R.id.ll_next_step).getVisibility() == View.VISIBLE);
        type(modify, R.id.et_pwd, pwd);
        type(modify, R.id.et_pwd_confirm, pwd);
        tap(modify, R.id.btn_modify_confirm);
        waitUntil(() -> modify.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        // The server stores the new password as its MD5.
        assertEquals(StringUtil.md5(pwd), server.state().masterByPhone(phone).pwd);
    }

    private static void loginWith(LoginActivity login, String phone, String pwd) throws Exception {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.btn_login);
        // Reaching the main screen is the only check that the login succeeded.
        next(login, MainActivity.class);
    }

    /** The server's message shows in the login-failed dialog. */
    private static void loginFails(LoginActivity login, String phone, String pwd) throws Exception {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.btn_login);
        // The button is enabled again once the request is answered, and the failure dialog is read
        // only after that.
        waitUntil(() -> login.findViewById(R.id.btn_login).isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.login_failed), shadowOf(dialog).getTitle().toString());
        assertEquals("密码错误", shadowOf(dialog).getMessage().toString());
        // Closed so it does not stay over the login screen for the next attempt.
        dialog.dismiss();
    }

    private static void assertDials(Activity a, int id) {
        tap(a, id);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries "tel:" followed by the number exactly as the view shows it.
        assertEquals("tel:" + text(a, id), dial.getDataString());
    }

    // ------------------------------------------------------------------ taps on lists and pickers

    /** My tab of the main screen, then the grid cell at position; returns the screen it opens. */
    static <T extends Activity> T myTabItem(MainActivity main, int position, Class<T> expected) throws Exception {
        tap(main, R.id.rb_my_personal);
        AbsListView grid = (AbsListView) main.findViewById(R.id.gv_person_center);
        // Grid cells are read as children by position, so they must be laid out first. This works
        // only while cell 0 is the first child on screen.
        settle();
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(main, expected);
    }

    /** Taps the row of a list screen that shows the label. */
    static void pickRow(Activity a, int listId, String label) throws Exception {
        // Each row must itself be a TextView. Only rows already laid out on screen are searched.
        AbsListView list = (AbsListView) a.findViewById(listId);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** City through CityListActivity, then areas, catalog and types through their picker dialogs. */
    static void chooseScope(Activity screen, String city, String[] areas, String catalog, String... types) throws Exception {
        tap(screen, R.id.tv_area_name);
        CityListActivity cities = next(screen, CityListActivity.class);
        pickRow(cities, R.id.lv_city_list, city);
        // Hands the city list's result back to the screen that started it.
        answer(screen, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitUntil(() -> city.equals(text(screen, R.id.tv_area_name)));
        tap(screen, R.id.tv_service_area);
        tick(R.id.gv_service_area, R.id.btn_confirm, areas);
        tap(screen, R.id.tv_service_type);
        tick(R.id.lv_service_type, R.id.tv_confirm, catalog);
        tap(screen, R.id.tv_service_type_detial);
        tick(R.id.lv_service_type, R.id.tv_confirm, types);
    }

    /** The city picker hands back the name, as CityListActivity does. */
    static void pickCity(Activity screen, String city) throws Exception {
        tap(screen, R.id.tv_area_name);
        // Sends the city name in the "City_Info" extra without opening the list.
        answer(screen, Activity.RESULT_OK, new Intent().putExtra("City_Info", city));
        waitUntil(() -> city.equals(text(screen, R.id.tv_area_name)));
    }

    /** Ticks the rows showing the labels in the picker dialog shown last, then taps its confirm view. */
    static void tick(int listId, int confirmId, String... labels) throws Exception {
        // Ticking a row that is already ticked clears it. The count check fails if a label matches
        // no row, or matches several rows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AbsListView list = (AbsListView) dialog.findViewById(listId);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        settle();
        List<String> wanted = Arrays.asList(labels);
        int ticked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton box = box(list.getChildAt(i));
            if (wanted.contains(box.getText().toString())) {
                box.performClick();
                settle();
                ticked++;
            }
        }
        assertEquals(labels.length, ticked);
        dialog.findViewById(confirmId).performClick();
        settle();
    }

    /**
     * Returns the first CompoundButton found depth-first in the row, or null if there is none.
     */
    private static CompoundButton box(View v) {
        if (v instanceof CompoundButton) return (CompoundButton) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            CompoundButton b = box(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /** Lets queued work and a layout pass run. */
    static void settle() {
        // Runs 100 ms of main-looper time, so posted work and a layout pass complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
