/*
 * Walks the whole avatar change from picking a picture to saving it. A JPEG written to a temporary
 * folder is handed to the picture picker as the system's answer. The test checks the picker's
 * square crop and feeds the picker's result back to the avatar screen. It then waits for the
 * upload and the profile update and checks what each request carried. setUp signs in a user with a
 * token and starts the backend, and tearDown signs out and stops it. The picker runs as its own
 * Robolectric activity, so each startActivityForResult is answered by hand with receiveResult.
 */
package com.dalmelor.silknets.newproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.newproject.personal.SetInfoAvatarActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile avatar: a picked picture, cut square by the picker, goes to Qiniu with the token
 * from the backend, its key is saved as the user's icon, and going back tells the caller to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class SetInfoAvatarActivityTest {

    /**
     * Holds the generated picture; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        backend = Backend.start(new File("src/test/resources/home/avatar"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void pickedPictureIsUploadedAndSavedAsIcon() throws Exception {
        File picture = folder.newFile("me.jpg");
        // The image is 40 by 20, so a 1:1 crop of its centre must come out 20 by 20, which the
        // size check below proves.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        SetInfoAvatarActivity activity = Robolectric.buildActivity(SetInfoAvatarActivity.class).setup().get();
        activity.findViewById(R.id.title_right_img).performClick();
        // Choosing from the dialog starts the picker for a result rather than changing this
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_chose_pop_chose_tv).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // 188 is the request code the screen uses for the picker. The picker's answer is delivered
        // later against pick.intent.
        assertEquals(188, pick.requestCode);
        // The picker gets the picture from the system and, asked to crop 1:1, cuts its centre.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        ShadowActivity pickerShadow = shadowOf(picker);
        // Answers the picker's own request to the system with a file URI pointing at the test
        // picture.
        pickerShadow.receiveResult(pickerShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        LocalMedia media = PictureSelector.obtainMultipleResult(pickerShadow.getResultIntent()).get(0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size of the cut file without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getCutPath(), size);
        assertEquals(20, size.outWidth);
        assertEquals(20, size.outHeight);
        // Delivers the picker's result to the avatar screen, which goes on to the token request,
        // the upload and the profile update.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, pickerShadow.getResultIntent());

        // Waits for both the update request and the success toast, because the request is recorded
        // before its response is handled.
        Wait.until(() -> backend.last("/mtfy/user/info/update") != null && "信息更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.last("/mtfy/qiniu/get/avatar/upload/token"));
        // last("/") is the upload posted to the backend root. Its body must hold the text ak:sign:
        // and the cut file's name.
        assertTrue(backend.last("/").body.contains("ak:sign:"));
        assertTrue(backend.last("/").body.contains(new File(media.getCutPath()).getName()));
        assertTrue(backend.last("/mtfy/user/info/update").body.contains("\"iconUrl\":\"avatar-k1\""));
        // The stored user gets a full URL built from the key avatar-k1, not the bare key that was
        // sent in the update.
        assertEquals("http://img.example/avatar-k1", GlobalVariable.getUserInfo().getIconUrl());

        activity.findViewById(R.id.title_left_img).performClick();
        assertTrue(activity.isFinishing());
        // Going back finishes the screen with the fixed value 121 in SetInfoContent, read here
        // from the result intent.
        assertEquals("121", shadow.getResultIntent().getStringExtra("SetInfoContent"));
    }
}
