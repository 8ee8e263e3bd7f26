/*
 * Feeds an ExpandableListView with key rows grouped by KeyParent, where each group holds a list of
 * VirtualKey. Group rows show the group name, or hide it for the no-group entry. Child rows render
 * one key: a lock icon chosen from its version and scene, a name, an admin badge, a validity text,
 * a status badge, an unlock-pattern marker and a battery level. Rendering a child also writes back
 * to the model: keys found deleted, blocked, not yet effective or expired get setDisable(true).
 * updateExpandListView and deleteItem change the data without notifying the view, and deleteItem
 * also removes the key from the local database for the current user.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.KeyParent;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.ViewHolder;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpandDoorKeyListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups shown by the list; this is the caller's own list object, so init and deleteItem
     * change the list the caller holds.
     */
    private List<KeyParent> mList;

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * init runs while mList is still null, so it only creates an empty list, which the given list
     * then replaces.
     */
    public ExpandDoorKeyListAdapter(Context context, List<KeyParent> list) {
        super();
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        init();
        mList = list;
    }

    public void updateExpandListView(List<KeyParent> list) {
        mList = list;
    }

    /**
     * Removes child j of group i from memory and deletes the stored key by its key id for the
     * current user; a null entry is skipped, and indices out of range throw.
     */
    public void deleteItem(int i, int j) {
        VirtualKey key = mList.get(i).getmDoorKeyList().get(j);
        if (key != null) {
            int keyId = key.getKeyId();
            mList.get(i).getmDoorKeyList().remove(key);
            DBService.getInstance(mContext).deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), keyId);
        }
    }

    /**
     * When a list is already set, empties it in place, which also empties the list the caller
     * passed in.
     */
    public void init() {
        if (null == mList) {
            mList = new ArrayList<KeyParent>();
        } else {
            mList.clear();
        }
    }


    @Override
    public int getGroupCount() {
        Bugtags.log("group size:" + mList.size());
        return mList.size();
    }

    /**
     * Returns 0 when there are no groups; otherwise arg0 must be a valid group index.
     */
    @Override
    public int getChildrenCount(int arg0) {
        if (mList.size() > 0)
            return mList.get(arg0).getmDoorKeyList().size();
        else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int arg0) {
        return mList.get(arg0);
    }

    @Override
    public VirtualKey getChild(int arg0, int arg1) {
        return mList.get(arg0).getmDoorKeyList().get(arg1);
    }

    @Override
    public long getGroupId(int arg0) {
        // Ids are just positions, which matches hasStableIds returning false.
        return arg0;
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        return arg1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.add_group_parent_item, groupPosition);
        TextView view = holder.getView(R.id.group_name_tv);
        Bugtags.log(groupPosition + " : " + mList.size());
        // A position past the end of the list yields the inflated row with nothing bound, instead
        // of throwing.
        if (groupPosition >= mList.size()) {
            return holder.getConvertView();
        }
        // The no-group entry hides the name with GONE, so the header takes no space for text.
        if (mList.get(groupPosition).isNoGroup()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(mList.get(groupPosition).getGroupName());
        }
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.activity_doorkey_item, childPosition);
        ImageView imageView = holder.getView(R.id.doorkeylist_item_dooricon);
        TextView nameView = holder.getView(R.id.doorname_tv);
        TextView validtimeView = holder.getView(R.id.doorkeylist_item_time_tv);
        TextView opentypeView = holder.getView(R.id.doorkeylist_item_opentype_tv);
        TextView powerTextView = holder.getView(R.id.doorkeylist_item_power_tv);
        TextView adminView = holder.getView(R.id.doorkeylist_item_admin_tv);
        TextView remoteUnlockView = holder.getView(R.id.tv_remote_unlock);
        TextView tv_due_key = holder.getView(R.id.tv_due_key);
        // Rows are recycled, so the status badge and the background are reset before any branch
        // runs; later code sets them again only in the cases it handles.
        tv_due_key.setVisibility(View.GONE);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        adminView.setCompoundDrawablePadding(8);
        powerTextView.setCompoundDrawablePadding(8);
        validtimeView.setCompoundDrawablePadding(8);

        // Both guards return an unbound row when the positions no longer fit the current data.
        if (groupPosition >= mList.size()) {
            return holder.getConvertView();
        }
        if (childPosition >= mList.get(groupPosition).getmDoorKeyList().size()) {
            return holder.getConvertView();

        }
        VirtualKey mylock_model = mList.get(groupPosition).getmDoorKeyList().get(childPosition);
        // The remote-unlock marker needs feature support plus either an admin key (user type
        // 110301, as noted below) or a key whose own remote-unlock flag is 1.
        if (DigitUtil.isSupportRemoteUnlock(mylock_model.getFeature()) && ("110301".equals(mylock_model.getUserType()) || mylock_model.getIsRemoteUnlock() == 1)) {
            remoteUnlockView.setVisibility(View.VISIBLE);
        } else {
            remoteUnlockView.setVisibility(View.GONE);
        }
        LockVersion lockVersion = DBService.getInstance(mContext).getLockTypeByVersionId(mylock_model);
        int doorlock = VirtualKey.getLockTypeFromLockVersion(lockVersion);

        imageView.setBackgroundResource(R.drawable.circle_lock_bg);

        // 按锁类型和场景选择图标
        switch (doorlock) {
            // Types 2 to 4 use the door logo. Type 5 is refined by the version's scene: 5 safe, 6
            // bicycle, 4 glass door, 9 cylinder, 10 remote control, otherwise the NB icon when the
            // feature says so, else the door logo. Types 6 and 8 use the car icon and 7 uses
            // mobilecar_checked; any other value sets no image.
            case 2:
            case 3:
            case 4:
                imageView.setImageResource(R.mipmap.door_logo);  //设置锁的图标
                break;
            case 5:
                if (lockVersion.getScene() == 5) {
                    imageView.setImageResource(R.mipmap.icon_safe_lock);  //设置锁的图标
                } else if (lockVersion.getScene() == 6) {
                    imageView.setImageResource(R.mipmap.icon_bicycle_lock);  //设置锁的图标
                } else if (lockVersion.getScene() == 4) {
                    imageView.setImageResource(R.mipmap.icon_glass_door_lock);  //设置锁的图标
                } else if (lockVersion.getScene() == 9) {
                    imageView.setImageResource(R.mipmap.icon_cylinder);  //设置锁的图标
                } else if (lockVersion.getScene() == 10) {
                    imageView.setImageResource(R.mipmap.icon_remote_control);  //设置锁的图标
                } else {
                    if (DigitUtil.isSupportNBLock(mylock_model.getFeature())) {
                        imageView.setImageResource(R.mipmap.ic_nb_lock);
                    } else {
                        imageView.setImageResource(R.mipmap.door_logo);  //设置锁的图标
                    }
                }
                break;
            case 6:
            case 8:
                imageView.setImageResource(R.mipmap.car);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.mobilecar_checked);
                break;
        }


        // nameView
        if (CommonUtils.isNotEmpty(mylock_model.getKeyName())) {
            nameView.setText(mylock_model.getKeyName());
        } else {
            if (!TextUtils.isEmpty(mylock_model.getLockAlias())) {    // 如果锁备注名称不为空，显示备注名，否则显示原名称
                nameView.setText(mylock_model.getLockAlias());
            } else {
                nameView.setText(mylock_model.getLockName());      // 设置锁名
            }
        }
        // Frozen wins over passage mode when both flags are 1; any other values fall through to
        // black.
        if (mylock_model.getIsFrozen() == 1) {
            nameView.setTextColor(mContext.getResources().getColor(R.color.textColor9));
        } else if (mylock_model.getPassageMode() == 1) {
            nameView.setTextColor(mContext.getResources().getColor(R.color.passage_mode_color));
        } else {
            nameView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        if (mylock_model.getUserType().equals("110301")) {     // usertype=110301，说明是管理员
            validtimeView.setText(mContext.getString(R.string.words_perminate));

            adminView.setVisibility(View.VISIBLE);
            adminView.setText(R.string.words_admin);
            Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.admin);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight()); //此为必须写的
            //将图片放在TextView的左边
            adminView.setCompoundDrawables(drawable1, null, null, null); //设置左图标
        } else {
            // For non-admin keys, 110304 shows the authorize_admin icon with no text and 110302
            // hides the badge while keeping its space. The validity text below is chosen by key
            // type first, then by start time.
            if (mylock_model.getUserType().equals("110304")) {
                adminView.setVisibility(View.VISIBLE);
                adminView.setText("");
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.authorize_admin);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight()); //此为必须写的
                //将图片放在TextView的左边
                adminView.setCompoundDrawables(drawable1, null, null, null); //设置左图标
            } else if (mylock_model.getUserType().equals("110302")) {
                adminView.setVisibility(View.INVISIBLE);
            }
            if (mylock_model.getKeyType() == 4) {// 周期密码
                validtimeView.setText(R.string.words_pwd_cyclic);
            } else if (mylock_model.getStartTime() == 0) {
                validtimeView.setText(mContext.getString(R.string.words_perminate));
            } else {
                if (mylock_model.getEndTime() == 1) {    //一次性密码的结束时间是1
                    validtimeView.setText(R.string.words_pwd_single);
                } else {
                    validtimeView.setText(String.format("%s - %s", DateUtil.getFormatTimeString(mylock_model.getStartTime(), "yyyy.MM.dd HH:mm"), DateUtil.getFormatTimeString(mylock_model.getEndTime(), "yyyy.MM.dd HH:mm")));
                }

            }
        }

        // 状态
        String keyStatus = mylock_model.getKeyStatus();
        // Status codes are compared as strings: 110408 and 110407 show the deleted label, and
        // 110404 and 110405 show the blocked label, both on red.
        if (keyStatus.equals("110408") || keyStatus.equals("110407")) {
            tv_due_key.setText(mContext.getString(R.string.words_state_deleted));
            tv_due_key.setVisibility(View.VISIBLE);
            tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
        } else if (keyStatus.equals("110404") || keyStatus.equals("110405")) {
            tv_due_key.setText(mContext.getString(R.string.words_state_blocked));
            tv_due_key.setVisibility(View.VISIBLE);
            tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
        } else if (mylock_model.getKeyType() != 4 && !mylock_model.getUserType().equals("110301") && mylock_model.getStartTime() != 0 && mylock_model.getStartTime() > System.currentTimeMillis()
                || mylock_model.getKeyType() == 4 && mylock_model.getStartDay() > System.currentTimeMillis()) {
            // Because && binds tighter than ||, this branch is taken either for a non-cyclic,
            // non-admin key whose nonzero start time is still ahead, or for a cyclic key (type 4)
            // whose startDay is still ahead. The local keyStatus becomes 11420 so the next block
            // disables the row; the model's own status is left unchanged.
            keyStatus = "11420";
            tv_due_key.setText(mContext.getString(R.string.words_state_wait_shengxiao));
            tv_due_key.setVisibility(View.VISIBLE);
            tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
        } else {
            tv_due_key.setVisibility(View.GONE);
            tv_due_key.setText("");
        }
        // Each status that got a badge above, plus 11421, disables the key on the model and greys
        // the row and the icon; any other key goes on to the expiry check.
        if (keyStatus.equals("11420") || keyStatus.equals("11421") || keyStatus.equals("110405") || keyStatus.equals("110404") || keyStatus.equals("110408") || keyStatus.equals("110407")) {
            getChild(groupPosition, childPosition).setDisable(true);

            rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.unableGrey));

            imageView.setBackgroundResource(R.drawable.circle_lock_unable_bg);
        } else {
            if (mylock_model.getKeyType() == 4) {
                // Cyclic keys expire by endDay. For example, 10 days and 3 hours left gives
                // calDays 10 and an orange badge, while 16 days left gives no badge.
                if (mylock_model.getEndDay() < System.currentTimeMillis()) {
                    tv_due_key.setVisibility(View.VISIBLE);
                    tv_due_key.setText(R.string.words_state_expried);
                    tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);

                    getChild(groupPosition, childPosition).setDisable(true);

                    rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.unableGrey));
                    imageView.setBackgroundResource(R.drawable.circle_lock_unable_bg);
                } else {
                    int daysLeft = calDays(mylock_model.getEndDay() - System.currentTimeMillis());
                    if (daysLeft >= 0 && daysLeft <= 15) {
                        tv_due_key.setVisibility(View.VISIBLE);
                        tv_due_key.setText(String.format(Locale.ENGLISH, mContext.getResources().getString(R.string.words_left_days), daysLeft));
                        tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_orange);
                    }
                }

            } else {
                if (!mylock_model.getUserType().equals("110301") && mylock_model.getStartTime() != 0) { //管理员和永久钥匙不做过期判断
                    // A one-time key, whose end time is 1, counts as expired one hour (3600000 ms)
                    // after its start time, so a key starting at 08:00 expires after 09:00; other
                    // keys expire once endTime is past.
                    if ((mylock_model.getEndTime() != 1 && mylock_model.getEndTime() < System.currentTimeMillis())
                            || (mylock_model.getEndTime() == 1 && (mylock_model.getStartTime() + 3600000l < System.currentTimeMillis()))) {
                        tv_due_key.setVisibility(View.VISIBLE);
                        tv_due_key.setText(R.string.words_state_expried);
                        tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);

                        getChild(groupPosition, childPosition).setDisable(true);

                        rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.unableGrey));
                        imageView.setBackgroundResource(R.drawable.circle_lock_unable_bg);
                    } else {
                        // For a one-time key still inside its hour, 1 minus now is negative, so
                        // daysLeft is below 0 and no countdown badge appears.
                        int daysLeft = calDays(mylock_model.getEndTime() - System.currentTimeMillis());
                        if (daysLeft >= 0 && daysLeft <= 15) {
                            tv_due_key.setVisibility(View.VISIBLE);
                            tv_due_key.setText(String.format(Locale.ENGLISH, mContext.getResources().getString(R.string.words_left_days), daysLeft));
                            tv_due_key.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_orange);
                        }
                    }
                }
            }

        }

        // 开门方式
        if (mylock_model.getUnlockPattern() == 1) {
            opentypeView.setVisibility(View.VISIBLE);
        } else {
            opentypeView.setVisibility(View.GONE);
        }

        // 电量，-1 表示不显示
        int electricQuantity = VirtualKey.getElectricQuantity(mylock_model.getBattery());
        if (electricQuantity == -1) {
            powerTextView.setVisibility(View.GONE);
        } else {
            powerTextView.setVisibility(View.VISIBLE);
            powerTextView.setText(electricQuantity + "%");
            DisplayUtil.showBattery(mContext, powerTextView, electricQuantity);
        }


        return holder.getConvertView();
    }

    /**
     * The long difference is divided by 86400000 ms per day, and integer division truncates, so
     * 1.9 days (164160000 ms) gives 1.
     */
    private int calDays(long diffTime) {
        return (int) (diffTime / (1000 * 60 * 60 * 24));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
