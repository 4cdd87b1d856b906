/*
 * Fragment counterpart of BaseActivity. onCreateView inflates activity_base, always drops its
 * title bar, sizes the top spacer and puts the subclass binding into the content frame.
 * onViewCreated then registers with EventBus if asked and calls initView, initData and onClick, in
 * that order. Rx lifetime binding and EventBus registration end in onDestroyView, so they follow
 * the view rather than the fragment instance.
 */
package com.dk.yoga.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dk.yoga.R;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：用 activity_base 的内容和空数据提示，不要标题栏。
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Set in each onCreateView. After onDestroyView it still points at the old view's binding
     * until the next onCreateView.
     */
    protected T databing;
    private LoadingDialog loadingDialog;
    /**
     * A PublishSubject keeps working after it emits, so streams bound from a recreated view wait
     * for that view's own onDestroyView.
     */
    private final PublishSubject<Object> destroySubject = PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_base, container, false);
        View titleBar = rootView.findViewById(R.id.rl_base_title);
        ((ViewGroup) titleBar.getParent()).removeView(titleBar);
        rootView.findViewById(R.id.view_top).getLayoutParams().height = DPUtils.dip2px(inflater.getContext(), isAddTopHeight());
        FrameLayout flContent = rootView.findViewById(R.id.fl_base_content);
        // Added at index 0 after inflation, which gives the same layering as BaseActivity.
        databing = DataBindingUtil.inflate(inflater, getLayoutId(), flContent, false);
        flContent.addView(databing.getRoot(), 0);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so each view creation registers once and
        // each view destruction unregisters once.
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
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

    protected boolean isEventBus() {
        return false;
    }

    /**
     * 顶部留白高度 dp
     */
    protected int isAddTopHeight() {
        return 0;
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // getContext is non-null only while the fragment is attached, so the first show must
            // happen after attach.
            loadingDialog = new LoadingDialog(getContext(), R.style.loadingDialogStyle);
        }
        loadingDialog.show();
    }

    protected void dismmisLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 视图销毁时结束请求
     */
    protected <X> ObservableTransformer<X, X> bindToLife() {
        // Streams end when the view is destroyed, even if the fragment itself stays on the back
        // stack.
        return upstream -> upstream.takeUntil(destroySubject);
    }

    protected <X> ObservableTransformer<X, X> closeLoadingDialog() {
        // Closes the dialog on each item, on error and on completion.
        return upstream -> upstream.doOnEach(notification -> dismmisLoadingDialog());
    }

    protected void toActivity(Class<?> cls, int requestCode) {
        toActivity(cls, null, requestCode);
    }

    protected void toActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so results come back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 空数据提示，text 为空时用默认文字
     */
    protected void showNotListData(String text) {
        if (!TextUtils.isEmpty(text)) {
            ((TextView) getView().findViewById(R.id.tv_not_data)).setText(text);
        }
        // getView is null before onCreateView and after onDestroyView, so this may be called only
        // while the view exists.
        getView().findViewById(R.id.ll_not_data).setVisibility(View.VISIBLE);
    }

    /**
     * 改变屏幕透明度
     */
    protected void darkenBackground(float bgAlpha) {
        // Alpha applies to the whole activity window, not just this fragment. A value of 1f is
        // fully opaque and 0.5f is half transparent, and getActivity must be non-null when this
        // runs.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        // The changed attributes take effect only once they are passed back with setAttributes.
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emits after super.onDestroyView, which ends every stream composed with bindToLife.
        destroySubject.onNext(this);
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
