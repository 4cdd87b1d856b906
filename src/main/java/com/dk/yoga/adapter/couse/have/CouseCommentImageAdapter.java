/*
 * Shows one comment image per row, loaded by LoadIamgeUtil from the URL at that position. Tapping
 * any image opens ShowImageActivity with the whole URL list under the "list_url" extra.
 */
package com.dk.yoga.adapter.couse.have;

import android.content.Intent;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterCouseCommentImageBinding;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.ArrayList;

public class CouseCommentImageAdapter extends BaseAdapter<String,AdapterCouseCommentImageBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterCouseCommentImageBinding> holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ShowImageActivity.class);
                // The cast needs the adapter's data to be an ArrayList. The tapped position is not
                // sent, so the viewer gets only the full list.
                intent.putStringArrayListExtra("list_url", (ArrayList<String>) data);
                v.getContext().startActivity(intent);
            }
        });
        LoadIamgeUtil.loadingImage(data.get(position),holder.vdb.ivContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_couse_comment_image;
    }
}
