/*
 * Wraps another RequestBody, passing its content type and length through. While writing, it counts
 * the bytes that reach the sink and reports progress in percent to a ProgressObserver.
 */
package com.teltevel.live.ui.register.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that tells its observer how much of it has been sent, in percent.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressObserver<?> observer;

    public ProgressRequestBody(RequestBody body, ProgressObserver<?> observer) {
        this.body = body;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A length of -1 (unknown) or 0 turns off progress reports, which also avoids dividing by
        // zero.
        long total = contentLength();
        // The wrapped body writes into this buffered wrapper, and its ForwardingSink sees each
        // chunk as it passes on to the real sink.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (total > 0) {
                    // written * 100 is computed in long before dividing. For example, 3,000 of
                    // 12,000 bytes gives 300,000 / 12,000 = 25.
                    observer.onProgress((int) (written * 100 / total));
                }
            }
        });
        body.writeTo(counting);
        // Without this flush, bytes still held in the wrapper's buffer would not reach the real
        // sink, and the final progress would not be reported.
        counting.flush();
    }
}
