/*
 * Shows the icon set from CommonConstants.ICON_IMAGE_LIST and tints the selected icon with
 * selectColor and all others with unSelectColor. A tap posts an IconSelectEvent with the position
 * on the default EventBus. setSelectPosition and setSelectColor do not notify, so they take effect
 * only when rows are rebound.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.event.IconSelectEvent;
import com.alvovik.taskdaily.common.CommonConstants;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class IconImageAdapter extends RecyclerView.Adapter<IconImageAdapter.ItemViewHolder> {

	private Context context;

	private int[] resList;
	private int selectPosition = 0;
	/**
	 * Colour resource id, not a colour value; it is resolved through ContextCompat at bind time.
	 */
	private int selectColor = R.color.fill_color_01;
	private final int unSelectColor = R.color.color_BEBEBE;

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}

	public void setSelectColor(int selectColor) {
		this.selectColor = selectColor;
	}

	public IconImageAdapter(Context context) {
		this.resList = CommonConstants.ICON_IMAGE_LIST;
		this.context = context;
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ItemViewHolder(context, parent);
	}

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
		// Each bind builds the vector from its resource id and tints it; with selectPosition 2,
		// only row 2 gets selectColor.
		VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat
				.create(context.getResources(),resList[position],context.getTheme());
		vectorDrawableCompat.setTint(ContextCompat.getColor(context,
				position == selectPosition?selectColor:unSelectColor));
		holder.imageView.setImageDrawable(vectorDrawableCompat);
		holder.itemView.setOnClickListener(v->{
			// Only the index is sent, so the receiver must read it against the same
			// ICON_IMAGE_LIST order.
			EventBus.getDefault().post(new IconSelectEvent(position));
		});
	}

	@Override
	public int getItemCount() {
		return resList.length;
	}

	class ItemViewHolder extends BaseViewHolder {
		ImageView imageView;

		public ItemViewHolder(Context context, ViewGroup parent) {
			super(context, parent, R.layout.vh_icon_image_item);
			imageView = itemView.findViewById(R.id.image_view);
		}
	}
}
