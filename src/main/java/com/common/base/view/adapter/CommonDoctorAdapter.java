/*
 * Shows ICommonDoctor items in a RecyclerView. The root view of each common_item_doctor row is a
 * BaseDoctorView, which binds the doctor itself. A single showDoctorInfo flag, true by default, is
 * passed to every row at bind time, and a click on the whole row goes through the base adapter.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.ICommonDoctor;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.business.BaseDoctorView;

import java.util.List;

//医生item适配器
public class CommonDoctorAdapter<T extends ICommonDoctor> extends BaseRecyclerViewAdapter<T> {

    /**
     * This is read on each bind, so a change affects only rows bound afterwards unless the caller
     * refreshes the list.
     */
    private boolean showDoctorInfo = true;

    public CommonDoctorAdapter(Context context, @NonNull List<T> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_item_doctor;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new DoctorViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data.size() > position) {
            DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
            T doctor = data.get(position);
            // The holder keeps no child references. The row root is cast to BaseDoctorView, so the
            // layout's root must be that view type.
            BaseDoctorView baseDoctorView = (BaseDoctorView) viewHolder.itemView;
            baseDoctorView.bindDoctor(doctor, showDoctorInfo);
            bindItemClick(position, viewHolder.itemView);
        }
    }


    /**
     * Call this before binding rows, or refresh the adapter afterwards.
     */
    public void setShowDoctorInfo(boolean showDoctorInfo) {
        this.showDoctorInfo = showDoctorInfo;
    }

    static class DoctorViewHolder extends RecyclerView.ViewHolder {
        DoctorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
