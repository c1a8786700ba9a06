/*
 * Mutable record of one media download: the source URL and metadata, file locations, a numeric
 * state and type, and byte counts alongside a stored percent. Identity is the URL alone, so tasks
 * with the same URL are equal and hash alike whatever their progress. clone leaves id, quality,
 * mimeType, referer and the paused, downloaded and selected flags at their defaults. Several
 * methods are aliases over shared fields: status for state, downloaded and total bytes for the
 * sizes, progress for percent, and error for errorMessage.
 */
package app.media;

import android.media.MediaFormat;

public class VideoTask implements Cloneable {

    private String url;
    private String title;
    private String description;
    private String subtitleUrl;
    private String subtitlePath;
    private String referer;
    private String coverUrl;
    private String coverPath;
    private long createdTime;
    /**
     * Numeric state; within this class only 5 reads as completed and 6 as failed, and reset sets
     * 0.
     */
    private int state;
    private String tempPath;
    private int retries;
    private long contentLength;
    /**
     * isAudio treats only 1 as audio; reset sets 0.
     */
    private int type;
    private int quality;
    /**
     * Progress stored by callers; getProgressPercent does not read it but computes from the byte
     * counts.
     */
    private float percent;
    private float speed;
    private long downloadSize;
    private long totalSize;
    private String fileName;
    private String mimeType;
    private String filePath;
    private String localFile;
    private String errorMessage;
    private MediaFormat format;
    private int segmentCount;
    private boolean paused;
    private boolean downloaded;
    private boolean selected;
    /**
     * Neither constructor nor clone sets it, so it stays null until setId is called.
     */
    private String id;
    /**
     * Kept apart from errorMessage; setError writes errorMessage, not this field.
     */
    private String message;


    /**
     * Delegates with empty strings, not null, for the cover URL, title and description.
     */
    public VideoTask(String url) {
        this(url, "", "", "");
    }

    public VideoTask(String url, String coverUrl, String title, String description) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFailed() {
        return this.state == 6;
    }

    public boolean isAudio() {
        return this.type == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    public boolean isCompleted() {
        return state == 5;
    }


    /**
     * Clears progress, paths and text but keeps url, id, fileName, mimeType, referer, the subtitle
     * fields, quality, segmentCount and the boolean flags. filePath, localFile and the text fields
     * become empty strings, while tempPath and format become null.
     */
    public void reset() {
        this.createdTime = 0;
        this.tempPath = null;
        this.retries = 0;
        this.type = 0;
        this.state = 0;
        this.format = null;
        this.percent = 0.0f;
        this.speed = 0.0f;
        this.downloadSize = 0;
        this.totalSize = 0;
        this.filePath = "";
        this.localFile = "";
        this.coverUrl = "";
        this.coverPath = "";
        this.title = "";
        this.description = "";
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    public void setSegmentCount(int count) {
        this.segmentCount = count;
    }


    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }


    public String getCoverPath() {
        return coverPath;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds a new task through the one-argument constructor, then copies 16 fields through
     * setters; string fields end up shared by reference between the two tasks.
     */
    @Override
    public Object clone() {
        VideoTask clone = new VideoTask(this.url);
        clone.setCreatedTime(this.createdTime);
        clone.setState(this.state);
        clone.setTempPath(this.tempPath);
        clone.setRetries(this.retries);
        clone.setType(this.type);
        clone.setPercent(this.percent);
        clone.setDownloadSize(this.downloadSize);
        clone.setSpeed(this.speed);
        clone.setTotalSize(this.totalSize);
        clone.setFileName(this.fileName);
        clone.setLocalFile(this.localFile);
        clone.setFilePath(this.filePath);
        clone.setCoverUrl(this.coverUrl);
        clone.setCoverPath(this.coverPath);
        clone.setTitle(this.title);
        clone.setDescription(this.description);
        return clone;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }


    public int getSegmentCount() {
        return this.segmentCount;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Compares only url; for example, two tasks for the same URL at 10% and 90% are equal, so a
     * set or map holds them as one entry.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj != null && obj instanceof VideoTask) {
            VideoTask other = (VideoTask) obj;
            String source = other.getUrl();
            if (this.url.equals(source)) {
                equal = true;
            }
        }
        return equal;
    }

    /** The URL's hash, as equal tasks have equal URLs. */
    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }


    public long getDownloadSize() {
        return this.downloadSize;
    }

    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public String getMimeType() {
        return mimeType;
    }


    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getLocalFile() {
        return this.localFile;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReferer() {
        return referer;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getDescription() {
        return description;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }


    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubtitlePath() {
        return subtitlePath;
    }


    /**
     * Lists ten fields for logging; totalSize, id and both message fields are left out.
     */
    @Override
    public String toString() {
        return "VideoTaskItem["
                + "Url=" + this.url + ", "
                + "Type=" + this.type + ", "
                + "Percent=" + this.percent + ", "
                + "DownloadSize=" + this.downloadSize + ", "
                + "State=" + this.state + ", "
                + "FilePath=" + this.filePath + ", "
                + "LocalFile=" + this.localFile + ", "
                + "CoverUrl=" + this.coverUrl + ", "
                + "CoverPath=" + this.coverPath + ", "
                + "Title=" + this.title + "]";

    }

    public String getTempPath() {
        return this.tempPath;
    }

    public float getPercent() {
        return percent;
    }


    /**
     * Multiplying by 1.0f makes the division floating-point: 250 of 1000 bytes gives 25.0, where
     * integer division would give 0. A total of 0 returns 0 instead of dividing by zero. Long
     * sizes are rounded to float precision.
     */
    public float getProgressPercent() {
        if (getTotalSize() == 0) {
            return 0;
        }
        return getDownloadSize() * 1.0f / getTotalSize() * 100f;
    }

    /**
     * Same formula applied to the arguments instead of the task's fields: 3 of 4 gives 75.0. The
     * result is not clamped, so doneSize above length gives more than 100.
     */
    public float computePercent(long doneSize, long length) {
        if (length == 0) {
            return 0;
        }
        return doneSize * 1.0f / length * 100;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Alias for getState; setStatus below writes the same field.
     */
    public int getStatus() {
        return getState();
    }

    public void setStatus(int status) {
        setState(status);
    }

    public void setDownloadedBytes(long downloadedBytes) {
        setDownloadSize(downloadedBytes);
    }

    public void setTotalBytes(long totalBytes) {
        setTotalSize(totalBytes);
    }

    public void setProgress(float progress) {
        setPercent(progress);
    }

    /**
     * Alias for computePercent, with the same zero-length guard.
     */
    public float percentOf(long doneSize, long length) {
        return computePercent(doneSize, length);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(String error) {
        setErrorMessage(error);
    }
}
