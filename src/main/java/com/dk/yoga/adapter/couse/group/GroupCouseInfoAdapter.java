/*
 * Renders a course detail screen with exactly three rows, all built from one schedule model. Row 0
 * shows time, store, capacity, coach and classroom; row 1 shows the course introduction HTML in a
 * WebView; row 2 shows a short comment list with a link to all comments. Each position is its own
 * view type, so onCreateViewHolder inflates the matching layout and onBindViewHolder casts the
 * holder's binding to that layout's binding class. Until setSchdulesCouseInfoModel is called, rows
 * 0 and 2 bind nothing and row 1 loads no content. setGoneJs takes effect only at row 1's next
 * bind, since it just stores the flag without refreshing.
 */
package com.dk.yoga.adapter.couse.group;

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
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem1Binding;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem2Binding;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem3Binding;
import com.dk.yoga.model.SchdulesCouseInfoModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;

import java.util.Date;

public class GroupCouseInfoAdapter extends RecyclerView.Adapter<GroupCouseInfoAdapter.CouseItemViewHolder> {

    /**
     * Single source for all three rows; null until setSchdulesCouseInfoModel runs.
     */
    private SchdulesCouseInfoModel schdulesCouseInfoModel;
    /**
     * When true, row 1 is collapsed to zero height and its WebView is neither configured nor
     * loaded.
     */
    private boolean goneJs;

    public void setSchdulesCouseInfoModel(SchdulesCouseInfoModel schdulesCouseInfoModel) {
        this.schdulesCouseInfoModel = schdulesCouseInfoModel;
        notifyDataSetChanged();
    }

    public void setGoneJs(boolean goneJs) {
        this.goneJs = goneJs;
    }

