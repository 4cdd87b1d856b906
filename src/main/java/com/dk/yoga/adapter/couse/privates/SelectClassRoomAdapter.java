/*
 * Renders a list of classrooms as tappable labels and keeps one selected position, which is drawn
 * with its own text colour and background. A tap stores the tapped position, rebinds the whole
 * list so the old highlight clears, and then passes the classroom name to the registered
 * SelectClassRoom listener. getSelectRoom lets the caller read the current choice at any time.
 */
package com.dk.yoga.adapter.couse.privates;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterSelectClassRoomBinding;
import com.dk.yoga.model.ClassRoomModel;

public class SelectClassRoomAdapter extends BaseAdapter<ClassRoomModel, AdapterSelectClassRoomBinding> {
    /**
     * Starts at 0, so the first classroom is drawn as selected, and getSelectRoom returns it,
     * before any tap.
     */
    private int selectPosition = 0;
    private SelectClassRoom selectClassRoom;

    public void setSelectClassRoom(SelectClassRoom selectClassRoom) {
        this.selectClassRoom = selectClassRoom;
    }

    public ClassRoomModel getSelectRoom() {
        // A missing or empty list gives null instead of an index into nothing.
        if(data == null || data.isEmpty())
            return null;
        return data.get(selectPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_class_room;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterSelectClassRoomBinding> holder, @SuppressLint("RecyclerView") final int position) {
        if(position == selectPosition){
            holder.vdb.tvClassRoomName.setTextColor(Color.parseColor("#FFF55566"));
            holder.vdb.tvClassRoomName.setBackgroundResource(R.drawable.shape_select_class_room);
        }else{
            holder.vdb.tvClassRoomName.setTextColor(Color.parseColor("#FF333333"));
            holder.vdb.tvClassRoomName.setBackgroundResource(R.drawable.shape_f6_4dp);
        }
        holder.vdb.tvClassRoomName.setText(data.get(position).getClassroom());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                // The whole list is rebound because both the previously selected row and the new
                // one change styling.
                notifyDataSetChanged();
                // The listener must be set before the first tap, since it is called directly.
                selectClassRoom.onItemClick(data.get(position).getClassroom());

            }
        });
    }

    public interface SelectClassRoom{
        void onItemClick(String classRoom);
    }
}
