/*
 * Shows one lock's IC cards in a paged list and lets the user delete a card. onResume and
 * pull-to-refresh load page 1 through ScienerApi, and scrolling to the last row of a full page
 * asks for the next page. MethodCallBack parses each reply and replaces or extends both jsonArray,
 * which the adapter shows, and icInfos, which row clicks and the context menu index by position,
 * so the two lists are kept in the same order. A delete goes to the server first, then to the NB
 * path or Bluetooth by error code. Bluetooth results come back as MyEvent through EventBus, and a
 * Bluetooth-enable prompt resumes the work in onActivityResult.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.activity.ICInfoActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.adapter.ICManageAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.RequestInfo;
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

/**
 * 访问ic卡管理Fragment
 */
public class ICManageFragment extends BaseFragment implements AbsListView.OnScrollListener {

	public static final String TAG = "ICManageFragment";

	private ICManageAdapter managerAdapter;
	private View view;
	/**
	 * One-based page asked for next; onResume and refresh reset it to 1, and page 1 replaces the
	 * list while any later page is appended.
	 */
	private int pageNo = 1;
	private int pageSize = 20;
	/**
	 * Set by each list reply to whether the server total is larger than the rows held;
	 * onScrollStateChanged loads more only while it is true.
	 */
	private boolean hasData = true;
	private SwipeRefreshLayout refreshLayout;

	private ListView mListView;
	/**
	 * Rows given to the adapter; icInfos holds the same rows as ICInfo objects, and item clicks
	 * and the context menu read icInfos by list position.
	 */
	private JsonArray jsonArray;
	private List<ICInfo> icInfos;
	private JsonParser jsonParser;
	private ICInfo curICInfo;
	/**
	 * When true, the next list reply or offline load dismisses pd. deleteICByBle sets it false
	 * while Bluetooth is being enabled, so one list load that ends meanwhile leaves the dialog
	 * alone; every such path resets it to true.
	 */
	private boolean cancelDialog = true;//是否取消对话框

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate()");
		jsonParser = new JsonParser();
		// Registering here lets onEventMainThread receive lock results; onDestroy unregisters,
		// matching this.
		EventBus.getDefault().register(this);
		getActivity().registerReceiver(mReceiver, getIntentFilter());
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e(TAG, "onStop()");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.e(TAG, "onPause()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "onDestroy()");
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(mReceiver);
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
		// Each return to the screen, such as coming back from ICInfoActivity, reloads from the
		// first page.
		pageNo = 1;
		getICCardList();
		Log.e(TAG, "onResume()");
	}

