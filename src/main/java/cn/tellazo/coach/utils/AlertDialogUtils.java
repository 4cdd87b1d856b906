/*
 * Static helpers that build one-off dialogs for an Activity: centered AlertDialogs whose content
 * is replaced by a custom inflated layout, material bottom sheets for share targets or option
 * lists, and wheel pickers for dates, regions and body height. Each call creates a fresh dialog
 * and keeps no state between calls. Results go back only through the small callback interfaces
 * declared here, and each handler calls them only when the caller passed a non-null one. The
 * invite-code dialog hands off to the invite-rule dialog, and every button handler dismisses its
 * own dialog.
 */
package cn.tellazo.coach.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.util.ConvertUtils;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.ProvinceCityAreaBean;
import cn.tellazo.coach.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlertDialogUtils {

    /**
     * Shows the invite code, avatar and code image in a custom centered dialog; tapping the
     * question mark opens the rule dialog with inviteRule and then closes this one.
     */
    public static void showMyCode(Activity activity, String headPic,String codeUrl, String code, String inviteRule) {
        Dialog alertDialog = new AlertDialog.Builder(activity).create();
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_my_invite_code_dialog, null);
        TextView tvName = (TextView) root.findViewById(R.id.tv_name);
        tvName.setText("邀请码：" + code);
        LoadIamgeUtil.loadingImageWithDefault(headPic, (CircleImageView) root.findViewById(R.id.iv_avatar), R.mipmap.ic_community_default_head);
        LoadIamgeUtil.loadingImage(codeUrl, (ImageView) root.findViewById(R.id.iv_code));
        ((ImageView) root.findViewById(R.id.questionMark)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteRuleDialog(activity,inviteRule);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The layout replaces the window content only after show(), because AlertDialog installs
        // its own content view when it is first shown and would otherwise overwrite it. The
        // transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        alertDialog.getWindow().setContentView(root);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Follows the same show-then-setContentView order as the invite dialog; note is shown as
     * given, and the single button only dismisses.
     */
    public static void showInviteRuleDialog(Activity activity, String note) {
        Dialog alertDialog = new AlertDialog.Builder(activity).create();
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_invite_rule_dialog, null);
        ((TextView)root.findViewById(R.id.content)).setText(note);
        ((TextView) root.findViewById(R.id.btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        alertDialog.getWindow().setContentView(root);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Two-button confirmation whose labels come from left and right; either button closes the
     * dialog first and then runs its callback, and a null callback just closes it. Cancelling the
     * dialog, for example with back, runs neither callback.
     */
    public static void confirmDialog(String title, String content, String left, String right, Activity activity, CallBack leftCall, CallBack rightCall){
        Dialog alertDialog = new AlertDialog.Builder(activity).create();
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_custom_confirm_dialog, null);
        alertDialog.show();
        alertDialog.getWindow().setContentView(root);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView lTv = root.findViewById(R.id.leftBtn);
        TextView rTv = root.findViewById(R.id.rightBtn);
        TextView tTv = root.findViewById(R.id.tv_title);
        // GONE rather than INVISIBLE when title is null or empty, so the empty title row takes no
        // space.
        tTv.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        tTv.setText(title);
        ((TextView)root.findViewById(R.id.content)).setText(content);
        lTv.setText(left);
        rTv.setText(right);
        lTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so a callback that opens another dialog
                // does so after this one is gone.
                alertDialog.dismiss();
                if(leftCall!=null){
                    leftCall.run();
                }
            }
        });

        rTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if(rightCall!=null){
                    rightCall.run();
                }
            }
        });

    }


    /**
     * 分享平台选择。
     *
     * @param showCancelBtn     是否显示取消按钮
     */
    public static void showSharePlatformPanel(Activity act, IOnSharePlatformSelected iOnOptionSelected, boolean showCancelBtn) {
        // Bottom sheet with two share targets: tapping ll_wx reports 1 and ll_circle reports 2 to
        // the listener, then the sheet closes.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(act);
        // Here showCancelBtn only decides whether outside touch and back can dismiss the sheet;
        // the visibility of tv_cancleBtn is not changed, and tapping it always dismisses.
        bottomSheetDialog.setCanceledOnTouchOutside(showCancelBtn);
        bottomSheetDialog.setCancelable(showCancelBtn);
        View contentView = LayoutInflater.from(act).inflate(R.layout.dialog_bottomsheet_share, null);
        LinearLayout llWx = contentView.findViewById(R.id.ll_wx);
        LinearLayout llCircle = contentView.findViewById(R.id.ll_circle);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancleBtn);
        tvCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnOptionSelected != null) {
                    iOnOptionSelected.onSelected(1);
                }
                bottomSheetDialog.dismiss();
            }
        });
        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnOptionSelected != null) {
                    iOnOptionSelected.onSelected(2);
                }
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();

        //获得dialog的view：
        View mView = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the material sheet container; clearing its background lets the
        // inflated layout's own background show instead of the sheet's default fill. It is looked
        // up after setContentView and show, once the container holds the content.
        mView.setBackgroundResource(android.R.color.transparent);
    }


    /**
     * 底部弹窗
     *
     * @param showCancelBtn     是否显示取消按钮
     */
    public static <T extends BottomDialogOptionBean> void showBottomDialog(Activity act, List<T> list, boolean showCancelBtn, IOnOptionSelected iOnOptionSelected) {
        // Generic list bottom sheet: each element of list becomes one row showing getText(), and
        // tapping a row passes that same element back and then closes the sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(act);
        // Unlike the share panel, this sheet can always be dismissed by outside touch or back;
        // showCancelBtn only toggles the cancel text and the gap view.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        View contentView = LayoutInflater.from(act).inflate(R.layout.dialog_bottomsheet_select, null);
        RecyclerView listView = contentView.findViewById(R.id.listView);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancleBtn);
        TextView gap = contentView.findViewById(R.id.tv_gap);

        tvCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        tvCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        gap.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The adapter and the click handler share list, so position indexes the elements shown;
        // for example, tapping the third row calls onSelected(list.get(2)).
        OptionAdapter<T> adapter = new OptionAdapter<T>(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iOnOptionSelected != null) {
                    iOnOptionSelected.onSelected(list.get(position));
                }
                bottomSheetDialog.dismiss();
            }
        });
        listView.setAdapter(adapter);


        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();

        //获得dialog的view：
        View mView = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        mView.setBackgroundResource(android.R.color.transparent);
    }


    /**
     * Binds each option's getText() into tv_option of the item layout; it handles no clicks
     * itself, and callers attach the listener.
     */
    public static class OptionAdapter<T extends BottomDialogOptionBean> extends BaseQuickAdapter<T, BaseViewHolder> {
        public OptionAdapter(List<T> data) {
            super(R.layout.item_bottom_sheet_dialog_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            helper.setText(R.id.tv_option, item.getText());
        }
    }


    /**
     * Parameterless callback run by the confirmDialog buttons.
     */
    public interface CallBack {
        void run();
    }

    /**
     * Single-value callback that the picker dialogs use to hand back the chosen result.
     */
    public interface CallBackWithValue<T> {
        void run(T t);
    }

    /**
     * Receives 1 or 2 from showSharePlatformPanel, depending on which target row was tapped.
     */
    public interface IOnSharePlatformSelected {
        void onSelected(int platform);
    }

    /**
     * Receives the tapped element from showBottomDialog.
     */
    public interface IOnOptionSelected<T extends BottomDialogOptionBean> {
        void onSelected(T bean);
    }

    /**
     * 日期选择。
     *
     * @param showDay  是否显示日期
     */
    public static void showDayChoseDialog(Activity activity, String title, CallBackWithValue<YearMonthDayBean> cb, boolean showDay, String submitText) {
        // The picker spans 100 years either side of the current year and opens on today. When
        // showDay is false it is rebuilt in mode 1 with only year and month wheels, so the range
        // and selection use the two-argument forms.
        Calendar nowC = Calendar.getInstance();
        int y = nowC.get(Calendar.YEAR);
        // This default-mode picker is replaced when showDay is false, because the mode is given at
        // construction.
        DatePicker picker = new DatePicker(activity);
        if (!showDay) {
            // 模式1：只选年月
            picker = new DatePicker(activity, 1);
            picker.setRangeStart(y - 100, 1);//开始日期
            picker.setRangeEnd(y + 100, 12);//结束日期
            // Calendar.MONTH is zero-based, so +1 turns it into a 1 to 12 month; Calendar's 0
            // selects month 1.
            picker.setSelectedItem(nowC.get(Calendar.YEAR), nowC.get(Calendar.MONTH) + 1);
        } else {
            picker.setRangeStart(y - 100, 1, 1);//开始日期
            picker.setRangeEnd(y + 100, 12, 31);//结束日期
            picker.setSelectedItem(nowC.get(Calendar.YEAR), nowC.get(Calendar.MONTH) + 1, nowC.get(Calendar.DAY_OF_MONTH));
        }
        picker.setWeightEnable(false);
        picker.setCanLoop(false);//不循环
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#FFF55566"));
        // Falls back to 确定 when submitText is null or empty.
        picker.setSubmitText(TextUtils.isEmpty(submitText) ? "确定" : submitText);
        picker.setSubmitTextSize(14);
        picker.setCancelText("取消");
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText(title);
        picker.setTitleTextSize(18);
        picker.setTitleTextColor(Color.parseColor("#FF1E1E26"));

        picker.setWheelModeEnable(true);
        // Trailing spaces pad each unit label, leaving room after each wheel value.
        picker.setLabel("年        ", "月        ", "日        ");
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        if (!showDay) {
            // The cast picks which listener interface the lambda implements, matching the picker
            // mode chosen above.
            picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                // Day is set to an empty string rather than left null, so callers get "" in
                // year-month mode.
                yearMonthDayBean.day = "";
                if (cb != null) {
                    cb.run(yearMonthDayBean);
                }
            });
        } else {
            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                YearMonthDayBean yearMonthDayBean = new YearMonthDayBean();
                yearMonthDayBean.year = year;
                yearMonthDayBean.month = month;
                yearMonthDayBean.day = day;
                if (cb != null) {
                    cb.run(yearMonthDayBean);
                }
            });
        }
        picker.show();
    }

    // 日期选择
    public static class YearMonthDayBean {
        /**
         * Holds the picked values as the strings the picker delivers; day is empty when only year
         * and month were chosen.
         */
        public String year;
        public String month;
        public String day;
    }


    /**
     * 省市县选择
     *
     * @param hideCounty 是否隐藏县/区
     * @param cb       返回省市区信息
     */
    public static void showProvinceCityAreaChoseDialog(Activity activity, String title, ArrayList<Province> provinceListC, boolean hideCounty, CallBackWithValue<ProvinceCityAreaBean> cb) {
        // When provinceListC is null, region data is parsed with Gson from the city.json asset. If
        // reading the asset throws IOException, the stack trace is printed and the picker gets the
        // empty list created just before.
        ArrayList<Province> provinceList = provinceListC;
        if (provinceList == null) {
            provinceList = new ArrayList<>();
            try {
                String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
                // The anonymous TypeToken subclass keeps the generic type ArrayList<Province> at
                // runtime, so Gson builds Province elements rather than plain maps.
                Type listType = new TypeToken<ArrayList<Province>>() {
                }.getType();
                Gson gson = new Gson();
                provinceList = gson.fromJson(json, listType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AddressPicker picker = new AddressPicker(activity, provinceList);
        picker.setCanLoop(false);//不循环
        picker.setHideProvince(false);
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#FFF55566"));
        picker.setSubmitText("完成");
        picker.setSubmitTextSize(15);
        picker.setCancelText("取消");
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        // Uses the default title 选择所在城市 when title is null or empty.
        picker.setTitleText(TextUtils.isEmpty(title) ? "选择所在城市" : title);
        picker.setTitleTextSize(18);
        picker.setHideCounty(hideCounty);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));


        // The bean is built only when cb is non-null; province and city names and ids are always
        // copied.
        picker.setOnLinkageListener((province, city, county) -> {
            if (cb != null) {
                ProvinceCityAreaBean provinceCityAreaBean = new ProvinceCityAreaBean();
                provinceCityAreaBean.province = province.getAreaName();
                provinceCityAreaBean.pid = province.getAreaId();
                provinceCityAreaBean.city = city.getAreaName();
                provinceCityAreaBean.cid = city.getAreaId();
                // County fields are filled only when hideCounty is false; otherwise area and aid
                // keep whatever defaults the bean has.
                if (!hideCounty) {
                    provinceCityAreaBean.area = county.getAreaName();
                    provinceCityAreaBean.aid = county.getAreaId();
                }
                cb.run(provinceCityAreaBean);
            }
        });
        picker.show();
    }

    /**
     * 身高选择
     */
    public static void showBodyHeightChoseDialog(Activity activity, CallBackWithValue<String> cb) {
        // Options run from 100cm to 230cm in 1 cm steps, 131 entries in all; index 0 is "100cm"
        // and index 70 is "170cm".
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 100; i <= 230; i++) {
            datas.add(i + "cm");
        }
        SinglePicker picker = new SinglePicker(activity, datas);
        picker.setCanLoop(false);//不循环
        picker.setTopLineColor(Color.parseColor("#E5E5E5"));
        picker.setTopLineHeight(1);
        picker.setSubmitTextColor(Color.parseColor("#FFF55566"));
        picker.setSubmitText("完成");
        picker.setSubmitTextSize(15);
        picker.setCancelText("取消");
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setCancelTextSize(14);
        picker.setTextSize(15);
        picker.setTitleText("选择身高");
        picker.setTitleTextSize(18);
        picker.setWheelModeEnable(true);
        picker.setSelectedTextColor(Color.parseColor("#141414"));
        picker.setUnSelectedTextColor(Color.parseColor("#E0E0E0"));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                if (cb != null) {
                    // datas.get(index) looks up the same string as item from the list built above.
                    cb.run(datas.get(index));
                }
            }
        });
        picker.show();
    }

}
