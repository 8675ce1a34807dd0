/*
 * Checks PermissionUtil's storage and write-settings requests in a bare FragmentActivity,
 * answering the system permission screen through PermissionScreen. Each outcome lands in the heard
 * list through one listener: onGranted records a grant, and the request override records a refusal
 * before handing on to the adapter's own request. setUp records the privacy agreement and stores a
 * flag for the storage pair, so every test starts from that saved state.
 */
package com.gavin.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.base.app.AppPreferences;
import com.lorvario.meeting.testing.PermissionScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    /**
     * The order of the pair matters, because setUp builds its flag key from the two names
     * concatenated in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final List<String> heard = new ArrayList<>();
    /**
     * request is overridden so that the refusal is recorded when PermissionUtil calls it, and the
     * call to super keeps the adapter's behaviour.
     */
    private final PermissionListener listener = new PermissionListenerAdapter() {
        @Override
        public void onGranted() {
            heard.add("granted");
        }

        @Override
        public void request(Activity activity, PermissionListener listener, String... permissions) {
            heard.add("refused");
            super.request(activity, listener, permissions);
        }
    };
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the login page stores the signed privacy agreement
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        // Stores true under the md5 of both storage names joined with no separator.
        PermissionUtil.saveFlag(activity, PermissionUtil.md5(STORAGE[0] + STORAGE[1]), true);
    }

    @Test
    public void aGrantedRequestAnswersGranted() {
        PermissionUtil.requestStoragePermissions(activity, listener);
        PermissionScreen.answer(activity, PackageManager.PERMISSION_GRANTED);

        assertEquals(Arrays.asList("granted"), heard);
    }

    @Test
    public void aRefusedRequestAnswersRefusedAndTheSecondRefusalOffersTheSettings() {
        PermissionUtil.requestStoragePermissions(activity, listener);
        PermissionScreen.answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("refused"), heard);
        // The first refusal reaches the listener without showing any alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PermissionUtil.requestStoragePermissions(activity, listener);
        PermissionScreen.answer(activity, PackageManager.PERMISSION_DENIED);
        // After a second refusal in a row, the settings dialog is showing instead.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请在系统设置中开启存储权限，以便正常使用该功能",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_to_setting).performClick();
        // The settings intent is read from the application's shadow, not from the activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void writingSettingsIsAskedOnTheSystemsOwnScreen() {
        // Setting WRITE_SETTINGS to MODE_ERRORED for this uid and package makes the app appear to
        // lack the permission.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        PermissionUtil.requestWriteSettingsPermission(activity, listener);

        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.getAction());
        // The data URI names this app's package, so the system screen opens for this app.
        assertEquals("package:" + activity.getPackageName(), screen.getDataString());
    }

    @Test
    public void withoutThePrivacyAgreementNothingIsAsked() {
        // Overrides the agreement that setUp stored.
        AppPreferences.getInstance().saveSignPrivacyAgreed(false);
        PermissionUtil.requestStoragePermissions(activity, listener);

        // No permission request reaches the system, and the listener hears nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(heard.isEmpty());
    }
}
