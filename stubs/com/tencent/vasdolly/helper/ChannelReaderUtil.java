package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Replacement for the channel reader of the multi-channel packaging tool: the channel is the comment
 * of the installed APK's zip file.
 */
public class ChannelReaderUtil {

    /**
     * Returns null when the APK has no comment or can't be read.
     */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            return apk.getComment();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
