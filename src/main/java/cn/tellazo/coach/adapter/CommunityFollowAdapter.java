/*
 * Binds community posts in a feed where each post shows either a picture grid or one looping
 * video, with the row layout picked from the item type registered in the constructor. convert
 * first fills the shared header (author, time, title, HTML body, likes, comments, badges, topic,
 * circle frame) and then branches on TYPE_VIDEO or TYPE_NORMAL. A body that overflows its line
 * limit is rewritten after layout by a global-layout listener kept in the body view's tag, so a
 * recycled row removes the listener from its previous bind first. Clicks on the registered child
 * views go to the base adapter's child-click callback.
 */
package cn.tellazo.coach.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.model.ImageInfoBean;
import cn.tellazo.coach.model.MediaInfoBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.video.SampleCoverVideo;
import cn.tellazo.coach.widget.RoundLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.huantansheng.cameralibrary.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 社区中的关注adapter，也是我的社区的adapter
 */
public class CommunityFollowAdapter extends BaseMultiItemQuickAdapter<PostBriefInfoBean, BaseViewHolder> {
    public static final String TAG = "CommunityFollowAdapter";
    /**
     * Item type values from PostBriefInfoBean.getItemType; the constructor maps 0 to the picture
     * layout and 1 to the video layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * Whether rows may show the circle frame; defaults to true, and convert hides that frame
     * whenever this is false, whatever community data the item has.
     */
    private boolean showCommunityFrame = true;
    private UserInfoModel userInfoModel;
    public CommunityFollowAdapter(List<PostBriefInfoBean> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.item_community_follow_pic);
        addItemType(TYPE_VIDEO, R.layout.item_community_follow_video);
        userInfoModel = MMKVManager.getUserInfo();
    }

    /**
     * Only affects rows bound after the call; it does not notify the adapter, so rows already on
     * screen keep their frame state until they are rebound.
     */
    public void setShowCommunityFrame(boolean showCommunityFrame) {
        this.showCommunityFrame = showCommunityFrame;
    }

    /**
     * Runs on every bind, including recycled holders, so views whose visibility depends on the
     * item are set in both branches; when the item has no user, the avatar and name keep whatever
     * the holder showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, PostBriefInfoBean item) {
        helper.addOnClickListener(R.id.iv_option);
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.ll_like_frame);
        helper.addOnClickListener(R.id.iv_share_btn);
        helper.addOnClickListener(R.id.rl_user_frame);
        helper.addOnClickListener(R.id.rl_community_frame);
        helper.addOnClickListener(R.id.tv_topic_title);
        helper.addOnClickListener(R.id.mask);
        helper.addOnClickListener(R.id.tv_see_all);

        //头像
        if(item.getUser_vo()!=null) {
            LoadIamgeUtil.loadingImageWithDefault(item.getUser_vo().getAvatar_url(), (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
            helper.setText(R.id.tv_name, item.getUser_vo().getNick_name());
        }
        helper.setText(R.id.tv_time, item.getCreate_time_str());

        //标题
        helper.setText(R.id.tv_title, item.getPost_title());
        // setGone with true shows the view and with false removes it from layout, so a null or
        // empty title hides the title row.
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getPost_title()));

        //内容
        helper.setText(R.id.tv_content, item.getPost_content() == null ? "" : Html.fromHtml(item.getPost_content().replaceAll("\n","<br/>")));
        // The body set above has its newlines turned into <br/> before Html.fromHtml because HTML
        // parsing would otherwise collapse them into spaces; a null body is shown as empty text
        // and the view is hidden.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.getPost_content()));

        final TextView textView = helper.getView(R.id.tv_content);
        Layout layout = textView.getLayout();
        System.out.println("layout是"+layout);
        ViewTreeObserver observer = textView.getViewTreeObserver();
        // The listener from this recycled view's previous bind is kept in its tag under
        // R.id.tv_content; removing it stops an old listener from truncating the new item's text.
        Object oldListener = textView.getTag(R.id.tv_content);
        if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldListener);
        }
        // Waits for the first layout pass that produces a Layout and then, if the last visible
        // line is ellipsized, cuts the text and appends a pink 全部 marker; isfirstRunning stops it
        // from truncating a second time.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isfirstRunning  = true;
            @Override
            public void onGlobalLayout() {
                if(!isfirstRunning){
                    return;
                }
                Layout layout = textView.getLayout();
                System.out.println("layout2是"+layout);
                // Before the first measure the view has no Layout, so the listener stays
                // registered and tries again on the next layout pass.
                if(textView == null || layout == null) {
                    return;
                }
                // Once a Layout exists the listener unregisters itself and clears the tag, so
                // later layout passes, including the one triggered by the setText below, do not
                // run it again.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                textView.setTag(R.id.tv_content, null);

                int numberOfLines = layout.getLineCount();
                System.out.println("当前行数是"+layout.getLineCount());

                System.out.println("被省略的字符数量是"+layout.getEllipsisCount(numberOfLines-1));
                System.out.println("被省略的字符起始位置是"+layout.getEllipsisStart(numberOfLines-1));
                System.out.println("最后一个可见字符的偏移是"+layout.getLineVisibleEnd(numberOfLines - 1));
                // Text that fits on one line is left as it is; only multi-line content is checked
                // for an ellipsis on its last line.
                if(numberOfLines < 2) {
                    return;
                }

                // getEllipsisCount on the last line is zero when the whole text fits, and in that
                // case the body keeps its original spanned text.
                if(layout.getEllipsisCount(numberOfLines - 1) == 0) {
                    return;
                }
                //截断文本并在末尾加上"全部"
                String originStr = textView.getText().toString();
                System.out.println("删减前"+originStr);
                // Cuts at the last visible character minus four to leave room for the marker; for
                // example, if the last line ends visibly at offset 120, characters 0 to 115 are
                // kept and ...全部 follows. The cut works on the plain string, so styling from the
                // first Html.fromHtml pass is not carried over.
                String newStr =  originStr.substring(0, layout.getLineVisibleEnd(numberOfLines - 1) - 4).concat("...<font color='#ff3366'>全部</font>");
                System.out.println("删减后"+newStr);
                // Newlines in the plain text are mapped to <br/> again so the font tag is parsed
                // without losing the line breaks.
                textView.setText(Html.fromHtml(newStr.replaceAll("\n","<br/>")));
                isfirstRunning = false;
            }
        };
        // Registered after the old listener is removed and stored in the tag so the next bind of
        // this holder can find and remove it.
        observer.addOnGlobalLayoutListener(layoutListener);
        textView.setTag(R.id.tv_content, layoutListener);

        //点赞数
        helper.setText(R.id.tv_like_count, String.valueOf(item.getLike_count()));
        // The like icon is selected only when is_like equals 1.
        helper.getView(R.id.iv_like).setSelected(item.getIs_like() == 1?true:false);
        //评论数
        helper.setText(R.id.tv_comment_count, String.valueOf(item.getComment_count()));

        //是否精
        helper.setGone(R.id.tv_is_sense, item.getIs_essence() == 1);
        //是否顶
        helper.setGone(R.id.tv_is_top, item.getIs_top() == 1);

        //圈子话题
        if(item.getTopic_vo()!=null) {
            // With a topic, the label gets a leading # and is shown only when the topic name is
            // non-empty; without a topic it is hidden.
            helper.setGone(R.id.tv_topic_title, !TextUtils.isEmpty(item.getTopic_vo().getCommunity_name()));
            helper.setText(R.id.tv_topic_title, "#"+item.getTopic_vo().getCommunity_name());
        }else{
            helper.setGone(R.id.tv_topic_title, false);
        }

        // The circle frame needs both the adapter flag and community data on the item; if either
        // is missing, the frame is hidden.
        if(showCommunityFrame) {
            //个人圈子
            if(item.getCommunity_vo()!=null){
                helper.setGone(R.id.rl_community_frame, true);
                LoadIamgeUtil.loadingImageWithDefault(item.getCommunity_vo().getCommunity_img(), (ImageView) helper.getView(R.id.iv_avart),  R.mipmap.ic_community_default_head);
                helper.setText(R.id.tv_name1, item.getCommunity_vo().getCommunity_name());
            }else{
                helper.setGone(R.id.rl_community_frame, false);
            }
        }else{
            helper.setGone(R.id.rl_community_frame, false);
        }


        // Video rows use only the first media entry and expect the list to hold at least one entry
        // when it is non-null.
        if (item.getItemType() == TYPE_VIDEO) { //视频
            if(item.getMedia_vos()!=null){
                //视频时间
                int videoTimes = item.getMedia_vos().get(0).getVideo_time();
                if(videoTimes>0){
                    // Formats seconds as mm:ss, zero-padding values below 10; for example, 125
                    // gives 02:05. Minutes are not carried into hours, so 3700 gives 61:40.
                    String videoTimeStr = new StringBuilder().append(videoTimes/60>9?videoTimes/60:"0"+videoTimes/60).append(":").append(videoTimes%60>9?videoTimes%60:"0"+videoTimes%60).toString();
                    helper.setGone(R.id.tv_duration, true);
                    helper.setText(R.id.tv_duration, videoTimeStr);
                }else{
                    helper.setGone(R.id.tv_duration, false);
                }

                // Loads the cover into the preview image and resizes the row once the bitmap
                // arrives; both listener methods return false, so Glide still places the result in
                // the view itself.
                Glide.with(mContext)
                        .load(item.getMedia_vos().get(0).getVideo_cover())
                        .addListener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFromCache) {
                                    if(resource instanceof BitmapDrawable) {
                                        BitmapDrawable drawable = (BitmapDrawable) resource;
                                        // A cover wider than its height minus 100 pixels gets a
                                        // fixed 300dp preview and frame; for example, 400x480
                                        // qualifies because 400 > 380, while 400x600 falls back to
                                        // wrap_content. Both branches set the height, so a
                                        // recycled row never keeps the size from the other case.
                                        if(drawable.getBitmap().getWidth()  > drawable.getBitmap().getHeight()-100){ //宽度大于高度-100
                                            // These casts require iv_pic's parent to be a
                                            // RelativeLayout and roundLayout's parent to be a
                                            // LinearLayout in the video row layout.
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_pic).getLayoutParams();
                                            layoutParams.height = DPUtils.dip2px(mContext, 300); //设置当前控件布局的高度
                                            helper.getView(R.id.iv_pic).setLayoutParams(layoutParams); //将设置好的布局参数应用到控件中

                                            RoundLayout frameLayout = ((RoundLayout)helper.getView(R.id.roundLayout));
                                            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                                            layoutParams2.height = DPUtils.dip2px(mContext, 300); //设置当前控件布局的高度
                                            frameLayout.setLayoutParams(layoutParams2); //将设置好的布局参数应用到控件中
                                            frameLayout.setRoundLayoutRadius(10);
                                            frameLayout.postInvalidate();
                                        }else{
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_pic).getLayoutParams();
                                            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT; //设置当前控件布局的高度
                                            helper.getView(R.id.iv_pic).setLayoutParams(layoutParams); //将设置好的布局参数应用到控件中

                                            RoundLayout frameLayout = ((RoundLayout)helper.getView(R.id.roundLayout));
                                            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                                            layoutParams2.height = RelativeLayout.LayoutParams.WRAP_CONTENT; //设置当前控件布局的高度
                                            frameLayout.setLayoutParams(layoutParams2); //将设置好的布局参数应用到控件中
                                            frameLayout.setRoundLayoutRadius(10);
                                            frameLayout.postInvalidate();
                                        }
                                    }

                                return false;
                            }
                        })
                        .into((ImageView) helper.getView(R.id.iv_pic));


                // The player gets a new cover ImageView on every bind, and the cover is loaded
                // into it only when the URL is non-empty.
                SampleCoverVideo videoView = helper.getView(R.id.player);
                //增加封面
                ImageView imageView = new ImageView(mContext);
                if(!TextUtils.isEmpty(item.getMedia_vos().get(0).getVideo_cover())) {
                    LoadIamgeUtil.loadingImage(item.getMedia_vos().get(0).getVideo_cover(), imageView);
                }
                imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The play URL and the play tag both come from media_img, and the play position is
                // the holder's layout position; together these identify this row to the player.
                videoView.setThumbImageView(imageView);
                //设置自动播放url
                videoView.setUpLazy(item.getMedia_img() , true, null, null, item.getPost_title());
                //隐藏视频标题
                videoView.getTitleTextView().setVisibility(View.GONE);
                //隐藏返回按钮
                videoView.getBackButton().setVisibility(View.GONE);
                //设置全屏按钮
                videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoView.startWindowFullscreen(mContext, false, true);
                    }
                });
                //隐藏全屏
                videoView.getFullscreenButton().setVisibility(View.GONE);
                //隐藏小的播放按钮
                videoView.getStartButton().setVisibility(View.GONE);
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.toastMessage("video clicked");
                    }
                });
                //循环播放
                videoView.setLooping(true);
                //设置播放的tag
                videoView.setPlayTag(item.getMedia_img());
                //设置播放位置
                videoView.setPlayPosition(helper.getLayoutPosition());

                // Fullscreen switching follows the video's size, playback continues when audio
                // focus is lost, and touch gestures on the player are turned off.
                videoView.setAutoFullWithSize(true);
                videoView.setReleaseWhenLossAudio(false);
                videoView.setShowFullAnimation(true);
                videoView.setIsTouchWiget(false);
            }

        }else if(item.getItemType() == TYPE_NORMAL){ //图片

            // Picture rows rebuild a three-column grid and a new PicsAdapter on every bind, with
            // one cell for each media entry's image.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            ((RecyclerView)helper.getView(R.id.rv_pics)).setLayoutManager(gridLayoutManager);

            List<ImageInfoBean> picsBean = new ArrayList<>();
            if(item.getMedia_vos()!=null){
                for(MediaInfoBean bean : item.getMedia_vos()){
                    ImageInfoBean imageInfo = new ImageInfoBean();
                    imageInfo.imgUrl = bean.getMedia_img();
                    picsBean.add(imageInfo);
                }
            }
            PicsAdapter picsAdapter = new PicsAdapter(picsBean);
            // On a tap, the URL list is rebuilt from the item and the index of the first URL equal
            // to the tapped cell is passed to ShowImageActivity; for example, tapping the third of
            // three distinct images sends position 2. If URLs repeat, the first match wins.
            picsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(view.getContext(), ShowImageActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    if(item.getMedia_vos()!=null){
                        for(MediaInfoBean bean : item.getMedia_vos()){
                            list.add(bean.getMedia_img());
                        }
                    }
                    Iterator<String> imagUrls = list.iterator();
                    int pos = 0;
                    while(imagUrls.hasNext()){
                        if(imagUrls.next().equals(((ImageInfoBean)adapter.getData().get(position)).imgUrl)){
                            break;
                        }
                        pos++;
                    }
                    intent.putStringArrayListExtra("list_url", list);
                    intent.putExtra("position", pos);
                    view.getContext().startActivity(intent);
                }
            });
            ((RecyclerView)helper.getView(R.id.rv_pics)).setAdapter(picsAdapter);
            // The grid is hidden when the media list is null or empty.
            helper.setGone(R.id.rv_pics, item.getMedia_vos()!=null&&item.getMedia_vos().size()>0?true:false);
        }
    }


    /**
     * 获取文字显示行数
     * @param tv
     * @param content 文本内容
     * @return 显示的行数
     */
    private int getTextLines(TextView tv, String content){
        //calculate text width
        if (content == null) {
            return 0;
        }
        TextPaint paint = tv.getPaint();
        float textWidth = paint.measureText(content);

        //calculate textview width
        float width = ScreenUtils.getScreenWidth(mContext) - DPUtils.dip2px(mContext, 44);

        Log.e("aaaaaa", "measureText = " + textWidth);
        Log.e("aaaaaa", "viewWidth = " + width);

        float fontSpace = 1.0F / width;

        //caurrent text lines
        int currentLines = (int)(textWidth - fontSpace) + 1;
        return currentLines;

    }
}
