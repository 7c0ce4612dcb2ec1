package com.alvovik.taskdaily.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A daily target. Serializable because screens pass it as an extra.
 * remindTime is "HH:mm"; weeks is a comma list of days such as ",1,3,7" (1 Monday ... 7 Sunday);
 * status is 1 when done today, 0 when not; historyTime holds check-in times in epoch seconds.
 * iconPosition and colorPosition index CommonConstants.ICON_IMAGE_LIST and ICON_COLOR_LIST.
 * isPublic is 1 when the target is shown on the target square's public page, 0 when not.
 */
public class TargetItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int targetId;
    private String title;
    private String desc;
    private int iconPosition;
    private int colorPosition;
    private String remindTime;
    private String weeks;
    private int status;
    private List<Long> historyTime;
    private int isPublic;

    public int getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconPosition() {
        return iconPosition;
    }

    public int getColorPosition() {
        return colorPosition;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getWeeks() {
        return weeks;
    }

    public int getStatus() {
        return status;
    }

    public List<Long> getHistoryTime() {
        return historyTime;
    }

    public int getIsPublic() {
        return isPublic;
    }
}
