/*
 * Runs the booking confirmation screen for a private course, from loading its details to sending
 * the booking. initData reads the course, store and optional date from the Intent, then
 * getSubCouseComp loads the course details and, from them, the membership cards that may pay for
 * it. The user picks a date (calendar popup), a start time (grid fed by the coach's free slots), a
 * classroom and a card. Each pick updates the shared fields fromData, startTime, endTime and
 * supportCardModel. subCouse turns them into a PrivateAppointCourseBO and, on success, opens the
 * result screen and closes this one. mSubCouseCompModel must be loaded before any date, time or
 * classroom step, because they all read the staff uuid, duration or class type from it.
 */
package com.dk.yoga.activity.couse.privates;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.SubCouseResultActivity;
import com.dk.yoga.adapter.couse.privates.SelectClassRoomAdapter;
import com.dk.yoga.adapter.couse.privates.SelectCouseTimeAdapter;
import com.dk.yoga.adapter.couse.privates.SelectVipCardAdapter;
import com.dk.yoga.adapter.weekcouse.SelectDateDailogWeekAdapter;
import com.dk.yoga.adapter.weekcouse.SelectDateDialogWekkDaysAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.bo.PrivateAppointCourseBO;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityPrivateCouseConfirmationBinding;
import com.dk.yoga.model.CoachRestModel;
import com.dk.yoga.model.SubCouseCompModel;
import com.dk.yoga.model.SubCouseModel;
import com.dk.yoga.model.SupportCardModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.DoubleToInt;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.picekr.WheelView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Screen state lives in the fields below and is changed only on the main thread by clicks and Rx
 * callbacks.
 */
public class PrivateCouseConfirmationActivity extends BaseActivity<ActivityPrivateCouseConfirmationBinding> {

    /**
     * Course uuid from the Intent; it is sent with every request and becomes schedules_uuid in the
     * result.
     */
    private String uuid;
    private String storeId;
    /**
     * Chosen booking date as year-month-day joined by dashes, or "" when none is known yet; shown
     * in tvData and sent as start_date.
     */
    private String fromData;
    private SubCouseController subCouseController;
    private SelectClassRoomAdapter selectClassRoomAdapter;
    private SelectVipCardAdapter selectVipCardAdapter;
    /**
     * Tracks whether the classroom list is expanded. Both the label and the arrow flip this one
     * flag, so they stay in step.
     */
    private boolean isShowMoreClassMore;
    /**
     * Same expand flag for the card list, shared by its label and arrow.
     */
    private boolean isShowMoreVipCard;
    private SelectDateDialogWekkDaysAdapter selectDateDialogWekkDaysAdapter;
    /**
     * Coach's free slots for fromData, replaced by each staffWr response. The time dialog shows
     * whatever is here when it opens.
     */
    private List<CoachRestModel> coachRestModelList = new ArrayList<>();
    /**
     * Null until freeAppointInfo answers. subCouse does nothing while it is null.
     */
    private SubCouseCompModel mSubCouseCompModel;
    /**
     * Card the booking will be charged to. Null blocks subCouse with a toast.
     */
    private SupportCardModel supportCardModel;
    /**
     * Start time in hours and minutes as chosen in the time dialog. Empty means no time picked
     * yet.
     */
    private String startTime;
    /**
     * End time derived from startTime plus the course duration by compsEndTime.
     */
    private String endTime;
    /**
     * Year and month (1 to 12) shown in the calendar popup, moved by its arrows.
     */
    private int currentYears;
    private int currentMonth;
    private int mCurrentStartPosition;
    private List<DaysInfoBO> mListDaysInfoBO;
    private boolean isNeedSort;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_couse_confirmation;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSelectClassRoom.setLayoutManager(linearLayoutManager);
        binding.rvSelectClassRoom.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSelectVipCard.setLayoutManager(linearLayoutManager1);
        binding.rvSelectVipCard.setNestedScrollingEnabled(false);

        selectClassRoomAdapter = new SelectClassRoomAdapter();
        binding.rvSelectClassRoom.setAdapter(selectClassRoomAdapter);
        selectVipCardAdapter = new SelectVipCardAdapter();
        binding.rvSelectVipCard.setAdapter(selectVipCardAdapter);

