// Stand-in for the ads library's report request: sends its code and payload through the client.
package report;

import com.google.android.gms.internal.ads.yj0;

public final class ReportRequest {
    public int code;
    private final yj0 client;
    private final byte[] payload;

    public ReportRequest(yj0 client, byte[] payload) {
        this.client = client;
        this.payload = payload;
    }

    public void send() {
        client.a(code, payload);
    }
}
