package com.alvovik.taskdaily.bean.event;

/**
 * Posted on EventBus when a color is picked; position indexes CommonConstants.ICON_COLOR_LIST.
 */
public class IconColorSelectEvent {
    private final int position;

    public IconColorSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
