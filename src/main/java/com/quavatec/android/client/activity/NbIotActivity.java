/*
 * Shows what the server has recorded about the lock's NB-IoT module and registers it anew on
 * request. The registration runs in three steps, each started by the one before. First
 * NBDataViewModel.getNBData runs, and only its callback starts the lock operation. The lock's
 * answer then reaches onResult, which sends that answer's module data to the server and shows it
 * once the server accepts.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.NbDeviceInfoObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.vm.NBDataViewModel;

/**
 * The lock's NB-IoT registration as the server holds it. Registering fetches the address of the
 * NB-IoT platform (NBDataViewModel), sets it on the lock over Bluetooth, and sends the NB-IoT
 * module that the lock answers with to the server.
 */
public class NbIotActivity extends LockSettingActivity {

    public NbIotActivity() {
        super(EventOperator.NB_SERVER);
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, NbIotActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_iot, R.string.words_nb_iot);
        // The server's record is fetched once when the screen opens.
        enqueue(RetrofitAPIManager.provideClientApi().getNbData(mDoorkey.getLockId()), this::show);
    }

    /**
     * An empty or missing node id means the server has no registration; otherwise the node id,
     * card number, nbRssi and operator fill the text in that order.
     */
    private void show(NbDeviceInfoObj module) {
        ((TextView) getView(R.id.info)).setText(TextUtils.isEmpty(module.nbNodeId) ? getString(R.string.words_nb_not_registered)
                : getString(R.string.words_nb_info, module.nbNodeId, module.nbCardNumber, module.nbRssi, module.nbOperator));
    }

    public void onClick(View v) {
        NBDataViewModel.getNBData(() -> runOnLock(Operation.SET_NB_SERVER));
    }

    @Override
    protected void onResult(MyEvent event) {
        // The event carries the module data that the lock sent back as its object.
        final NbDeviceInfoObj module = (NbDeviceInfoObj) event.getObject();
        enqueue(RetrofitAPIManager.provideClientApi().registerNb(mDoorkey.getLockId(), module.nbNodeId, module.nbCardNumber,
                module.nbRssi, module.nbOperator), body -> {
            // The screen shows the lock's values only once the server has stored them.
            show(module);
            CommonUtils.showLongMessage(R.string.words_operator_success);
        });
    }
}
