/*
 * Shows the fixed palette from CommonConstants.ICON_COLOR_LIST as swatches and marks one as
 * selected. A tap posts an IconColorSelectEvent carrying the position on the default EventBus
 * instead of calling a listener. setSelectItemIndex does not notify, so the highlight moves only
 * after the caller refreshes the list.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.event.IconColorSelectEvent;
import com.alvovik.taskdaily.common.CommonConstants;
import com.alvovik.taskdaily.ui.ShapeView;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ColorMenuAdapter extends RecyclerView.Adapter<ColorMenuAdapter.ImageItemViewHolder> {

	private Context context;

	private int[] colorList;

	/**
	 * Index of the highlighted swatch; the first colour is selected initially.
	 */
	private int selectItemIndex = 0;

	public void setSelectItemIndex(int selectItemIndex) {
		this.selectItemIndex = selectItemIndex;
	}

	public ColorMenuAdapter(Context context) {
		this.context = context;
		this.colorList = CommonConstants.ICON_COLOR_LIST;
	}

	@NonNull
	@Override
	public ImageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ImageItemViewHolder(context, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull ImageItemViewHolder holder, int position) {
		// INVISIBLE rather than GONE keeps contain2's layout space, so a row's size is the same
		// whether or not it is selected.
		if(selectItemIndex == position){
			holder.contain2.setVisibility(View.VISIBLE);
		}else{
			holder.contain2.setVisibility(View.INVISIBLE);
		}
		// colorList holds colour resource ids, resolved against the context here; contain1 and
		// contain3 both get the swatch colour.
		holder.contain1.setSolidColor(ContextCompat.getColor(context,colorList[position]));
		holder.contain3.setSolidColor(ContextCompat.getColor(context,colorList[position]));

		holder.itemView.setOnClickListener(v->{
			// Only the index is sent, so the receiver must read it against the same
			// ICON_COLOR_LIST order.
			EventBus.getDefault().post(new IconColorSelectEvent(position));
		});
	}

	@Override
	public int getItemCount() {
		return colorList.length;
	}

	class ImageItemViewHolder extends BaseViewHolder {
		ShapeView contain1;
		ShapeView contain2;
		ShapeView contain3;


		public ImageItemViewHolder(Context context, ViewGroup parent) {
			super(context, parent, R.layout.vh_icon_color_item);
			contain1 = itemView.findViewById(R.id.view_contain_01);
			contain2 = itemView.findViewById(R.id.view_contain_02);
			contain3 = itemView.findViewById(R.id.view_contain_03);
		}
	}
}