    /**
     * Because getItemViewType returns the position, view types 0, 1 and 2 map to rows 0, 1 and 2;
     * any other type falls back to the third layout.
     */
    @Override
    public CouseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item1, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item2, parent, false);
                break;
            case 2:
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_couse_inof_item3, parent, false);
                break;
        }
        return new CouseItemViewHolder(itemView);
    }

    /**
     * Switches on position rather than view type, which matches only because getItemViewType
     * returns the position; each case casts the binding to its own layout's class.
     */
    @Override
    public void onBindViewHolder(@NonNull CouseItemViewHolder holder, int position) {
        switch (position) {
            case 0:
                if (schdulesCouseInfoModel == null) {
                    return;
                }
                AdapterGroupCouseInofItem1Binding viewDataBinding = (AdapterGroupCouseInofItem1Binding) holder.viewDataBinding;
                // Difficulty levels up to 3 get the low-difficulty label and anything above gets
                // the high one, e.g. level 3 gives low and level 4 gives high.
                viewDataBinding.tvDifficultyLeve.setText(schdulesCouseInfoModel.getCourse_diff_level() <= 3 ? "低难度" : "高难度");
                String start_date = schdulesCouseInfoModel.getStart_date();
                // start_date is parsed as yyyy-MM-dd, and the resulting Date feeds both the
                // relative-day text and the weekday text below.
                Date dateToStamp = DateUtils.dateToStamp(start_date, "yyyy-MM-dd");
                String dateDay = DateUtils.getDateDay(dateToStamp);
                // The today, tomorrow and day-after labels are shown as they are, and any other
                // value is reshaped. For "03.05" the leading zero is dropped to give "3.05", the
                // day's zero is then dropped to give "3.5", and the dots become dashes behind the
                // current year from DateUtils, not the year of start_date. Non-relative values
                // must be at least four characters long, since index 3 is read.
                if (!TextUtils.equals(dateDay, "今天") && !TextUtils.equals(dateDay, "明天") && !TextUtils.equals(dateDay, "后天")) {
                    StringBuilder sb = new StringBuilder(dateDay);
                    if (TextUtils.equals(String.valueOf(dateDay.charAt(0)), "0")) {
                        sb.replace(0, 1, "");
                    }
                    if (TextUtils.equals(String.valueOf(dateDay.charAt(3)), "0")) {
                        // the day's leading zero moves one place left if the month's was removed
                        int dayZeroIndex = 3 - (dateDay.length() - sb.length());
                        sb.replace(dayZeroIndex, dayZeroIndex + 1, "");
                    }
                    String currentYear = String.valueOf(DateUtils.getCurrentYear());
                    dateDay = currentYear + "-" + sb.toString().replace(".", "-");
                }
                // Every 周 in the weekday text is replaced with 星期.
                String weekAllStr = DateUtils.getWeekAllStr(dateToStamp).replace("周", "星期");

                // The time line joins date, weekday and the start-end range with two-space gaps.
                viewDataBinding.tvTime.setText(dateDay + "  " + weekAllStr + "  " + schdulesCouseInfoModel.getStart_time() + "-" + schdulesCouseInfoModel.getEnd_time());
                viewDataBinding.tvSite.setText(schdulesCouseInfoModel.getStore_info().getName());
                StoreItemModel storeItemModel = schdulesCouseInfoModel.getStore_info();
                // The address is province, city, county and street joined with no separators.
                // store_info must be non-null here, as its name is read above.
                String address = storeItemModel.getProvince() + storeItemModel.getCity() + storeItemModel.getCounty() + storeItemModel.getAddress();
                viewDataBinding.tvAddress.setText(address);
                // Capacity follows the config's show_occupied_num. With 1 it shows the remaining
                // places (size 20 with 12 booked shows 8). With 2 it shows booked/size as "12/20".
                // With 3 it shows the start threshold, or the unlimited label when limit_number is
                // 0 or less. Any other value leaves both views untouched.
                if (schdulesCouseInfoModel.getConfig_info().getShow_occupied_num() == 1) {
                    viewDataBinding.tvCanYyNumberTitle.setText("可预约人数");
                    viewDataBinding.tvCanYyNumber.setText(String.valueOf(schdulesCouseInfoModel.getSize() - schdulesCouseInfoModel.getAppointment_num()));
                } else if (schdulesCouseInfoModel.getConfig_info().getShow_occupied_num() == 2) {
                    viewDataBinding.tvCanYyNumberTitle.setText("已约/容纳");
                    viewDataBinding.tvCanYyNumber.setText(schdulesCouseInfoModel.getAppointment_num() + "/" + schdulesCouseInfoModel.getSize());
                } else if (schdulesCouseInfoModel.getConfig_info().getShow_occupied_num() == 3) {
                    viewDataBinding.tvCanYyNumberTitle.setText("满几人开课");
                    if (schdulesCouseInfoModel.getLimit_number() <= 0) {
                        viewDataBinding.tvCanYyNumber.setText("不限制");
                    } else {
                        viewDataBinding.tvCanYyNumber.setText("" + schdulesCouseInfoModel.getLimit_number());
                    }
                }
                // is_show_staff 0 hides the coach title and name. Any other value shows the staff
                // name, so staff_info must be non-null then.
                if (schdulesCouseInfoModel.getIs_show_staff() == 0) {
                    viewDataBinding.tvCoche.setVisibility(View.GONE);
                    viewDataBinding.tvCocheTitle.setVisibility(View.GONE);
                } else {
                    viewDataBinding.tvCoche.setText(schdulesCouseInfoModel.getStaff_info().getStaff_name());
                }

                // A null or empty classroom name shows the unknown placeholder.
                viewDataBinding.tvClassRoom.setText(TextUtils.isEmpty(schdulesCouseInfoModel.getClassroom_name()) ? "未知" : schdulesCouseInfoModel.getClassroom_name());

                ((AdapterGroupCouseInofItem1Binding) holder.viewDataBinding).tvHint.setText("上课指南：请提前10分钟到店签到，准备上课……");

                // These listeners read the adapter field at click time, so they see whatever model
                // is current then. "More" opens the intro screen with the course name and guide
                // info.
                viewDataBinding.tvMore.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View v) {
                        Intent intent = new Intent(v.getContext(), CouseintroduceActivity.class);
                        intent.putExtra("guide_info_title_key", schdulesCouseInfoModel.getCourse_name());
                        intent.putExtra("guide_info_key", schdulesCouseInfoModel.getGuide_info());
                        v.getContext().startActivity(intent);
                    }
                });
                // Tapping the address hands the current store model to map navigation.
                viewDataBinding.tvAddress.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View v) {
                        StoreItemModel storeItemModel = schdulesCouseInfoModel.getStore_info();
                        MapsNavigationActivity.toMapNavigation(v.getContext(), storeItemModel);
                    }
                });
                break;
            case 1:
                AdapterGroupCouseInofItem2Binding bindingItem2 = (AdapterGroupCouseInofItem2Binding) holder.viewDataBinding;
                // goneJs collapses the row by setting its container's layout height to 0 rather
                // than changing visibility. The other branch makes the container visible and, once
                // a model exists, configures and loads the WebView.
                if (goneJs) {
                    bindingItem2.llItem3View.getLayoutParams().height = 0;
                } else {
                    bindingItem2.llItem3View.setVisibility(View.VISIBLE);
                    if (schdulesCouseInfoModel != null) {
                        // Enables JavaScript, DOM storage and file access, turns caching and zoom
                        // off, and uses wide viewport plus overview mode to fit the page to the
                        // view width.
                        WebSettings ws = bindingItem2.ivContent.getSettings();
                        ws.setJavaScriptEnabled(true);

                        ws.setUseWideViewPort(true);
                        ws.setAllowFileAccess(true);
                        ws.setLoadWithOverviewMode(true);

                        //取消缓存
                        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        ws.setDomStorageEnabled(true);
                        ws.setBuiltInZoomControls(false);
                        ws.setSupportZoom(false);
                        ws.setDisplayZoomControls(false);
                        ws.setUseWideViewPort(true);
                        ws.setLoadWithOverviewMode(true);
                        ws.setDomStorageEnabled(true);
                        ws.setSupportMultipleWindows(true);

                        // The intro is wrapped by setWebVIewImage and loaded as UTF-8 text/html
                        // with a null base URL.
                        bindingItem2.ivContent.loadDataWithBaseURL(null, setWebVIewImage(schdulesCouseInfoModel.getIntro()), "text/html", "utf-8", null);
                    }
                }
                break;
            case 2:
                if (schdulesCouseInfoModel != null) {
                    // A fresh vertical layout manager and comment adapter are built on each bind.
                    // Nested scrolling is off so the inner list does not scroll on its own inside
                    // the outer one.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    AdapterGroupCouseInofItem3Binding bindingItem3 = (AdapterGroupCouseInofItem3Binding) holder.viewDataBinding;
                    bindingItem3.rvComment.setLayoutManager(linearLayoutManager);
                    GroupCouseCommentAdapter groupCouseCommentAdapter = new GroupCouseCommentAdapter();
                    bindingItem3.rvComment.setAdapter(groupCouseCommentAdapter);
                    bindingItem3.rvComment.setNestedScrollingEnabled(false);
                    bindingItem3.tvMoreConmment.setOnClickListener(v -> {
                        Intent intent = new Intent(v.getContext(), CouseCommentActivity.class);
                        Bundle bundle = new Bundle();

                        // uuid_key carries the schedule uuid when the store's private_type is 0 or
                        // 1, and the course uuid for any other type. The course uuid is also sent
                        // as couse_id, and comment_type_key is fixed at 1.
                        if (schdulesCouseInfoModel.getStore_info().getPrivate_type() == 1 || schdulesCouseInfoModel.getStore_info().getPrivate_type() == 0) {
                            bundle.putString("uuid_key", schdulesCouseInfoModel.getSchedules_uuid());
                        } else {
                            bundle.putString("uuid_key", schdulesCouseInfoModel.getCourse_uuid());
                        }
                        bundle.putInt("comment_type_key", 1);
                        bundle.putString("store_id_key", schdulesCouseInfoModel.getStore_info().getUuid());
                        bundle.putString("couse_id", schdulesCouseInfoModel.getCourse_uuid());
                        intent.putExtras(bundle);
                        v.getContext().startActivity(intent);
                    });
                    groupCouseCommentAdapter.update(schdulesCouseInfoModel.getComment_list());
                    bindingItem3.tvCommentNumber.setText("学员评价(" + schdulesCouseInfoModel.getComment_total() + "条)");
                    // A total of 0 shows the empty state and hides the more-comments link,
                    // whatever the list holds.
                    if (schdulesCouseInfoModel.getComment_total() == 0) {
                        bindingItem3.llData.setVisibility(View.GONE);
                        bindingItem3.llNotData.setVisibility(View.VISIBLE);
                        bindingItem3.tvMoreConmment.setVisibility(View.GONE);
                    } else {
                        bindingItem3.llData.setVisibility(View.VISIBLE);
                        bindingItem3.llNotData.setVisibility(View.GONE);
                        // When comments are counted but the list is null, the link is hidden and
                        // binding ends here.
                        if (schdulesCouseInfoModel.getComment_list() == null) {
                            bindingItem3.tvMoreConmment.setVisibility(View.GONE);
                            return;
                        }
                        // Two or more comments show the link. Fewer pin the row height, converted
                        // to pixels by DPUtils.dip2px: 152dp for one comment and 252dp for an
                        // empty list.
                        if (schdulesCouseInfoModel.getComment_list().size() >= 2) {
                            bindingItem3.tvMoreConmment.setVisibility(View.VISIBLE);
                        } else {
                            if (schdulesCouseInfoModel.getComment_list().size() == 1) {
                                holder.itemView.getLayoutParams().height = DPUtils.dip2px(holder.itemView.getContext(), 152);
                            } else {
                                holder.itemView.getLayoutParams().height = DPUtils.dip2px(holder.itemView.getContext(), 252);
                            }
                            bindingItem3.tvMoreConmment.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same wrapper shape as setWebVIewImage, but it stretches every image to full width, zeroes
     * all margins and adds no paragraph word-break style.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * 添加html的头部,主要是设置图片的大小
     */
    public static String setWebVIewImage(String bodyHTML) {
        // Caps images and tables at the view width while keeping their own size when smaller; the
        // viewport meta turns off user scaling.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style><style>table{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        // bodyHTML must be non-null, since webViewBreak reads its length.
        bodyHTML = webViewBreak(bodyHTML);
        return head + bodyHTML + end;
    }

    public static String webViewBreak(String html) {
        // Only bodies longer than 8 characters that contain both <p> and </p> change. replaceAll
        // matches only the bare <p> tag, so paragraphs with attributes are left alone. For example
        // "<p>hi</p>" (9 characters) becomes <p style="word-break:break-all">hi</p>.
        if (html.length() > 8 && html.contains("<p>") && html.contains("</p>")) {
            html = html.replaceAll("<p>", "<p style=\"word-break:break-all\">");
            return html;
        }
        return html;
    }

    @Override
    public int getItemCount() {
        // There are always three rows, one per section, even before a model is set.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class CouseItemViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding viewDataBinding;

        public CouseItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding's concrete class depends on which layout was inflated, which is why
            // onBindViewHolder casts it by position.
            viewDataBinding = DataBindingUtil.bind(itemView);
        }
    }
}
