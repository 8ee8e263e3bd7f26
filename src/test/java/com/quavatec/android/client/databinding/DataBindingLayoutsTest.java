/*
 * Binds each layout the way the screens do (setContentView on an activity, bind on an inflated
 * view, or inflate with a parent) and checks the binding that comes back. check compares the
 * runtime class with the binding's name plus "Impl", then assertFields walks the class chain up to
 * ViewDataBinding, asserting that each public instance field is non-null and recursing into
 * included bindings. setUp builds a fresh activity before each test. A second test checks that
 * bind refuses a view whose root belongs to another layout.
 */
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

import com.quavatec.android.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each layout that the screens bind comes back, through DataBindingUtil as they call it, as its
 * binding class with every view field in place.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so setContentView has a
        // live window to fill.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    /** Asserts the binding's class and that each of its view fields (and those of its includes) is set. */
    private static <T extends ViewDataBinding> T check(ViewDataBinding binding, Class<T> type) {
        assertNotNull(binding);
        // The object must be exactly the binding's name plus Impl, e.g. ActivityLoadingBinding
        // gives ActivityLoadingBindingImpl, so a binding of another layout fails here.
        assertEquals(type.getName() + "Impl", binding.getClass().getName());
        assertFields(binding);
        return type.cast(binding);
    }

    private static void assertFields(ViewDataBinding binding) {
        // Walks from the Impl class up through the abstract binding class and stops before
        // ViewDataBinding, so the runtime's own fields are not checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Public instance fields hold the views and included bindings; private or static
                // fields are skipped.
                if (!Modifier.isPublic(m) || Modifier.isStatic(m)) continue;
                try {
                    Object value = f.get(binding);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), value);
                    // An include appears as a nested binding, so its views are checked the same
                    // way.
                    if (value instanceof ViewDataBinding) assertFields((ViewDataBinding) value);
                } catch (IllegalAccessException e) {
                    // Turns an inaccessible field into a test failure instead of letting it pass
                    // unnoticed.
                    throw new AssertionError(e);
                }
            }
        }
    }

    private ViewDataBinding setContent(int layout) {
        // Binds through the activity as a screen does, so the views become the activity's content
        // and findViewById can reach them.
        return DataBindingUtil.setContentView(activity, layout);
    }

    private ViewDataBinding inflateAndBind(int layout) {
        // Inflated with no parent and then bound; bind works out the layout from the root view's
        // tag.
        return DataBindingUtil.bind(inflater.inflate(layout, null));
    }

    @Test
    public void eachLayoutThatTheCodeBindsHasItsViews() {
        // Each setContentView replaces the previous content of the same activity, so one activity
        // serves the whole list.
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
        check(setContent(R.layout.activity_add_iccard_or_finger_print), ActivityAddIccardOrFingerPrintBinding.class);
        check(setContent(R.layout.activity_apart_repair), ActivityApartRepairBinding.class);
        check(setContent(R.layout.activity_wireless_keyboard_detail), ActivityWirelessKeyboardDetailBinding.class);
        check(setContent(R.layout.activity_attendance_setting), ActivityAttendanceSettingBinding.class);
        ActivityRegisterBinding register = check(setContent(R.layout.activity_register), ActivityRegisterBinding.class);
        // the include's views are the ones in the screen, so the activity's clicks reach them
        assertTrue(register.layoutCode.getCode == activity.findViewById(R.id.get_code));

        // Item and fragment layouts are not activity content, so they are bound after plain
        // inflation.
        check(inflateAndBind(R.layout.doorkey_newkey_item), DoorkeyNewkeyItemBinding.class);
        check(inflateAndBind(R.layout.doorkeycar_item), DoorkeycarItemBinding.class);
        check(inflateAndBind(R.layout.fragment_remote_control_device), FragmentRemoteControlDeviceBinding.class);
        check(inflateAndBind(R.layout.fragment_sendpassword), FragmentSendpasswordBinding.class);
        check(inflateAndBind(R.layout.fragment_sendpassword_old), FragmentSendpasswordOldBinding.class);
        check(inflateAndBind(R.layout.item_transfer_lock), ItemTransferLockBinding.class);
        // With attachToRoot false the parent gives the root its layout params but does not receive
        // it, the way adapters and fragments inflate.
        FrameLayout parent = new FrameLayout(activity);
        check(DataBindingUtil.inflate(inflater, R.layout.fragment_sendpasswordforthree, parent, false), FragmentSendpasswordforthreeBinding.class);
        check(DataBindingUtil.inflate(inflater, R.layout.item_scan_keypad, parent, false), ItemScanKeypadBinding.class);
        check(DataBindingUtil.inflate(inflater, R.layout.item_wireless_keyboard, parent, false), ItemWirelessKeyboardBinding.class);
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        // The root of gen_passcode_layout carries the tag layout/gen_passcode_layout_0, so
        // GenPasscodeBinding, which expects gen_passcode's tag, throws IllegalArgumentException
        // naming both; fail() catches a bind that succeeds.
        View other = inflater.inflate(R.layout.gen_passcode_layout, null);
        try {
            GenPasscodeBinding.bind(other);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for gen_passcode is invalid. Received: layout/gen_passcode_layout_0", e.getMessage());
        }
    }
}
