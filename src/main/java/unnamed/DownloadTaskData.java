package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a download task is made from: the item id, the candidate URLs, the index of the URL to
 * use and the target file path.
 */
public final class DownloadTaskData {
    private Integer id;
    private List<String> urls = new ArrayList<>();
    private int urlIndex;
    private String path = "";

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final List<String> getUrls() {
        return this.urls;
    }

    public final void setUrls(List urls) {
        this.urls = urls;
    }

    public final int getUrlIndex() {
        return this.urlIndex;
    }

    public final void setUrlIndex(int urlIndex) {
        this.urlIndex = urlIndex;
    }

    /** Same as setUrlIndex (LibraryDownloader's name). */
    public final void setIndex(int urlIndex) {
        setUrlIndex(urlIndex);
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
