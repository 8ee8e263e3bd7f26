/*
 * Binds a Gson array of fingerprint records to list rows, one JSON object per row. getView reads
 * the name, number, start, end, creation time and status from the object at the row's position. It
 * then fills the row through ViewHolder with the name, a validity line and a status label. The
 * array is held by reference and update only swaps it, so the list shows new data once
 * notifyDataSetChanged is called. The per-row values live in fields that every getView call
 * overwrites, so they hold only the last row drawn.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;

public class FRManageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Each element must be a JSON object with fingerprintName, fingerprintNumber, startDate,
     * endDate, createDate and status keys; Gson's get returns null for a missing key, so getView
     * would throw NullPointerException on that row.
     */
    private JsonArray jsonArray;

    private long startDate;/*开始时间*/
    private long endDate;/*结束时间*/
    private long createDate;/*创建时间*/
    private int status;

    private String FRNo;

    private String FRName;

    public FRManageAdapter(Context context, JsonArray jsonArray) {
        this.jsonArray = jsonArray;
        this.mContext = context;
    }

    public void update(JsonArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.size();
    }

    @Override
    public Object getItem(int i) {
        return jsonArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so an id does not follow a record across update calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(mContext, view, viewGroup, R.layout.item_user_manage, i);
        ImageView headImage = holder.getView(R.id.card);
        headImage.setImageResource(R.mipmap.ic_record_fr);
        TextView nameText = holder.getView(R.id.card_name);
        TextView date = holder.getView(R.id.period);
        TextView statusText = holder.getView(R.id.status);

        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
        FRName = jsonObject.get("fingerprintName").getAsString();
        FRNo = jsonObject.get("fingerprintNumber").getAsString();
        startDate = jsonObject.get("startDate").getAsLong();
        endDate = jsonObject.get("endDate").getAsLong();
        createDate = jsonObject.get("createDate").getAsLong();
        status = jsonObject.get("status").getAsInt();

        // An empty name hides the name view entirely instead of showing a blank line.
        if (FRName.length() == 0) {
            nameText.setVisibility(View.GONE);
        } else {
            // Visibility is reset here because a reused row view may still be GONE from an earlier
            // row with an empty name.
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(FRName);
        }

        // A start date of 0 marks a permanent record, so the line shows the creation time plus the
        // permanent label; otherwise it shows "start - end" followed by the timed label, all times
        // in the yyyy.MM.dd HH:mm pattern.
        if (startDate == 0) {
            String time = mContext.getString(R.string.words_pwd_permanent);
            date.setText(String.format("%s   %s", DateUtil.getFormatTimeString(createDate, "yyyy.MM.dd HH:mm"), time));
        } else {
            String time = String.format("%s - %s", DateUtil.getFormatTimeString(startDate, "yyyy.MM.dd HH:mm"),
                    DateUtil.getFormatTimeString(endDate, "yyyy.MM.dd HH:mm")) + "   " + mContext.getString(R.string.words_pwd_timed);
            date.setText(time);
        }

        // Codes 2 to 9 each map to one string resource, while status 1 and any unlisted code set
        // empty text, so a reused row never keeps an earlier row's label.
        switch (status) {
            case 3: {
                statusText.setText(R.string.words_state_wait_shengxiao);
                break;
            }
            case 1: {
                statusText.setText("");
                break;
            }
            case 4: {
                statusText.setText(R.string.adding);
                break;
            }
            case 9: {
                statusText.setText(R.string.delete_failed);
                break;
            }
            case 5: {
                statusText.setText(R.string.words_add_failed);
                break;
            }
            case 6: {
                statusText.setText(R.string.words_modifying);
                break;
            }
            case 7: {
                statusText.setText(R.string.modify_failed);
                break;
            }
            case 8: {
                statusText.setText(R.string.words_state_deleting);
                break;
            }
            case 2: {
                statusText.setText(R.string.ineffective);
                break;
            }

            default: {
                statusText.setText("");
                break;
            }
        }
        return holder.getConvertView();
    }
}