	public void initView(View view) {

		// The key must be in the arguments, since getICCardList reads its lock id and the delete
		// paths read its uid, MAC and feature.
		mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");

		mListView = (ListView) view.findViewById(R.id.ic_manage_listview);
		jsonArray = new JsonArray();
		managerAdapter = new ICManageAdapter(getActivity(), jsonArray);
		mListView.setAdapter(managerAdapter);
		mListView.setOnScrollListener(this);
		// Long-press goes to onCreateContextMenu, then onContextItemSelected, which starts a
		// delete.
		mListView.setOnCreateContextMenuListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), ICInfoActivity.class);
				// Position indexes icInfos, which works only because icInfos and the adapter rows
				// hold the same cards in the same order.
				intent.putExtra(ICInfo.class.getName(), (Serializable) icInfos.get(position));
				startActivity(intent);
			}
		});
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipte_refresh);
		refreshLayout.setOnRefreshListener(refreshListener);
	}

	/**
	 * 顶部拉刷新
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			if (CommonUtils.isNetworkAvailable(mContext)) {
				((UserManagerManagementActivity)getActivity()).uploadData();
				// Without a key there is no lock to query, so only the spinner logic runs.
				if (mDoorkey != null) {
					pageNo = 1;
					getICCardList();
				}
            } else {
                refreshLayout.setRefreshing(false);
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
		}
	};

	/**
	 * 加载锁门正在使用的IC卡
	 */
	public void getICCardList() {
		if (CommonUtils.isNetworkAvailable(mContext)) {

			// The spinner stays on until MethodCallBack's onResponse or onError;
			// onScrollStateChanged reads it to avoid starting a second load.
			refreshLayout.setRefreshing(true);
			String uid = MyApplication.appCache.getUserId();
			int lockId = mDoorkey.getLockId();
			// The reply reaches MethodCallBack, which tells list replies from delete replies by
			// the request tag.
			new ScienerApi(mContext, OkHttpUtils.getInstance())
					.getICCardList(uid, lockId, pageNo, pageSize)
					.execute(new MethodCallBack(getActivity(), RequestInfo.class));
		}else{
			// Nothing loads, so a progress dialog shown for this load ends here; reset so the
			// next list response dismisses the progress dialog.
			if(cancelDialog){
				pd.dismiss();
			}
			cancelDialog = true;
			CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
		}
	}

	/** 网络访问返回 */
	private class MethodCallBack<T> extends DialogCallback<T>{

		public MethodCallBack(Context context, Class<T> clazz) {
			super(context, clazz);
		}

		@Override
		public void onResponse(boolean isFromCache, T t, Request request, Response response) {
			// Cleared first, so the spinner stops even when parsing below throws.
			refreshLayout.setRefreshing(false);
			String resp;
			try {
				// The body can be read only once, so the raw text is kept in resp for the error
				// message too.
				resp = response.body().string();
				LogUtil.d(resp, DBG);

				JsonElement element = jsonParser.parse(resp);
				JsonObject object = element.getAsJsonObject();

				// A missing errorCode stays 0, which the check below treats as success; the
				// server's -1 is a failure.
				int errorCode = 0;
				if(object.has("errorCode")){
					errorCode = object.get("errorCode").getAsInt();
				}

				// 没有errorCode或errorCode为0时视为成功
				if(errorCode == 0){

					// The tag picks the branch: list replies fill the list, and delete replies
					// come from the CLEAR_IC_CARD event.
					if("/identityCard/list".equals(request.tag())){

						if(cancelDialog){
							pd.dismiss();
						}
						cancelDialog = true;
						// total counts all cards on the server. For example, with 45 cards: after
						// page 1 there are 20 rows and hasData stays true; after page 3 there are
						// 45 rows and it becomes false.
						int total = object.get("total").getAsInt();
						JsonArray list = object.getAsJsonArray("list");
						if (list.size() > 0) {
							// Page 1 gives the adapter a new array. Later pages append into the
							// jsonArray the adapter already holds, so notifyDataSetChanged is
							// enough.
							if(pageNo == 1 ){
								icInfos = GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<ICInfo>>(){});
								jsonArray = list;
								managerAdapter.update(jsonArray);
							}else{
								icInfos.addAll(GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<ICInfo>>(){}));
								jsonArray.addAll(list);
							}
							managerAdapter.notifyDataSetChanged();
						}else if(pageNo == 1 ){
							icInfos = GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<ICInfo>>(){});
							jsonArray = list;
							managerAdapter.update(jsonArray);
							managerAdapter.notifyDataSetChanged();
						}

						if(total > jsonArray.size()){
							hasData = true;
						}else{
							hasData = false;
						}
					}else if("/identityCard/delete".equals(request.tag())){
						// Clearing all cards empties both lists locally without reloading from the
						// server.
						pd.dismiss();
						jsonArray = new JsonArray();
						icInfos = new ArrayList<>();
						managerAdapter.update(jsonArray);
						managerAdapter.notifyDataSetChanged();
						CommonUtils.showLongMessage(R.string.words_operator_success);
					}
				} else {
					// A non-zero errorCode shows the server's message built from the raw reply.
					pd.dismiss();
					ErrorUtil.showErrorMsg(resp);
				}
			} catch (Exception e) {
				// A parse failure resets the flag so the next list load can dismiss the dialog
				// again.
				cancelDialog = true;
				e.printStackTrace();
				pd.cancel();
			}
		}

		@Override
		public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
			super.onError(isFromCache, call, response, e);
			cancelDialog = true;
			refreshLayout.setRefreshing(false);
			pd.cancel();
			// A 504 status or an exception whose text contains "timeout" shows the time-out
			// message; every other failure shows the generic network error.
			if((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))){
				CommonUtils.showLongMessage(R.string.common_time_out);
			}else {
				CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
			}
		}

		@Override
		public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
			super.onAfter(isFromCache, t, call, response, e);
		}
	}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.d("view.getCount():" + view.getCount(), DBG);
        LogUtil.d("view.getLastVisiblePosition():" + view.getLastVisiblePosition(), DBG);
        // The next page loads only at the last row, when the row count is a whole multiple of
        // pageSize and hasData holds, and no list load is under way. For example, 20 or 40 rows
        // ask for more, 35 rows never do.
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            if ((view.getCount() % (pageSize) == 0) && (hasData) && !refreshLayout.isRefreshing()) {

                // Shown for the page load; the list reply dismisses it through cancelDialog.
                pd.show();
                // the page after the rows held, so a load that did not arrive is asked again
                pageNo = view.getCount() / pageSize + 1;
                // Example: with 40 rows held, pageNo becomes 40 / 20 + 1 = 3.
                getICCardList();
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The only item, with id 0, so onContextItemSelected does not check which item was chosen.
        menu.add(0, 0, 0, R.string.words_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The adapter's row id is used as the index into icInfos.
        int id = (int) ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).id;

        // curICInfo carries the card through the confirm dialog and every later delete step,
        // including a Bluetooth retry after the enable prompt.
        curICInfo = icInfos.get(id);
        deleteDialog();

        return super.onContextItemSelected(item);
    }

	/**
	 * 提示删除信息,出安全提示对话框
	 */
	private void deleteDialog() {

		MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
		dialog.show();
		dialog.setContentText(R.string.words_delete_info);
		dialog.setRightBtnText(R.string.words_delete);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
			@Override
			public void onPositiveClick(String str) {
				dialog.cancel();
				// Status 5 sends delete type 0; statuses 4, 6 and 8 are refused; any other status
				// sends type 2.
				if (5 == curICInfo.status) {
					deleteIC(0);
				} else if (4 == curICInfo.status || 6 == curICInfo.status || 8 == curICInfo.status) {//这些状态下无法删除
					CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
				} else {
					deleteIC(2);
				}
			}
		});
	}

	/**
	 * 删除IC卡
	 */
	private void deleteIC(final int deleteType) {

		if (!NetworkUtil.isNetConnected()) {
			CommonUtils.showLongMessage(R.string.words_checknetwork);
			return;
		}

		pd.show();
		// deleteType takes the values 0, 2 or 3, and the reply handler below picks its next step
		// from that type.
		ScienerApi.deleteICCard(mDoorkey.getUid(), curICInfo.lockId, curICInfo.cardId, deleteType, this)
				.execute(new JsonCallback() {
					@Override
					public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
						pd.cancel();
						final String resp = response.body().string();//String类型
						JSONObject obj = new JSONObject(resp);
						// optInt gives 0 when errorCode is absent, so a reply without one counts
						// as success.
						int errorCode = obj.optInt("errorCode");
						if(errorCode == 0){
							refreshLayout.setRefreshing(true);
							// Deletion succeeded, so the list reloads from page 1 through the
							// refresh listener.
							refreshListener.onRefresh();
							if(deleteType == 3){
								CommonUtils.showLongMessage(R.string.nb_operate_success);
							}else{
								CommonUtils.showLongMessage(R.string.words_operator_success);
							}
						} else if (errorCode == -2012) {
							// an NB lock retries once from the NB side; a failed NB request goes over Bluetooth
							if (deleteType != 3 && DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {//NB锁改为从NB锁上删除
								deleteIC(3);
							}else{
								deleteICByBle();
							}
						} else if ((deleteType == 2 && errorCode == -1) || deleteType == 3) {
							// Type 2 failing with -1 on an NB lock retries as type 3. Any failure
							// of type 3 falls through to Bluetooth, so the chain never repeats
							// type 3.
							if (deleteType == 2 && DigitUtil.isSupportNBLock(mDoorkey.getFeature())) {
								deleteIC(3);
							} else {
								if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
									deleteICByBle();
								} else {
									// Bluetooth is off, so the user is asked first; the dialog
									// then calls deleteICByBle, which asks to turn Bluetooth on.
									bleDeleteDialog();
								}
							}
						} else {
							// Any other error code shows the server's message.
							ErrorUtil.showErrorMsg(obj);
						}
					}

					@Override
					public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
						super.onError(isFromCache, call, response, e);
						pd.cancel();
						// Same rule as MethodCallBack: a 504 status or "timeout" in the exception
						// text means a time-out.
						if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
							CommonUtils.showLongMessage(R.string.common_time_out);
						} else {
							CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
						}
					}
				});
	}

	/**
	 * 蓝牙删除IC卡的提示对话框
	 */
	private void bleDeleteDialog() {

		final MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
		dialog.show();
		dialog.setContentText(R.string.words_delete_pwd_by_ble);
		dialog.setRightBtnText(R.string.words_delete);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
			@Override
			public void onPositiveClick(String str) {
				dialog.cancel();
				deleteICByBle();
			}
		});
	}

	/**
	 * 使用蓝牙删除指定IC卡
	 */
	private void deleteICByBle() {
		if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {//判断蓝牙是否打开
			// 2 marks a Bluetooth operation as under way; onEventMainThread sets 1 on success and
			// 0 on failure.
			opStatus = 2;
			pd.show();
			MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
			MyApplication.bleSession.setOperation(Operation.DELETE_IC_CARD);
			// The card number is parsed as a long, so a non-numeric cardNumber throws
			// NumberFormatException here.
			MyApplication.bleSession.setNo(Long.valueOf(curICInfo.cardNumber));
			// The result comes back as a MyEvent with DELETE_IC_CARD, which then tells the server
			// through deleteIC(0).
			MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
		} else {
			pd.cancel();
			// Remembered so onActivityResult can run deleteICByBle again once Bluetooth is turned
			// on.
			operation = Operation.DELETE_IC_CARD;
			cancelDialog = false;
			MyApplication.mTTLockAPI.requestBleEnable(mContext);
		}
	}

	/**
	 * MyEvent事件
	 */
	public void onEventMainThread(MyEvent event) {

		// Events are ignored unless the host activity is on top, so a lock result meant for
		// another screen does not run here.
		if (!(MyApplication.getInstance().getTopActivity() instanceof UserManagerManagementActivity)) {
			return;
		}

		final EventOperator eventOperator = event.getOperator();
		// Any event clears the pending operation, so a later Bluetooth-enable result does not
		// repeat it.
		operation = null;
		LogUtil.d(eventOperator.toString(), DBG);
		if (event.isSuccess()) {
			opStatus = 1;
			switch (eventOperator) {
				case CLEAR_IC_CARD:
					new ScienerApi(mContext, OkHttpUtils.getInstance());
					// After the lock is cleared, this asks the server to delete with card id 0 and
					// type 1. The "/identityCard/delete" tag sends the reply to MethodCallBack's
					// branch that empties the list.
					ScienerApi.deleteICCard(mDoorkey.getUid(), mDoorkey.getLockId(), 0,1, "/identityCard/delete")
							.execute(new MethodCallBack(getActivity(), RequestInfo.class));
					break;
				case DELETE_IC_CARD:
					// The card is already gone from the lock, so the server is told with delete
					// type 0.
					deleteIC(0);
					break;
				default:
					break;
			}
		} else {
			pd.cancel();
			opStatus = 0;
			CommonUtils.showLongMessage(mContext, mContext.getText(R.string.words_operator_fail));
		}
	}

	/**
	 * 蓝牙方式操作锁
	 */
	private void bleOperate(Operation operation) {
		// With nothing pending, an enable result causes no lock action.
		if(operation == null){
			return;
		}
		if (MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
			pd.show();
			opStatus = 2;
			MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
		} else {
			// Kept until onActivityResult, which calls bleOperate again once Bluetooth is on.
			this.operation = operation;
			MyApplication.mTTLockAPI.requestBleEnable(getActivity());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.d("data:" + data);
		// Request code 1 is handled as the result of the Bluetooth-enable prompt.
		switch (requestCode) {
			/* 蓝牙访问 */
			case 1:
				// Only an accepted prompt resumes the pending operation; a refusal just clears it.
				if (resultCode == Activity.RESULT_OK) {
					if (operation != null) {
						switch (operation) {
							case DELETE_IC_CARD:
								deleteICByBle();
								break;
							default:
								// Operations other than IC deletion come from the host activity's
								// own pending operation.
								bleOperate(((BaseKeyActivity) getActivity()).operation);
								break;
						}
					} else {
						bleOperate(((BaseKeyActivity) getActivity()).operation);
					}
				}
				// Cleared whatever the result, so one prompt resumes at most one operation.
				operation = null;
				break;
		}
	}
}
