/*
 * Shows a RecyclerView of locks from a TransferLockModel, with each row holding the lock alias, a
 * checkbox and an icon chosen from the lock version. Clicking a checkbox writes the new state into
 * that row's bean, adjusts the model's checkedNum and then calls the listener, so the screen can
 * react to the selection count. Both the item count and binding read transferLock.getList()
 * directly, so changes to that list need the usual RecyclerView notify calls.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemTransferLockBinding;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.TransferLockModel;
import com.quavatec.android.client.model.VirtualKey;

public class TransferLockAdapter extends RecyclerView.Adapter<TransferLockAdapter.TransferLockHolder> {
    private Context mContext;
    private TransferLockModel transferLock;
    private OnStatusChangedListener statusChangedListener;

    public TransferLockAdapter(Context context, TransferLockModel transferLock, OnStatusChangedListener statusChangedListener) {
        super();
        this.mContext = context;
        this.transferLock = transferLock;
        this.statusChangedListener = statusChangedListener;
    }

    @Override
    public TransferLockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_lock, parent, false);
        return new TransferLockHolder(v);
    }

    @Override
    public void onBindViewHolder(TransferLockHolder holder, final int position) {
        // position indexes straight into the model's list, which must still match getItemCount at
        // bind time.
        holder.bind(transferLock.getList().get(position));
    }

    @Override
    public int getItemCount() {
        return transferLock.getList().size();
    }

    public class TransferLockHolder extends RecyclerView.ViewHolder {
        private ItemTransferLockBinding binding;

        public TransferLockHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated item view,
            // giving typed access to checkbox and imageView.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final TransferLockModel.ListBean bean) {
            binding.setLockname(bean.getLockAlias());
            // The checked state comes from the bean, not the view, so a recycled holder shows the
            // correct box for its new row.
            binding.setChecked(bean.checked);
            // Each bind installs a new listener, replacing the previous one, so a click always
            // updates the bean now shown in this holder.
            binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    boolean checked = cb.isChecked();
                    bean.checked = checked;
                    // checkedNum counts ticked rows: with 2 ticked, ticking a third makes it 3,
                    // and unticking one brings it back to 2. It stays accurate only while every
                    // change passes through this listener.
                    if (checked) {
                        transferLock.checkedNum += 1;
                    } else {
                        transferLock.checkedNum -= 1;
                    }
                    statusChangedListener.onStatusChanged(checked);
                }
            });
            LockVersion lockVersion = bean.getLockVersion();
            // Types 2 to 4 show the door icon, 7 the mobile car icon, and 6 and 8 the car icon.
            // For type 5 the scene chooses safe (5), bicycle (6) or glass door (4), falling back
            // to the door icon. Any other type sets no image.
            int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
            switch (lockType) {
                case 2:
                case 3:
                case 4:
                    binding.imageView.setImageResource(R.mipmap.door_logo);
                    break;
                case 7:
                    binding.imageView.setImageResource(R.mipmap.mobilecar_checked);
                    break;
                case 6:
                case 8:
                    binding.imageView.setImageResource(R.mipmap.car);
                    break;
                case 5:
                    if (lockVersion.getScene() == 5) {
                        binding.imageView.setImageResource(R.mipmap.icon_safe_lock);
                    } else if (lockVersion.getScene() == 6) {
                        binding.imageView.setImageResource(R.mipmap.icon_bicycle_lock);
                    } else if (lockVersion.getScene() == 4) {
                        binding.imageView.setImageResource(R.mipmap.icon_glass_door_lock);
                    } else {
                        binding.imageView.setImageResource(R.mipmap.door_logo);
                    }
                    break;
            }
        }
    }

    /**
     * Called after every checkbox click with the new state, once the bean and checkedNum are
     * already updated.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(boolean checked);
    }
}
