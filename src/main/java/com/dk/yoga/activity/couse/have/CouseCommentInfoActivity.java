/*
 * Shows, read-only, the comment already posted for a booked course. The course summary arrives as
 * a Serializable extra from toCouseCommentInfo, and initView uses it to fill the course name and
 * start time. initData then queries the comment by the booking's subscribe uuid and fills the
 * photo grid, rating bar and text. getCommentInfo uses both toCommentCouseBO and the image adapter
 * set in initView, so initData must run after initView.
 */
package com.dk.yoga.activity.couse.have;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.have.CouseCommentImageAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ToCommentCouseBO;
import com.dk.yoga.controller.MySubCouseListControler;
import com.dk.yoga.databinding.ActivityCouseCommentInfoBinding;
import com.dk.yoga.rxjava.EmptyObserver;

/***** @Description
 * 课程评论详情
 * ****/
public class CouseCommentInfoActivity extends BaseActivity<ActivityCouseCommentInfoBinding> {
    private ToCommentCouseBO toCommentCouseBO; //课程主体信息
    private CouseCommentImageAdapter couseCommentImageAdapter;
    private MySubCouseListControler subCouseControlerl;

    /**
     * The extra key here must match the literal read back in initView. PostCouseCommentActivity
     * uses the same key string.
     */
    public static void toCouseCommentInfo(Context context, ToCommentCouseBO toCommentCouseBO){
        Intent intent = new Intent(context,CouseCommentInfoActivity.class);
        intent.putExtra("to_comment_bo_key", toCommentCouseBO);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        binding.rvPhoto.setLayoutManager(gridLayoutManager);
        binding.rvPhoto.setNestedScrollingEnabled(false);
        couseCommentImageAdapter = new CouseCommentImageAdapter();
        binding.rvPhoto.setAdapter(couseCommentImageAdapter);

        // The activity needs this extra, as toCouseCommentInfo sets it. The next two lines call
        // getters on the result without checking it.
        toCommentCouseBO = (ToCommentCouseBO) getIntent().getSerializableExtra("to_comment_bo_key");
        binding.tvCouseName.setText(toCommentCouseBO.getCouseName());
        binding.tvState2.setText(toCommentCouseBO.getStartTime());
    }

    @Override
    protected void initData() {
        subCouseControlerl = new MySubCouseListControler();
        getCommentInfo();
    }

    private void getCommentInfo(){
        // Each emitted comment model updates the photo grid, then the rating, then the text, in
        // that order. The query runs only once subscribe is called.
        subCouseControlerl.queryCouseComment(toCommentCouseBO.getSubscribe_uuid())
                .compose(bindToLife())
                .doOnNext(
                        couseCommentModel -> couseCommentImageAdapter.update(couseCommentModel.getImg())
                )
                .doOnNext(
                        couseCommentModel -> binding.simpleRatingBar.setRating(couseCommentModel.getLevel())
                )
                .doOnNext(
                        couseCommentModel -> binding.tvCommentContent.setText(couseCommentModel.getContent())
                )
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_couse_comment_info;
    }

    @Override
    protected String getTitleName() {
        return "评论详情";
    }
}
