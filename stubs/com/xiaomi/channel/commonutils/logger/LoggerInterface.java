package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in for the Xiaomi push SDK's logger interface (not served here).
 */
public interface LoggerInterface {
    void log(String content, Throwable t);

    void log(String content);
}
