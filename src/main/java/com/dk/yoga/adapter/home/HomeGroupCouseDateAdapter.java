/*
 * Shows a strip of day cells, each one seventh of a given width, highlights the selected day and
 * reports taps to a DateSelect listener. The selection is held in mcurrentDaysBo and matched
 * against rows by date string. When no day is selected, checkList picks the first day whose week
 * label is "今天" (today). A tap stores the new day, redraws every cell and then calls onItemClick,
 * so the listener reads the choice through getSelect or getSelectPosition.
 */
package com.dk.yoga.adapter.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.bo.DaysInfoBO;

import java.util.List;

public class HomeGroupCouseDateAdapter extends RecyclerView.Adapter<HomeGroupCouseDateAdapter.CouseDateViewHolder> {

    /**
     * The days shown; null means the adapter reports no cells.
     */
    List<DaysInfoBO> daysInfoBOList;
    /**
     * The selected day is kept across update(list) and compared with rows by getDate equality, so
     * a day with the same date in a new list stays highlighted.
     */
    private DaysInfoBO mcurrentDaysBo;
    /**
     * Set when a cell is tapped and whenever the highlighted row is bound, so it holds the last
     * matching row drawn.
     */
    private int selectPosition;
    /**
     * Pixel width shared by seven cells. It stays 0 until setTotalWidth is called, and then every
     * cell is zero wide.
     */
    private int totalWidth;
    private DateSelect dateSelect;

    public void setDateSelect(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    public HomeGroupCouseDateAdapter(List<DaysInfoBO> daysInfoBOList) {
        this.daysInfoBOList = daysInfoBOList;
        checkList();
    }

    public HomeGroupCouseDateAdapter() {
    }

    public void setTotalWidth(int totalWidth) {
        Log.d("startDate", "totalWidth" + totalWidth + "");
        this.totalWidth = totalWidth;
    }

    public void update(List<DaysInfoBO> daysInfoBOList) {
        this.daysInfoBOList = daysInfoBOList;
        checkList();
        notifyDataSetChanged();
    }

    /**
     * Setting the selection before checkList keeps the given position selected instead of today.
     * pos must be a valid index in the new list.
     */
    public void update(List<DaysInfoBO> daysInfoBOList, int pos) {
        this.daysInfoBOList = daysInfoBOList;
        this.mcurrentDaysBo = daysInfoBOList.get(pos);
        checkList();
        notifyDataSetChanged();
    }

    public DaysInfoBO getSelect() {
        return mcurrentDaysBo;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setMcurrentDaysBo(DaysInfoBO mcurrentDaysBo) {
        this.mcurrentDaysBo = mcurrentDaysBo;
    }

    /**
     * Does nothing when the list is null or a day is already selected. If no row is labelled "今天",
     * the selection stays null and no cell is highlighted.
     */
    private void checkList() {
        if (daysInfoBOList == null) {
            return;
        }
        if (mcurrentDaysBo != null) {
            return;
        }
        for (int bo = 0; bo < daysInfoBOList.size(); bo++) {
            if (daysInfoBOList.get(bo).getWeek().equals("今天")) {
                mcurrentDaysBo = daysInfoBOList.get(bo);
                break;
            }
        }
    }

    @NonNull
    @Override
    public CouseDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_select_date, parent, false);
        return new CouseDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouseDateViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        // Integer division drops the remainder: a totalWidth of 1080 gives cells of 154 px, 2 px
        // short of the total.
        marginLayoutParams.width = totalWidth / 7;
        holder.itemView.setLayoutParams(marginLayoutParams);

        // Both branches set colour, background and typeface, so a recycled cell never keeps the
        // highlight of an earlier row.
        if (mcurrentDaysBo != null && mcurrentDaysBo.getDate().equals(daysInfoBOList.get(position).getDate())) {
            holder.tvWeek.setTextColor(Color.parseColor("#F55566"));
            holder.tvDate.setTextColor(Color.parseColor("#F55566"));
            holder.itemView.setBackgroundResource(R.drawable.shape_home_select_date_bg);
            holder.tvWeek.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectPosition = position;
        } else {
            holder.tvWeek.setTextColor(Color.parseColor("#8f99A3"));
            holder.tvDate.setTextColor(Color.parseColor("#3c4145"));
            holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
            holder.tvWeek.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        String date = daysInfoBOList.get(position).getDate();
        if (!TextUtils.isEmpty(date)) {
            // Expects "month.day" text and strips one leading zero from each part, so "03.05"
            // becomes "3.5" while "10.10" stays unchanged.
            String[] ss = date.split("\\.");
            String month = ss[0];
            String day = ss[1];
            if (month.length() > 1 && TextUtils.equals("0", String.valueOf(month.charAt(0)))) {
                month = month.substring(1);
            }
            if (day.length() > 1 && TextUtils.equals("0", String.valueOf(day.charAt(0)))) {
                day = day.substring(1);
            }
            date = month + "." + day;
        }

        holder.tvDate.setText(date);
        holder.tvWeek.setText(daysInfoBOList.get(position).getWeek());

        // Both selection fields are updated before notifyDataSetChanged, so the rebinding pass
        // draws the new highlight. The listener is then notified only if one is set.
        holder.itemView.setOnClickListener(view -> {
            mcurrentDaysBo = daysInfoBOList.get(position);
            selectPosition = position;
            notifyDataSetChanged();
            if (dateSelect != null) {
                dateSelect.onItemClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return daysInfoBOList == null ? 0 : daysInfoBOList.size();
    }

    class CouseDateViewHolder extends RecyclerView.ViewHolder {

        TextView tvWeek, tvDate;

        public CouseDateViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWeek = itemView.findViewById(R.id.tv_week);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }


    /**
     * Called after a tap has changed the selection; it carries no arguments, so the receiver reads
     * the selection from the adapter.
     */
    public interface DateSelect {
        void onItemClick();
    }

}
