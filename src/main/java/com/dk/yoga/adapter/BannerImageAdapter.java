/*
 * Binds banner models into rounded image views for the banner library, loading each image from the
 * model's getImg value. The type passed at construction picks the corner radius, 12 dp for type 1
 * and 8 dp for any other value. Every page uses the same adapter_rounded layout.
 */
package com.dk.yoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.model.BannersModel;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannersModel, BannerImageAdapter.BannerViewHolder> {

    /**
     * Fixed at construction; 1 gives 12 dp corners and any other value gives 8 dp.
     */
    private  int type;

    public BannerImageAdapter(List<BannersModel> datas,int type) {
        super(datas);
        this.type=type;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rounded,parent,false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannersModel data, int position, int size) {
        if (type==1){
            // dip2px converts density-independent pixels to pixels on this context's display
            // before the radius is set.
            holder.imageView.setCornerRadius( DPUtils.dip2px(holder.imageView.getContext(), 12));

        }else {
            holder.imageView.setCornerRadius( DPUtils.dip2px(holder.imageView.getContext(), 8));

        }
        LoadIamgeUtil.loadingImage(data.getImg(),holder.imageView);
    }


    /**
     * Looks up the rounded image view once per holder, so each bind can reuse it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView imageView;


        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.rv_rounded);
        }
    }
}
