/*
 * Sets up a fragment with the fragment_article_video_detail layout. newInstance stores the given
 * URL under picUrl in its arguments, initView and initData do nothing, and isEventBus returns
 * false.
 */
package cn.tellazo.coach.fragment;

import android.os.Bundle;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentArticleVideoDetailBinding;

public class ArticleVideoDetailFragment extends BaseFragment<FragmentArticleVideoDetailBinding> {

    /**
     * The argument key picUrl is the same one ArticleDetailPicFragment uses.
     */
    public static ArticleVideoDetailFragment newInstance(String picUrl) {
        ArticleVideoDetailFragment fragment = new ArticleVideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", picUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_video_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isEventBus() {
        return false;
    }

    @Override
    protected void initData() {

    }
}
