package com.alvovik.taskdaily.bean;

import java.io.Serializable;

/**
 * A notebook. Serializable because the note list screen gets it as an Intent extra.
 */
public class NoteGroupItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String groupName;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
