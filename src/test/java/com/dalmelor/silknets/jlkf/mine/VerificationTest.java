/*
 * Tests the real-name verification page AnthorQuilActivity and the label picker with Robolectric,
 * against a Backend on the verify resources directory. The user's stored mobile has a country
 * prefix, which the page must drop. setUp also clears ToastUtil's static instance by reflection,
 * then builds a new page, so every test starts with a fresh page and toast. click idles the main
 * looper before tapping, and type writes straight into an EditText. pickPhoto drives the photo
 * dialog and returns a path as if ImgSelActivity had sent it. The submit test swaps in a second
 * Backend on the verified directory midway, so its last submit gets the other set of answers.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.mine.activitys.AnthorQuilActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.LabelActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.lzy.okgo.OkGo;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name verification: the form is validated as the code says, the SMS code is asked
 * for the user's phone, photos come from the image selector, submitting without both ID photos is
 * refused and with them sends the form and photos; a label is picked from the video categories.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * A new folder per test gives the photo files real paths; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;
    /**
     * Built in setUp after the user and the toast helper are reset, so its creation already sees
     * both.
     */
    private AnthorQuilActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/verify"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u1";
        // The page must show this number as 13800000000, and the SMS code request carries that
        // same form.
        user.mobile = "+8613800000000";
        GlobalVariable.setUserInfo(user);
        // the toast helper keeps its first Toast for the process; start each test with a fresh one
        Field instance = ToastUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so no target object is needed to clear it.
        instance.set(null, null);
        activity = Robolectric.buildActivity(AnthorQuilActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnthorQuilActivity.class)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /** A click as a tap: ButterKnife lets one click through per main-looper turn. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * setText runs the EditText's text watchers at once, which is why the button states below
     * change without idling the looper.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void formIsValidatedAndCodeAskedForTheUsersPhone() throws Exception {
        TextView getCode = (TextView) activity.findViewById(R.id.getQuiCode_tv);
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.phoneNum_tv)).getText().toString());
        // An empty form leaves both submit and the code button off.
        assertFalse(activity.findViewById(R.id.commit_anthor_btn).isEnabled());
        assertFalse(getCode.isEnabled());

        type(R.id.trueName_edt, "李明");
        type(R.id.bankCard_num_edt, "6225880000000001");
        type(R.id.quiCode_edt, "1234");
        type(R.id.card_phoneNum_edt, "1380000");
        // The ID number field is never filled in this test yet submit becomes enabled, so it is
        // not part of this check; only the phone length moves both buttons, from seven digits to
        // eleven.
        assertFalse(activity.findViewById(R.id.commit_anthor_btn).isEnabled());
        assertFalse(getCode.isEnabled());
        type(R.id.card_phoneNum_edt, "13912345678");
        assertTrue(activity.findViewById(R.id.commit_anthor_btn).isEnabled());
        assertTrue(getCode.isEnabled());
        type(R.id.trueName_edt, "");
        // Clearing the name alone is enough to turn submit off again.
        assertFalse(activity.findViewById(R.id.commit_anthor_btn).isEnabled());

        // the code is asked for the user's own number; the button waits out the countdown
        click(R.id.getQuiCode_tv);
        // A second idle lets the countdown's first text appear, which carries 60.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isEnabled());
        assertEquals("重新发送(60)", getCode.getText().toString());
        // The send call is asynchronous and its toast only shows after the backend answers. The
        // number sent is the stored mobile, not the card phone typed above.
        Wait.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", backend.last("/trip/autoA/sendvcode").param("mobile"));
    }

    /**
     * Finds the dialog's message by following the first child down from its content view until it
     * reaches a view that is not a group. It returns that view's text, or null when it is not a
     * TextView. Only the first branch is searched, so text in a later child is never found.
     */
    private static String firstText(Dialog dialog) {
        View view = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Tapping the image opens a dialog whose openAlbmu entry starts ImgSelActivity for a result.
     * The test checks that target, then returns a result list holding the one path, and the page
     * takes that path as the photo.
     */
    private void pickPhoto(int imageId, String path) {
        click(imageId);
        ShadowDialog.getLatestDialog().findViewById(R.id.openAlbmu).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(ImgSelActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // receiveResult looks up the request code from the recorded intent; 0x02 is passed as the
        // result code.
        shadow.receiveResult(pick.intent, 0x02, new Intent().putStringArrayListExtra("result", paths));
    }

    @Test
    public void submitNeedsBothIdPhotosThenSendsTheForm() throws Exception {
        type(R.id.trueName_edt, "李明");
        type(R.id.id_edt, "620102199001011234");
        type(R.id.bankCard_num_edt, "6225880000000001");
        type(R.id.quiCode_edt, "1234");
        type(R.id.card_phoneNum_edt, "13912345678");
        // The code is asked for before any submit, so a send has already happened.
        click(R.id.getQuiCode_tv);

        click(R.id.commit_anthor_btn);
        // Every field is valid but no photo is picked, so submit is refused with a toast.
        assertEquals("请上传身份证照片！", ShadowToast.getTextOfLatestToast());

        File front = folder.newFile("front.jpg");
        File back = folder.newFile("back.jpg");
        pickPhoto(R.id.positive_pid_iv, front.getPath());
        // Clearing the toasts makes the next check see a toast from this click, not the identical
        // earlier one.
        ShadowToast.reset();
        click(R.id.commit_anthor_btn);
        // One ID photo is still refused.
        assertEquals("请上传身份证照片！", ShadowToast.getTextOfLatestToast());

        // the user had no verification on the server (its query got a 404); now it takes one
        Wait.until(() -> backend.last("/trip/autoA/autonymAppro") != null
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        backend.shutdown();
        // Evicting pooled connections keeps later calls from reusing a socket opened to the
        // stopped server.
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        backend = Backend.start(new File("src/test/resources/jlkf-mine/verified"));

        pickPhoto(R.id.orderSide_id_iv, back.getPath());
        click(R.id.commit_anthor_btn);
        // Success means the latest dialog is showing and its first text is the asserted message.
        Wait.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && "认证信息已提交，请等待审核".equals(firstText(ShadowDialog.getLatestDialog())));
        Backend.Request sent = backend.last("/trip/autoA/autonymAppro");
        assertEquals("POST", sent.method);
        // Each value only has to appear somewhere in the body, so both the profile mobile and the
        // typed card phone must go out, as well as both photo parts.
        for (String field : new String[]{"李明", "620102199001011234", "13800000000", "6225880000000001",
                "13912345678", "u1", "1234", "filename=\"front.jpg\"", "filename=\"back.jpg\""}) {
            assertTrue(field, sent.body.contains(field));
        }
        // The front photo must be sent in the voucherPicture_left part, which catches the two
        // photos being swapped.
        assertTrue(sent.body.contains("name=\"voucherPicture_left\"; filename=\"front.jpg\""));

        // the success dialog stays 3 s, then the page closes
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Advancing the main looper by three seconds runs the delayed close.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void labelIsPickedFromTheVideoCategories() throws Exception {
        // The caller passes mvId 3, and the label picked later comes back with mvId 4, so the
        // result carries the id of the label picked rather than the one given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class).putExtra("mvId", 3);
        LabelActivity labels = Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) labels.findViewById(R.id.label_rv);
        // The categories come from the backend; three are expected.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        // RecyclerView makes children only when laid out, so it is measured and laid out at 1080
        // by 1920 before children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the label given by the caller starts selected; tapping another picks it
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(1).findViewById(R.id.rv_label_tv)).getCurrentTextColor());
        list.getChildAt(2).performClick();
        // Pressing back must set the result intent and finish the page.
        labels.onBackPressed();
        Intent result = shadowOf(labels).getResultIntent();
        assertEquals("人文", result.getStringExtra("lab"));
        assertEquals(4, result.getIntExtra("mvId", 0));
        assertTrue(labels.isFinishing());
    }
}
