/*
 * Lists trial courses, each with a cover image, a name and a request button. Tapping the button
 * passes the course uuid to the RqestCuseInterface given through setRqestCuseInterface. The
 * listener calls that interface without a null check, so it must be set before any tap.
 */
package com.dk.yoga.adapter.stores;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterRequestCouseBinding;
import com.dk.yoga.model.TasteCouseListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class RequestCouseAdapter extends BaseAdapter<TasteCouseListModel, AdapterRequestCouseBinding> {

    RqestCuseInterface rqestCuseInterface;

    public void setRqestCuseInterface(RqestCuseInterface rqestCuseInterface) {
        this.rqestCuseInterface = rqestCuseInterface;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterRequestCouseBinding> holder, int position) {
        // Uses the first entry of cover_array and falls back to the single cover field when that
        // list is empty; the list itself must not be null.
        if (!data.get(position).getCover_array().isEmpty()) {
            LoadIamgeUtil.loadingImage(data.get(position).getCover_array().get(0), holder.vdb.ivCourseIcon);
        } else {
            LoadIamgeUtil.loadingImage(data.get(position).getCover(), holder.vdb.ivCourseIcon);

        }

        holder.vdb.tvCouseName.setText(data.get(position).getCourse_name());
        holder.vdb.tvRequest.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                rqestCuseInterface.onItemRequest(data.get(position).getUuid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_request_couse;
    }


    public interface RqestCuseInterface {
        void onItemRequest(String uuid);
    }

}
