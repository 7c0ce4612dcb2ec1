package com.alvovik.taskdaily.bean.event;

/**
 * Posted on EventBus when an icon is picked; position indexes CommonConstants.ICON_IMAGE_LIST.
 */
public class IconSelectEvent {
    private final int position;

    public IconSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
