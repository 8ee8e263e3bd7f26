package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;

import retrofit2.Call;

/**
 * The lamp's time: the seconds it stays lit after an unlock, or off (0); read from the lock, set on
 * it, on the server and kept with the key as ModifyAutoLockTimeActivity does the auto-lock time.
 */
public class ModifyLampTimeActivity extends ModifyAutoLockTimeActivity {

    public ModifyLampTimeActivity() {
        super(R.layout.activity_modify_lamp_time, R.string.words_lamp, Operation.GET_LAMP_TIME, Operation.SET_LAMP_TIME,
                EventOperator.LAMP_TIME);
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, ModifyLampTimeActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected Call<?> save(int seconds) {
        mDoorkey.setLightingTime(seconds);
        return RetrofitAPIManager.provideClientApi().setLightingTime(mDoorkey.getLockId(), seconds);
    }
}
