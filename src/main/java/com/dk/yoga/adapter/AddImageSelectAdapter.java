/*
 * Shows up to maxCount local images in a grid, followed by one "add" cell while there is room.
 * imageUrl is the single list that getItemCount, getItemViewType and binding all read, so addImage
 * and updateImageList must go through it and then refresh. Item type 0 is the add cell and type 1
 * is an image. Tapping the add cell posts true to isAddImage. Tapping an image opens
 * ShowImageActivity with the whole list. Removing an image posts the new count to removeImageData.
 * Callers can use getCanAddNumber to limit how many more paths they pass to addImage.
 */
package com.dk.yoga.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterAddImageSelectBinding;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.ArrayList;
import java.util.List;

public class AddImageSelectAdapter extends BaseAdapter<String, AdapterAddImageSelectBinding> {


    /**
     * getImageUrl returns this same list object and the image-click intent receives it too, so
     * outside changes show up on the next refresh.
     */
    private ArrayList<String> imageUrl=new ArrayList<>();
    /**
     * Receives true each time the add cell is tapped; postValue lets it be set from any thread.
     */
    MutableLiveData<Boolean> isAddImage=new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsAddImage() {
        return isAddImage;
    }

    public MutableLiveData<String> getRemoveImageData() {
        return removeImageData;
    }

    /**
     * Receives the remaining image count as a string after each removal, for example "3" after
     * removing one of four.
     */
    MutableLiveData<String> removeImageData=new MutableLiveData<>();

    /**
     * Remaining slots, for example maxCount 9 with 4 images gives 5.
     */
    public int getCanAddNumber(){
        if (imageUrl==null){
            return maxCount;
        }
        return maxCount-imageUrl.size();
    }

    public void addImage(List<String> data){
        // The whole grid is refreshed, so every new image and the add cell are shown.
        imageUrl.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored, leaving the current images in place; otherwise the contents are
     * replaced.
     */
    public void updateImageList(List<String> data){
        if (data==null)return;
        imageUrl.clear();
        imageUrl.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getImageUrl(){
        return imageUrl;
    }

    /**
     * Read by getItemCount and getItemViewType, so a new value from setMaxCount applies from the
     * next refresh.
     */
    private int maxCount=9;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterAddImageSelectBinding> holder, int position) {
        // The add cell hides its remove button, so only image cells can trigger removal.
        if (getItemViewType(position)==0) {
            holder.vdb.evRemove.setVisibility(View.GONE);
            holder.vdb.ivImage.setImageResource(R.mipmap.ic_feedback_add);
        } else {
            LoadIamgeUtil.loadingLocalImage(imageUrl.get(position), holder.vdb.ivImage);
            holder.vdb.evRemove.setVisibility(View.VISIBLE);
        }
        holder.vdb.evRemove.setOnClickListener((view) -> {
            // The full refresh below rebinds every cell, so each listener captures its updated
            // position again.
            imageUrl.remove(position);
            removeImageData.postValue(imageUrl.size()+"");
            notifyDataSetChanged();
        });
        holder.vdb.ivImage.setOnClickListener((view) -> {
            if (getItemViewType(position) == 0) {
                isAddImage.postValue(true);

            }else {
                Intent intent=new Intent(view.getContext(), ShowImageActivity.class);
                intent.putStringArrayListExtra("list_url",imageUrl);
                view.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // With maxCount 9 and 3 images, positions 0 to 2 are images and position 3 is the add
        // cell; with 9 images, every position is an image.
        if (imageUrl==null||imageUrl.isEmpty())return 0;
        else if (imageUrl.size()>=maxCount)return 1;
        else {
            if (position==imageUrl.size()){
                return 0;
            }else {
                return 1;
            }
        }


    }


    @Override
    public int getItemCount() {
        // One more than the image count leaves room for the add cell, for example 3 images give 4
        // items; at maxCount the add cell is dropped, so 9 images give 9.
        if (imageUrl==null||imageUrl.isEmpty())return 1;
        else {
            if (imageUrl.size()<maxCount){
                return 1+imageUrl.size();
            }else {
                return maxCount;
            }
        }

    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_add_image_select;
    }
}
