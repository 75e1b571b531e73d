/*
 * Collects a download's URL, target folder, file name and headers, then creates the
 * DownloadRequest from them.
 */
package app.download.task;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a download request: the URL, where the file goes, and the request headers.
 */
public final class RequestBuilder {
    public static final class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        /**
         * LinkedHashMap keeps headers in insertion order. Adding the same name again replaces the
         * value but keeps its first position.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public DownloadRequest build() {
            // The same map object is handed over, so headers added after build also reach that
            // request.
            return new DownloadRequest(url, dirPath, fileName, headers);
        }
    }
}
