/*
 * Shows the detail page of a scheduled course as exactly three fixed rows: a summary card, an HTML
 * introduction in a WebView, and a comment preview. Each position has its own view type and
 * layout, and onBindViewHolder casts the holder's binding to the type that matches that position,
 * so the order in onCreateViewHolder and in the bind switch must stay aligned. All rows read one
 * shared model set through setSchdulesCouseInfoModel; until it is set the rows are created but
 * left unbound.
 */
package com.dk.yoga.adapter.couse.privates;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dk.yoga.activity.couse.group.CouseCommentActivity;
import com.dk.yoga.activity.couse.group.CouseintroduceActivity;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.adapter.couse.group.GroupCouseCommentAdapter;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem1Binding;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem2Binding;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem3Binding;
import com.dk.yoga.model.SchdulesCouseInfoModel;
import com.dk.yoga.model.StoreItemModel;

public class CocahCouseInfoAdapter extends RecyclerView.Adapter<CocahCouseInfoAdapter.CouseItemViewHolder> {


    /**
     * Null until the setter runs; once set, its store_info and staff_info must be non-null, as row
     * 0 dereferences them directly.
     */
    private SchdulesCouseInfoModel schdulesCouseInfoModel;

    public void setSchdulesCouseInfoModel(SchdulesCouseInfoModel schdulesCouseInfoModel) {
        this.schdulesCouseInfoModel = schdulesCouseInfoModel;
        // Rebinds all three rows, which stay blank before this call because onBindViewHolder
        // returns early on a null model.
        notifyDataSetChanged();
    }

    /**
     * 隐藏webview套视频的高
     */
    private boolean goneJs;

    /**
     * The setter does not notify, so it only takes effect when row 1 is next bound; call it before
     * setSchdulesCouseInfoModel for it to apply on the first bind.
     */
    public void setGoneJs(boolean goneJs) {
        this.goneJs = goneJs;
    }

    @Override
    public int getItemViewType(int position) {


        // Returning the position makes each of the three rows its own view type, so a holder is
        // only reused for the same row and the binding casts below hold.
        return position;
    }

