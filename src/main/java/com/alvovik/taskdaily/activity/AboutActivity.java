/*
 * Shows the about screen. onCreate sets the title, makes a tap on the QQ view copy a fixed number
 * to the clipboard with a toast, and renders the agreement text as HTML with tappable links.
 * getLayoutResId names the layout.
 */
package com.alvovik.taskdaily.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.alvovik.taskdaily.R;

/**
 * 关于C-O界面
 */
public class AboutActivity extends BaseActivity {

    private ClipboardManager clipboard;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于C-O");
        // Fetched once here so copyContent can reuse it on every tap.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        findViewById(R.id.tv_qq).setOnClickListener(v ->{
            copyContent();
        });

        TextView tvAggrement = findViewById(R.id.tv_agreement);

        // The string resource is a format with two placeholders that take the two link titles, and
        // Html.fromHtml then parses the filled-in markup.
        tvAggrement.setText(Html.fromHtml(String.format(getString(R.string.about_aggrement),"隐私政策","注册服务协议")));
        // Without LinkMovementMethod the links in the spanned text show but do not respond to
        // taps.
        tvAggrement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void copyContent(){
        ClipData clipData = ClipData.newPlainText("qq", "123456789");
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);

        showToast("qq已复制");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }
}
