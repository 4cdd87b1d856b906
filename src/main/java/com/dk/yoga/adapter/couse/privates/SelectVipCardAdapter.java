/*
 * Lists the membership cards that can be used and lets the user pick one. Each card is labelled
 * with its name followed by its number in brackets. Tapping a row records its position, rebinds
 * all rows so only that row gets the highlight text colour, and hands the full SupportCardModel to
 * the CardSelectListener.
 */
package com.dk.yoga.adapter.couse.privates;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterSelectViewCardBinding;
import com.dk.yoga.model.SupportCardModel;

/**
 * 选择会员卡
 */
public class SelectVipCardAdapter extends BaseAdapter<SupportCardModel, AdapterSelectViewCardBinding> {
    /**
     * -1 leaves every card unhighlighted until the first tap.
     */
    private int selectPosition = -1;
    private CardSelectListener cardSelectListener;

    public void setCardSelectListener(CardSelectListener cardSelectListener) {
        this.cardSelectListener = cardSelectListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_view_card;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterSelectViewCardBinding> holder, int position) {
        if(selectPosition == position){
            holder.vdb.tvVipCardType.setTextColor(Color.parseColor("#FFF55566"));
        }else {
            holder.vdb.tvVipCardType.setTextColor(Color.parseColor("#FF333333"));
        }
        // For example, a card named Gold with number 1001 shows as "Gold  (1001)", with two spaces
        // before the bracket.
        holder.vdb.tvVipCardType.setText(data.get(position).getCard_name() +"  ("+data.get(position).getCard_no()+")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();
                // The listener is called after the rebind is requested and must be set before any
                // tap.
                cardSelectListener.onItemSelect(data.get(position));
            }
        });
    }

    public interface CardSelectListener{
        void onItemSelect(SupportCardModel supportCardModel);
    }
}
