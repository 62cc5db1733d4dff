// Stand-in for HBRecorder's listener (com.hbisoft.hbrecorder), which Maven Central does not serve.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);

    /**
     * This stub never calls it, because its HBRecorder cannot pause or resume.
     */
    void HBRecorderOnPause();

    void HBRecorderOnResume();
}
