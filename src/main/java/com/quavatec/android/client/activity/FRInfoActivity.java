package com.quavatec.android.client.activity;

import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.network.ScienerApi;

/**
 * One fingerprint of the fingerprint list (extra FRInfo.class.getName()): its name, number and
 * period, shown and saved as ICInfoActivity does for a card.
 */
public class FRInfoActivity extends ICInfoActivity {

    private FRInfo frInfo;

    @Override
    protected String read() {
        setContentView(R.layout.activity_frinfo);
        initActionBar(R.string.words_fr_manage);
        frInfo = (FRInfo) getIntent().getSerializableExtra(FRInfo.class.getName());
        name = frInfo.fingerprintName;
        savedStart = frInfo.startDate;
        savedEnd = frInfo.endDate;
        return frInfo.fingerprintNumber;
    }

    @Override
    protected BaseRequest request(String name, long start, long end) {
        return ScienerApi.updateFRInfo(frInfo.lockId, frInfo.fingerprintId, name, start, end);
    }
}
