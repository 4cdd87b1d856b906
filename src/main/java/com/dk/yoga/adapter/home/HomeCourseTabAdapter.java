/*
 * Shows the home screen shortcut icons as image-and-name tabs and passes a tapped icon's model,
 * with the view's context, to ClickEventAction.homeIconsAction. The list is set through
 * setHomeIconsModels, and the list's size when holders are created chooses the layout of every
 * tab.
 */
package com.dk.yoga.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.model.HomeIconsModel;
import com.dk.yoga.util.ClickEventAction;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class HomeCourseTabAdapter extends RecyclerView.Adapter<HomeCourseTabAdapter.CouseTabViewHolder> {

    /**
     * This can be null until it is set; getItemCount then reports zero, so no holder is created or
     * bound.
     */
    List<HomeIconsModel> homeIconsModels;

    /**
     * This only stores the list and does not notify the adapter, so new icons appear only after
     * the next refresh.
     */
    public void setHomeIconsModels(List<HomeIconsModel> homeIconsModels) {
        this.homeIconsModels = homeIconsModels;
    }

    @NonNull
    @Override
    public CouseTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Four or fewer icons use adater_home_couse_tab_min and more use adapter_home_course_tab.
        // The choice reads the list size, which getItemCount guarantees is non-null here.
        if (homeIconsModels.size() <= 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adater_home_couse_tab_min, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_course_tab, parent, false);
        }

        return new CouseTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouseTabViewHolder holder, int position) {
        LoadIamgeUtil.loadingImage(homeIconsModels.get(position).getImg(), holder.imageView);
        holder.tvName.setText(homeIconsModels.get(position).getName());

        // Only the icon image is clickable, not the name or the rest of the item.
        holder.imageView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                ClickEventAction.homeIconsAction(view.getContext(), homeIconsModels.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeIconsModels == null ? 0 : homeIconsModels.size();
    }

    /**
     * Looks up the icon and name views once per holder, so binding does not repeat findViewById.
     */
    class CouseTabViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvName;

        public CouseTabViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_tab_icon);
            tvName = itemView.findViewById(R.id.tv_tab_name);
        }
    }

}
