/*
 * Fills a list of key holders for one lock from UserEkeyManager records. getView shows each
 * holder's avatar, display name, validity text, remote-unlock and admin badges, and a status
 * label. The VirtualKey passed in supplies the lock's feature value, which decides whether the
 * remote-unlock badge can appear at all. The expiry and not-yet-active checks compare record dates
 * with the current clock, so a row's label can change between redraws without any data change.
 * Rows arrive through update, which also triggers the redraw.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.ArrayList;
import java.util.List;

public class UserMangerAdapter extends BaseAdapter {
    private List<UserEkeyManager> userMangerList;

    private Context mContext;

    private LayoutInflater layoutInflater;

    private VirtualKey key;

    /**
     * After construction the adapter holds an empty list, because init creates one for null or
     * clears the one passed in, so rows appear only after update. key must be non-null, since
     * getView reads its feature on every row.
     */
    public UserMangerAdapter(Context context, List<UserEkeyManager> userMangerList, VirtualKey key) {

        this.userMangerList = userMangerList;
        this.key = key;
        this.init();
        this.mContext = context;
        this.userMangerList.clear();
        this.userMangerList.addAll(this.userMangerList);
    }

    public void update(List<UserEkeyManager> userMangerList) {
        this.userMangerList = userMangerList;
        notifyDataSetChanged();
    }

    private void init() {
        if (userMangerList == null) {
            userMangerList = new ArrayList<>();
        } else {
            userMangerList.clear();
        }
    }

    @Override
    public int getCount() {
        return userMangerList.size();
    }

    @Override
    public Object getItem(int i) {
        return userMangerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.usermanager_listview_item, i);
        ImageView imState = viewHolder.getView(R.id.card);
        TextView keyName = viewHolder.getView(R.id.card_name);
        TextView tvTime = viewHolder.getView(R.id.usermanager_item_time_tv);
        TextView state = viewHolder.getView(R.id.card_no);
        ImageView imRemoteUnlock = viewHolder.getView(R.id.iv_remote_unlock);
        ImageView imManager = viewHolder.getView(R.id.iv_auth_admin);
        UserEkeyManager manager = userMangerList.get(i);
        String nickname = manager.getKeyname();

        String userHeaderurl = manager.getUserHeadUrl();
        if (!TextUtils.isEmpty(userHeaderurl)) {
            // Glide loads the avatar asynchronously and shows the portrait resource while loading
            // and on error. Without a URL the portrait is set directly, so a reused row drops an
            // earlier avatar.
            Glide.with(mContext).load(userHeaderurl).asBitmap().centerCrop().placeholder(R.mipmap.portrait)
                    .error(R.mipmap.portrait).into(imState);
        } else {
            imState.setImageResource(R.mipmap.portrait);
        }

        // The remote-unlock badge needs both the lock's feature support and the record's flag
        // equal to 1; either one missing hides it.
        boolean isSupportRemoteUnlock = DigitUtil.isSupportRemoteUnlock(key.getFeature());
        if (isSupportRemoteUnlock) {
            if (manager.getIsRemoteUnlock() == 1) {
                imRemoteUnlock.setVisibility(View.VISIBLE);
            } else {
                imRemoteUnlock.setVisibility(View.GONE);
            }
        } else {
            imRemoteUnlock.setVisibility(View.GONE);
        }
        // keyRight 1 shows the admin badge; any other value hides it, which also clears the badge
        // on reused rows.
        if (manager.getKeyRight() == 1) {
            imManager.setVisibility(View.VISIBLE);
        } else {
            imManager.setVisibility(View.GONE);
        }

        // The display name falls back from key name to user nickname to user id, each skipped when
        // null or empty.
        if (TextUtils.isEmpty(nickname)) {
            nickname = manager.getUsernickName();
            if (TextUtils.isEmpty(nickname)) {
                nickname = manager.getUserId();
            }
        }
        keyName.setText(nickname);

        long startTime = manager.getStartDate();
        long endTime = manager.getEndDate();
        String start = DateUtil.getFormatTimeString(manager.getStartDate(), "yyyy.MM.dd HH:mm");
        String end = DateUtil.getFormatTimeString(manager.getEndDate(), "yyyy.MM.dd HH:mm");
        String state_name = manager.getKeyStatus();
        // Key type 4 always shows the cyclic label. Otherwise start 0 means permanent, end 1 means
        // single-use, and any other pair shows "start - end" in the yyyy.MM.dd HH:mm pattern.
        if (manager.getKeyType() == 4) {
            tvTime.setText(R.string.words_pwd_cyclic);
        } else {
            if (startTime == 0) {
                tvTime.setText(mContext.getString(R.string.words_perminate));
            } else if (endTime == 1) {
                tvTime.setText(R.string.words_pwd_single);
            } else {
                tvTime.setText(start + " - " + end);
            }
        }

        // Order decides the label. The two codes checked first win over expiry, and expiry wins
        // over the later codes, so an expired record with code "110404" shows the expired text.
        // The not-yet-active test runs only after those codes, and a status that matches nothing
        // leaves the label as it was.
        if (state_name.equals("110408")) {
            state.setText(mContext.getString(R.string.words_state_deleted));
        } else if (state_name.equals("110407")) {
            state.setText(R.string.words_state_deleting);
        } else if (isExpired(manager)) {
            state.setText(mContext.getString(R.string.words_state_expried));
        } else if (state_name.equals("110404")) {
            state.setText(mContext.getString(R.string.words_state_blocking));
        } else if (state_name.equals("110408")) {
            state.setText(mContext.getString(R.string.words_state_deleted));
        } else if (state_name.equals("110405")) {
            state.setText(mContext.getString(R.string.words_state_blocked));
        } else if (state_name.equals("110411")) {
            state.setText(mContext.getString(R.string.words_modifying));
        } else if (state_name.equals("110406")) {
            state.setText(R.string.words_state_unblocking);
        } else if (state_name.equals("110402")) {
            state.setText(R.string.words_state_wait_receiver);
        } else if (isInactive(manager)) {
            state.setText(mContext.getString(R.string.words_state_wait_shengxiao));
        } else if (state_name.equals("110401")) {
            state.setText("");
        }
        return viewHolder.getConvertView();
    }

    /**
     * Cyclic keys (type 4) expire on endDay alone. Otherwise startDate 0 never expires, endDate 1
     * marks single-use, and any other end date expires once passed. For example, a single-use key
     * starting at 1,000,000 ms is expired once now exceeds 4,600,000 ms.
     */
    private boolean isExpired(UserEkeyManager model) {
        long startDate = model.startDate;
        long endDate = model.endDate;
        if (model.getKeyType() == 4) {
            if (model.endDay < System.currentTimeMillis()) {
                return true;
            }
            return false;
        }
        if (startDate != 0 && endDate != 1 && endDate < System.currentTimeMillis()) {
            return true;
        }

        // single-use key: expires one hour after its start
        if (startDate != 0 && endDate == 1 && startDate + 3600000 < System.currentTimeMillis()) {
            return true;
        }

        return false;
    }

    /**
     * Cyclic keys are inactive until startDay. Other keys are inactive only while a non-zero
     * startDate lies in the future, so permanent keys (start 0) are never inactive.
     */
    private boolean isInactive(UserEkeyManager model) {
        long startDate = model.startDate;
        if (model.getKeyType() == 4) {
            if (model.startDay > System.currentTimeMillis()) {
                return true;
            }
            return false;
        }
        if (startDate != 0 && startDate > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }
}
