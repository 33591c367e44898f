// Stand-in for the OkHttp library's OkHttpClientWrapper.OkHttpRequest (an HTTP request description), written from this app's callers.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {
    /**
     * What an HTTP request is to be: method, URL, body and timeout. It sends nothing
     * itself; the job that owns it reads these fields and does the call.
     */
    public static class OkHttpRequest {
        public String url;
        public String method = "GET";
        public byte[] body;
        public String contentType;
        public int timeout = 30000;

        public void InitializeGet(String url) {
            this.url = url;
            method = "GET";
            body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            method = "POST";
            body = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        /** Connect and read timeout in ms. */
        public void setTimeout(int ms) {
            timeout = ms;
        }
    }
}
