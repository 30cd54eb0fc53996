/*
 * Reports download outcomes to a StateView. onError raises its position by one for network or
 * server errors, logs any attached throwable, and sets the end value to the task's item id, while
 * onCompleted sets the start value to that id. A null task gives null, and start, progress and
 * cancel do nothing.
 */
package unnamed;

public final class BooksDownloadListener implements DownloadsListener {
	private final StateView helper;
	
	public BooksDownloadListener(StateView booksDownloadHelper) {
		helper = booksDownloadHelper;
	}
	
	@Override
	public void onStart(TaskWrapper taskWrapper) {
	}
	
	@Override
	public void onProgress(TaskWrapper taskWrapper, long l, long l1) {
	}
	
	@Override
	public void onError(TaskWrapper taskWrapper, DownloadError e) {
		if (e.isNetworkError() || e.isServerError()) {
			helper.setPosition(helper.getPosition() + 1);
		}
		
		Throwable error = e.getThrowable();
		if (error != null) {
			AppUtils.logErrorDefault(error, false, false, 3, null);
		}
		
		helper.setEndValue(taskWrapper != null ? taskWrapper.getItemId() : null);
	}
	
	@Override
	public void onCancel(TaskWrapper taskWrapper) {
	}
	
	@Override
	public void onCompleted(TaskWrapper taskWrapper) {
		helper.setStartValue(taskWrapper != null ? taskWrapper.getItemId() : null);
	}
}
