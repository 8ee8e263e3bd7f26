/*
 * Shows the fingerprints stored on one lock as a paged, swipe-refreshable list, and lets the user
 * delete one through the server or, when the server cannot finish the job, over Bluetooth. The
 * lock comes from the "mDoorkey" argument. onResume and pull-to-refresh reload page 1, and
 * scrolling to the end of a full page requests the next one. MethodCallBack handles each reply,
 * tells list replies from delete replies by request tag, and keeps jsonArray (shown by the
 * adapter) and frInfos (indexed by clicks and the context menu) row for row in step. A long press
 * sets curFRInfo, and a confirm dialog picks a delete type from its status before deleteFR runs.
 * The results of Bluetooth work come back as EventBus events to onEventMainThread.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.activity.FRInfoActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.adapter.FRManageAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FRManageFragment extends BaseFragment implements AbsListView.OnScrollListener {
    public static final String TAG = "FRManageFragment";
    private View view;
    /**
     * 1-based page that getFRList asks for next. The reply handler also reads it: page 1 replaces
     * the rows, and any later page is appended to them.
     */
    private int pageNo = 1;
    /**
     * Rows per page. onScrollStateChanged also uses it to detect a short page: a row count not
     * divisible by 20 means the last page has already arrived.
     */
    private int pageSize = 20;
    private List<UserEkeyManager> usermanagerList;
    private FRManageAdapter managerAdapter;
    private ListView mListView;
    /**
     * Set after every list reply to whether the server's total is larger than the number of rows
     * held. onScrollStateChanged loads another page only while it is true.
     */
    private boolean hasData = true;
    /**
     * When true, the list reply and the offline path dismiss pd. deleteFRByBle sets it to false
     * before asking to enable Bluetooth, and every list reply, error or failure sets it back to
     * true.
     */
    private boolean cancelDialog = true;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Raw rows given to the adapter. Index for index they match frInfos, and both are replaced or
     * extended together.
     */
    private JsonArray jsonArray;
    private JsonParser jsonParser;
    /**
     * Fingerprint chosen by the last long press. deleteDialog, deleteFR and deleteFRByBle all read
     * it, so it must be set before any of them runs.
     */
    private FRInfo curFRInfo;
    /**
     * Stays null until the first list reply arrives. Item clicks and the context menu both index
     * it by row.
     */
    private ArrayList<FRInfo> frInfos;

    /**
     * 事件通知
     *
     * @param event
     */
    public void onEventMainThread(MyEvent event) {
        //跳转到其他activity时，其fragment也会收到通知
        if(MyApplication.getInstance().getTopActivity() instanceof FRInfoActivity){
            return;
        }

        EventOperator eventOperator = event.getOperator();
        LogUtil.d(eventOperator.toString(), DBG);
        if (event.isSuccess()) {
            opStatus = 1;
            switch (eventOperator) {
                case CLEAR_FR:
                    // After Bluetooth has cleared the lock, this tells the server with type 1. If
                    // the reply carries the "/fingerprint/delete" tag, MethodCallBack empties both
                    // lists instead of reloading them.
                    ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
                    api.deleteFR(mDoorkey.getUid(), mDoorkey.getLockId(), 0, 1)
                            .execute(new MethodCallBack<RequestInfo>(getActivity(), RequestInfo.class));
                    break;
                case DELETE_FR:
                    // A Bluetooth delete of curFRInfo succeeded, so it is reported to the server
                    // with type 0. On errorCode 0 that request refreshes the list.
                    deleteFR(0);
                    break;
            }
        } else {
            // On any failed event, the progress dialog closes and a generic failure message is
            // shown. The switch below has no cases.
            pd.cancel();
            opStatus = 0;

            switch (eventOperator) {
            }
            CommonUtils.showLongMessage(mContext, mContext.getText(R.string.words_operator_fail));
        }
    }

    /**
     * Asks the server to delete curFRInfo, and the reply decides what happens next. In this code,
     * type 0 follows status 5 or a finished Bluetooth delete, type 2 covers other deletable
     * statuses, and type 3 is the NB-lock retry.
     */
    private void deleteFR(int type) {
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }

        pd.show();
        ScienerApi.deleteFR(mDoorkey.getUid(), curFRInfo.lockId, curFRInfo.fingerprintId, type)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        int errCode = jsonObject.optInt("errorCode");
                        switch (errCode){
                            case 0:
                                // Success calls refreshListener directly rather than waiting for a
                                // swipe. That reloads page 1 and also calls the host activity's
                                // uploadData.
                                refreshLayout.setRefreshing(true);
                                refreshListener.onRefresh();

                                if (type == 3) {
                                    CommonUtils.showLongMessage(R.string.nb_operate_success);
                                } else {
                                    CommonUtils.showLongMessage(R.string.words_operator_success);
                                }
                                break;
                            // For -2012, NB-capable locks retry once with type 3, and all other
                            // locks, or a failed type 3 request, delete over Bluetooth at once
                            // without a dialog.
                            case -2012:
                                if (type != 3 && DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {
                                    deleteFR(3);
                                } else {
                                    deleteFRByBle();
                                }
                                break;
                            default:
                                // Example: a type 2 request answered with -1 on an NB lock retries
                                // as type 3. If that type 3 request then fails with any code other
                                // than 0 or -2012, the delete moves to Bluetooth, through
                                // bleDeleteDialog when Bluetooth is off. A non-NB type 2 with -1
                                // goes straight to Bluetooth. Types 0 and 2 with other codes only
                                // show the server's error.
                                if ((type == 2 && errCode == -1) || type == 3) {
                                    //NB锁改用类型3重试，否则通过蓝牙删除
                                    if (type == 2
                                            && DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {
                                        deleteFR(3);
                                        return;
                                    }
                                    if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                        deleteFRByBle();
                                    } else {
                                        bleDeleteDialog();
                                    }
                                } else {
                                    ErrorUtil.showErrorMsg(jsonObject);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        // A timeout is recognised either by HTTP 504 or by "timeout" appearing in
                        // the exception text. Anything else counts as a general network error.
                        if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                            CommonUtils.showLongMessage(R.string.common_time_out);
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }
                });
    }

    /**
     * Used only when the server delete failed and Bluetooth is off. Confirming calls
     * deleteFRByBle, which asks to enable Bluetooth if it is still off and leaves the delete to
     * onActivityResult.
     */
    private void bleDeleteDialog() {
        MultiButtonDialog bleDelDialog = new MultiButtonDialog(getActivity());
        bleDelDialog.show();
        bleDelDialog.setContentText(R.string.words_delete_pwd_by_ble);
        bleDelDialog.setRightBtnText(R.string.words_delete);
        bleDelDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String content) {
                bleDelDialog.cancel();
                deleteFRByBle();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate()");
        jsonParser = new JsonParser();
        //注册事件
        EventBus.getDefault().register(this);

        getActivity().registerReceiver(this.mReceiver, getIntentFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        //反注册事件
        EventBus.getDefault().unregister(this);

        getActivity().unregisterReceiver(this.mReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ic_management, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1, so coming back from FRInfoActivity shows fresh
        // data.
        pageNo = 1;
        getFRList();
        Log.e(TAG, "onResume()");
    }

    /**
     * <p>初始化UI,查找控件
     */
    public void initView(View view) {
        // This must run before getFRList, which needs mDoorkey and refreshLayout. onCreateView
        // calls it, and onCreateView runs before onResume.
        mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
        usermanagerList = new ArrayList<UserEkeyManager>();
        mListView = (ListView) view.findViewById(R.id.ic_manage_listview);
        jsonArray = new JsonArray();
        managerAdapter = new FRManageAdapter(getActivity(), jsonArray);
        // Registering the fragment here makes a long press on a row call onCreateContextMenu.
        mListView.setOnCreateContextMenuListener(this);
        mListView.setAdapter(managerAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FRInfoActivity.class);
                // The position is used as an index into frInfos. This only works because frInfos
                // holds the same rows, in the same order, as the adapter's jsonArray.
                intent.putExtra(FRInfo.class.getName(), (Serializable) frInfos.get(position));
                FRManageFragment.this.startActivity(intent);
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipte_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Requests page pageNo of size pageSize for this lock and user. The reply goes to
     * MethodCallBack, which clears the spinner on both success and error.
     */
    public void getFRList() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            refreshLayout.setRefreshing(true);
            String userId = MyApplication.appCache.getUserId();
            int lockId = mDoorkey.getLockId();
            ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
            api.getFRList(userId, lockId, pageNo, pageSize).execute(new MethodCallBack<RequestInfo>(getActivity(), RequestInfo.class));
        } else {
            // Nothing loads, so a progress dialog shown for this load ends here.
            if (cancelDialog)
                pd.dismiss();
            CommonUtils.showShortMessage(mContext,
                    getString(R.string.words_checknetwork));
        }
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Offline, it only stops the spinner and warns. Once the fragment is detached it does
            // nothing. Otherwise it reloads from page 1.
            if (!CommonUtils.isNetworkAvailable(mContext)) {
                refreshLayout.setRefreshing(false);
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            } else if(!isAdded()){
                return;
            } else {
                ((UserManagerManagementActivity) getActivity()).uploadData();
                // mDoorkey is set in initView, so a refresh before that only runs uploadData.
                if (mDoorkey != null) {
                    pageNo = 1;
                    getFRList();
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动到底部
        LogUtil.d("view.getCount():" + view.getCount(), DBG);
        LogUtil.d("view.getLastVisiblePosition():" + view.getLastVisiblePosition(), DBG);
        //(滚动到底部)，(并且还有数据可以加载)，(且没有正在加载的页)
        if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && (view.getCount() % pageSize == 0) && hasData
                && !refreshLayout.isRefreshing()) {
            pd.show();
            // the page after the rows held, so a load that did not arrive is asked again
            pageNo = view.getCount() / pageSize + 1;
            getFRList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Handles replies for both the list request and the clear-all delete, and tells them apart by
     * request.tag(). Every outcome stops the swipe spinner.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            refreshLayout.setRefreshing(false);
            try {
                String json = response.body().string();
                LogUtil.d(json, DBG);
                JsonObject jobj = jsonParser.parse(json).getAsJsonObject();
                // A body without errorCode defaults to 0, success; the server's -1 is a failure.
                int errCode = 0;
                if (jobj.has("errorCode"))
                    errCode = jobj.get("errorCode").getAsInt();
                if (errCode == 0) {
                    if ("/fingerprint/list".equals(request.tag())) {//查询指纹列表
                        if (cancelDialog)
                            pd.dismiss();
                        cancelDialog = true;
                        refreshLayout.setRefreshing(false);
                        // The server's count of all fingerprints on the lock, not just those on
                        // this page. hasData below compares it with the rows held.
                        int total = jobj.get("total").getAsInt();
                        JsonArray jsonList = jobj.getAsJsonArray("list");

                        if (jsonList.size() > 0) {
                            // Page 1 replaces jsonArray and frInfos and hands the new array to the
                            // adapter. Later pages are added to both lists in place.
                            if (pageNo == 1) {
                                jsonArray = jsonList;
                                frInfos = GsonUtil.toObject(jsonArray.toString(),
                                        new TypeToken<ArrayList<FRInfo>>() {
                                        });
                                managerAdapter.update(jsonArray);
                            } else {
                                ArrayList<FRInfo> oldfrs = GsonUtil.toObject(jsonList.toString(),
                                        new TypeToken<ArrayList<FRInfo>>() {
                                        });
                                frInfos.addAll(oldfrs);
                                jsonArray.addAll(jsonList);
                            }
                            managerAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 clears the list. An empty later page leaves the rows
                            // already shown untouched.
                            if (pageNo == 1) {
                                jsonArray = jsonList;
                                frInfos = GsonUtil.toObject(jsonArray.toString(),
                                        new TypeToken<ArrayList<FRInfo>>() {
                                        });
                                managerAdapter.update(jsonArray);
                                managerAdapter.notifyDataSetChanged();
                            }
                        }

                        // Example: with total 45 and 40 rows held, hasData is true. With 45 rows
                        // held, it becomes false and paging stops.
                        if (total > jsonArray.size()) {
                            hasData = true;
                        } else {
                            hasData = false;
                        }
                    } else if ("/fingerprint/delete".equals(request.tag())) {
                        pd.dismiss();
                        // A clear-all wipes the lock, so both lists are emptied locally instead of
                        // being reloaded.
                        jsonArray = new JsonArray();
                        frInfos = new ArrayList<>();
                        managerAdapter.update(jsonArray);
                        managerAdapter.notifyDataSetChanged();
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }
                } else {
                    // A non-zero errorCode on either request closes the dialog and shows the
                    // server's message from the body.
                    cancelDialog = true;
                    pd.dismiss();
                    ErrorUtil.showErrorMsg(json);
                }
            } catch (Exception e) {
                // This catches parse failures and missing fields, such as a list reply without
                // "total". They get the same timeout or network message as a failed call.
                e.printStackTrace();
                cancelDialog = true;
                pd.cancel();
                if ((response != null && response.code() == 504)
                        || e.toString().contains("timeout")) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            cancelDialog = true;
            refreshLayout.setRefreshing(false);
            pd.cancel();
            if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                CommonUtils.showLongMessage(R.string.common_time_out);
            } else {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        }

        @Override
        public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onAfter(isFromCache, t, call, response, e);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The menu has a single item, and onContextItemSelected does not check its id.
        menu.add(0, 0, 0, R.string.words_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The row id, not menuInfo.position, is used as the frInfos index.
        int listPosition = (int) menuInfo.id;
        curFRInfo = frInfos.get(listPosition);
        deleteDialog();
        return super.onContextItemSelected(item);
    }

    private void deleteDialog() {
        MultiButtonDialog delDialog = new MultiButtonDialog(getActivity());
        delDialog.show();
        delDialog.setContentText(R.string.words_delete_info);
        delDialog.setRightBtnText(R.string.words_delete);
        delDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String content) {
                delDialog.cancel();

                // Status 5 deletes with type 0, and statuses 4, 6 and 8 are refused with a
                // message. Any other status, for example 1, calls deleteFR(2).
                if (5 == curFRInfo.status) {
                    deleteFR(0);
                } else if (4 != curFRInfo.status
                        && 6 != curFRInfo.status
                        && 8 != curFRInfo.status) {
                    deleteFR(2);
                } else {
                    CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
                }
            }
        });
    }

    /**
     * 通过ble删除指纹
     */
    private void deleteFRByBle() {
        // With Bluetooth on, this puts the lock MAC, DELETE_FR and the fingerprint number into the
        // shared bleSession, then connects. A successful DELETE_FR event later reaches
        // onEventMainThread, which reports it with deleteFR(0).
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            pd.show();
            opStatus = 2;
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.bleSession.setOperation(Operation.DELETE_FR);
            MyApplication.bleSession.setNo(Long.valueOf(curFRInfo.fingerprintNumber));

            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        } else {
            pd.cancel();
            // With Bluetooth off, DELETE_FR is remembered so onActivityResult can retry the delete
            // once Bluetooth has been enabled.
            operation = Operation.DELETE_FR;
            cancelDialog=false;
            MyApplication.mTTLockAPI.requestBleEnable(mContext);
        }
    }

    /**
     * 蓝牙操作
     *
     * @param operate
     */
    private void bleOperate(Operation operate) {
        // A null operation means nothing is pending, so nothing is started.
        if (operate == null) {
            return;
        }
        if (MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
            pd.show();
            opStatus = 2;
            MyApplication.getInstance().doActionAndConnect(operate, mDoorkey.getLockMac());
        } else {
            operation = operate;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When request code 1 returns OK, a pending DELETE_FR runs deleteFRByBle again. Any other
        // pending operation, or none, falls back to the host BaseKeyActivity's operation.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (operation != null) {
                    switch (operation) {
                        case DELETE_FR:
                            deleteFRByBle();
                            break;
                        default:
                            bleOperate(((BaseKeyActivity) getActivity()).operation);
                            break;
                    }
                } else {
                    bleOperate(((BaseKeyActivity) getActivity()).operation);
                }
            }
            // Cleared for every request-code-1 result, including a refusal, so a declined enable
            // request drops the pending delete.
            operation = null;
        }
    }
}
