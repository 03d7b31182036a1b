/*
 * Exercises the personal-centre jobs end to end under Robolectric: real-name verification, bank
 * card binding, service city and area, avatar change, settings and help pages. Each test logs in
 * and opens a screen from the personal tab, either through AccountJobsTest helpers or by direct
 * taps. It drives the screen's inputs and the screens it starts for a result, then checks both the
 * widgets and the master record held by the test backend. Picked pictures are temp PNG files
 * written with ImageIO, and stored pictures are checked by decoding the uploaded bytes. Sizes
 * asserted on the server are therefore those of what the app sent, not of the picked file.
 */
package com.alipay.xxbear;

import static com.alipay.xxbear.AccountJobsTest.chooseScope;
import static com.alipay.xxbear.AccountJobsTest.myTabItem;
import static com.alipay.xxbear.AccountJobsTest.pickCity;
import static com.alipay.xxbear.AccountJobsTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.xxbear.activity.BindBankCardActivity;
import com.alipay.xxbear.activity.BindCityAndAreaActivity;
import com.alipay.xxbear.activity.FAQActivity;
import com.alipay.xxbear.activity.PersonalSettingActivity;
import com.alipay.xxbear.activity.RealNameVerifyActivity;
import com.alipay.xxbear.activity.UploadIdCardActivity;
import com.alipay.xxbear.activity.WebHelpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import backend.State;

/** Issue 10: the profile jobs, from the launcher against the backend replacement. */
public class ProfileJobsTest extends AppTestBase {

