/*
 * Shows one picture from a URL passed in the arguments and hands clicks on it to a listener.
 * newInstance stores the URL under picUrl, and initData reads it back into mPicUrl and loads it
 * into ivPic. The click handler passes that same mPicUrl to the listener. isEventBus returns true,
 * and a ReportEvent subscriber is declared on the MAIN thread.
 */
package cn.tellazo.coach.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import cn.tellazo.coach.event.ReportEvent;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentArticleDetailPicBinding;
import com.dk.yoga.util.LoadIamgeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDetailPicFragment extends BaseFragment<FragmentArticleDetailPicBinding> {

    private String mPicUrl;
    private OnPicClickedListener listener;

    /**
     * The listener is kept only in a field, not in the arguments bundle, so a fragment rebuilt by
     * the system has a null listener and a click is ignored.
     */
    public static ArticleDetailPicFragment newInstance(String picUrl, OnPicClickedListener listener) {
        ArticleDetailPicFragment fragment = new ArticleDetailPicFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", picUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_detail_pic;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onClick() {
        // The lambda reads mPicUrl when the click happens, so it passes whatever value initData
        // has stored by then.
        databing.ivPic.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPicClicked(mPicUrl);
            }
        });
    }

    @Override
    protected void initData() {
        mPicUrl = getArguments().getString("picUrl");
        // A null or empty URL skips loading and leaves ivPic without an image, but a click still
        // hands that value to the listener.
        if (!TextUtils.isEmpty(mPicUrl)) {
            LoadIamgeUtil.loadingImage(mPicUrl,databing.ivPic);
        }
    }
    @Override
    protected boolean isEventBus() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
    }
    public interface OnPicClickedListener {
        void onPicClicked(String picUrl);
    }
}
