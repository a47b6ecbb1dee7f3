package com.lantabex.android.jump.lib.classes.transport;

import android.graphics.Bitmap;

import com.lantabex.android.jump.lib.jni.classes.SessionState;

/**
 * Callbacks consumed by the session layer. resolvePath and getLocalText return values, while the
 * others only notify.
 */
public interface SessionEventListener {
    void setSize(int w, int h);


    void setBitmap(Bitmap b);


    void setState(SessionState s);


    void setRemoteText(String text);


    String resolvePath(String path);

    void onTransportStatus(int transport, int status);
    

    void onFullUpdate();


    void onRemoteTextAvailable();


    void onClipboardInitialized();


    String getLocalText();


}
