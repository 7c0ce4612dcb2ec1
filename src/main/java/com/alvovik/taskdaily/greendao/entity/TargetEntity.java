package com.alvovik.taskdaily.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A reminder for today: the target title, its description and the reminder time in epoch ms.
 * Written by hand in the shape greenDAO 3.3 generates; TargetEntityDao maps it to TARGET_ENTITY.
 */
@Entity
public class TargetEntity {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String message;
    private Long time;

    public TargetEntity(Long id, String title, String message, Long time) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.time = time;
    }

    public TargetEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
