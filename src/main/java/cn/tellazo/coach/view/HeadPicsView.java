/*
 * Shows at most seven user head pictures in an eight-column grid, followed by one fixed "more"
 * tile, and reports taps to a listener. setData copies the head-picture entries into mData,
 * appends a bean marked isMore, and refreshes the adapter. The adapter and the click handler both
 * read that same list, so a tap's position maps straight to an entry. A tap is forwarded as its
 * position and isMore flag, and only when a listener has been set.
 */
package cn.tellazo.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.model.UserHeadPicInfoBean;
import cn.tellazo.coach.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.ArrayList;
import java.util.List;

public class HeadPicsView extends RelativeLayout {
    private Context context;
    private HeadPicAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; setData clears and refills it in place rather than
     * replacing it, so the adapter and the click handler keep seeing the same entries.
     */
    private ArrayList<UserHeadPicInfoBean> mData;
    private OnHeadPicClicked mListener;

    public HeadPicsView(Context context) {
        this(context, null);
    }

    public HeadPicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createLayout();
    }

    private void createLayout() {
        mData = new ArrayList<>();
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_view_head_pics, this);
        RecyclerView rvHeads = rootView.findViewById(R.id.rv_heads);
        // Eight columns hold the seven pictures plus the more tile in one row; returning false
        // from isLayoutRTL keeps left-to-right order even under a right-to-left layout direction.
        rvHeads.setLayoutManager(new GridLayoutManager(getContext(), 8) {
            @Override
            protected boolean isLayoutRTL() {
                return false;
            }
        });
        mAdapter = new HeadPicAdapter(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // position indexes mData directly because the adapter was built on that same
                    // list; for the appended tile isMore is true.
                    mListener.onClicked(position, mData.get(position).isMore);
                }
            }
        });
        rvHeads.setAdapter(mAdapter);
    }


    /**
     * Null input is treated as empty, which leaves only the more tile. Example: 10 entries keep
     * the first 7 plus the more tile, for 8 items; 3 entries give 4 items.
     */
    public void setData(ArrayList<UserHeadPicInfoBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData.clear();
        int maxSize = 7;
        for (int i = 0; i < data.size() && i < maxSize; i++) {
            mData.add(data.get(i));
        }
        // The more tile is appended last whatever the input size, so the list is never empty after
        // setData.
        UserHeadPicInfoBean more = new UserHeadPicInfoBean();
        more.isMore = true;
        mData.add(more);
        mAdapter.notifyDataSetChanged();
    }

    class HeadPicAdapter extends BaseQuickAdapter<UserHeadPicInfoBean, BaseViewHolder> {
        public HeadPicAdapter(List<UserHeadPicInfoBean> data) {
            super(R.layout.item_custom_head_pics_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserHeadPicInfoBean item) {
            // More tiles show a fixed icon; other tiles load item.img, with the default head image
            // as fallback.
            if (item.isMore) {
                CircleImageView circleImageView = helper.getView(R.id.iv_img);
                circleImageView.setImageResource(R.mipmap.ic_head_pic_more);
            } else {
                LoadIamgeUtil.loadingImageWithDefault(item.img, (CircleImageView) helper.getView(R.id.iv_img),
                        R.mipmap.ic_community_default_head);
            }
        }
    }

    public void setClickListener(OnHeadPicClicked listener) {
        mListener = listener;
    }

    public interface OnHeadPicClicked {
        void onClicked(int position, boolean isMore);
    }
}
