/*
 * Lists the wireless keyboards of one door key through WirelessKeyboardListViewModel, reloading
 * them on every onResume. Tapping a row opens the detail screen for that keyboard. A long press
 * records the row index and opens a one-item context menu; confirming the dialog that follows
 * sends a server delete. On success the row is removed from the view model's items and its empty
 * flag is updated, which shows or hides the empty view. The toolbar action opens the add-keyboard
 * guide for the same door key.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardListBinding;
import com.quavatec.android.client.databinding.ItemWirelessKeyboardBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.OnRecyclerItemClickListener;
import com.quavatec.android.client.vm.WirelessKeyboardListViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WirelessKeyboardListActivity extends BaseActivity {

    public ActivityWirelessKeyboardListBinding binding;
    private CommomRvAdapter<WirelessKeyboardObj> adapter;
    private WirelessKeyboardListViewModel mViewModel;
    /**
     * Stays -1 until a row is long-pressed, and delete does nothing while it is negative. It keeps
     * the last long-pressed index until the next long press, or until that row is deleted.
     */
    private int position = -1;
    /**
     * Taken from the launching Intent and replaced by onNewIntent; it is passed on to the detail
     * and add screens.
     */
    public VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wireless_keyboard_list);
        init(getIntent());
    }


    /**
     * The door key is the only extra, keyed by its class name as init expects.
     */
    public static void launch(Activity from,VirtualKey doorKey) {
        Intent intent = new Intent(from, WirelessKeyboardListActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorKey);
        from.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rereading the Intent lets a relaunch, such as the one from the detail screen after a
        // delete, pick up the door key; the list itself is reloaded in onResume.
        init(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.wireless_keyboard);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
    }


    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    private void initUI() {
        initList();
    }

    private void initList() {
        // This runs on every resume. The touch listener is added, and the view model and the
        // adapter are created, on the first run only; the empty flag's observer is replaced.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registering the activity for context menus makes a long press on the list call
        // onCreateContextMenu below.
        binding.recyclerView.setOnCreateContextMenuListener(this);
        if (null == mViewModel) {
            binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                    // Holds the index the next confirmed delete will remove from mViewModel.items.
                    position = vh.getPosition();
                }
            });
            mViewModel = new WirelessKeyboardListViewModel(this);
        }
        // Data is requested again on every resume, so changes made on other screens show up on
        // return.
        mViewModel.loadData();
        if (null == adapter) {
            // Built once over mViewModel.items and reused on later resumes.
            adapter = new CommomRvAdapter<WirelessKeyboardObj>(mViewModel.items, R.layout.item_wireless_keyboard) {
                @Override
                public void onBind(CommomViewHolder holder, WirelessKeyboardObj item, int position) {
                    ItemWirelessKeyboardBinding binding = (ItemWirelessKeyboardBinding) holder.getItemBinding();
                    binding.setName(item.wirelessKeyboardName);


                    // Set at every bind and captures the bound item, so the detail screen receives
                    // that row's own object along with this screen's door key.
                    binding.getRoot().setOnClickListener(v -> {
                        WirelessKeyboardDetailActivity.launch(WirelessKeyboardListActivity.this,item,mDoorkey);
                    });
                    // Applies the name binding at once, not on the next frame.
                    holder.getItemBinding().executePendingBindings();

                }
            };
        }
        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
        // This method runs on every resume, so the old observers are dropped first; without this
        // each resume would add one more observer for the same flag.
        mViewModel.empty.removeObservers(this);
        mViewModel.empty.observe(this, aBoolean -> {
            // True lays the empty view over the root layout; false removes it.
            if (aBoolean) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action, menu);
        menu.findItem(R.id.action).setIcon(R.drawable.addgroup_icon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens the add-keyboard guide for this door key; the up arrow goes back.
        if (item.getItemId() == R.id.action)
            AddWirelessKeyboardGuideActivity.launch(WirelessKeyboardListActivity.this,mDoorkey);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The single entry uses group, id and order 0; onContextItemSelected does not check the
        // id.
        menu.add(0, 0, 0, getString(R.string.words_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any context item opens the delete dialog, which then acts on the index saved by the last
        // long press.
        deleteDialog();
        return super.onContextItemSelected(item);
    }

    private void deleteDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(WirelessKeyboardListActivity.this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String args) {
                dialog.cancel();
                deleteWirelessKeyboard();
            }
        });
    }


    /**
     * 删除无线键盘
     */
    private void deleteWirelessKeyboard() {
        // Sends nothing when offline or when no row has been long-pressed; the id comes from the
        // item at the saved index.
        if (NetworkUtil.isNetConnected() && position >= 0) {
            Call<Error> call = RetrofitAPIManager.provideClientApi().deleteWirelessKeyboard(mViewModel.items.get(position).wirelessKeyboardId);
            pd.show();
            call.enqueue(new Callback<Error>() {
                @Override
                public void onResponse(Call<Error> call, Response<Error> response) {
                    pd.cancel();
                    LogUtil.d("response:" + response);
                    if (response.code() == 200) {
                        Error body = response.body();
                        if (body.errorCode == 0) {
                            // Removes by the saved index and resets it to -1, so a second delete
                            // without a new long press does nothing. The empty flag follows the
                            // list: deleting the only row sets it true and shows the empty view.
                            mViewModel.items.remove(position);
                            position = -1;
                            mViewModel.empty.setValue(mViewModel.items.isEmpty());
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        } else {
                            CommonUtils.showLongMessage(body.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }
}
