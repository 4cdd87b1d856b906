/*
 * Base for data-bound screens. onCreate sets activity_base as the content view and inflates the
 * subclass layout into its content frame. It then removes or wires the shared title bar and calls
 * initView, initData and onClick, in that order. Subclasses supply getLayoutId and initData, and
 * override hooks to use EventBus, drop the back button or pad the top. It also holds a lazily
 * created loading dialog, Rx transformers that end streams on destroy or close that dialog,
 * start-activity helpers and the empty-data placeholder.
 */
package com.dk.yoga.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面基类：activity_base 放标题栏、内容和空数据提示，getLayoutId() 的布局放在内容里。
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Binding of the subclass layout. It is assigned in onCreate before any hook runs, so it is
     * null only before that point.
     */
    protected T binding;
    /**
     * Right-hand icon of the title bar. It is set only when isBack is true, and it is null when no
     * iv_right remains in the hierarchy.
     */
    protected ImageView rightIcon;
    private LoadingDialog loadingDialog;
    /**
     * Emits in onDestroy, and every stream composed with bindToLife ends at that emission.
     */
    private final PublishSubject<Object> destroySubject = PublishSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        FrameLayout flContent = findViewById(R.id.fl_base_content);
        // Inflated with attachToRoot false and then added at index 0, so it is drawn beneath any
        // children the content frame already has from activity_base.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), flContent, false);
        flContent.addView(binding.getRoot(), 0);
        // 页面自带返回键或不要返回时去掉基础标题栏
        if (!isBack() || binding.getRoot().findViewById(R.id.iv_back) != null) {
            View titleBar = findViewById(R.id.rl_base_title);
            ((ViewGroup) titleBar.getParent()).removeView(titleBar);
        }
        // Runs after the title bar decision. When the subclass layout has its own iv_back, the
        // base bar is gone, so the lookup finds and wires the subclass's button.
        backFinash();
        // The top spacer height is isAddTopHeight in dp. With the default of 0 the spacer takes no
        // room.
        findViewById(R.id.view_top).getLayoutParams().height = DPUtils.dip2px(this, isAddTopHeight());
        // This register is paired with the unregister in onDestroy, and both check isEventBus.
        // That method must therefore return the same value for the whole life of the activity.
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Hooks run only after the binding and the title bar are ready.
        initView();
        initData();
        onClick();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    protected void onClick() {
    }

    protected String getTitleName() {
        return null;
    }

    protected boolean isEventBus() {
        return false;
    }

    protected boolean isBack() {
        return true;
    }

    /**
     * 顶部留白高度 dp
     */
    protected int isAddTopHeight() {
        return 0;
    }

    /**
     * 返回键关闭页面，并设置标题和右侧图标
     */
    protected void backFinash() {
        if (isBack()) {
            findViewById(R.id.iv_back).setOnClickListener(new CustomOnClickListener() {
                @Override
                public void onClickNext(View v) {
                    finish();
                }
            });
            TextView textView = findViewById(R.id.tv_title);
            // tv_title is null when the base title bar was removed and the subclass layout has no
            // tv_title of its own.
            if (textView != null) {
                textView.setText(getTitleName());
            }
            rightIcon = findViewById(R.id.iv_right);
        }
    }

    protected void showLoadingDialog() {
        // Created on first use and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.loadingDialogStyle);
        }
        loadingDialog.show();
    }

    protected void dismmisLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 页面销毁时结束请求
     */
    protected <X> ObservableTransformer<X, X> bindToLife() {
        // takeUntil disposes the upstream and completes the downstream when destroySubject emits
        // in onDestroy.
        return upstream -> upstream.takeUntil(destroySubject);
    }

    /**
     * 请求结束（成功、失败或被结束）时关闭加载框
     */
    protected <X> ObservableTransformer<X, X> closeLoadingDialog() {
        // doOnEach fires on every item as well as on error and on completion, so the dialog closes
        // at the first item. The later calls do nothing because it is already hidden.
        return upstream -> upstream.doOnEach(notification -> dismmisLoadingDialog());
    }

    protected void toActivity(Class<?> cls, int requestCode) {
        toActivity(cls, null, requestCode);
    }

    protected void toActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android treats a negative requestCode like startActivity, with no result delivered.
        // toActivityAndClose relies on this by passing -1.
        startActivityForResult(intent, requestCode);
    }

    protected void toActivityAndClose(Class<?> cls) {
        toActivityAndClose(cls, null);
    }

    protected void toActivityAndClose(Class<?> cls, Bundle bundle) {
        toActivity(cls, bundle, -1);
        // finish runs after the start call, so the new screen opens and this one closes.
        finish();
    }

    /**
     * 空数据提示，text 为空时用默认文字
     */
    protected void showNotListData(String text) {
        // Null or empty text keeps whatever tv_not_data currently shows. That is the layout's
        // default text unless an earlier call changed it.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(R.id.tv_not_data)).setText(text);
        }
        findViewById(R.id.ll_not_data).setVisibility(View.VISIBLE);
    }

    protected void showNotSearch() {
        showNotListData("没有搜索到相关内容");
    }

    protected void goneNotDataView() {
        findViewById(R.id.ll_not_data).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emits after super.onDestroy, which ends every stream composed with bindToLife.
        destroySubject.onNext(this);
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
