/*
 * Binds a Gson array of card records to list rows, one JSON object per row. getView reads the
 * card's name, number, dates and status, then fills a row through ViewHolder with a display name,
 * a validity line and a status label. update only replaces the array reference, so the list
 * redraws once notifyDataSetChanged is called. The fields holding per-row values are overwritten
 * on every getView call and reflect only the last row drawn.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;

public class ICManageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Each element must be a JSON object with cardName, cardNumber, startDate, endDate, createDate
     * and status; a missing key makes Gson's get return null and getView throw on that row.
     */
    private JsonArray jsonArray;

    private long startDate;/*开始时间*/
    private long endDate;/*结束时间*/
    private long createDate;/*创建时间*/
    private int status;

    private String cardNo;

    private String cardName;

    public ICManageAdapter(Context context, JsonArray jsonArray) {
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
        // The id is the position itself, so it changes if update reorders the array.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(mContext, view, viewGroup, R.layout.item_user_manage, i);
        TextView nameText = holder.getView(R.id.card_name);
        TextView date = holder.getView(R.id.period);
        TextView statusText = holder.getView(R.id.status);

        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
        cardName = jsonObject.get("cardName").getAsString();
        cardNo = jsonObject.get("cardNumber").getAsString();
        startDate = jsonObject.get("startDate").getAsLong();
        endDate = jsonObject.get("endDate").getAsLong();
        createDate = jsonObject.get("createDate").getAsLong();
        status = jsonObject.get("status").getAsInt();

        // TextUtils.isEmpty treats null and "" alike, so a card with no name is shown by its
        // number; the name view is always visible here.
        if (TextUtils.isEmpty(cardName)) {
            nameText.setText(cardNo);
        } else {
            nameText.setText(cardName);
        }

        // startDate 0 means permanent, so the line shows the creation time with the permanent
        // label; any other value shows "start - end" and the timed label, using the yyyy.MM.dd
        // HH:mm pattern.
        if (startDate == 0) {
            String time = mContext.getString(R.string.words_pwd_permanent);
            date.setText(String.format("%s   %s", DateUtil.getFormatTimeString(createDate, "yyyy.MM.dd HH:mm"), time));
        } else {
            String time = String.format("%s - %s", DateUtil.getFormatTimeString(startDate, "yyyy.MM.dd HH:mm"),
                    DateUtil.getFormatTimeString(endDate, "yyyy.MM.dd HH:mm")) + "   " + mContext.getString(R.string.words_pwd_timed);
            date.setText(time);
        }

        // Status 1 and unknown codes clear the label so a reused row drops stale text; codes 2 to
        // 9 each select one string resource.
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
