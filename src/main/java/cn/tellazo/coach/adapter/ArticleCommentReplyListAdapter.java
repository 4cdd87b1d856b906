/*
 * Binds one reply row: the avatar or a default head, the nickname, the author badge, the like
 * state and count, and the text. When the reply answers another user, the text is prefixed with
 * that user's nickname. The registered views raise child clicks that ArticleCommentListAdapter
 * forwards to its listener.
 */
package cn.tellazo.coach.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.coach.model.ArticleCommentBean;
import cn.tellazo.coach.model.UserVOBean;
import cn.tellazo.coach.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class ArticleCommentReplyListAdapter extends BaseQuickAdapter<ArticleCommentBean , BaseViewHolder> {

    public ArticleCommentReplyListAdapter(List<ArticleCommentBean> data) {
        super(R.layout.item_article_comment_reply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentBean item) {
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_content);

        // With no user the name is cleared, while the avatar and author badge keep whatever a
        // recycled row last showed.
        UserVOBean userVo = item.getCommunity_user_vo();
        if (userVo != null) {
            if (!TextUtils.isEmpty(userVo.getAvatar_url())) {
                LoadIamgeUtil.loadingImageWithDefault(item.getCommunity_user_vo().getAvatar_url(),
                        (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
            } else {
                ((CircleImageView)helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_community_default_head);
            }

            helper.setText( R.id.tv_name , item.getCommunity_user_vo().getNick_name());
            // Relies on the parent adapter having copied the post creator's uuid onto this reply,
            // since equals is called on it.
            helper.setVisible(R.id.tv_is_author,  item.getPostCreatorUuid().equals(item.getCreate_uuid()));
        } else {
            helper.setText( R.id.tv_name , "");
        }
        // Selected styling marks a reply the current user has liked, flagged by is_like equal to
        // 1.
        helper.getView(R.id.ll_like).setSelected(item.getIs_like() == 1);

        helper.setText(R.id.tv_like_count , String.valueOf(item.getLike_count()));

        // The prefix is added only when is_reply is 1 and reply_user_vo is present, e.g. text hi
        // replying to user A becomes 回复 A:hi; the text is set plainly, without HTML.
        String content = item.getComment_content();
        //是否回复
        if (item.getIs_reply() == 1) {
            if (item.getReply_user_vo() != null) {
                content = "回复 " + item.getReply_user_vo().getNick_name() + ":" + content;
            }
        }

        ((TextView)helper.getView(R.id.tv_content)).setText(content);
    }
}
