package com.quavatec.android.client.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.BannerInfo;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.ttlock.bl.sdk.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each layout that the screens bind comes back, through DataBindingUtil as they call it, as its
 * binding class with every view field in place; bound variables reach their views.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    /** Asserts the binding's class and that each of its view fields (and those of its includes) is set. */
    private static <T extends ViewDataBinding> T check(ViewDataBinding binding, Class<T> type) {
        assertNotNull(binding);
        assertEquals(type.getName() + "Impl", binding.getClass().getName());
        assertFields(binding);
        return type.cast(binding);
    }

    private static void assertFields(ViewDataBinding binding) {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isPublic(m) || Modifier.isStatic(m)) continue;
                try {
                    Object value = f.get(binding);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), value);
                    if (value instanceof ViewDataBinding) assertFields((ViewDataBinding) value);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private ViewDataBinding setContent(int layout) {
        return DataBindingUtil.setContentView(activity, layout);
    }

    private ViewDataBinding inflateAndBind(int layout) {
        return DataBindingUtil.bind(inflater.inflate(layout, null));
    }

    @Test
    public void screensSetTheirContentThroughDataBinding() {
        check(setContent(R.layout.activity_loading), ActivityLoadingBinding.class);
        check(setContent(R.layout.activity_user_xiyi), ActivityUserXiyiBinding.class);
        check(setContent(R.layout.activity_myinfo), ActivityMyinfoBinding.class);
        check(setContent(R.layout.activity_systemsettting), ActivitySystemsetttingBinding.class);
        check(setContent(R.layout.doorkey_setting), DoorkeySettingBinding.class);
        check(setContent(R.layout.activity_lock_audio), ActivityLockAudioBinding.class);
        check(setContent(R.layout.activity_setadminpassword), ActivitySetadminpasswordBinding.class);
        check(setContent(R.layout.activity_remote_add_card), ActivityRemoteAddCardBinding.class);
        check(setContent(R.layout.activity_scan_wireless_keyboard), ActivityScanWirelessKeyboardBinding.class);
        check(setContent(R.layout.activity_add_failed), ActivityAddFailedBinding.class);
        check(setContent(R.layout.activity_add_keypad_success_and_name), ActivityAddKeypadSuccessAndNameBinding.class);
        check(setContent(R.layout.activity_wireless_keyboard_list), ActivityWirelessKeyboardListBinding.class);
        check(setContent(R.layout.send_ekey), SendEkeyBinding.class);
    }

    @Test
    public void registerReachesItsThreeIncludedBindings() {
        ActivityRegisterBinding binding = check(setContent(R.layout.activity_register), ActivityRegisterBinding.class);
        assertTrue(binding.selCity instanceof LayoutSelectCountryBindingImpl);
        assertTrue(binding.accountPassword instanceof LayoutAccountPasswordBindingImpl);
        assertTrue(binding.layoutCode instanceof LayoutVerificationCodeBindingImpl);
        // the include's views are the ones in the screen, so the activity's clicks reach them
        assertTrue(binding.layoutCode.getCode == activity.findViewById(R.id.get_code));
    }

    @Test
    public void boundVariablesReachTheirViews() {
        ActivityAddIccardOrFingerPrintBinding card = check(setContent(R.layout.activity_add_iccard_or_finger_print),
                ActivityAddIccardOrFingerPrintBinding.class);
        View period = (View) card.tvStartTime.getParent().getParent();
        card.setIsPermanent(true);
        card.executePendingBindings();
        assertEquals(View.GONE, period.getVisibility());
        card.setIsPermanent(false);
        card.executePendingBindings();
        assertEquals(View.VISIBLE, period.getVisibility());

        ActivityApartRepairBinding apart = check(setContent(R.layout.activity_apart_repair), ActivityApartRepairBinding.class);
        BannerInfo info = GsonUtil.toObject(
                "{\"companyName\":\"Acme\",\"customerServiceTelephone\":\"555\",\"pointInfo\":\"3 points\"}", BannerInfo.class);
        apart.setInfo(info);
        apart.executePendingBindings();
        assertTrue(shows(apart.getRoot(), "Acme") && shows(apart.getRoot(), "555") && shows(apart.getRoot(), "3 points"));

        ActivityWirelessKeyboardDetailBinding detail = check(setContent(R.layout.activity_wireless_keyboard_detail),
                ActivityWirelessKeyboardDetailBinding.class);
        WirelessKeyboardObj keypad = new WirelessKeyboardObj();
        keypad.wirelessKeyboardName = "Front keypad";
        detail.setWirelessKeyboard(keypad);
        detail.executePendingBindings();
        assertTrue(shows(detail.getRoot(), "Front keypad"));

        ActivityAttendanceSettingBinding attendance = check(setContent(R.layout.activity_attendance_setting),
                ActivityAttendanceSettingBinding.class);
        CompanyAttendance company = new CompanyAttendance();
        company.setCompanyForScienerName("Acme Ltd");
        attendance.setCompany(company);
        attendance.executePendingBindings();
        assertTrue(shows(attendance.getRoot(), "Acme Ltd"));
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView) return text.contentEquals(((TextView) root).getText());
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void fragmentsAndRowsBindTheirInflatedViews() {
        check(inflateAndBind(R.layout.doorkey_newkey_item), DoorkeyNewkeyItemBinding.class);
        check(inflateAndBind(R.layout.doorkeycar_item), DoorkeycarItemBinding.class);
        check(inflateAndBind(R.layout.fragment_remote_control_device), FragmentRemoteControlDeviceBinding.class);
        check(inflateAndBind(R.layout.fragment_sendpassword), FragmentSendpasswordBinding.class);
        check(inflateAndBind(R.layout.fragment_sendpassword_old), FragmentSendpasswordOldBinding.class);
        check(DataBindingUtil.inflate(inflater, R.layout.fragment_sendpasswordforthree, new FrameLayout(activity), false),
                FragmentSendpasswordforthreeBinding.class);

        ItemTransferLockBinding lock = check(inflateAndBind(R.layout.item_transfer_lock), ItemTransferLockBinding.class);
        lock.setLockname("Garage");
        lock.setChecked(true);
        lock.executePendingBindings();
        assertTrue(lock.checkbox.isChecked() && shows(lock.getRoot(), "Garage"));

        FrameLayout list = new FrameLayout(activity);
        ItemScanKeypadBinding scanned = check(DataBindingUtil.inflate(inflater, R.layout.item_scan_keypad, list, false),
                ItemScanKeypadBinding.class);
        scanned.setName("KP-01");
        scanned.setIsAdable(false);
        scanned.executePendingBindings();
        assertTrue(shows(scanned.getRoot(), "KP-01"));
        ItemWirelessKeyboardBinding row = check(DataBindingUtil.inflate(inflater, R.layout.item_wireless_keyboard, list, false),
                ItemWirelessKeyboardBinding.class);
        row.setName("Back door");
        row.executePendingBindings();
        assertTrue(shows(row.getRoot(), "Back door"));
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        View other = inflater.inflate(R.layout.gen_passcode_layout, null);
        try {
            GenPasscodeBinding.bind(other);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for gen_passcode is invalid. Received: layout/gen_passcode_layout_0", e.getMessage());
        }
    }
}
