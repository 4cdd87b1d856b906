/*
 * System settings screen that shows the app version and current cache size and lets the user clear
 * the cache after confirming in a dialog. The cache size is measured off the main thread in
 * initData and written back on the main thread. Clearing goes through showClearDialog, whose
 * confirm callback wipes the cache and resets the size label.
 */
package com.dk.yoga.activity.my;

import android.view.Gravity;
import android.view.View;

import com.dk.yoga.MyApp;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivitySystemSettingsBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AppUtils;
import com.dk.yoga.util.CacheUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SystemSettingsActivity extends BaseActivity<ActivitySystemSettingsBinding> {


    @Override
    protected void onClick() {
        binding.llClearCache.setOnClickListener(new CustomOnClickListener(){
            @Override
            public void onClickNext(View view) {
                showClearDialog();
            }
        });
        binding.llVersion.setOnClickListener(new CustomOnClickListener(){
            @Override
            public void onClickNext(View view) {
                // Tapping the version row only shows a fixed message; no update check is made.
                ToastUtils.toastMessage("当前已是最新版本");
            }
        });


    }

    @Override
    protected void initData() {
        binding.tvVersion.setText(AppUtils.getAppVersionName(this));

        // Measuring the cache can touch the file system, so it runs on the io scheduler. Only the
        // label update comes back to the main thread, because views must be touched there.
        Observable.<String>create(emitter -> {
            emitter.onNext(CacheUtils.getMaxCacheSize(this));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {
                    binding.tvCacheSize.setText(s);
                }).subscribe(new EmptyObserver<>());
    }

    /**
     * Builds the confirmation dialog from a DialogBuilder and shows it in a CentralMessageDialog;
     * nothing is cleared unless confirm is invoked.
     */
    private void showClearDialog() {
        DialogBuilder builder = DialogBuilder.builder()
                .onTouchOutside(true)
                .message("是否清理缓存?")
                .gravity(Gravity.CENTER)
                .layoutId(R.layout.dialog_home_phone)
                .title("提示")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        // Clearing uses the application context rather than this activity.
                        CacheUtils.clearAllCache(MyApp.getInstance().getApplicationContext());
                        ToastUtils.toastMessage("清理成功！");
                        // The label is set straight to "0M" instead of being measured again, so it
                        // can differ from what getMaxCacheSize would now report.
                        binding.tvCacheSize.setText("0M");
                    }
                })
                .build();
        CentralMessageDialog messageDialog = new CentralMessageDialog(this, builder);
        messageDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_settings;
    }

    @Override
    protected String getTitleName() {
        return "系统设置";
    }
}
