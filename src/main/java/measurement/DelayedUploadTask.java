/*
 * Connects a DelayedRunnable callback to the upload manager: runUpload checks the worker thread,
 * logs a verbose line and then starts an upload through the manager's registry.
 */
package measurement;

public final class DelayedUploadTask extends DelayedRunnable {
    public final UploadManager uploadManager;

    /**
     * The upload manager field is set once the superclass constructor has run.
     */
    public DelayedUploadTask(UploadManager uploadManager, AppComponents appComponents) {
        super(appComponents);
        this.uploadManager = uploadManager;
    }

    @Override
    public final void runUpload() {
        UploadManager uploadManager = this.uploadManager;
        // The thread check runs before the log line and before the registry is entered.
        uploadManager.verifyWorkerThread();
        uploadManager.components.getLogger().verbose.log("Starting upload from DelayedRunnable");
        uploadManager.registry.startUpload();
    }
}
