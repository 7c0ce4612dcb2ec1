package com.alvovik.taskdaily.bean;

/**
 * Notice data for the main screen. Either part may be null, which means nothing to show.
 */
public class NoticeBean {
    private UpdateBean updateBean;
    private NoticeItemBean alertBean;

    public UpdateBean getUpdateBean() {
        return updateBean;
    }

    public NoticeItemBean getAlertBean() {
        return alertBean;
    }

    /**
     * A new app version and the url of its apk.
     */
    public static class UpdateBean {
        private int versionCode;
        private String noticeTitle;
        private String noticeText;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeText() {
            return noticeText;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }

    /**
     * An alert dialog. Empty button texts fall back to defaults; url is a route path or a web url.
     */
    public static class NoticeItemBean {
        private String title;
        private String content;
        private String leftBtn;
        private String rightBtn;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLeftBtn() {
            return leftBtn;
        }

        public String getRightBtn() {
            return rightBtn;
        }

        public String getUrl() {
            return url;
        }
    }
}