    @Test
    public void realNameVerification() throws Exception {
        MainActivity main = login("13900000005", "123456");
        RealNameVerifyActivity verify = myTabItem(main, 1, RealNameVerifyActivity.class);
        type(verify, R.id.et_real_name, "孙师傅");
        type(verify, R.id.et_id_card, "500103199001010055");
        tap(verify, R.id.btn_submit);
        // Submitting with name and ID number but without photos stops at a toast.
        assertEquals("请上传身份证照片", toast());

        // Each side goes through its own upload screen, and that screen's result is handed back to
        // the form before the final submit.
        idCardPhoto(verify, R.id.iv_id_card_image_fore);
        idCardPhoto(verify, R.id.iv_id_card_image_back);
        tap(verify, R.id.btn_submit);
        State.Master m = server.state().masterById(5);
        // Submitting is asynchronous; the test waits until the server record's status becomes "0"
        // before checking the other fields.
        waitUntil(() -> "0".equals(m.status));
        assertEquals("孙师傅", m.realName);
        assertEquals("500103199001010055", m.idCardNo);
        // The 1200x800 pictures picked in idCardPhoto reach the server as 601x801 PNGs, so the app
        // resizes them before sending.
        assertPng(m.idCardImg, 601, 801);
        assertPng(m.idCardBackImg, 601, 801);
        // After success the form locks: submit is disabled, the name is not focusable and the
        // photo is not tappable.
        waitUntil(() -> !verify.pd.isShowing());
        assertFalse(verify.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(verify.findViewById(R.id.et_real_name).isFocusable());
        assertFalse(verify.findViewById(R.id.iv_id_card_image_fore).isEnabled());

        RealNameVerifyActivity again = myTabItem(main, 1, RealNameVerifyActivity.class);
        // Reopening loads the stored pictures asynchronously, and the image views carry their URLs
        // as tags, so the wait compares those tags with the server record.
        waitUntil(() -> m.idCardImg.equals(again.findViewById(R.id.iv_id_card_image_fore).getTag())
                && m.idCardBackImg.equals(again.findViewById(R.id.iv_id_card_image_back).getTag()));
        assertEquals("孙师傅", text(again, R.id.et_real_name));
        assertEquals("500103199001010055", text(again, R.id.et_id_card));
        assertEquals("正在审核中，请您稍后", text(again, R.id.tv_authing_alert));
        assertFalse(again.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void voidedVerificationCanBeSentAgain() throws Exception {
        // 赵师傅 logs in verified; the server has since voided his verification
        MainActivity main = login("13900000004", "123456");
        State.Master m = server.state().masterById(4);
        // Editing the in-memory server state after login makes the next profile fetch report
        // status "2".
        m.status = "2";
        m.idCardImg = m.idCardBackImg = "http://localhost:8089/files/none.png";
        RealNameVerifyActivity verify = myTabItem(main, 1, RealNameVerifyActivity.class);
        // With status "2" the alert offers re-verification, and tapping it unlocks the name field
        // and the submit button.
        waitUntil(() -> "重新认证".equals(text(verify, R.id.tv_authing_alert)));
        tap(verify, R.id.tv_authing_alert);
        assertTrue(verify.findViewById(R.id.et_real_name).isFocusable());
        assertTrue(verify.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void bindBankCard() throws Exception {
        MainActivity main = login("13900000004", "123456");
        BindBankCardActivity bind = myTabItem(main, 2, BindBankCardActivity.class);
        tap(bind, R.id.btn_goto_bind);
        // The bind form shows a progress dialog while it loads; the test waits for it to close
        // before typing.
        waitUntil(() -> !bind.pd.isShowing());
        type(bind, R.id.et_bank_card_number, "6222020000000000044");
        type(bind, R.id.et_name, "赵师傅");
        type(bind, R.id.et_bank_name, "火星银行");
        tap(bind, R.id.btn_submit);
        // A bank name the app cannot bind is rejected with a toast before any confirmation dialog
        // appears.
        assertEquals("无法绑定该银行，请更改银行名称或更换其他银行绑定", toast());

        type(bind, R.id.et_bank_name, "招商银行");
        tap(bind, R.id.btn_submit);
        // A known bank name opens a confirmation dialog that repeats it; the dialog's confirm
        // button does the submit.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("招商银行", ((TextView) confirm.findViewById(R.id.tv_bank_name_confirm)).getText().toString());
        confirm.findViewById(R.id.btn_confirm_submit).performClick();
        waitUntil(() -> bind.findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        assertEquals("绑定成功", toast());
        State.Master m = server.state().masterById(4);
        assertEquals("6222020000000000044", m.bankCardNumber);
        assertEquals("招商银行", m.depositBank);
        // Along with the number, bank and holder name, the server record gains a bank code for the
        // named bank.
        assertEquals("CMB", m.bankCode);
        assertEquals("赵师傅", m.bankOpenName);

        tap(bind, R.id.tv_back_to_person_center);
        // Reopening the item after binding shows the display layout with the stored values instead
        // of the bind form.
        BindBankCardActivity shown = myTabItem(main, 2, BindBankCardActivity.class);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_display).getVisibility());
        assertEquals("6222020000000000044", text(shown, R.id.tv_bank_card_number));
        assertEquals("招商银行", text(shown, R.id.tv_bank_name));
        assertEquals("赵师傅", text(shown, R.id.tv_name));
    }

    @Test
    public void serviceScope() throws Exception {
        MainActivity main = login("13900000004", "123456");
        BindCityAndAreaActivity scope = myTabItem(main, 4, BindCityAndAreaActivity.class);
        assertEquals("成都市", text(scope, R.id.tv_area_name));
        // chooseScope sets city, one district, a category and two types in one pass.
        chooseScope(scope, "重庆市", new String[]{"渝中区"}, "卫浴", "马桶", "淋浴房");
        // the area picker opens again for the same city
        tap(scope, R.id.tv_service_area);
        // The area picker opens again without the city being picked anew.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The districts saved are the two ticked in this second pass; the category and types stay
        // as chosen in the first pass.
        tick(R.id.gv_service_area, R.id.btn_confirm, "渝中区", "江北区");
        tap(scope, R.id.btn_submit);
        waitUntil(() -> scope.findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        assertEquals("您已经成功更换新的服务范围", text(scope, R.id.tv_bind_success));
        State.Master m = server.state().masterById(4);
        assertEquals("2", m.cityId);
        assertEquals(Arrays.asList("21", "22"), m.districtIds);
        assertEquals(Arrays.asList("2"), m.catalogIds);
        assertEquals(Arrays.asList("201", "202"), m.typeIds);

        tap(scope, R.id.tv_back_to_person_center);
        BindCityAndAreaActivity shown = myTabItem(main, 4, BindCityAndAreaActivity.class);
        assertEquals("重庆市", text(shown, R.id.tv_area_name));
        // The reopened screen shows the saved district and type names joined with commas.
        assertEquals("渝中区,江北区", text(shown, R.id.tv_service_area));
        assertEquals("卫浴", text(shown, R.id.tv_service_type));
        assertEquals("马桶,淋浴房", text(shown, R.id.tv_service_type_detial));

        // a city that the server does not serve takes the place of the one found before
        pickCity(shown, "成都市");
        // A city the server does not serve, picked after one it does, gives a toast and clears the
        // earlier city, so the area picker refuses to open.
        pickCity(shown, "西安市");
        assertEquals("未找到相关城市ID", toast());
        tap(shown, R.id.tv_service_area);
        assertEquals("请先选择服务城市", toast());
    }

    @Test
    public void changeAvatar() throws Exception {
        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.rb_my_personal);
        tap(main, R.id.iv_head_img);
        UploadIdCardActivity upload = next(main, UploadIdCardActivity.class);
        tap(upload, R.id.btn_local_upload);
        Uri picked = Uri.fromFile(png(900, 600));
        answer(upload, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(upload).peekNextStartedActivityForResult().intent;
        // The picked picture goes to the system crop action before upload; peeking leaves that
        // intent queued.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        // the crop frame has the shape of the picture it gives back
        assertEquals(crop.getIntExtra("aspectX", 0) * crop.getIntExtra("outputY", 0),
                crop.getIntExtra("aspectY", 0) * crop.getIntExtra("outputX", 0));
        // Answers the crop with a bitmap of the requested output size in the "data" extra, where
        // the crop action returns it.
        Bitmap cropped = Bitmap.createBitmap(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), Bitmap.Config.ARGB_8888);
        answer(upload, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        tap(upload, R.id.btn_upload_confirm_picture);
        waitUntil(upload::isFinishing);
        // Robolectric does not route activity results, so answer passes the finished upload
        // screen's result to the main screen.
        answer(main, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());

        State.Master m = server.state().masterById(4);
        // The server holds a 300x200 picture, not the 900x600 pick, so the cropped bitmap is what
        // gets uploaded.
        assertPng(m.userImgUrl, 300, 200);
        ImageView head = (ImageView) main.findViewById(R.id.iv_head_img);
        // assertSame proves the header shows the very bitmap from the crop result, not a copy
        // decoded again.
        assertSame(cropped, ((BitmapDrawable) head.getDrawable()).getBitmap());
        // The stored login info takes the new picture URL as well.
        assertEquals(m.userImgUrl, XXBearApplication.getInstance().getAccountManager().getLoginInfo().getUserImgUrl());
    }

    @Test
    public void settingsShowVersionAndFreeSpace() throws Exception {
        // Registers stats before the screen opens so it reads them: 500000 blocks in total, 300000
        // free and 250000 available. The shown 1.02 GB matches the available count at
        // Robolectric's 4096-byte block size, 1,024,000,000 bytes counted in units of 1000.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 500000, 300000, 250000);
        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.rb_my_personal);
        tap(main, R.id.tv_setting);
        PersonalSettingActivity settings = next(main, PersonalSettingActivity.class);
        assertEquals("当前版本: v1.0", text(settings, R.id.tv_version_number));
        assertEquals("1.02 GB", text(settings, R.id.tv_cache_size));
    }

    @Test
    public void helpPages() throws Exception {
        MainActivity main = login("13900000004", "123456");
        tap(main, R.id.rb_my_personal);
        tap(main, R.id.tv_setting);
        PersonalSettingActivity settings = next(main, PersonalSettingActivity.class);
        tap(settings, R.id.tv_faq);
        FAQActivity faq = next(settings, FAQActivity.class);
        // Each FAQ topic opens a web help page with its own title and article id.
        helpPage(faq, R.id.tv_main_process, "主要流程", "23");
        helpPage(faq, R.id.tv_faq, "常见问题", "25");
    }

    private void helpPage(FAQActivity faq, int topic, String title, String article) throws Exception {
        tap(faq, topic);
        WebHelpActivity page = next(faq, WebHelpActivity.class);
        assertEquals(title, text(page, R.id.tv_title_name));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv_content));
        // The article loads asynchronously through loadDataWithBaseURL, so the test waits until a
        // load is recorded, then checks the backend base URL and that the data equals the server's
        // article text unchanged.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("http://localhost:8089", web.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(server.state().articles.get(article), web.getLastLoadDataWithBaseURL().data);
    }

    /** The ID-card upload screen: pick from the gallery, upload, and hand the result back. */
    private void idCardPhoto(RealNameVerifyActivity verify, int side) throws Exception {
        tap(verify, side);
        UploadIdCardActivity upload = next(verify, UploadIdCardActivity.class);
        tap(upload, R.id.btn_local_upload);
        // Answers the gallery pick with a 1200x800 PNG; unlike the avatar flow, there is no crop
        // step before the confirm button.
        answer(upload, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(1200, 800))));
        tap(upload, R.id.btn_upload_confirm_picture);
        waitUntil(upload::isFinishing);
        // Passes the upload screen's result to the verify screen by hand, since Robolectric does
        // not deliver it.
        answer(verify, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
    }

    /** A picture in the gallery: a PNG file. */
    private static File png(int width, int height) throws Exception {
        File file = File.createTempFile("picked", ".png");
        // deleteOnExit removes the file when the JVM ends; these tests run on the JVM, so java.awt
        // and ImageIO are available to write it.
        file.deleteOnExit();
        // A new TYPE_INT_RGB image is all black; only its size matters to the asserts.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The server holds a PNG of that size under the url. */
    private static void assertPng(String url, int width, int height) throws Exception {
        // Uploads are keyed by what follows the URL's last slash; a URL with no slash gives
        // lastIndexOf -1, so the key becomes the whole string.
        State.Upload upload = server.state().uploads.get(url.substring(url.lastIndexOf('/') + 1));
        assertNotNull(url, upload);
        // ImageIO.read returns null for bytes it cannot decode, hence the separate not-an-image
        // check.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
        assertNotNull("not an image: " + url, image);
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
    }
}
