/*
 * Holds a key's tracker URLs in two ordered lists plus a locked flag; getAllUrls returns a new
 * list with first-list URLs ahead of second-list ones.
 */
package ad.managed;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * URL 组
 */
public class UrlGroup {

    // 集合1
    public ArrayList<URL> firstUrls = new ArrayList<>();
    // 集合2
    public ArrayList<URL> secondUrls = new ArrayList<>();

    // 锁定标记
    public boolean locked = false;

    // 返回包含全部 URL 的队列
    public List<URL> getAllUrls() {
        ArrayList<URL> urls = (ArrayList<URL>) this.firstUrls.clone();
        urls.addAll(this.secondUrls);
        return urls;
    }
}