        // getExtras() must not be null here. The flag defaults to true when absent, and when true
        // the confirm button reads as a queue confirmation and the result gets formType 1.
        isNeedSort = getIntent().getExtras().getBoolean("need_sort_key", true);
        if (isNeedSort)
            binding.tvComp.setText("确认排队");

        // The banner is set up here so that setMultMediaUrl can load data into it once the course
        // arrives.
        binding.viewBanner.initViewPage(this);
    }

    @Override
    protected void onClick() {
        // Opening the classroom list needs a start time, because classrooms are fetched only for a
        // chosen time slot.
        binding.tvSelectClassRoom.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.toastMessage("请选择预约时间");
                    return;
                }
                if (isShowMoreClassMore) {
                    binding.llSelectClassRoom.setVisibility(View.GONE);
                    binding.ivShowMoreClassRoom.setImageResource(R.mipmap.ic_show_more_vip_card);
                } else {
                    binding.llSelectClassRoom.setVisibility(View.VISIBLE);
                    binding.ivShowMoreClassRoom.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreClassMore = !isShowMoreClassMore;
            }
        });

        // Same toggle as the label, but without the time check, so the arrow can always collapse
        // or expand the list.
        binding.ivShowMoreClassRoom.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                if (isShowMoreClassMore) {
                    binding.llSelectClassRoom.setVisibility(View.GONE);
                    binding.ivShowMoreClassRoom.setImageResource(R.mipmap.ic_show_more_vip_card);
                } else {
                    binding.llSelectClassRoom.setVisibility(View.VISIBLE);
                    binding.ivShowMoreClassRoom.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreClassMore = !isShowMoreClassMore;
            }
        });

        binding.tvSelectVipCard.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                if (isShowMoreVipCard) {
                    binding.rvSelectVipCard.setVisibility(View.GONE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_show_more_vip_card);
                } else {
                    binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreVipCard = !isShowMoreVipCard;
            }
        });

        binding.ivShowMoreVipCard.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                if (isShowMoreVipCard) {
                    binding.rvSelectVipCard.setVisibility(View.GONE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_show_more_vip_card);
                } else {
                    binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreVipCard = !isShowMoreVipCard;
            }
        });

        binding.tvComp.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                subCouse();
            }
        });

        binding.ivTime.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showTimeSelectDialog();
            }
        });
        binding.tvTime.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showTimeSelectDialog();
            }
        });
        binding.ivDate.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showDateDialog();
            }
        });

        // After a card is picked, the arrow's click is reused to collapse the list so
        // isShowMoreVipCard stays correct. The fee rows are then filled from the card.
        selectVipCardAdapter.setCardSelectListener(supportCard -> {
            binding.ivShowMoreVipCard.performClick();
            setCardInitInfo(supportCard);
        });

        // Picking a room collapses the list the same way and writes the room name into the label.
        selectClassRoomAdapter.setSelectClassRoom(s -> {
            binding.ivShowMoreClassRoom.performClick();
            binding.tvSelectClassRoom.setText(s);
        });
    }

    @Override
    protected void initData() {
        // The "from_cocah_couse_date" extra is optional.
        fromData = getIntent().getExtras().getString("from_cocah_couse_date");
        // A passed date arrives as month and day joined by a dot. It is turned into year-month-day
        // form using its year, so "3.15" becomes "<current year>-3-15". An empty extra
        // stays "" so later code can fall back to the course's own start date.
        fromData = TextUtils.isEmpty(fromData) ? "" : DateUtils.getYearOfMonthDay(fromData) + "-" + fromData.replace(".", "-");
        // The course and store ids must be read before getSubCouseComp, which uses both.
        uuid = getIntent().getExtras().getString("uuid_key");
        storeId = getIntent().getExtras().getString("store_id_key");
        subCouseController = new SubCouseController();

        getSubCouseComp();
    }

    @SuppressLint("CheckResult")
    private void getSubCouseComp() {
        showLoadingDialog();
        subCouseController.freeAppointInfo(uuid, storeId)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(subCouseCompModel -> mSubCouseCompModel = subCouseCompModel)
                .doOnNext(this::setMultMediaUrl)
                .doOnNext(this::setSubCouseInfo)
                .doOnNext(subCouseCompModel -> {
                    // If no date was passed in, the course's own start_date is used, with the same
                    // dot-to-dash and year conversion.
                    if (TextUtils.isEmpty(fromData) && !TextUtils.isEmpty(subCouseCompModel.getStart_date()))
                        fromData = DateUtils.getYearOfMonthDay(subCouseCompModel.getStart_date()) + "-" + subCouseCompModel.getStart_date().replace(".", "-");
                    // The date is shown and the coach's slots for it are loaded so that the time
                    // dialog has data.
                    binding.tvData.setText(fromData);
                    getDateIncludedTime(fromData);
                })
                .flatMap(subCouseCompModel -> subCouseController.supportCard(uuid,
                        TextUtils.isEmpty(fromData) ? subCouseCompModel.getStart_date() : fromData.replace(".", ":"),
                        TextUtils.isEmpty(startTime) ? subCouseCompModel.getStart_time() : startTime,
                        storeId))
                .doOnNext(supportCardModels -> {
                    // A single card is selected at once; with none or several, the fee rows stay
                    // hidden until the user picks one.
                    if (supportCardModels.size() == 1) {
                        setCardInitInfo(supportCardModels.get(0));
                    } else {
                        isShowReduceNumber(false);
                    }
                })
                .doOnNext(supportCardModels -> selectVipCardAdapter.update(supportCardModels))
                .subscribe(new EmptyObserver<>());
    }

    @SuppressLint("CheckResult")
    private void getDateIncludedTime(String fromData) {
        subCouseController.staffWr(mSubCouseCompModel.getStaff_uuid(), fromData, storeId)
                .doOnNext(coachRestModels -> coachRestModelList = coachRestModels)
                .subscribe(new EmptyObserver<>());
    }

    @SuppressLint("CheckResult")
    private void getClassRoom(String date, String start_time, String end_time) {
        // Class type 1 has no classroom step, so the section is hidden and nothing is requested.
        if (mSubCouseCompModel.getConfig_info().getClass_type() == 1) {
            binding.llClassRoom.setVisibility(View.GONE);
            return;
        }
        subCouseController.classrooms(uuid, date, start_time, end_time)
                .doOnNext(optionalClassRoomModels -> {
                    // The section is shown only when at least one room came back.
                    if (optionalClassRoomModels.size() > 0) {
                        binding.llClassRoom.setVisibility(View.VISIBLE);
                    } else {
                        binding.llClassRoom.setVisibility(View.GONE);
                    }
                })
                .doOnNext(optionalClassRoomModels -> selectClassRoomAdapter.update(optionalClassRoomModels))
                .doOnNext(optionalClassRoomModels -> binding.tvSelectClassRoom.setText(optionalClassRoomModels.get(0).getClassroom()))
                .doOnError(throwable -> binding.tvSelectClassRoom.setText("请选择"))
                .doOnError(throwable -> binding.llClassRoom.setVisibility(View.GONE))
                .subscribe(new EmptyObserver<>());
    }

    @SuppressLint("CheckResult")
    private void subCouse() {
        // Taps before the course details arrive are ignored quietly.
        if (mSubCouseCompModel == null) {
            return;
        }
        if (supportCardModel == null) {
            ToastUtils.toastMessage("用户会员卡不能为空");
            return;
        }
        // A room is required only when the adapter actually holds rooms; an empty list lets the
        // booking go ahead without one.
        if (selectClassRoomAdapter.getItemCount() > 0 && selectClassRoomAdapter.getSelectRoom() == null) {
            ToastUtils.toastMessage("请选择教室");
            return;
        }
        // Date and time are read back from the visible text views, not from fromData and
        // startTime.
        if (TextUtils.isEmpty(binding.tvData.getText().toString())) {
            ToastUtils.toastMessage("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(binding.tvTime.getText().toString())) {
            ToastUtils.toastMessage("请选择时间");
            return;
        }

        showLoadingDialog();
        PrivateAppointCourseBO.PrivateAppointCourseBOBuilder builder = PrivateAppointCourseBO.builder()
                .course_uuid(uuid);
        int class_type = mSubCouseCompModel.getConfig_info().getClass_type();
        String classroom_uuid = "";
        // For class type 1 the classroom uuid is sent empty; otherwise it is the selected room's
        // uuid, or empty if none is selected.
        if (class_type != 1) {
            classroom_uuid = selectClassRoomAdapter != null && selectClassRoomAdapter.getSelectRoom() != null ?
                    selectClassRoomAdapter.getSelectRoom().getClassroom_uuid() : "";
        }
        // end_time is sent with seconds. "10:30" has length 5, so it becomes "10:30:00", while an
        // 8-character value is kept as it is.
        PrivateAppointCourseBO privateAppointCourseBO = builder.classroom_uuid(classroom_uuid)
                .remark(binding.edNote.getText().toString())
                .start_date(binding.tvData.getText().toString())
                .start_time(binding.tvTime.getText().toString())
                .end_time(endTime.length() < 8 ? endTime + ":00" : endTime)
                .user_card_uuid(supportCardModel.getUser_card_uuid())
                .build();
        // On success the reply is mapped to ToSubResultBO, which is passed in a Bundle to
        // SubCouseResultActivity, and this screen is closed.
        subCouseController.subCouse(privateAppointCourseBO)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .map(this::subResult2SubResultBO)
                .doOnNext(toSubResultBO -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sub_result_bo", toSubResultBO);
                    toActivityAndClose(SubCouseResultActivity.class, bundle);
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Banner items are all cover images in order, then the video last if there is one.
     */
    private void setMultMediaUrl(SubCouseCompModel bo) {
        List<MultimediaBO> url = new ArrayList<>();
        for (String src : bo.getView_cover()) {
            url.add(MultimediaBO.builder().url(src).build());
        }
        if (!TextUtils.isEmpty(bo.getVideo())) {
            url.add(MultimediaBO.builder().url(bo.getVideo()).isVideo(true).build());
        }
        binding.viewBanner.loadingData(url);
    }

    private void setSubCouseInfo(SubCouseCompModel bo) {
        // Class type 1 hides the classroom row and the divider above it.
        if (bo.getConfig_info().getClass_type() == 1) {
            binding.llClassRoom.setVisibility(View.GONE);
            binding.lineClassTop.setVisibility(View.GONE);
        }
        binding.tvCouseName.setText(bo.getCourse_name());
        // The tag shows type 1 as a group class and type 2 as a small boutique class. Any other
        // value, including private courses, falls to the default label.
        switch (bo.getType()) {
            case 1:
                binding.tvCouseTag.setBackgroundResource(R.drawable.shape_tk_bg);
                binding.tvCouseTag.setText("团课");
                break;
            case 2:
                binding.tvCouseTag.setBackgroundResource(R.drawable.shape_jpxb_bg);
                binding.tvCouseTag.setText("精品小班");
                break;
            default:
                binding.tvCouseTag.setBackgroundResource(R.drawable.shape_sjk_bg);
                binding.tvCouseTag.setText("私教课");
        }
        binding.simpleRatingBar.setRating(bo.getCourse_diff_level());
        String cancel_type_str = "";
        // Rule 3 of the notes depends on cancel_type: 1 counts cancel_min minutes before the
        // start, 2 after the start, and any other value after the end.
        switch (bo.getConfig_info().getCancel_type()) {
            case 1:
                cancel_type_str = "3.开课前" + bo.getConfig_info().getCancel_min() + "分钟不可取消。\n";
                break;
            case 2:
                cancel_type_str = "3.开课后" + bo.getConfig_info().getCancel_min() + "分钟不可取消。\n";
                break;
            default:
                cancel_type_str = "3.课程结束后" + bo.getConfig_info().getCancel_min() + "分钟不可取消。\n";
        }

        binding.tvTimeDuration.setText("课程时长 (" + bo.getDuration() + "分钟）");
        // The notes are four numbered lines, with the booking cut-off taken from
        // before_start_minute.
        binding.tvSubInstructions.setText("1. 本课程需早于开课前" + bo.getConfig_info().getBefore_start_minute() +
                "分钟预约。\n2.预约成功后自动扣除相应费用。\n" + cancel_type_str + "4.取消预约不扣除费用。");
    }

    private void setCardInitInfo(SupportCardModel model) {
        // Stores the card and fills the deduction rows by card type. fee and residue_amount are
        // strings parsed with BigDecimal, so they must be numeric or a NumberFormatException is
        // thrown.
        supportCardModel = model;
        binding.tvSelectVipCard.setText(model.getCard_name());
        // Type 3 is charged in money: with residue "500" and fee "120", the rows show ￥120
        // deducted and ￥380 left.
        if (model.getCard_type() == 3) {
            binding.tvSubReduceNumberTitle.setText("本次减扣费用");
            binding.tvSubReduceNumber.setText("￥" + DoubleToInt.getDoubleString(new BigDecimal(model.getFee())));
            binding.tvRemainingTitle.setText("预约后卡内剩余金额");
            binding.tvRemaining.setText("￥" + DoubleToInt.getDoubleString(
                    new BigDecimal(model.getResidue_amount()).subtract(new BigDecimal(model.getFee()))));
        } else if (model.getCard_type() == 2) {
            // Type 2 is charged in uses. An empty residue rejects the card, clears
            // supportCardModel and returns before the rows are shown, so subCouse will block.
            if (TextUtils.isEmpty(model.getResidue_amount())) {
                ToastUtils.toastMessage("次会员卡已失效，请重新选择");
                supportCardModel = null;
                return;
            }
            binding.tvSubReduceNumberTitle.setText("本次减扣次数");
            // Counts are cut to integers: residue "10" and fee "1" show 1 use deducted and 9 left.
            binding.tvSubReduceNumber.setText(new BigDecimal(model.getFee()).intValue() + "次");
            binding.tvRemaining.setText(new BigDecimal(model.getResidue_amount())
                    .subtract(new BigDecimal(model.getFee())).intValue() + "次");
            binding.tvRemainingTitle.setText("预约后卡内剩余次数");
            binding.line1.setVisibility(View.GONE);
            binding.llTvRemaining.setVisibility(View.GONE);
        }
        // The last call sets the rows' visibility: any card type but 1 shows all three rows, and
        // type 1 hides them.
        isShowReduceNumber(model.getCard_type() != 1);
    }

    /**
     * The deduction row, its divider and the remaining row are always shown or hidden together.
     */
    private void isShowReduceNumber(boolean bln) {
        if (bln) {
            binding.llSubReduceNumber.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
            binding.llTvRemaining.setVisibility(View.VISIBLE);
        } else {
            binding.llSubReduceNumber.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
            binding.llTvRemaining.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a bottom sheet with a five-column grid of coachRestModelList and marks the current
     * startTime if there is one.
     */
    private void showTimeSelectDialog() {
        DialogBuilder build = DialogBuilder.builder().width(ViewGroup.LayoutParams.MATCH_PARENT)
                .bgResId(R.color.white)
                .gravity(Gravity.BOTTOM)
                .layoutId(R.layout.dialog_select_couse_time)
                .onTouchOutside(true)
                .build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(PrivateCouseConfirmationActivity.this, build);
        centralMessageDialog.show();
        TextView tv_select_time = centralMessageDialog.findViewById(R.id.tv_select_time);
        if (!TextUtils.isEmpty(startTime)) {
            tv_select_time.setText(startTime);
        }
        RecyclerView rv_time = centralMessageDialog.findViewById(R.id.rv_time);
        rv_time.setLayoutManager(new GridLayoutManager(PrivateCouseConfirmationActivity.this, 5));
        SelectCouseTimeAdapter selectCouseTimeAdapter = new SelectCouseTimeAdapter();
        rv_time.setAdapter(selectCouseTimeAdapter);
        // The order matters. startTime must be set before compsEndTime and changeViPCard read it,
        // and endTime before getClassRoom sends the range.
        selectCouseTimeAdapter.setOnItemClick(time -> {
            tv_select_time.setText(time);
            binding.tvTime.setText(time);
            startTime = time;
            endTime = compsEndTime();
            getClassRoom(binding.tvData.getText().toString(), startTime, endTime);
            changeViPCard();
            centralMessageDialog.dismiss();
        });
        selectCouseTimeAdapter.update(coachRestModelList);
    }

    @SuppressLint("CheckResult")
    private void changeViPCard() {
        subCouseController.supportCard(uuid, fromData, startTime, storeId)
                .doOnNext(supportCardModels -> {
                    if (supportCardModels.size() == 1) {
                        setCardInitInfo(supportCardModels.get(0));
                    } else {
                        isShowReduceNumber(false);
                    }
                })
                .doOnNext(supportCardModels -> selectVipCardAdapter.update(supportCardModels))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Kept as a field so that the button listeners built inside the picker's layout callback can
     * dismiss it.
     */
    TimePickerView pvCustomTime;

    /**
     * Builds a picker with a month wheel and a day wheel on a custom layout. Submitting writes the
     * picked date into fromData and tvData and reloads the coach's slots.
     */
    private void showSelectDateDialog() {
        pvCustomTime = new TimePickerBuilder(PrivateCouseConfirmationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setLayoutRes(R.layout.dialog_private_couse_select_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(v1 -> pvCustomTime.dismiss());
                        btnCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());

                        WheelView wheelView = v.findViewById(R.id.wview);
                        final List list;
                        // With no date, the month wheel lists 1 to 12. Otherwise it starts at
                        // fromData's month: a month of "10" gives 13 - 10 = 3 entries, "10", "11"
                        // and "12", and Integer.valueOf drops any leading zero.
                        if (TextUtils.isEmpty(fromData)) {
                            list = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
                        } else {
                            int fromMonth = Integer.valueOf(fromData.split("-")[1]);
                            int month = 13 - fromMonth;
                            list = new ArrayList();
                            for (int i = 0; i < month; i++) {
                                list.add(String.valueOf(i + fromMonth));
                            }
                        }
                        wheelView.setData(list);
                        wheelView.setDividerColor(0xffe5e5e5);
                        wheelView.setShowDivider(true);
                        wheelView.setCurved(false);
                        wheelView.setTextSize(16, true);
                        wheelView.setSelectTextSize(21, true);
                        wheelView.setVisibleItems(7);
                        wheelView.setLabel(true);
                        wheelView.setLabelName("月");
                        wheelView.setTextAlign(1);
                        wheelView.setLineSpacing(12, true);
                        wheelView.setSelectedItemTextColor(0xff333333);
                        wheelView.setNormalItemTextColor(0x38333333);
                        wheelView.setDividerType(0);
                        wheelView.setTextBoundaryMargin(110, true);

                        // The current month is preselected only if it is in the list; otherwise
                        // the wheel keeps its default position.
                        String currentMonth = "" + DateUtils.getCurrentMonth();
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(currentMonth, (CharSequence) list.get(i))) {
                                wheelView.setSelectedItemPosition(i);
                                break;
                            }
                        }

                        WheelView dwheelView = v.findViewById(R.id.dview);
                        int currentYears = DateUtils.getCurrentYear();
                        // Changing the month rebuilds the day wheel for that month in the current
                        // year.
                        wheelView.setOnItemSelectedListener((WheelView.OnItemSelectedListener<String>) (wheel, data, position) -> {
                            List<Date> days = DateUtils.getDayListOfYearMonth(currentYears, Integer.valueOf(data) - 1);
                            dwheelView.setData(toStringList(Integer.valueOf(data), days, true));
                        });

                        List<Date> days = DateUtils.getDayListOfYearMonth(currentYears, Integer.valueOf((String) list.get(0)));
                        List stringDays = toStringList(Integer.valueOf((String) list.get(0)), days, false);
                        dwheelView.setData(stringDays);

                        dwheelView.setDividerColor(0xffe5e5e5);
                        dwheelView.setShowDivider(true);
                        dwheelView.setResetSelectedPosition(true);
                        dwheelView.setCurved(false);
                        dwheelView.setTextAlign(1);
                        dwheelView.setDividerType(0);
                        dwheelView.setTextSize(16, true);
                        dwheelView.setSelectTextSize(21, true);
                        dwheelView.setVisibleItems(7);
                        dwheelView.setLabel(true);
                        dwheelView.setTextBoundaryMargin(54, true);
                        dwheelView.setLabelName("日");
                        dwheelView.setLineSpacing(12, true);
                        dwheelView.setSelectedItemTextColor(0xff333333);
                        dwheelView.setNormalItemTextColor(0x38333333);

                        // Today's day number is preselected when the day list holds it.
                        String currentDay = "" + DateUtils.getCurrentDay();
                        for (int i = 0; i < stringDays.size(); i++) {
                            if (TextUtils.equals(currentDay, (CharSequence) stringDays.get(i))) {
                                dwheelView.setSelectedItemPosition(i);
                                break;
                            }
                        }

                        // This replaces the plain dismiss listener set on btnSubmit above, since a
                        // View keeps only one OnClickListener. Month and day are zero-padded, so
                        // "3" becomes "03", before the full date is built.
                        v.findViewById(R.id.btnSubmit).setOnClickListener(new CustomOnClickListener() {
                            @Override
                            public void onClickNext(View v) {
                                String month = Integer.valueOf((String) wheelView.getSelectedItemData()) < 10 ?
                                        "0" + (String) wheelView.getSelectedItemData() :
                                        (String) wheelView.getSelectedItemData();
                                String day = Integer.valueOf((String) dwheelView.getSelectedItemData()) < 10 ?
                                        "0" + (String) dwheelView.getSelectedItemData() :
                                        (String) dwheelView.getSelectedItemData();
                                fromData = DateUtils.getYearOfMonthDay(month + "-" + day) + "-" +
                                        month + "-" + day;
                                binding.tvData.setText(fromData);
                                pvCustomTime.dismiss();
                                getDateIncludedTime(binding.tvData.getText().toString());
                            }
                        });
                    }
                })
                .setContentTextSize(21)
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(true)
                .setDividerColor(0xffe5e5e5)
                .setTextColorCenter(0xff333333)
                .isAlphaGradient(true)
                .setItemVisibleCount(7)
                .build();
        pvCustomTime.show();
    }

    /**
     * Turns a month's dates into day numbers without leading zeros, so "07" becomes "7". For the
     * current month it drops the days before today: on the 15th of a 30-day month, subList(14, 30)
     * keeps the 16 days from 15 to 30. blockingGet returns at once because the source is an
     * in-memory list.
     */
    private List<String> toStringList(int month, List<Date> days, boolean isCreate) {
        return Observable.fromIterable(month == DateUtils.getCurrentMonth() ?
                days.subList(DateUtils.getCurrentDay() - 1, days.size()) : days)
                .map(date -> DateUtils.date2Str(date, "dd"))
                .map(day -> Integer.valueOf(day) < 10 ? day.substring(1) : day)
                .toList()
                .blockingGet();
    }

    /**
     * Copies the booking reply into the result screen's BO. schedules_uuid is this course's uuid,
     * and formType is 1 for a queued booking and 0 otherwise.
     */
    private ToSubResultBO subResult2SubResultBO(SubCouseModel bo) {
        return ToSubResultBO.builder()
                .classroom_uuid(bo.getClassroom_uuid())
                .integral(bo.getIntegral())
                .is_open_seat(bo.getIs_open_seat())
                .schedules_uuid(uuid)
                .store_uuid(bo.getStore_uuid())
                .subscribe_uuid(bo.getSubscribe_uuid())
                .formType(isNeedSort ? 1 : 0)
                .build();
    }

    /**
     * Shows a month calendar popup that starts at the current month. Picking a day sets fromData
     * and reloads the coach's slots.
     */
    private void showDateDialog() {
        currentYears = DateUtils.getCurrentYear();
        currentMonth = DateUtils.getCurrentMonth();

        PopupWindow popupWindow = new PopupWindow();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.dialog_week_couse_select_date, null, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is 358 dp high, converted to pixels for this screen's density.
        popupWindow.setHeight(DPUtils.dip2px(this, 358));
        popupWindow.showAtLocation(binding.ivDate, Gravity.BOTTOM, 0, 0);

        TextView title = view.findViewById(R.id.tvTitle);
        title.setText(currentYears + "年" + currentMonth + "月");

        ImageView mLeft = view.findViewById(R.id.iv_to_left_m);
        ImageView mRight = view.findViewById(R.id.iv_to_right_m);
        mLeft.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                // Stepping left from January goes to December of the previous year; stepping right
                // from December goes to January of the next year.
                if (currentMonth == 1) {
                    currentMonth = 12;
                    currentYears -= 1;
                } else {
                    currentMonth -= 1;
                }
                title.setText(currentYears + "年" + currentMonth + "月");
                getDateList();
            }
        });
        mRight.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                if (currentMonth == 12) {
                    currentMonth = 1;
                    currentYears += 1;
                } else {
                    currentMonth += 1;
                }
                title.setText(currentYears + "年" + currentMonth + "月");
                getDateList();
            }
        });

        RecyclerView rv_week = view.findViewById(R.id.rv_week);
        // A fixed seven-column grid that cannot scroll, holding the weekday header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_week.setLayoutManager(gridLayoutManager);
        rv_week.setNestedScrollingEnabled(false);

        SelectDateDailogWeekAdapter selectDateDailogWeekAdapter = new SelectDateDailogWeekAdapter();
        rv_week.setAdapter(selectDateDailogWeekAdapter);
        selectDateDailogWeekAdapter.update(DateUtils.createWeekSingle());

        RecyclerView rv_days = view.findViewById(R.id.rv_days);
        rv_days.setLayoutManager(new GridLayoutManager(this, 7));
        selectDateDialogWekkDaysAdapter = new SelectDateDialogWekkDaysAdapter();
        // The adapter marks the chosen day as month and day joined by a dot: a date ending
        // "-03-15" gives "03.15".
        selectDateDialogWekkDaysAdapter.setSelectData(TextUtils.isEmpty(fromData) ? "" :
                fromData.split("-")[1] + "." + fromData.split("-")[2]);
        rv_days.setAdapter(selectDateDialogWekkDaysAdapter);
        selectDateDialogWekkDaysAdapter.setDateSelectInterface((year, month, day) -> {
            popupWindow.dismiss();
            // The picked date is built zero-padded, for example month 3 and day 5 become "03" and
            // "05".
            fromData = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
            binding.tvData.setText(fromData);
            getDateIncludedTime(binding.tvData.getText().toString());
        });

        // On dismiss the adapter is cleared and dropped, and the window's full opacity is
        // restored, undoing the 0.55 dimming set on opening.
        popupWindow.setOnDismissListener(() -> {
            selectDateDialogWekkDaysAdapter.clear();
            selectDateDialogWekkDaysAdapter = null;
            darkenBackground(1f);
        });

        getDateList();
        darkenBackground(0.55f);
    }

    /**
     * 获取时间集合
     */
    private void getDateList() {
        // The previous month's days are loaded to fill the blank cells before the 1st; for January
        // that is December of the year before.
        List<Date> preMonthList;
        if (currentMonth > 1)
            preMonthList = DateUtils.getDayListOfYearMonth(currentYears, currentMonth - 1);
        else
            preMonthList = DateUtils.getDayListOfYearMonth(currentYears - 1, 12);
        List<Date> dateList = DateUtils.getDayListOfYearMonth(currentYears, currentMonth);
        setGroupCourseDate(dateList, preMonthList);
    }

    /**
     * 改变屏幕透明度
     */
    protected void darkenBackground(Float bgAlpha) {
        // Dims or restores the whole activity window through its alpha; 1f is fully opaque.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    @SuppressLint("CheckResult")
    private void setGroupCourseDate(List<Date> dateList, List<Date> preMonthList) {
        Observable.zip(Observable.fromIterable(dateList)
                        .map(date -> DaysInfoBO.builder()
                                .week(DateUtils.getWeekStr(date))
                                .date(DateUtils.time2Str(date.getTime(), "dd"))
                                .build())
                        .toList()
                        .toObservable(),

                Observable.fromIterable(preMonthList)
                        .map(date -> DaysInfoBO.builder()
                                .week(DateUtils.getWeekStr(date))
                                .date(DateUtils.time2Str(date.getTime(), "dd"))
                                .build())
                        .toList()
                        .toObservable(), new BiFunction<List<DaysInfoBO>, List<DaysInfoBO>, List<DaysInfoBO>>() {
                    @Override
                    public List<DaysInfoBO> apply(List<DaysInfoBO> o, List<DaysInfoBO> o2) throws Throwable {
                        // Cells from the previous month are prepended to line the 1st up with its
                        // weekday column. If date2Week gives 4, the loop inserts the last three
                        // days at index 0 one by one, so with a 31-day month the row starts 29,
                        // 30, 31.
                        int weekStartPosition = DateUtils.date2Week(dateList.get(0));
                        for (int i = 0; i < weekStartPosition - 1; i++) {
                            o.add(0, o2.get(o2.size() - 1 - i));
                        }
                        return o;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> selectDateDialogWekkDaysAdapter.updateY(currentYears, currentMonth))
                .doOnNext(list -> selectDateDialogWekkDaysAdapter.update(list))
                .doOnNext(list -> {
                    dateList.clear();
                    preMonthList.clear();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Works out the end time from fromData, startTime and the course duration in minutes, and
     * gives "" when no date is set. For example, startTime "09:30" with duration "60" adds
     * 3,600,000 ms and gives "10:30".
     */
    private String compsEndTime() {
        if (TextUtils.isEmpty(fromData)) {
            return "";
        }
        Date sThDate = DateUtils.dateToStamp(fromData + " " + startTime + ":00", "");
        long endTime = sThDate.getTime() + Integer.valueOf(mSubCouseCompModel.getDuration()) * 60 * 1000;
        return DateUtils.time2Str(endTime, "HH:mm");
    }
}
