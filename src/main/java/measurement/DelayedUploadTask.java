package measurement;

public final class DelayedUploadTask extends DelayedRunnable {
    public final UploadManager uploadManager;

    /**
     * The upload manager field is set before the superclass constructor runs.
     */
    public DelayedUploadTask(UploadManager uploadManager, AppComponents appComponents) {
        this.uploadManager = uploadManager;
        super(appComponents);
    }

    @Override
    public final void runUpload() {
        UploadManager uploadManager = this.uploadManager;
        uploadManager.verifyWorkerThread();
        uploadManager.components.getLogger().verbose.log("Starting upload from DelayedRunnable");
        uploadManager.registry.startUpload();
    }
}
