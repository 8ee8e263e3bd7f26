package com.quavatec.android.client.push;

/**
 * The kinds of notification the server pushes, by the "pushType" value of their extra.
 */
public enum PushTypeV2 {
    ACCOUNT_LOGINED_ON_OTHER_PHONE(1),
    KEY_RECEIVED(2),
    KEY_FREEZED(3),
    KEY_PERIOD_CHANGED(4),
    KEY_UNFREEZED(5),
    KEY_AUTHORIZATION_CANCELED(6),
    KEY_AUTHORIZED(7),
    KEY_DELETED(8),
    KEY_AUTHORIZED_CONFIRM(9),
    RENT_COLLECT_ALERT(10),
    SYSTEM_MESSAGE(11);

    private final int type;

    PushTypeV2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
