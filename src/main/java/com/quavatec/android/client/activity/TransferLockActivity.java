package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.TransferLockAdapter;
import com.quavatec.android.client.databinding.ActivityTransferLockBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.TransferLockModel;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import de.greenrobot.event.EventBus;

/**
 * Transfers the locks the user administers, picked in the list, to another account; the transfer
 * is confirmed with a verification code sent to the user's own account; MainActivity's key list
 * then syncs.
 */
public class TransferLockActivity extends BaseActivity implements TransferLockAdapter.OnStatusChangedListener {

    /** transferLockConfirm's type: the receiver is a user (not an apartment). */
    static final int TYPE_USER = 1;
    private ActivityTransferLockBinding binding;
    private TransferLockModel transferLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_lock);
        initActionBar(getString(R.string.words_transfer_lock), getResources().getColor(R.color.white));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.allCheck.setOnClickListener(v -> {
            transferLock.setAllCheckStatus(binding.allCheck.isChecked());
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            onStatusChanged(binding.allCheck.isChecked());
        });
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerifyCode(MyApplication.appCache.getUserAccount(),
                BindMoblileActivity.CODE_TYPE_BIND), jo -> CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend))));
        binding.transfer.setOnClickListener(v -> post(ScienerApi.transferLockConfirm(binding.receiver.getText().toString().trim(), TYPE_USER),
                jo -> post(ScienerApi.transferLock(jo.getString("receiverUid"), transferLock.getLockIdList(), binding.code.getText().toString().trim()), done -> {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    MyEvent refresh = new MyEvent();
                    refresh.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
                    EventBus.getDefault().post(refresh);
                    finish();
                })));
        post(ScienerApi.getTransferLockList(), jo -> {
            transferLock = GsonUtil.toObject(jo.toString(), TransferLockModel.class);
            binding.recyclerView.setAdapter(new TransferLockAdapter(mContext, transferLock, this));
        });
    }

    @Override
    public void onStatusChanged(boolean checked) {
        binding.allCheck.setChecked(transferLock.isAllChecked());
        binding.transfer.setEnabled(transferLock.checkedNum > 0);
    }
}
