/*
 * Binds top-level comments, showing the author, the like state and count, the content with its
 * time, and a nested list of replies drawn by ArticleCommentReplyListAdapter. Unless the comment's
 * showAll flag is set, replies are cut to the first two, with a remaining-count label and the
 * ll_more_frame link. Clicks on views in this row go to the adapter's child-click listener. Clicks
 * inside the nested replies go to SubCommentReactionListener together with the parent comment and
 * the reply's index in the nested list.
 */
package cn.tellazo.coach.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.model.ArticleCommentBean;
import cn.tellazo.coach.model.UserVOBean;
import cn.tellazo.coach.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentListAdapter extends BaseQuickAdapter<ArticleCommentBean , BaseViewHolder> {


    /**
     * Receives clicks from reply rows; it may be null, and each call checks for that.
     */
    private SubCommentReactionListener listener;

    public ArticleCommentListAdapter(List<ArticleCommentBean> data , SubCommentReactionListener listener) {
        super(R.layout.item_article_comment_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentBean item) {
        // These ids, including ll_more_frame used to expand replies, are dispatched to the
        // adapter's item child click listener.
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_content);

        helper.addOnClickListener(R.id.ll_more_frame);

        UserVOBean userVo = item.getCommunity_user_vo();
        if (userVo != null) {
            if (!TextUtils.isEmpty(userVo.getAvatar_url())) {
                LoadIamgeUtil.loadingImageWithDefault(item.getCommunity_user_vo().getAvatar_url(),
                        (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
            } else {
                ((CircleImageView)helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_community_default_head);
            }

            helper.setText( R.id.tv_name , item.getCommunity_user_vo().getNick_name());
            // The author badge compares the post creator's uuid with the commenter's; equals is
            // called on getPostCreatorUuid, so that value must be set on every top-level comment.
            helper.setVisible(R.id.tv_is_author,  item.getPostCreatorUuid().equals(item.getCreate_uuid()));
        } else {
            helper.setText( R.id.tv_name , "");
        }
        helper.getView(R.id.ll_like).setSelected(item.getIs_like() == 1);

        // After the count, the comment text is HTML-escaped before the grey time markup is
        // appended, so tags in a comment are shown literally; a null comment becomes the text null
        // through String.valueOf.
        helper.setText(R.id.tv_like_count , String.valueOf(item.getLike_count()));

        ((TextView)helper.getView(R.id.tv_content)).setText(
                Html.fromHtml(
                        TextUtils.htmlEncode(String.valueOf(item.getComment_content())) + " <font color='#D2D2D2' size='5'>" + item.getCreate_time_str() + "</font>"
                )
        );

        //评论列表逻辑
        ArrayList<ArticleCommentBean> listData = new ArrayList<>();
        // Expanded mode hides the more link and lists every reply.
        if (item.showAll) {
            helper.setVisible(R.id.ll_more_frame, false);
            if (item.getChild_comments() != null) {
                listData.addAll(item.getChild_comments());
            }
        } else {
            // The more link appears only when there are three or more replies.
            if (item.getChild_comments() != null && item.getChild_comments().size() > 2) {
                helper.setVisible(R.id.ll_more_frame, true);
            } else {
                helper.setVisible(R.id.ll_more_frame, false);
            }

            if (item.getChild_comments() != null) {
                //记录楼主
                for (ArticleCommentBean child : item.getChild_comments()) {
                    // Each reply gets the post creator's uuid because the reply adapter calls
                    // equals on it to decide the author badge.
                    child.setPostCreatorUuid(item.getPostCreatorUuid());
                }

                // e.g. 5 replies show the first two, and the label reads 剩余3条回复.
                if (item.getChild_comments().size() < 3) {
                    listData.addAll(item.getChild_comments());
                } else {
                    for (int i=0; i < 2; i++) {
                        listData.add(item.getChild_comments().get(i));
                    }

                    helper.setText( R.id.tv_remain_count , "剩余" + (item.getChild_comments().size() - 2) + "条回复");
                }
            }
        }

        // A new layout manager and reply adapter are built on every bind, so the nested list
        // always matches the current listData.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) helper.getView(R.id.rv_data)).setLayoutManager(manager);

        ArticleCommentReplyListAdapter adapter = new ArticleCommentReplyListAdapter(listData);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes listData, not the full child list, so in collapsed mode it is 0 or 1;
                // the parent comment is passed so the listener can locate the reply.
                switch (view.getId()) {
                    case R.id.ll_like:
                        if (listener!=null) {
                            listener.onLikeBtnClicked(item, i);
                        }
                        break;
                    case R.id.iv_avatar:
                    case R.id.tv_name:
                        if (listener!=null) {
                            // Profile navigation uses the reply's own user, which may be null.
                            listener.onToPersonPage(((ArticleCommentBean)baseQuickAdapter.getData().get(i)).getCommunity_user_vo());
                        }
                        break;
                    case R.id.tv_content:
                        if (listener!=null) {
                            listener.onToReply(item, i);
                        }
                        break;
                }
            }
        });

        ((RecyclerView) helper.getView(R.id.rv_data)).setAdapter(adapter);
    }



    /**
     * Implemented by the screen hosting the comments to handle like, reply and profile taps on
     * nested replies.
     */
    public interface SubCommentReactionListener {
        void onLikeBtnClicked(ArticleCommentBean item, int i);
        void onToReply(ArticleCommentBean replyBean, int position);
        void onToPersonPage(UserVOBean userVo);
    }
}