    @NonNull
    @Override
    public CouseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item1, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item2, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item3, parent, false);
                break;
        }
        return new CouseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouseItemViewHolder holder, int position) {
        if (schdulesCouseInfoModel == null) {
            return;
        }
        switch (position) {
            case 0:
                AdapterGroupCouseInofItem1Binding item1Binding = (AdapterGroupCouseInofItem1Binding) holder.viewDataBinding;
                // Levels up to 3 get the low-difficulty label and anything above gets the high
                // one, so 3 shows low and 4 shows high.
                item1Binding.tvDifficultyLeve.setText(schdulesCouseInfoModel.getCourse_diff_level() <= 3 ? "低难度" : "高难度");
                item1Binding.tvTime.setVisibility(View.GONE);
                item1Binding.tvTimeTitle.setVisibility(View.GONE);
                item1Binding.tvSite.setText(schdulesCouseInfoModel.getStore_info().getName());
                item1Binding.tvAddress.setText(schdulesCouseInfoModel.getStore_info().getAddress());
                // An empty or null classroom name falls back to a fixed unknown label.
                item1Binding.tvClassRoom.setText(TextUtils.isEmpty(schdulesCouseInfoModel.getClassroom_name())?"未知":schdulesCouseInfoModel.getClassroom_name());
                item1Binding.tvCoche.setText(schdulesCouseInfoModel.getStaff_info().getStaff_name());
                // The coach line is hidden only when is_show_staff is 0; any other value leaves it
                // as bound above.
                if (schdulesCouseInfoModel.getIs_show_staff() == 0) { //0-不显示 1-显示
                    item1Binding.tvCoche.setVisibility(View.GONE);
                    item1Binding.tvCocheTitle.setVisibility(View.GONE);
                }
                item1Binding.tvCanYyNumberTitle.setVisibility(View.GONE);
                item1Binding.tvCanYyNumber.setVisibility(View.GONE);
                item1Binding.tvHint.setText("上课指南：请提前10分钟到店签到，准备上课……");

                item1Binding.tvMore.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View v) {
                        // The introduction screen gets the course name as its title and the guide
                        // text as its body.
                        Intent intent = new Intent(v.getContext(), CouseintroduceActivity.class);
                        intent.putExtra("guide_info_title_key", schdulesCouseInfoModel.getCourse_name());
                        intent.putExtra("guide_info_key", schdulesCouseInfoModel.getGuide_info());
                        v.getContext().startActivity(intent);
                    }
                });

                item1Binding.tvAddress.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View v) {
                        StoreItemModel store_info = schdulesCouseInfoModel.getStore_info();
                        MapsNavigationActivity.toMapNavigation(v.getContext(), store_info);
                    }
                });

                break;
            case 1:
                AdapterGroupCouseInofItem2Binding item2Binding = (AdapterGroupCouseInofItem2Binding) holder.viewDataBinding;

                // Collapsing the container to height 0 hides the whole introduction row without
                // loading any HTML into the WebView.
                if (goneJs) {
                    item2Binding.llItem3View.getLayoutParams().height = 0;
                } else {
                    // JavaScript, DOM storage and file access are enabled and caching is turned
                    // off, so the intro is rendered fresh on each bind.
                    WebSettings webSettings = item2Binding.ivContent.getSettings();
                    webSettings.setJavaScriptEnabled(true);         //允许webview执行js脚本
                    webSettings.setUseWideViewPort(true);
                    webSettings.setAllowFileAccess(true);
                    // 排版适应屏幕
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webSettings.setDomStorageEnabled(true);         //是否开启本地DOM存储
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setDomStorageEnabled(true);         //是否开启本地DOM存储
                    webSettings.setSupportMultipleWindows(true);
                    // A null base URL loads the HTML as a data page; the intro is first wrapped by
                    // setWebVIewImage so images and tables fit the screen width.
                    item2Binding.ivContent.loadDataWithBaseURL(null, setWebVIewImage(schdulesCouseInfoModel.getIntro()), "text/html", "utf-8", null);
                }

                break;
            case 2:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                AdapterGroupCouseInofItem3Binding item3Binding = (AdapterGroupCouseInofItem3Binding) holder.viewDataBinding;
                item3Binding.rvComment.setLayoutManager(linearLayoutManager);

                // A new comment adapter is built on every bind of this row, so it only ever holds
                // the current model's comments.
                GroupCouseCommentAdapter groupCouseCommentAdapter = new GroupCouseCommentAdapter();

                item3Binding.rvComment.setAdapter(groupCouseCommentAdapter);
                item3Binding.rvComment.setNestedScrollingEnabled(false);

                // The comment screen gets the course uuid under two keys, comment type 1 and the
                // store uuid; store_info must be non-null at tap time.
                item3Binding.tvMoreConmment.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), CouseCommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid_key", schdulesCouseInfoModel.getCourse_uuid());
                    bundle.putInt("comment_type_key", 1);
                    bundle.putString("store_id_key", schdulesCouseInfoModel.getStore_info().getUuid());
                    bundle.putString("couse_id", schdulesCouseInfoModel.getCourse_uuid());
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                });
                item3Binding.tvCommentNumber.setText("学员评价(" + schdulesCouseInfoModel.getComment_total() + ")");

                // The empty state is chosen from comment_total, not from the list size, so a zero
                // total hides the list and the more link even if comment_list has entries.
                if (schdulesCouseInfoModel.getComment_total() == 0) {
                    item3Binding.llData.setVisibility(View.GONE);
                    item3Binding.llNotData.setVisibility(View.VISIBLE);
                    item3Binding.tvMoreConmment.setVisibility(View.GONE);
                } else {
                    item3Binding.llData.setVisibility(View.VISIBLE);
                    item3Binding.llNotData.setVisibility(View.GONE);

                    // With three or more comments only the first two are shown, as the subList end
                    // index is exclusive, and the more link appears; five comments show items 0
                    // and 1. Fewer than three are shown in full with no link.
                    if (schdulesCouseInfoModel.getComment_list().size() >= 3) {
                        groupCouseCommentAdapter.update(schdulesCouseInfoModel.getComment_list().subList(0, 2));
                        item3Binding.tvMoreConmment.setVisibility(View.VISIBLE);
                    } else {
                        groupCouseCommentAdapter.update(schdulesCouseInfoModel.getComment_list());
                        item3Binding.tvMoreConmment.setVisibility(View.GONE);
                    }
                }


                break;
        }


    }

    @Override
    public int getItemCount() {
        // Always three rows, whether or not the model has been set.
        return 3;
    }

    class CouseItemViewHolder extends RecyclerView.ViewHolder {

        public CouseItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binds to the view already inflated in onCreateViewHolder; the result is kept as the
            // base binding type and cast per position in onBindViewHolder.
            viewDataBinding = DataBindingUtil.bind(itemView);
        }

        ViewDataBinding viewDataBinding;
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport uses the device width with zoom
     * disabled and whose styles cap img and table width at 100%, so wide content fits the WebView.
     * The content is inserted unescaped, and a null content puts the text "null" in the body.
     */
    public static String setWebVIewImage(String content) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + content + "</body></html>";
    }


}
