/*
 * Turns a module id into a label resource id and an icon resource id for a menu of lock features.
 * The constructor picks both through a switch on the id and stores them together with the id. The
 * three getters only read these values afterward, so an item never changes once it is built.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.R;

public class ModuleItem {

    /**
     * A string key kept beside the ids; nothing in this class reads it.
     */
    public static final String MODULE_ID = "module_id";

    public static final int MODULE_SEND_KEY = 1;
    public static final int MODULE_SEND_PASSCODE = 2;
    public static final int MODULE_KEY_MANAGE = 3;
    public static final int MODULE_PASSCODE_MANAGE = 4;
    public static final int MODULE_IC_MANAGE = 5;
    public static final int MODULE_FR_MANAGE = 6;
    public static final int MODULE_WRIST_MANAGE = 7;
    public static final int MODULE_UNLOCK_RECORD = 8;
    public static final int MODULE_SETTING = 9;
    public static final int MODULE_STAFF_MANAGE = 10;
    public static final int MODULE_ATTENDANCE = 11;
    public static final int MODULE_GET_SINGLE_PASSCODE = 12;
    public static final int MODULE_APART_ASSISTANT = 13;
    /**
     * Lock state uses 100 instead of continuing the 1 to 13 run, so code that loops over a numeric
     * range will miss it.
     */
    public static final int MODULE_LOCK_STATE = 100;

    /**
     * Holds an R.string id, not a drawable id, so callers must resolve the icon as a string
     * resource.
     */
    private int img_Id;
    private int string_Id;
    private int category_Id;

    /**
     * For example, new ModuleItem(5) stores category 5 with the words_ic_manage label and the
     * icon_ic icon.
     */
    public ModuleItem(int categoryID) {
        this.category_Id = categoryID;
        switch (categoryID) {
            case MODULE_SEND_KEY:
                this.string_Id = R.string.words_send_key;
                // Send key and key manage share the icon_ekey resource. Send passcode and passcode
                // manage likewise share icon_send_passcode.
                this.img_Id = R.string.icon_ekey;
                break;
            case MODULE_SEND_PASSCODE:
                this.string_Id = R.string.words_get_passcode;
                this.img_Id = R.string.icon_send_passcode;
                break;
            case MODULE_KEY_MANAGE:
                this.string_Id = R.string.words_key_manage;
                this.img_Id = R.string.icon_ekey;
                break;
            case MODULE_PASSCODE_MANAGE:
                this.string_Id = R.string.words_passwodmanager;
                this.img_Id = R.string.icon_send_passcode;
                break;
            case MODULE_IC_MANAGE:
                this.string_Id = R.string.words_ic_manage;
                this.img_Id = R.string.icon_ic;
                break;
            case MODULE_FR_MANAGE:
                this.string_Id = R.string.words_fr_manage;
                this.img_Id = R.string.icon_fr_manage;
                break;
            case MODULE_WRIST_MANAGE:
                this.string_Id = R.string.words_wrist_manage;
                this.img_Id = R.string.icon_wrist_manage;
                break;
            case MODULE_UNLOCK_RECORD:
                this.string_Id = R.string.words_operator_record;
                this.img_Id = R.string.icon_record;
                break;
            case MODULE_SETTING:
                this.string_Id = R.string.words_setting;
                this.img_Id = R.string.icon_setting;
                break;
            case MODULE_STAFF_MANAGE:
                this.string_Id = R.string.words_staff;
                this.img_Id = R.string.icon_staff_manage;
                break;
            case MODULE_ATTENDANCE:
                this.string_Id = R.string.words_attendance;
                this.img_Id = R.string.icon_attendance;
                break;
            case MODULE_GET_SINGLE_PASSCODE:
                this.string_Id = R.string.words_single_passcode;
                this.img_Id = R.string.icon_single_passcode;
                break;
            case MODULE_APART_ASSISTANT:
                this.string_Id = R.string.words_apart_manage;
                this.img_Id = R.string.icon_apart_manage;
                break;
            case MODULE_LOCK_STATE:
                this.string_Id = R.string.lock_state;
                this.img_Id = R.string.icon_get_switch;
                break;
            default:
                // Any id not listed, such as 0 or 14, leaves both resource ids at -1, which
                // callers must check before looking them up.
                this.string_Id = -1;
                this.img_Id = -1;
                break;
        }
    }

    public int get_img_Id() {
        return img_Id;
    }

    public int getString_Id() {
        return string_Id;
    }

    /**
     * Returns the id given to the constructor, even when it matched no case.
     */
    public int getCategory_Id() {
        return category_Id;
    }
}
