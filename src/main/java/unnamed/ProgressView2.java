/*
 * View contract for a loading screen that can show or hide loading, report an error with an
 * IconStyle, and display a BooksDownloadAdapter list.
 */
package unnamed;

public interface ProgressView2 extends DialogHelper2 {
    void hideLoading();

    void setLoading(boolean z);

    void showError(IconStyle iconStyle);

    void showList(BooksDownloadAdapter listContent);
}
