/*
 * Builds the detail page of a teacher-led class as a fixed three-row list, where each position is
 * its own view type. Row 0 holds the schedule, venue, capacity and guide link; row 1 holds a
 * nested list of the class's sessions; row 2 holds the HTML introduction in a WebView. All rows
 * read from one TeacherClassInfoModel supplied through setTeacherClassInfoModel, which triggers a
 * rebind, and until it is set the rows are created but left unbound. The goneCouse and goneJs
 * flags hide rows 1 and 2 but are only read during a bind, so set them before the model.
 */
package com.dk.yoga.adapter.couse.teacherclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.CouseintroduceActivity;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem2Binding;
import com.dk.yoga.databinding.AdapterTeacherClassCouseInofItem1Binding;
import com.dk.yoga.databinding.AdapterTeacherClassCouseInofItem2Binding;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.TeacherClassInfoModel;

public class TeacherClassCouseInfoAdapter extends RecyclerView.Adapter<TeacherClassCouseInfoAdapter.CouseItemViewHolder> {
    /**
     * When true, the introduction row is hidden instead of loading its HTML.
     */
    private boolean goneJs;
    /**
     * When true, row 1's container is emptied instead of showing the session list.
     */
    private boolean goneCouse;
    private TeacherClassInfoModel teacherClassInfoModel;

    public void setGoneCouse(boolean goneCouse) {
        this.goneCouse = goneCouse;
    }

    public void setGoneJs(boolean goneJs) {
        this.goneJs = goneJs;
    }

