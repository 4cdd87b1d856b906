/*
 * Adapter for an image picker grid that shows the chosen image paths followed by one add slot
 * until maxCount is reached. Row count and row types are both computed from the size of imageUrl.
 * Tapping the add slot posts true to isAddImage for an observer to open a picker. Tapping an image
 * opens ShowImageActivity with the whole list.
 */
package cn.tellazo.coach.adapter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterAddImageSelectBinding;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.ArrayList;
import java.util.List;

public class AddImgSelectAdapter extends BaseAdapter<String, AdapterAddImageSelectBinding> {

    /**
     * Holds the chosen local paths; getImageUrl returns this same list, so changes a caller makes
     * to it show up after the next refresh.
     */
    private ArrayList<String> imageUrl = new ArrayList<>();
    MutableLiveData<Boolean> isAddImage = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsAddImage() {
        return isAddImage;
    }

    private int defaultPicId = R.mipmap.ic_feedback_add;
    private int maxCount = 9;

    public void setDefaultPicId(int defaultPicId) {
        this.defaultPicId = defaultPicId;
    }

    /**
     * Remaining capacity, e.g. max 9 with 3 images gives 6; addImage does not cap the list, so
     * callers should request at most this many.
     */
    public int getCanAddNumber() {
        return imageUrl == null ? maxCount : maxCount - imageUrl.size();
    }

    public void addImage(List<String> imageUrl) {
        this.imageUrl.addAll(imageUrl);
        // The whole list is refreshed, so the add slot and every new image row are redrawn.
        notifyDataSetChanged();
    }

    public void updateImageList(List<String> list) {
        if (list == null) {
            return;
        }
        imageUrl.clear();
        imageUrl.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_add_image_select;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterAddImageSelectBinding> holder, int position) {
        // Type 0 is the add slot, which shows the default picture and has no remove button.
        if (getItemViewType(position) == 0) {
            //加图片
            holder.vdb.evRemove.setVisibility(View.GONE);
            holder.vdb.ivImage.setImageResource(defaultPicId);
        } else {
            //图片
             LoadIamgeUtil.loadingLocalImage(imageUrl.get(position), holder.vdb.ivImage);
            holder.vdb.evRemove.setVisibility(View.VISIBLE);
        }
        // Removal uses the position captured at bind time; the full refresh rebinds later rows so
        // they capture their shifted positions.
        holder.vdb.evRemove.setOnClickListener(v -> {
            imageUrl.remove(position);
            notifyDataSetChanged();
        });
        holder.vdb.ivImage.setOnClickListener(v -> {
            if (getItemViewType(position) == 0) {
                // postValue hands the value to the main thread, where observers of getIsAddImage
                // receive it.
                isAddImage.postValue(true);
            } else {
                Intent intent = new Intent(v.getContext(), ShowImageActivity.class);
                intent.putStringArrayListExtra("list_url",imageUrl);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With no images the grid has a single row, the add slot.
        if (imageUrl == null || imageUrl.isEmpty()) return 0;
        // At or above the limit every row is an image and the add slot disappears.
        if (imageUrl.size() >= maxCount) {
            return 1;
        }
        // Otherwise the add slot follows the last image, e.g. 3 images fill positions 0 to 2 and
        // position 3 is the slot.
        if (position == imageUrl.size()) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {
        if (imageUrl == null || imageUrl.isEmpty()) return 1;
        // e.g. 3 images give 4 rows and 9 images give 9; with more than 9 paths only the first 9
        // rows are shown.
        return imageUrl.size() >= maxCount ? maxCount : imageUrl.size() + 1;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
