/*
 * Tells the download manager's monitor about the request URL and the start, then executes the
 * connection synchronously and returns its response.
 */
package unnamed;

import java.io.IOException;

public class LoggingInterceptor implements HttpCallFactory {
   @Override
   public HttpConnection.Response newCall(HttpRequest request) throws IOException {
      DownloadManager.getInstance().getMonitor().onRequest(request.getUrl());
      DownloadManager.getInstance().getMonitor().onStart();
      return request.getConnection().execute();
   }
}