    public void setTeacherClassInfoModel(TeacherClassInfoModel teacherClassInfoModel) {
        this.teacherClassInfoModel = teacherClassInfoModel;
        // Rebinds all three rows, which is also when the two gone flags take effect.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CouseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The view type equals the position (see getItemViewType), so each case inflates that
        // row's layout. Any other type falls back to the third layout.
        switch (viewType){
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teacher_class_couse_inof_item1,parent,false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teacher_class_couse_inof_item2,parent,false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item2,parent,false);
                break;
        }
       return new CouseItemViewHolder(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull CouseItemViewHolder holder, int position) {
        // All rows stay empty until a model arrives.
        if(teacherClassInfoModel == null)
            return;
        switch (position){
            case 0:
                AdapterTeacherClassCouseInofItem1Binding viewDataBinding = (AdapterTeacherClassCouseInofItem1Binding) holder.viewDataBinding;
                // Keeps only the text before the first space of each time, so "D T" becomes "D"
                // and the row shows the two dates joined by 至.
                viewDataBinding.tvTime.setText(teacherClassInfoModel.getStart_time().split(" ")[0] + " 至 " + teacherClassInfoModel.getEnd_time().split(" ")[0]);
                viewDataBinding.tvClassTime.setText(teacherClassInfoModel.getNum()+"");
                viewDataBinding.tvSite.setText(teacherClassInfoModel.getStore_name());
                viewDataBinding.tvAddress.setText(teacherClassInfoModel.getStore_address());
                viewDataBinding.tvCanYyNumberTitle.setText("可预约人数");
                // A limit of 0 is shown as the no-limit text rather than the number 0.
                viewDataBinding.tvCanYyNumber.setText(teacherClassInfoModel.getLimit_number() == 0 ? "暂无限制" : teacherClassInfoModel.getLimit_number()+"");
                viewDataBinding.tvHint.setText("上课指南：请提前10分钟到店签到，准备上课……");
                // Opens the guide screen, passing the class name and guide text as intent extras
                // under the two keys.
                viewDataBinding.tvMore.setOnClickListener(view1 -> {
                    Intent intent = new Intent(view1.getContext(), CouseintroduceActivity.class);
                    intent.putExtra("guide_info_title_key",teacherClassInfoModel.getName());
                    intent.putExtra("guide_info_key",teacherClassInfoModel.getClass_guide());
                    view1.getContext().startActivity(intent);
                });
                viewDataBinding.tvAddress.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View view) {
                        // The navigation entry is built from the class itself: its uuid, store
                        // address, coordinates and store name, with the description placed in the
                        // distance field.
                        StoreItemModel storeItemModel = StoreItemModel.builder().uuid(teacherClassInfoModel.getUuid())
                                .address(teacherClassInfoModel.getStore_address())
                                .latitude(teacherClassInfoModel.getLatitude())
                                .longitude(teacherClassInfoModel.getLongitude())
                                .name(teacherClassInfoModel.getStore_name())
                                .distance(teacherClassInfoModel.getDescription())
                                .build();
                        MapsNavigationActivity.toMapNavigation(view.getContext(),storeItemModel);
                    }
                });
                // The address icon starts the same navigation as tapping the address text.
                viewDataBinding.ivAddress.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View view) {
                        StoreItemModel storeItemModel = StoreItemModel.builder().uuid(teacherClassInfoModel.getUuid())
                                .address(teacherClassInfoModel.getStore_address())
                                .latitude(teacherClassInfoModel.getLatitude())
                                .longitude(teacherClassInfoModel.getLongitude())
                                .name(teacherClassInfoModel.getStore_name())
                                .distance(teacherClassInfoModel.getDescription())
                                .build();
                        MapsNavigationActivity.toMapNavigation(view.getContext(),storeItemModel);
                    }
                });
                break;
            case 1:
                AdapterTeacherClassCouseInofItem2Binding viewDataBinding2 = (AdapterTeacherClassCouseInofItem2Binding) holder.viewDataBinding;
                if (goneCouse) {
                    // Clears the container's child views so no session list is shown.
                    viewDataBinding2.llItem2View.removeAllViews();
                }else{
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    viewDataBinding2.rvCouseInfo.setLayoutManager(linearLayoutManager);
                    // Nested scrolling is turned off so the inner list moves with the outer page
                    // instead of scrolling on its own. The list is also made non-focusable.
                    viewDataBinding2.rvCouseInfo.setNestedScrollingEnabled(false);
                    viewDataBinding2.rvCouseInfo.setFocusable(false);
                    // A new inner adapter is created on every bind of this row and filled with the
                    // class's session list.
                    TeacherClassItemAdapter teacherClassItemAdapter = new TeacherClassItemAdapter();
                    viewDataBinding2.rvCouseInfo.setAdapter(teacherClassItemAdapter);
                    teacherClassItemAdapter.update(teacherClassInfoModel.getCourse_list_vo_list());
                }
                break;
            case 2:
                if (teacherClassInfoModel == null) {
                    return;
                }
                AdapterGroupCouseInofItem2Binding groupCouseInofItem2Binding = (AdapterGroupCouseInofItem2Binding) holder.viewDataBinding;
                // GONE is used so the hidden row takes up no space.
                if(goneJs)
                    groupCouseInofItem2Binding.llItem3View.setVisibility(View.GONE);
                else{
                    groupCouseInofItem2Binding.llItem3View.setVisibility(View.VISIBLE);
                    WebSettings settings = groupCouseInofItem2Binding.ivContent.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setUseWideViewPort(true);
                    settings.setAllowFileAccess(true);
                    settings .setLoadWithOverviewMode(true);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    settings.setDomStorageEnabled(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setUseWideViewPort(true);
                    //设置默认为可视区域
                    settings.setLoadWithOverviewMode(true);
                    settings.setDomStorageEnabled(true);
                    settings.setSupportMultipleWindows(true);
                    // Loads the introduction after setWebVIewImage has wrapped it, with no base
                    // URL and no history URL.
                    groupCouseInofItem2Binding.ivContent.loadDataWithBaseURL(null,setWebVIewImage(teacherClassInfoModel.getIntro()), "text/html", "utf-8", null);

                }
                break;
        }
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport matches the device width with user
     * scaling off. Its styles cap images and tables at 100% of the width, so they scale down
     * instead of overflowing.
     */
    public static String setWebVIewImage( final String view) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" + webViewBreak(view) + "</body></html>";

    }

    /**
     * Adds word-break:break-all to each bare <p> tag so long unbroken text wraps. Strings of 8
     * characters or fewer, or strings lacking either tag, come back unchanged, and tags that
     * already carry attributes, such as <p class=...>, are not matched. The input must not be
     * null.
     */
    public static String webViewBreak(String string) {
        if (string.length() > 8 && string.contains("<p>") && string.contains("</p>")) {//富文本是通过P标签
            string = string.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        }
        return string;
    }

    @Override
    public int getItemCount() {
        // There are always three rows, whether or not the model is set.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type. Holders are therefore never
        // recycled across rows, and the per-row binding casts in onBindViewHolder always match.
        return position;
    }

    class CouseItemViewHolder  extends RecyclerView.ViewHolder{
        ViewDataBinding viewDataBinding;
        public CouseItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is stored under its general type and cast to the row's concrete binding
            // class in onBindViewHolder.
            viewDataBinding = DataBindingUtil.bind(itemView);
        }
    }
}
