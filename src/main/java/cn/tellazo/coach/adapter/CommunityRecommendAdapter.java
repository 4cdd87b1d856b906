/*
 * Binds recommended posts as cards, picking the picture or video layout by item type but deciding
 * how to fill the card by media_type. Each card shows a title that falls back to the post body,
 * the author and the like state. Picture cards use the top-level media image, or else the first
 * media entry's image, or else a placeholder with the body text in a no-picture frame. Video cards
 * load the first entry's cover, size the preview by its aspect ratio and show the duration as
 * mm:ss.
 */
package cn.tellazo.coach.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.tellazo.coach.model.MediaInfoBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.view.SquareImageView;
import cn.tellazo.coach.widget.RoundLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

/**
 * 社区中的推荐adapter
 */
public class CommunityRecommendAdapter extends BaseMultiItemQuickAdapter<PostBriefInfoBean, BaseViewHolder> {

    /**
     * Item type values from getItemType; the constructor maps them to the picture and video card
     * layouts.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIDEO = 1;
    public CommunityRecommendAdapter(List<PostBriefInfoBean> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.item_community_recommend_pic);
        addItemType(TYPE_VIDEO, R.layout.item_community_recommend_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBriefInfoBean item) {
        // These child views report clicks through the base adapter's child-click callback, so a
        // tap on the avatar, name, like count or like icon can be told apart by view id.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_like_count);
        helper.addOnClickListener(R.id.iv_like);

        RoundLayout roundLayout = helper.getView(R.id.round_layout);
        roundLayout.setRoundLayoutRadius(10);

        //标题
        String titleStr = item.getPost_title();
        // A null or empty title is replaced by the post body.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(titleStr)?item.getPost_content():titleStr);

        // The avatar is requested only when its URL is non-empty.
        if(item.getUser_vo()!=null) {
            //头像
            if(!TextUtils.isEmpty(item.getUser_vo().getAvatar_url())) {
                LoadIamgeUtil.loadingImageWithDefault(item.getUser_vo().getAvatar_url(), (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
            }
            //用户名
            helper.setText(R.id.tv_name, item.getUser_vo().getNick_name());
        }
        //点赞数
        helper.getView(R.id.iv_like).setSelected(item.getIs_like() == 1?true:false);
        helper.setText(R.id.tv_like_count, String.valueOf(item.getLike_count()));

        if(item.getMedia_type() == 0){ //图片
            // The no-picture frame is hidden first and shown again only in the fallback cases
            // below, so a recycled card does not keep it.
            helper.setGone(R.id.ll_no_pic_frame, false);
            //如果这个不为空，图片放在这里
            if(!TextUtils.isEmpty(item.getMedia_img())){
                // A top-level media image takes priority over the media list.
                LoadIamgeUtil.loadingImageWithDefault(item.getMedia_img(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.pic_defalut_net_error);
            }else{//一般情况
                if(item.getMedia_vos()!=null && item.getMedia_vos().size()>0){
                    if(!TextUtils.isEmpty(item.getMedia_vos().get(0).getMedia_img())) {
                        LoadIamgeUtil.loadingImageWithDefault(item.getMedia_vos().get(0).getMedia_img(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.pic_defalut_net_error);
                    }else{
                        // When no image URL is found, the card shows the placeholder image and
                        // puts the body text in the no-picture frame.
                        helper.setGone(R.id.ll_no_pic_frame, true);
                        ((SquareImageView) helper.getView(R.id.iv_pic)).setImageResource(R.mipmap.pic_defalut_net_error);
                        helper.setText(R.id.tv_no_pic_title, item.getPost_content());
                    }
                }else{
                    helper.setGone(R.id.ll_no_pic_frame, true);
                    ((SquareImageView) helper.getView(R.id.iv_pic)).setImageResource(R.mipmap.pic_defalut_net_error);
                    helper.setText(R.id.tv_no_pic_title, item.getPost_content());
                }
            }
        }else{ //视频
            if(item.getMedia_vos()!=null && item.getMedia_vos().size()>0){
                // Only a non-empty video cover on the first entry triggers loading, and the loaded
                // url is the video cover.
                if(!TextUtils.isEmpty(item.getMedia_vos().get(0).getVideo_cover())) {
                    Glide.with(mContext)
                            .load(item.getMedia_vos().get(0).getVideo_cover())
                            .addListener(new RequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFromCache) {
                                    if(resource instanceof BitmapDrawable) {
                                        BitmapDrawable drawable = (BitmapDrawable) resource;
                                        // A landscape cover (height less than width) fixes the
                                        // preview at 200dp, while square or portrait covers use
                                        // wrap_content; for example, 640x360 gets 200dp and
                                        // 360x640 wraps.
                                        if(drawable.getBitmap().getHeight()<drawable.getBitmap().getWidth()) {
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_pic).getLayoutParams();
                                            layoutParams.height = DPUtils.dip2px(mContext, 200); //设置当前控件布局的高度
                                            helper.getView(R.id.iv_pic).setLayoutParams(layoutParams); //将设置好的布局参数应用到控件中
                                        }else{
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_pic).getLayoutParams();
                                            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT; //设置当前控件布局的高度
                                            helper.getView(R.id.iv_pic).setLayoutParams(layoutParams); //将设置好的布局参数应用到控件中
                                        }
                                    }

                                    // Returning false lets Glide place the drawable in iv_pic
                                    // itself after the resize.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                            })
                            .into((ImageView) helper.getView(R.id.iv_pic));
                }

                //时间
                int videoTimes = item.getMedia_vos().get(0).getVideo_time();
                if(videoTimes>0){
                    // Seconds become mm:ss with zero padding below 10; for example, 75 gives
                    // 01:15.
                    String videoTimeStr = new StringBuilder().append(videoTimes/60>9?videoTimes/60:"0"+videoTimes/60).append(":").append(videoTimes%60>9?videoTimes%60:"0"+videoTimes%60).toString();
                    // setVisible leaves the label INVISIBLE rather than gone when the duration is
                    // not positive, so the card keeps the label's space.
                    helper.setVisible(R.id.tv_duration, true);
                    helper.setText(R.id.tv_duration, videoTimeStr);
                }else{
                    helper.setVisible(R.id.tv_duration, false);
                }
            }
        }
    }
}
