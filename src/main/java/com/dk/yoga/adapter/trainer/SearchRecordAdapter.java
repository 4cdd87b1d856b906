/*
 * Shows the search history as a tappable list and reports the tapped keyword through
 * ItemClickInterface. addItemKeyWord moves or inserts a keyword at the front, and only the first
 * ten entries are displayed.
 */
package com.dk.yoga.adapter.trainer;

import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.bo.SearchRecordBO;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSearchRecordBinding;

import java.util.List;

public class SearchRecordAdapter extends BaseAdapter<SearchRecordBO, AdapterSearchRecordBinding> {

    ItemClickInterface itemClickInterface;

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Keeps keywords unique with the most recent first: the first entry with an equal keyword is
     * removed, then the new one goes to index 0. For [a, b, c], adding b gives [b, a, c].
     */
    public void addItemKeyWord(SearchRecordBO keyword){
        for (int i=0; i < data.size(); i++){
            if (TextUtils.equals(data.get(i).getKeyWord(), keyword.getKeyWord())){
                data.remove(i);
                break;
            }
        }

        data.add(0,keyword);
        notifyDataSetChanged();
    }


    public List<SearchRecordBO> getStringList() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Caps display at ten rows while the backing list may keep growing, so a list of 12 shows
        // only its first 10.
        return  data == null ? 0 : data.size() < 10 ? data.size() : 10;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSearchRecordBinding> holder, int position) {
        holder.vdb.rvRecord.setText(data.get(position).getKeyWord());
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // setItemClickInterface must have been called before any tap.
                itemClickInterface.onItemClick(data.get(position).getKeyWord());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_search_record;
    }

    public interface ItemClickInterface{
        void onItemClick(String keyWord);
    }
}
