/*
 * Lets the user pick an icon and a color from two five-column grids and returns both indexes to
 * the caller. Selections arrive as EventBus events, not adapter callbacks: IconSelectEvent moves
 * the icon highlight, and IconColorSelectEvent moves the color highlight and recolors the icons.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy; confirming puts
 * the current positions into an intent as "image" and "color" with result code 1234 and finishes.
 */
package com.alvovik.taskdaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.ColorMenuAdapter;
import com.alvovik.taskdaily.adapter.IconImageAdapter;
import com.alvovik.taskdaily.bean.event.IconColorSelectEvent;
import com.alvovik.taskdaily.bean.event.IconSelectEvent;
import com.alvovik.taskdaily.common.CommonConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/target/selectIcon")
public class TargetSelectIconActivity extends BaseActivity {
    private RecyclerView iconRecycler;
    private IconImageAdapter imageAdapter;

    private RecyclerView menuRecycler;
    private ColorMenuAdapter colorAdapter;

    /**
     * Both start at 0 and follow the adapters' selections; the confirm button returns them.
     */
    private int imagePosition, colorPosition;
    private TextView tvConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_target_select_icon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图标");

        EventBus.getDefault().register(this);

        iconRecycler = findViewById(R.id.item_recycler_view);
        menuRecycler = findViewById(R.id.menu_recycler_view);

        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("image", imagePosition);
            intent.putExtra("color", colorPosition);
            setResult(1234, intent);
            finish();
        });

        imageAdapter = new IconImageAdapter(this);
        iconRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        // Index 0 is preselected in both grids, so confirming without a tap returns image 0 and
        // color 0.
        imageAdapter.setSelectPosition(0);
        imagePosition = 0;
        iconRecycler.setAdapter(imageAdapter);

        colorAdapter = new ColorMenuAdapter(this);
        menuRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        colorAdapter.setSelectItemIndex(0);
        colorPosition = 0;
        menuRecycler.setAdapter(colorAdapter);
    }

    /**
     * Accepts any posted object and filters by type; the two checks are independent, so other
     * event types are ignored.
     */
    @Subscribe
    public void onEventReceiver(Object event) {
        if (event instanceof IconSelectEvent) {
            int position = ((IconSelectEvent) event).getPosition();
            imageAdapter.setSelectPosition(position);
            imageAdapter.notifyDataSetChanged();
            imagePosition = position;
        }
        if (event instanceof IconColorSelectEvent) {
            int position = ((IconColorSelectEvent) event).getPosition();
            colorAdapter.setSelectItemIndex(position);
            // The color index picks from CommonConstants.ICON_COLOR_LIST, so it must lie within
            // that array; the icon grid redraws with the new color.
            imageAdapter.setSelectColor(CommonConstants.ICON_COLOR_LIST[position]);
            colorAdapter.notifyDataSetChanged();
            imageAdapter.notifyDataSetChanged();
            colorPosition = position;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
