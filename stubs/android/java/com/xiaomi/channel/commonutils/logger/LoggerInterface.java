// Stand-in for the Xiaomi MiPush SDK (no registry serves it): the logger contract the app
// implements in TaskApp and hands to com.xiaomi.mipush.sdk.Logger.setLogger.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
